/*
 * Runs MainActivity past consent with a stored token against release JSON served by the backend,
 * and checks the update prompt the user sees. start serves the release and records each controller
 * so finish can destroy all of them. UpdateChecker is a shared object, so its state and dismissed
 * version carry from one activity to the next within a test, which the dismissal test relies on.
 * The download tests take the DownloadManager shadow's first request and step the Compose clock
 * 301 ms between status changes so the progress updates see them.
 */
package com.byerisk.app

import android.app.DownloadManager
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.BackendTestSupport.server
import app.update.OptionalUpdate
import app.update.UpdateChecker
import app.update.UpdateState
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/** The in-app update as a user meets it in MainActivity, the release served by the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Every activity started in the test, so finish can destroy them even when a test starts a
     * second one.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()
    private val app get() = ByeRiskApplication.instance
    /**
     * The prompt's title for versionName 1.0.3, used to tell whether the prompt is on screen.
     */
    private val title = "发现新版本 v1.0.3"

    /** Serves release 1.0.3 ([versionCode], [minSupported], [notes]) and starts MainActivity past consent and login. */
    private fun start(versionCode: Int = 3, minSupported: Int = 0, notes: String = "- 新增视频核验"): MainActivity {
        serveRelease(versionCode, minSupported, notes)
        return startMain(token = "tok-1").also { started += it }.get()
    }

    /**
     * Checks for nodes containing text without asserting, so absence can be tested without a
     * failure.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    private fun await(text: String) = rule.waitUntil(10_000) { shown(text) }

    @After
    fun finish() {
        started.forEach { it.destroyAndSettle() }
    }

    @Test
    fun optionalUpdateShowsItsNotesAndLaterHidesThatVersion() { // J15
        start()
        await(title)
        rule.onNodeWithText("新增视频核验").assertExists()
        // Dismissing hides the prompt and leaves the shell's home tab visible.
        rule.onNodeWithText("以后再说").performClick()
        rule.onNodeWithText(title).assertDoesNotExist()
        rule.onNodeWithContentDescription("首页").assertExists()
        // A new screen checks again and gets that version (with other notes): it stays hidden.
        started.removeAt(0).pause().stop().destroy()
        start(notes = "- 修复闪退")
        // Waits until the second activity's check has read the new notes. The same versionCode was
        // dismissed, so no prompt may come back.
        rule.waitUntil(10_000) { (UpdateChecker.updateState.value as OptionalUpdate).release.releaseNotes == "- 修复闪退" }
        rule.waitForIdle()
        assertFalse(shown(title))
        rule.onNodeWithContentDescription("首页").assertExists()
    }

    @Test
    fun forcedUpdateReplacesTheShellAndBackDoesNotLeaveIt() {
        // A minimum supported code of 3 is above the running build, which makes the update
        // required. The forced prompt then takes the place of the shell.
        val activity = start(minSupported = 3)
        await(title)
        rule.onNodeWithContentDescription("首页").assertDoesNotExist()
        // Back is consumed while the forced prompt is up. The activity does not finish and the
        // card stays.
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertFalse(activity.isFinishing)
        rule.onNodeWithText(title).assertExists()
    }

    @Test
    fun sameVersionShowsNothing() {
        // versionCode 2 is not newer than the running build, so the state becomes NoUpdate.
        start(versionCode = 2)
        rule.waitUntil(10_000) { UpdateChecker.updateState.value == UpdateState.NoUpdate }
        rule.waitForIdle()
        assertFalse(shown("发现新版本"))
        rule.onNodeWithContentDescription("首页").assertExists()
    }

    /** Taps 立即更新 on the forced card with install permission; the DownloadManager request it enqueued. */
    private fun updateNow(): ShadowDownloadManager.ShadowRequest {
        start(minSupported = 3)
        // With install permission granted, tapping starts a download rather than the settings
        // screen.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        await(title)
        rule.onNodeWithText("立即更新").performClick()
        val manager = Shadow.extract<ShadowDownloadManager>(app.getSystemService(DownloadManager::class.java))
        // The enqueue follows the click asynchronously, so the test waits for exactly one request.
        rule.waitUntil(10_000) { manager.requestCount == 1 }
        return Shadow.extract(manager.getRequest(0))
    }

    @Test
    fun updateNowDownloadsWithProgressThenInstalls() { // J16
        val request = updateNow()
        request.status = DownloadManager.STATUS_RUNNING; request.totalSize = 200; request.bytesSoFar = 50
        rule.mainClock.advanceTimeBy(301)
        // 50 of 200 bytes shows 25%. The 150 of 200 set below shows 75%.
        await("正在下载更新包… 25%")
        request.bytesSoFar = 150
        rule.mainClock.advanceTimeBy(301)
        await("正在下载更新包… 75%")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        rule.mainClock.advanceTimeBy(301)
        // The install activity is started once the downloader sees the success status on its next
        // look.
        rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The APK is offered through the FileProvider under a name built from version name and
        // code.
        assertEquals("content://com.byerisk.app.fileprovider/downloads/byerisk-1.0.3-3.apk", install.dataString)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The forced card is still on screen after the installer is started.
        rule.onNodeWithText("立即更新").assertExists()
    }

    @Test
    fun failedDownloadAsksToCheckTheNetwork() {
        // The failed status is seen 301 ms later, and the prompt shows the network message while
        // keeping its button.
        updateNow().status = DownloadManager.STATUS_FAILED
        rule.mainClock.advanceTimeBy(301)
        await("下载失败，请检查网络后重试。")
        rule.onNodeWithText("立即更新").assertExists()
    }

    companion object {
        /**
         * Touching server starts the shared backend before the tests.
         */
        @BeforeClass @JvmStatic fun startBackend() { server }
    }
}

/** Serves release 1.0.3 ([versionCode], [minSupported], [notes]) from the stand-in backend. */
private fun serveRelease(versionCode: Int = 3, minSupported: Int = 0, notes: String = "- 新增视频核验") {
    // Replaces the release the shared backend serves. Every check from then on sees this JSON.
    server.release = buildJsonObject {
        put("versionName", "1.0.3"); put("versionCode", versionCode); put("minSupportedVersionCode", minSupported)
        put("releaseNotes", notes); put("downloadUrl", "https://www.app.example/download/byerisk-1.0.3.apk")
    }
}

/** The update check waits for the privacy consent (a class of its own: UpdateChecker keeps the last check's state). */
@RunWith(RobolectricTestRunner::class)
class UpdateConsentTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun checkStartsOnceTheConsentIsGiven() { // J1, J15
        serveRelease()
        // Without consent, the privacy dialog shows first, even though a token is stored.
        val controller = startMain(consent = false, token = "tok-1")
        // Real time passes so a check that had started could answer. The state is still
        // Unavailable, so no check has produced a result.
        Thread.sleep(500)
        rule.waitForIdle()
        assertEquals(UpdateState.Unavailable, UpdateChecker.updateState.value)
        rule.onNodeWithText("同意并继续").performClick()
        // After consent, the check runs and the optional prompt for 1.0.3 appears.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("发现新版本 v1.0.3")).fetchSemanticsNodes().isNotEmpty() }
        controller.destroyAndSettle()
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() { server }
    }
}
