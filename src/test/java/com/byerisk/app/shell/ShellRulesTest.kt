/*
 * Checks SiteHelper under Robolectric: matchPath turns a URL path into a Site paired with one of
 * that site's tabs, or into null, and detectDefaultSite reads the default LocaleList. loadSite and
 * saveSite keep the chosen site in SharedPreferences. The locale test changes the process-wide
 * default, so a reset after every test puts en-US back.
 */
package com.byerisk.app.shell

import android.os.LocaleList
import app.pelmeto.Site
import app.pelmeto.SiteHelper
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the shell's links and start rest on: which site and tab a path is, and which site a device starts on. */
@RunWith(RobolectricTestRunner::class)
class ShellRulesTest {
    /**
     * Runs even when an assertion inside the loop fails, which would otherwise leave that loop's
     * locale as the default for later tests.
     */
    @After
    fun resetLocale() = LocaleList.setDefault(LocaleList(Locale.US))

    @Test
    fun matchPathFindsTheSiteAndTabOfAPath() {
        assertEquals(Site.CHINA to Site.CHINA.tabs[0], SiteHelper.matchPath("/mobile/"))
        assertEquals(Site.CHINA to Site.CHINA.tabs[4], SiteHelper.matchPath("/mobile/me"))
        // A site's alias prefix finds that site's tab; deeper pages and unknown paths are no tab.
        assertEquals(Site.INDONESIA_MOBILE to Site.INDONESIA_MOBILE.tabs[1], SiteHelper.matchPath("/id/zh-CN/mobile/script-check"))
        // A trailing double slash still matches. The id-ID prefix gives INDONESIA, while the zh-CN
        // prefix under /id gives INDONESIA_MOBILE.
        assertEquals(Site.INDONESIA to Site.INDONESIA.tabs[3], SiteHelper.matchPath("/id/id-ID/mobile/image-check//"))
        assertNull(SiteHelper.matchPath("/mobile/me/orders"))
        assertNull(SiteHelper.matchPath("/"))
        // A null path gives null rather than throwing.
        assertNull(SiteHelper.matchPath(null))
    }

    @Test
    fun deviceLocalePicksTheStartSiteUnlessOneWasSaved() {
        // Indonesian by language (id-ID, in) or by region alone (en-ID) gives INDONESIA, and en-US
        // falls to CHINA.
        val expected = mapOf("zh-CN" to Site.CHINA, "id-ID" to Site.INDONESIA, "in" to Site.INDONESIA, "en-ID" to Site.INDONESIA, "en-US" to Site.CHINA)
        for ((tag, site) in expected) {
            LocaleList.setDefault(LocaleList(Locale.forLanguageTag(tag)))
            // The tag is the failure message, so a failure names the locale that picked the wrong
            // site.
            assertEquals(tag, site, SiteHelper.detectDefaultSite())
        }
        val context = RuntimeEnvironment.getApplication()
        // An unknown saved key falls back to the locale (en-US here).
        context.getSharedPreferences("byerisk_app_site", 0).edit().putString("base", "gone/mobile").commit()
        assertEquals(Site.CHINA, SiteHelper.loadSite(context))
        // A saved site wins over the locale: INDONESIA_MOBILE comes back even though en-US alone
        // gives CHINA.
        SiteHelper.saveSite(context, Site.INDONESIA_MOBILE)
        assertEquals(Site.INDONESIA_MOBILE, SiteHelper.loadSite(context))
    }
}
