/*
 * Helpers shared by the Robolectric UI tests. startMain writes the consent, site and token the app
 * reads at launch, then builds MainActivity through create, start and resume. destroyAndSettle
 * tears the activity down so the next test's Compose can start. findWeb finds a WebView under a
 * view.
 */
package com.byerisk.app

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.pelmeto.Site
import app.pelmeto.SiteHelper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts MainActivity as the app is started, with the privacy consent given when [consent], [site] chosen (none: the
 * first run's chooser shows) and [token] stored if any.
 */
fun startMain(consent: Boolean = true, token: String? = null, site: Site? = Site.CHINA): ActivityController<MainActivity> {
    val app = ByeRiskApplication.instance
    // commit writes synchronously, so the consent is stored before the activity is built and reads
    // it. Version 1 is the value the consent screen itself stores.
    if (consent) app.getSharedPreferences("byerisk_privacy_consent", Context.MODE_PRIVATE).edit().putInt("version", 1).commit()
    // A null site writes nothing, so a site saved earlier in the process stays in effect.
    site?.let { SiteHelper.saveSite(app, it) }
    // A null token writes nothing and does not clear a stored one.
    token?.let { app.tokenStore.save(it) }
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

/** Destroys the activity and leaves no frame of it pending: the next test's Compose would wait for it forever. */
fun ActivityController<MainActivity>.destroyAndSettle() {
    pause().stop().destroy()
    // Runs the main looper a second of its clock ahead so callbacks posted during teardown run
    // now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The WebView in a view tree (in the shell, the current tab's: the others are not attached). */
fun findWeb(v: View): WebView? =
    v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWeb(g.getChildAt(it)) } }
