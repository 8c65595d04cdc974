/*
 * Navigation action asking to move to another site and open target there.
 */
package app.pelmeto

internal data class SwitchSite(
    val site: Site,
    val target: WebTab,
) : NavAction
