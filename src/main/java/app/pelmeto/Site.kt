/*
 * Each supported site is described by its path key, aliases, locale and names, and its tab list is
 * built from templates. The companion holds three fixed sites, and SITES lists them in the order
 * that lookups search.
 */
package app.pelmeto

class Site(
    val siteKey: String,
    val pathAliases: List<String>,
    val countryCode: String?,
    val language: String,
    val flagEmoji: String,
    val localName: String,
    val englishName: String,
    templates: List<TabTemplate>,
) {
    /**
     * Each tab path is siteKey plus the template suffix. For example, "id/mobile" and
     * "/script-check" give "id/mobile/script-check", and the home tab's path is the key itself.
     */
    val tabs: List<WebTab> = templates.map { WebTab(key = it.key, title = it.label, icon = it.icon, path = siteKey + it.suffix) }

    fun findCounterpart(): Site? {
        val cc = countryCode ?: return null
        // Finds another site with the same country but a different language. INDONESIA_MOBILE and
        // INDONESIA point at each other, and CHINA, which has no country, gets null.
        return SITES.firstOrNull { it.countryCode == cc && it.language != language }
    }

    fun isIndonesian(): Boolean = language == "id-ID"

    companion object {
        val CHINA = Site("mobile", emptyList(), null, "zh-CN", "\uD83C\uDDE8\uD83C\uDDF3", "\u4E2D\u56FD", "\u4E2D\u56FD", listOf(
            TabTemplate("home", "\u9996\u9875", TabIcon.Home, ""),
            TabTemplate("creator", "\u77ED\u89C6\u9891", TabIcon.PlayCircle, "/creator"),
            TabTemplate("duanju", "\u77ED\u5267", TabIcon.Movie, "/duanju"),
            TabTemplate("touliu", "\u6295\u653E", TabIcon.Campaign, "/touliu"),
            TabTemplate("mine", "\u6211\u7684", TabIcon.Person, "/me"),
        ))
        val INDONESIA_MOBILE = Site("id/mobile", listOf("id/zh-CN/mobile"), "id", "zh-CN", "\uD83C\uDDEE\uD83C\uDDE9", "\u5370\u5EA6\u5C3C\u897F\u4E9A", "Indonesia", SiteHelper.createTabs("\u9996\u9875", "\u6587\u6848", "\u89C6\u9891", "\u56FE\u7247", "\u6211\u7684"))
        val INDONESIA = Site("id/id-ID/mobile", emptyList(), "id", "id-ID", "\uD83C\uDDEE\uD83C\uDDE9", "\u5370\u5EA6\u5C3C\u897F\u4E9A", "Indonesia", SiteHelper.createTabs("Beranda", "Naskah", "Video", "Gambar", "Akun"))
        val SITES = listOf(CHINA, INDONESIA_MOBILE, INDONESIA)
    }
}
