/*
 * Builds shared tab sets and chooses which site to show, from saved preferences, the device locale
 * or a page path.
 */
package app.pelmeto

import android.content.Context
import android.os.LocaleList
import java.util.Locale

object SiteHelper {
    fun createTabs(home: String, art: String, vid: String, img: String, me: String) = listOf(
        TabTemplate("home", home, TabIcon.Home, ""), TabTemplate("script", art, TabIcon.Article, "/script-check"),
        TabTemplate("video", vid, TabIcon.Video, "/video-check"), TabTemplate("image", img, TabIcon.Image, "/image-check"),
        TabTemplate("me", me, TabIcon.Person, "/me"), )
    fun detectDefaultSite(): Site {
        val lang = currentLanguage()
        if (lang.startsWith("zh")) return Site.CHINA
        val country = LocaleList.getDefault()[0]?.country.orEmpty()
        // The code "in" also counts, because older Java locale handling reports Indonesian that
        // way. Any other language falls back to CHINA.
        if (lang.startsWith("id") || lang.startsWith("in") || country.equals("ID", ignoreCase = true)) return Site.INDONESIA
        return Site.CHINA
    }
    fun matchPath(path: String?): Pair<Site, WebTab>? {
        // A trailing slash is dropped, and an empty path becomes "/", which no tab matches. For
        // example, "/id/zh-CN/mobile/video-check/" matches INDONESIA_MOBILE's video tab through
        // its alias, with the alias put in place of the tab path's siteKey.
        val current = path?.trimEnd('/')?.ifEmpty { "/" } ?: return null
        return Site.SITES.firstNotNullOfOrNull { site ->
            val prefixes = listOf(site.siteKey) + site.pathAliases
            prefixes.firstNotNullOfOrNull { prefix ->
                site.tabs.firstOrNull { tab ->
                    "/" + prefix + tab.path.removePrefix(site.siteKey) == current
                }?.let { site to it }
            }
        }
    }
    fun saveSite(context: Context, site: Site) { context.getSharedPreferences("byerisk_app_site", Context.MODE_PRIVATE).edit().putString("base", site.siteKey).apply() }
    fun loadSite(context: Context): Site {
        val prefs = context.getSharedPreferences("byerisk_app_site", Context.MODE_PRIVATE)
        val base = prefs.getString("base", null)
        // A missing or unknown saved key falls back to the locale-based default.
        return Site.SITES.firstOrNull { it.siteKey == base } ?: detectDefaultSite()
    }
    fun currentLanguage(): String = (LocaleList.getDefault()[0] ?: Locale.getDefault()).language.lowercase(Locale.ROOT)
}
