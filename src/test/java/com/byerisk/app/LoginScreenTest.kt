/*
 * Starts MainActivity with no token through startMain and drives the native login. The empty
 * Compose rule only observes the activity the controller builds. The backend answers on its own
 * threads, so until pumps the main looper inside waitUntil until a condition holds; waitFor and
 * assertLoggedInAs build on it. Code logins read the sent code back with server.lastCode and type
 * it, then check which account owns the stored token and that the shell's tab shows. After each
 * test the activity is destroyed and settled.
 */
package com.byerisk.app

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthViewModel
import app.auth.LoginStrings
import app.auth.BackendTestSupport.server
import app.auth.RecoveryPrompt
import app.data.model.TenantOption
import app.web.aggregateViewModelFactory
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowServiceManager

/** The native login's jobs on the real screen: MainActivity without a token, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    /**
     * An empty rule sets no content of its own; it finds whatever Compose content the activity
     * built by start() shows.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The process-wide application, from which preferences and the token store are read.
     */
    private val app get() = ByeRiskApplication.instance
    /**
     * Gets the AuthViewModel from the activity's ViewModelStore with the app's factory, so it is
     * the same instance the screen uses and its state changes show on screen. It is only usable
     * after start().
     */
    private val vm get() = ViewModelProvider(controller.get(), aggregateViewModelFactory)[AuthViewModel::class.java]

    private fun start() {
        controller = startMain()
        rule.waitForIdle()
    }

    @After
    fun finish() = controller.destroyAndSettle()

    /**
     * Substring matching lets labels that carry extra text still match.
     */
    private fun text(text: String) = rule.onNodeWithText(text, substring = true)
    /**
     * Matches the editable node whose text contains hint. onNode requires exactly one such node.
     */
    private fun field(hint: String) = rule.onNode(hasSetTextAction() and hasText(hint, substring = true))
    /** Runs the main looper until [done] holds (the calls to the stand-in answer on other threads). */
    private fun until(done: () -> Boolean) = rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }
    /**
     * Returns once any node contains text. It fails after the 10-second limit in until.
     */
    private fun waitFor(text: String) = until { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun regionAndLanguageSwitch() { // J2
        start()
        field("请输入手机号码").assertExists()
        text("+86").assertExists()
        text("获取验证码").assertExists()
        rule.onNodeWithContentDescription("切换国家站").performClick()
        text("印度尼西亚").performClick()
        field("Masukkan alamat email").assertExists()
        text("Kirim kode").assertExists()
        // Choosing Indonesia also saves that site's base path in the site preferences.
        assertEquals("id/id-ID/mobile", app.getSharedPreferences("byerisk_app_site", Context.MODE_PRIVATE).getString("base", null))
        // The language can be switched on its own. 中文 brings back the China labels on the
        // Indonesian site, and Bahasa Indonesia restores the Indonesian ones.
        text("中文").performClick()
        text("获取验证码").assertExists()
        text("Bahasa Indonesia").performClick()
        text("Kirim kode").assertExists()
    }

    @Test
    fun termsLinkOpensTheLegalPageAndBackReturns() { // J9
        start()
        // The agreement line's links are its clickable children, the Terms first.
        rule.onAllNodes(hasClickAction() and hasParent(hasText("《用户服务协议》", substring = true)))[0].performClick()
        // The legal page opens in a dialog window, so its WebView is looked for outside the
        // activity's decor view.
        assertEquals("https://www.app.example/mobile/legal/terms", shadowOf(dialogWebView()).lastLoadedUrl)
        rule.onNodeWithContentDescription("关闭").performClick()
        rule.onNodeWithContentDescription("关闭").assertDoesNotExist()
        text("获取验证码").assertExists()
    }

    @Test
    fun tenantAndRecoveryDialogsFollowTheState() { // J7, J8
        start()
        // The view model fields are set directly, with no login, so the dialogs are shown to
        // follow state alone.
        vm.selectionToken = "sel-1"
        vm.state.update { it.copy(tenantChoices = listOf(TenantOption("t-east", "华东团队", "管理员"))) }
        text("选择要进入的团队").assertExists()
        text("华东团队").assertExists()
        // Cancelling closes the team choice.
        text("取消").performClick()
        text("选择要进入的团队").assertDoesNotExist()
        // A recovery prompt in the state brings up the deleted-account dialog with its two
        // choices.
        vm.state.update { it.copy(recovery = RecoveryPrompt("rec-1", "2026-12-01T08:00:00Z")) }
        text("该账号已申请注销").assertExists()
        rule.onNodeWithText("恢复原账号").assertExists()
        rule.onNodeWithText("重新注册").assertExists()
    }

    @Test
    fun phoneCodeLogin() { // J3
        start()
        // The phone field gets focus only after a delay that 400 ms of the Compose clock covers.
        rule.mainClock.advanceTimeBy(400)
        field("请输入手机号码").assertIsFocused()
        field("请输入手机号码").performTextInput("13800138000")
        // Sending before the terms are ticked shows a prompt to agree instead of sending.
        text("获取验证码").performClick()
        text("请先阅读并同意").assertExists()
        rule.onNode(isToggleable()).performClick()
        text("获取验证码").performClick()
        // The countdown text appears once the code has been sent, so the backend now holds it.
        waitFor("s 后可重")
        // onNode(hasSetTextAction()) needs exactly one editable node, so the code field is the
        // only one left on screen.
        rule.onNode(hasSetTextAction()).performTextInput(server.lastCode("13800138000")!!)
        assertLoggedInAs("u1", "首页")
        text("登录 / 注册").assertDoesNotExist()
    }

    @Test
    fun emailCodeLoginOnIndonesianSite() { // J4, from the China site's password form
        start()
        // Starts from the China site's password form. Switching the site must bring up the
        // Indonesian email-code form with its Google button.
        text("已设置过密码？用密码登录").performClick()
        chooseIndonesia()
        text(LoginStrings.INDONESIAN.googleLoginLabel).assertExists()
        typeCode("Masukkan alamat email", "budi@example.id", "Kirim kode", "Kirim ulang dalam")
        assertLoggedInAs("u4", "Beranda")
        text("Masuk / Daftar").assertDoesNotExist()
    }

    @Test
    fun googleButtonWithoutCredentialServiceShowsTheMessage() { // J6
        // A device without Credential Manager's service, and no Play services provider in the app.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        start()
        chooseIndonesia()
        rule.onNode(isToggleable()).performClick()
        text(LoginStrings.INDONESIAN.googleLoginLabel).performClick()
        waitFor(LoginStrings.INDONESIAN.googleUnavailableLabel)
        // No token is stored when Google sign-in cannot run.
        assertEquals(null, app.tokenStore.getToken())
    }

    @Test
    fun phoneWithTwoTeamsChoosesOne() { // J7
        start()
        // This phone has two teams on the backend, so the login stops at the team choice.
        typeCode("请输入手机号码", "13900139000", "获取验证码", "s 后可重")
        waitFor("选择要进入的团队")
        text("华东团队").assertExists()
        text("华南团队").performClick()
        assertLoggedInAs("u2", "首页")
    }

    @Test
    fun deletedPhoneAccountIsRecovered() { // J8
        start()
        // This account is marked as deleted on the backend, so the recovery prompt shows instead
        // of the shell.
        typeCode("请输入手机号码", "13700137000", "获取验证码", "s 后可重")
        waitFor("该账号已申请注销")
        rule.onNodeWithText("恢复原账号").performClick()
        assertLoggedInAs("u5", "首页")
    }

    @Test
    fun passwordLoginShowsTheServersErrorAndTogglesVisibility() { // J5
        start()
        text("已设置过密码？用密码登录").performClick()
        field("请输入手机号码").performTextInput("13800138000")
        field("请输入密码").performTextInput("wrong-password")
        // Matches a field whose text is the typed password in plain form. While the password is
        // masked, no node's text equals it.
        val shown = rule.onNode(hasSetTextAction() and hasText("wrong-password"))
        shown.assertDoesNotExist()
        rule.onNodeWithContentDescription("显示密码").performClick()
        shown.assertExists()
        rule.onNodeWithContentDescription("隐藏密码").performClick()
        shown.assertDoesNotExist()
        rule.onNode(isToggleable()).performClick()
        // onNodeWithText matches whole text and needs exactly one match, so the login button must
        // be the only node whose full text is 登录.
        rule.onNodeWithText("登录").performClick()
        waitFor("手机号或密码错误")
    }

    private fun chooseIndonesia() {
        // Picks the Indonesia site through the site switcher's content description.
        rule.onNodeWithContentDescription("切换国家站").performClick()
        text("印度尼西亚").performClick()
    }

    /** Types [account] into the [hint] field, agrees, sends with [send], waits for the [countdown] and types the server's code. */
    private fun typeCode(hint: String, account: String, send: String, countdown: String) {
        field(hint).performTextInput(account)
        // The terms checkbox is the only toggleable node on the form.
        rule.onNode(isToggleable()).performClick()
        text(send).performClick()
        waitFor(countdown)
        rule.onNode(hasSetTextAction()).performTextInput(server.lastCode(account)!!)
    }

    /** Waits for the token, then checks whose it is and that the shell shows its [tab]. */
    private fun assertLoggedInAs(account: String, tab: String) {
        // The token is written after the backend answers on another thread, so the looper is
        // pumped until it appears.
        until { app.tokenStore.getToken() != null }
        rule.waitForIdle()
        // The backend maps the token back to the account it was issued for.
        assertEquals(account, server.accountOf(app.tokenStore.getToken()!!))
        // The bottom tab's content description shows the shell replaced the login.
        rule.onNodeWithContentDescription(tab).assertExists()
    }

    /** The WebView of a window other than the activity's (the legal page is a dialog). */
    private fun dialogWebView(): WebView {
        rule.waitForIdle()
        // Reads the list of every window's root view from the private mViews field through
        // reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // firstNotNullOf throws when no other window holds a WebView, which fails the test.
        return roots.filter { it !== controller.get().window.decorView }.firstNotNullOf { findWeb(it) }
    }

    companion object {
        /**
         * Touching server starts the shared backend before the tests.
         */
        @BeforeClass @JvmStatic fun startBackend() { server }
    }
}
