/*
 * A tab's key, title, icon and site-relative path, compared by value.
 */
package app.pelmeto

data class WebTab(val key: String, val title: String, val icon: TabIcon, val path: String)
