/*
 * Gives Compose's FocusRequester the shorter alias FocusHandle.
 */
package focus

typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
