/*
 * Holds plain tab data before the site key is added, and the fixed icon set the bottom bar maps.
 */
package app.pelmeto

/** One tab of a site before the site key is put in front of [suffix]. */
data class TabTemplate(val key: String, val label: String, val icon: TabIcon, val suffix: String)

enum class TabIcon { Home, PlayCircle, Movie, Campaign, Person, Article, Video, Image }
