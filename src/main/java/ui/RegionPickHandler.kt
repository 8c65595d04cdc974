/*
 * Handles a site picked in a dialog: the view model is switched to that site first, then the
 * shared visible flag is set to false so the dialog stops showing.
 */
package ui

import androidx.compose.runtime.MutableState
import app.auth.AuthViewModel
import app.pelmeto.Site

/** Kind 1, the login screen's region dialog: switches the view model to the picked site, then hides the dialog. */
class RegionPickHandler(
    @JvmField val viewModel: AuthViewModel,
    @JvmField val kind: Int,
    @JvmField val visible: MutableState<Boolean>,
) : (Site) -> Unit {
    override fun invoke(site: Site) {
        viewModel.selectSite(site)
        visible.value = false
    }
}
