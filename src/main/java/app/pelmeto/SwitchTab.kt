/*
 * Navigation action asking to show target within the current site.
 */
package app.pelmeto

internal data class SwitchTab(
    val target: WebTab,
) : NavAction
