/*
 * Drives ApkDownloader.installUpdate against Robolectric's DownloadManager, activity and package
 * manager shadows, on runTest's virtual clock. installUpdate chooses among three paths: opening
 * the URL elsewhere, sending the user to grant install permission, or enqueuing a download. On the
 * download path it publishes progress on ApkDownloader.state. On success it starts an install
 * intent and returns to Idle; on failure it leaves Failed. Between status changes the test steps
 * the clock 301 ms, so the downloader's periodic look at the request sees each new status.
 */
package app.update

import android.app.DownloadManager
import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.data.model.AppRelease
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ApkDownloaderTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Reads the first request enqueued with the shadowed DownloadManager. It exists only once
     * installUpdate has reached the enqueue, which is why runCurrent comes before every call.
     */
    private fun download(): ShadowDownloadManager.ShadowRequest = Shadow.extract(
        Shadow.extract<ShadowDownloadManager>(context.getSystemService(DownloadManager::class.java)).getRequest(0))

    private val release = AppRelease("1.0.3", 3, 0, "", "https://www.app.example/download/byerisk-1.0.3.apk?sig=1")

    @Test
    fun downloadAndInstall() = runTest { // J16
        // A URL that does not name an .apk file is started as an activity with that URL as its
        // data, not downloaded. This happens even though install permission has not been granted
        // yet.
        ApkDownloader.installUpdate(context, release.copy(downloadUrl = "https://www.app.example/download"))
        assertEquals("https://www.app.example/download", shadowOf(context).nextStartedActivity.dataString)
        ApkDownloader.installUpdate(context, release)
        // With an .apk URL but no permission to request package installs, the started activity is
        // the unknown-sources settings screen.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(context).nextStartedActivity.action)

        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        // Launched as a child coroutine so the test can change the request's status while
        // installUpdate is suspended. runCurrent runs it up to the enqueue.
        val job = launch { ApkDownloader.installUpdate(context, release) }
        runCurrent()
        val request = download()
        request.status = DownloadManager.STATUS_RUNNING; request.totalSize = 200; request.bytesSoFar = 50
        advanceTimeBy(301)
        // 50 of 200 bytes gives 25 percent.
        assertEquals(DownloadingState(25), ApkDownloader.state.value)
        request.status = DownloadManager.STATUS_SUCCESSFUL
        advanceTimeBy(301)
        // The successful status ends installUpdate, so join returns.
        job.join()
        val install = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The downloaded file is offered through the app's FileProvider under a name built from
        // the version name and version code, 1.0.3 and 3.
        assertEquals("content://com.byerisk.app.fileprovider/downloads/byerisk-1.0.3-3.apk", install.dataString)
        assertEquals(Idle, ApkDownloader.state.value)
    }

    @Test
    fun failedDownloadIsReported() = runTest {
        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        val job = launch { ApkDownloader.installUpdate(context, release) }
        runCurrent()
        // A failed status, seen on the next look at the request, ends installUpdate with the
        // Failed state.
        download().status = DownloadManager.STATUS_FAILED
        advanceTimeBy(301)
        job.join()
        assertEquals(Failed, ApkDownloader.state.value)
    }
}
