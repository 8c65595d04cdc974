/*
 * Drives the web shell that MainActivity shows once logged in. The test finds the current tab's
 * WebView with findWeb and calls its WebViewClient and WebChromeClient directly, with hand-made
 * requests as a page's navigation, errors and file picks would trigger them. What the shell did is
 * read back from the WebView shadow (loaded URL, last evaluated script, goBack and reload counts),
 * the site preferences, the token store, cookies and the Compose tree. Every activity started goes
 * into started and is destroyed after the test. A separate class tests the check-update link
 * without a Compose rule, pumping the main looper by hand.
 */
package com.byerisk.app.shell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextInput
import app.pelmeto.Site
import org.json.JSONObject
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.BackendTestSupport.server
import com.byerisk.app.ByeRiskApplication
import com.byerisk.app.MainActivity
import com.byerisk.app.destroyAndSettle
import com.byerisk.app.findWeb
import com.byerisk.app.startMain
import java.time.Duration
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import webview.ShadowFileChooserParams

/** The web shell's jobs, started from MainActivity; the tab's WebView is driven with the requests a page would make. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFileChooserParams::class])
class ShellJobsTest {
    /**
     * An empty rule sees the Compose content of whichever activity start() built last.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * The most recently started activity; web() and the back presses use it.
     */
    private lateinit var activity: MainActivity
    private val started = mutableListOf<ActivityController<MainActivity>>()
    private val app get() = ByeRiskApplication.instance
    /**
     * The origin that every tab URL asserted below starts with.
     */
    private val base = "https://www.webshell.example/"

    /**
     * By default consent is given, the token is tok-1 and the China site is chosen.
     */
    private fun start(consent: Boolean = true, token: String? = "tok-1", site: Site? = Site.CHINA) {
        activity = startMain(consent, token, site).also { started += it }.get()
        rule.waitForIdle()
    }

    @After
    fun finish() = started.forEach { it.destroyAndSettle() }

    /** The WebView on screen, the current tab's. */
    private fun web(): WebView = findWeb(activity.window.decorView)!!
    /**
     * The client the shell set on the WebView, read back from its shadow.
     */
    private fun client() = shadowOf(web()).webViewClient

    /** The page navigates to [url]; true when the shell took the link over. */
    private fun open(url: String, mainFrame: Boolean = true) =
        client().shouldOverrideUrlLoading(web(), request(url, mainFrame)).also { rule.waitForIdle() }

    /**
     * Any node containing 登录 counts as the login being on screen.
     */
    private fun loginShown() = rule.onAllNodes(hasText("登录", substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** The script the tab's page gets when it starts. */
    private fun pageScript(): String {
        // Reports the start of the China tab's start page. The shell evaluates its script then,
        // and the shadow keeps the last one evaluated.
        client().onPageStarted(web(), base + "mobile", null)
        return shadowOf(web()).lastEvaluatedJavascript
    }

    /** Logs in on the login screen with the China site's password and waits for the shell. */
    private fun logInWithPassword() {
        // Uses the phone and password the backend accepts. It then waits, pumping the looper,
        // until nothing containing 登录 remains.
        rule.onNodeWithText("已设置过密码？用密码登录").performClick()
        rule.onNode(hasSetTextAction() and hasText("请输入手机号码")).performTextInput("13800138000")
        rule.onNode(hasSetTextAction() and hasText("请输入密码")).performTextInput("secret123")
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("登录").performClick()
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); !loginShown() }
    }

    @Test
    fun firstLaunchAsksConsentThenTheSiteOnce() { // J1, J14
        // A fresh install has no consent, no token and no site, so consent comes first and the
        // site chooser follows.
        start(consent = false, token = null, site = null)
        rule.onNodeWithText("同意并继续").performClick()
        // Agreeing stores consent version 1, the same value startMain writes.
        assertEquals(1, app.getSharedPreferences("byerisk_privacy_consent", Context.MODE_PRIVATE).getInt("version", 0))
        rule.onNodeWithText("推荐 · Recommended").assertExists()
        // The first-run chooser has no close button, so a site must be picked.
        rule.onNodeWithContentDescription("关闭").assertDoesNotExist()
        rule.onNodeWithText("Indonesia").performClick()
        rule.onNodeWithText("Kirim kode").assertExists()
        // The second launch passes no site, so the Indonesian site saved by the pick stays and the
        // chooser does not return.
        started.removeAt(0).destroyAndSettle()
        start(token = null, site = null)
        rule.onNodeWithText("选择国家站").assertDoesNotExist()
        rule.onNodeWithText("Kirim kode").assertExists()
    }

    @Test
    fun declineQuitsAndNoTokenShowsLogin() {
        start(consent = false, token = null)
        rule.onNodeWithText("不同意并退出").performClick()
        // Declining finishes the activity.
        assertTrue(activity.isFinishing)
        start(token = null)
        // A later launch with consent given and no token lands on the login.
        assertTrue(loginShown())
    }

    @Test
    fun tabsShowTheirPagesWithTheToken() {
        start()
        assertFalse(loginShown())
        // The China site's first tab loads base + "mobile".
        assertEquals(base + "mobile", shadowOf(web()).lastLoadedUrl)
        client().onPageStarted(web(), "https://other.example/", null)
        // A page on another origin gets no script at all.
        assertNull(shadowOf(web()).lastEvaluatedJavascript)
        // The tab's own start page gets a script with the stored token as a quoted JSON string.
        assertTrue(pageScript().contains("\"tok-1\""))
        rule.onNodeWithContentDescription("短视频").performClick()
        rule.onNodeWithContentDescription("短视频").assertIsSelected()
        // Switching tabs loads that tab's page in the WebView on screen.
        assertEquals(base + "mobile/creator", shadowOf(web()).lastLoadedUrl)
    }

    @Test
    fun backGoesBackInsideATabButNotFromItsStartPage() {
        start()
        // For each start: the page goes to an article, then back is pressed; the WebView is returned.
        val backFromArticle = {
            web().also { view ->
                shadowOf(view).setCanGoBack(true)
                // A history update for an article page tells the shell the WebView has left its
                // start page, so back steps inside the tab.
                view.loadUrl(base + "mobile/article/7")
                client().doUpdateVisitedHistory(view, base + "mobile/article/7", false)
                rule.waitForIdle()
                // Back goes through the activity's dispatcher, as the system back key would.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
        val view = backFromArticle()
        // Back from the article made exactly one goBack call.
        assertEquals(1, shadowOf(view).goBackInvocations)
        view.loadUrl(base + "mobile")
        // Once the start page has finished loading, the shell's back callback is disabled, so back
        // would leave the app.
        client().onPageFinished(view, base + "mobile")
        rule.waitForIdle()
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
        // Under the login without a token, back leaves the app rather than stepping the hidden page back.
        app.tokenStore.clear()
        start(token = null)
        assertTrue(loginShown())
        // The login covers the shell, so back never reaches the hidden WebView.
        assertEquals(0, shadowOf(backFromArticle()).goBackInvocations)
    }

    @Test
    fun mainFrameErrorShowsRetryAndUntrustedCertificateIsRefused() {
        start()
        val view = web()
        // An anonymous error that supplies only a code and a description.
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // An error for a sub-resource, not the main frame, shows no retry.
        client().onReceivedError(view, request(base + "x.png", mainFrame = false), error)
        rule.waitForIdle()
        rule.onNodeWithText("重试").assertDoesNotExist()
        // A main-frame error followed by onPageFinished shows the error's description and a retry
        // button.
        client().onReceivedError(view, request(base + "mobile"), error)
        client().onPageFinished(view, base + "mobile")
        rule.waitForIdle()
        rule.onNodeWithText("net::ERR_NAME_NOT_RESOLVED").assertExists()
        rule.onNodeWithText("重试").performClick()
        // Retry reloads once and hides the error.
        assertEquals(1, shadowOf(view).reloadInvocations)
        rule.onNodeWithText("重试").assertDoesNotExist()

        // A handler built by the shadow records whether cancel or proceed was called on it.
        val handler = Shadow.newInstanceOf(SslErrorHandler::class.java)
        val cert = SslCertificate("bad.example", "self", "2020-01-01", "2030-01-01")
        // With an untrusted certificate, the shell cancels the load and shows a message.
        client().onReceivedSslError(view, handler, SslError(SslError.SSL_UNTRUSTED, cert, "https://bad.example/"))
        rule.waitForIdle()
        assertTrue(shadowOf(handler).wasCancelCalled())
        rule.onNodeWithText("证书不可信", substring = true).assertExists()
    }

    @Test
    fun linksSwitchTabsAndSitesAndExternalSchemesGoToTheSystem() {
        start()
        // A link to the 我的 tab's page, trailing slash included, is taken over. The tab switches
        // and its page loads without the slash.
        assertTrue(open(base + "mobile/me/"))
        rule.onNodeWithContentDescription("我的").assertIsSelected()
        assertEquals(base + "mobile/me", shadowOf(web()).lastLoadedUrl)
        // The tab's own page, other pages and sub-frames load as they are.
        assertFalse(open(base + "mobile/me"))
        assertFalse(open(base + "mobile/me/orders"))
        assertFalse(open(base + "mobile/duanju", mainFrame = false))
        // App-scheme links are consumed even when their host means nothing to the shell.
        assertTrue(open("byerisk://unknown"))
        // A tel link is consumed and handed to the system as a VIEW intent with the same URI.
        assertTrue(open("tel:10086"))
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("tel:10086"), call.action to call.data)
        // A link to another site's tab (here by the site's alias path) switches site and tab.
        assertTrue(open(base + "id/zh-CN/mobile/video-check"))
        rule.onNodeWithContentDescription("视频").assertIsSelected()
        // The loaded URL and the saved site base both lose the language segment that was in the
        // link.
        assertEquals(base + "id/mobile/video-check", shadowOf(web()).lastLoadedUrl)
        assertEquals("id/mobile", app.getSharedPreferences("byerisk_app_site", Context.MODE_PRIVATE).getString("base", null))
    }

    @Test
    fun webLoginPageOpensTheNativeLogin() {
        start()
        // The web login page is not loaded. The native login is shown instead.
        assertTrue(open(base + "mobile/login?from=me"))
        assertTrue(loginShown())
    }

    @Test
    fun logoutShowsTheLoginUntilTheNextAndPagesGetTheCurrentToken() { // J1, J10, J12
        start(token = null)
        // Starting logged out and logging in through the native form means the token is one the
        // backend issued, not tok-1.
        logInWithPassword()
        // JSONObject.quote gives the token in the same quoted form the script embeds.
        assertTrue(pageScript().contains(JSONObject.quote(app.tokenStore.getToken()!!)))
        CookieManager.getInstance().setCookie(base, "sid=1")
        // The logout link clears the token and the cookies of the web origin.
        assertTrue(open("byerisk://logout"))
        assertNull(app.tokenStore.getToken())
        assertNull(CookieManager.getInstance().getCookie(base))
        // Advancing the Compose clock lets the login appear.
        rule.mainClock.advanceTimeBy(1000)
        assertTrue(loginShown())
        // While logged out, pages get an empty token in the script.
        assertTrue(pageScript().contains("var t = \"\";"))
        logInWithPassword()
        // After the next login, pages get the new token.
        assertTrue(pageScript().contains(JSONObject.quote(app.tokenStore.getToken()!!)))
    }

    @Test
    fun chooseSitePickSavesTheSiteAndRebuildsTheTabs() {
        start()
        // The site shown, picked again from another tab: its first tab, loaded in a live WebView.
        assertTrue(open(base + "mobile/me"))
        assertTrue(open("byerisk://choose-site"))
        rule.onNodeWithText("中国").performClick()
        rule.onNodeWithContentDescription("首页").assertIsSelected()
        // Picking the current site keeps the same WebView alive and reloads its first tab.
        assertFalse(shadowOf(web()).wasDestroyCalled())
        assertEquals(base + "mobile", shadowOf(web()).lastLoadedUrl)
        assertTrue(open("byerisk://choose-site"))
        rule.onNodeWithText("选择国家站").assertExists()
        rule.onNodeWithText("Indonesia").performClick()
        rule.onNodeWithText("选择国家站").assertDoesNotExist()
        // The Indonesian site's saved base includes the id-ID language segment, and its first tab
        // is labelled Beranda.
        assertEquals("id/id-ID/mobile", app.getSharedPreferences("byerisk_app_site", Context.MODE_PRIVATE).getString("base", null))
        rule.onNodeWithContentDescription("Beranda").assertIsSelected()
        assertEquals(base + "id/id-ID/mobile", shadowOf(web()).lastLoadedUrl)
    }

    @Test
    fun fileChooserGetsThePickedFileOrNull() {
        start()
        // Collects what each file-chooser callback received, in order.
        val answers = mutableListOf<Array<Uri>?>()
        // Parameters asking for images, whose intent the shell starts for a result.
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val picked = Uri.parse("content://media/external/images/1")
        // In the first round a picked file comes back with RESULT_OK. In the second the pick is
        // cancelled with no data.
        for (result in listOf(Intent().setData(picked), null)) {
            // true tells the WebView the shell will answer the callback.
            assertTrue(shadowOf(web()).webChromeClient.onShowFileChooser(web(), { answers += it }, params))
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
            shadowOf(activity).receiveResult(started.intent, if (result != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, result)
        }
        // The picked URI reaches the page, and a cancelled pick answers null.
        assertEquals(listOf(picked), answers[0]?.toList())
        assertNull(answers[1])
    }

    companion object {
        /** The stand-in backend serves this build's own release until a test replaces it. */
        @BeforeClass @JvmStatic fun serve() { server }
    }
}

/**
 * `byerisk://check-update` from a page, without the Compose test rule (its dispatcher would resume the check off the
 * main thread, where no toast can be shown).
 */
@RunWith(RobolectricTestRunner::class)
class ShellUpdateCheckTest {
    @Test
    fun checkUpdateToastsTheResult() {
        // Starts logged in and runs the main looper so the shell and its WebView exist.
        val controller = startMain(token = "tok-1")
        shadowOf(Looper.getMainLooper()).idle()
        val web = findWeb(controller.get().window.decorView)!!
        // First round: the backend's default release gives the up-to-date toast. Second round:
        // JSON with only versionCode gives the failure toast.
        for ((release, toast) in listOf(server.release to "已是最新版本", buildJsonObject { put("versionCode", 3) } to "检查更新失败，请稍后重试")) {
            server.release = release
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("byerisk://check-update")))
            // The checking toast is shown at once, before the result arrives.
            assertEquals("正在检查更新…", ShadowToast.getTextOfLatestToast())
            // Waits up to 10 s of real time, idling the looper 20 ms of its clock per pass. This
            // lets the result, answered on another thread, be posted and replace the checking
            // toast.
            val end = System.currentTimeMillis() + 10_000
            while (ShadowToast.getTextOfLatestToast() == "正在检查更新…" && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10)
            }
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        controller.destroyAndSettle()
    }

    companion object {
        /** The stand-in backend serves this build's own release until a test replaces it. */
        @BeforeClass @JvmStatic fun serve() { server }
    }
}

/** A page's request for [url]. */
private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = mainFrame
    // No redirect and a user gesture, as when a link is tapped.
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
