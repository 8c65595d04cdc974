/*
 * Click handler for a site row. It stores the site through SiteHelper first and calls onPicked
 * only afterwards, so onPicked is skipped if saving throws.
 */
package regionpicker

import android.content.Context
import app.pelmeto.Site
import app.pelmeto.SiteHelper

/** A row of the site chooser: saves [site] as the chosen site, then hands it to [onPicked]. */
class RegionClickAction(
    @JvmField val context: Context,
    @JvmField val site: Site,
    @JvmField val onPicked: (Site) -> Unit,
) : () -> Unit {
    override fun invoke() {
        SiteHelper.saveSite(context, site)
        onPicked(site)
    }
}
