/*
 * Downloads an update APK through the system DownloadManager and launches the package installer,
 * publishing progress as Compose state on a singleton. installUpdate routes each release: non-APK
 * URLs open via ACTION_VIEW, a missing install permission opens its settings screen, and otherwise
 * downloadAndInstall enqueues, polls with pollDownloadProgress, then fires the install intent. The
 * poller reports failure only by setting Failed, which downloadAndInstall reads back afterwards.
 */
package app.update

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import app.data.model.AppRelease
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

object ApkDownloader {

    private val _state = mutableStateOf<DownloadState>(Idle)
    val state: State<DownloadState> = _state

    fun setState(s: DownloadState) { _state.value = s }

    /**
     * 用 DownloadManager 后台下载 APK，完成后触发安装。
     */
    suspend fun downloadAndInstall(context: Context, info: AppRelease) {
        setState(DownloadingState(null))
        
        val fileName = "byerisk-${info.versionName}-${info.versionCode}.apk"
        val destFile = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )
        // Removes a leftover copy so the installer later opens this download's file, not a stale
        // one at the same path.
        if (destFile.exists()) destFile.delete()

        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(info.downloadUrl))
            .setTitle("ByeRisk ${info.versionName}")
            .setDescription("正在下载更新包")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
            .setMimeType("application/vnd.android.package-archive")

        // If enqueue throws, state becomes Failed and no polling happens.
        val downloadId = try {
            dm.enqueue(request)
        } catch (e: Exception) {
            setState(Failed)
            return
        }

        // 取消时移除下载任务，恢复 Idle 后继续抛出
        val cancellation = try {
            // Returns normally on success, failure or a missing row; only cancellation, raised at
            // the poller's delay, lands in the catch, where the queued download is removed before
            // Idle is set and the exception rethrown.
            pollDownloadProgress(dm, downloadId)
            null
        } catch (e: CancellationException) {
            dm.remove(downloadId)
            e
        }

        if (cancellation != null) {
            setState(Idle)
            throw cancellation
        }

        // 下载失败则停止，保持 Failed 状态
        if (state.value is Failed) return

        // Reached only after STATUS_SUCCESSFUL; state returns to Idle before the installer starts,
        // and becomes Failed if startActivity throws.
        setState(Idle)
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", destFile)
        // The read grant lets the installer open the content URI; NEW_TASK is needed when context
        // is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
            .onFailure { setState(Failed) }
    }

    /**
     * 安装入口：非 APK 浏览器打开；APK 则权限检查 → 后台下载 → 安装。
     */
    suspend fun installUpdate(context: Context, info: AppRelease) {
        // The query string is cut before matching: a URL ending in app.APK?t=1 becomes app.APK,
        // lowercased to app.apk, and counts as an APK.
        val isApk = info.downloadUrl
            .substringBefore('?')
            .lowercase()
            .endsWith(".apk")
        if (!isApk) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(intent) }
            return
        }
        // canRequestPackageInstalls exists from API 26; when it is denied, the settings screen
        // opens and nothing downloads, so the user must start the update again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${context.packageName}")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { context.startActivity(intent) }
                return
            }
        }
        downloadAndInstall(context, info)
    }

    private suspend fun pollDownloadProgress(dm: DownloadManager, id: Long) {
        val query = DownloadManager.Query().setFilterById(id)
        while (true) {
            val tuple = dm.query(query).use { cur ->
                if (!cur.moveToFirst()) return@use null
                val statusCol = cur.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                val soFarCol = cur.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalCol = cur.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val status = cur.getInt(statusCol)
                val soFar = cur.getLong(soFarCol)
                val total = cur.getLong(totalCol)
                // Long math avoids overflow: 512 of 2048 bytes gives 51200 / 2048 = 25. A total of
                // zero or less, such as before the size is known, yields null.
                val percent = if (total > 0) ((soFar * 100) / total).toInt() else null
                status to percent
            }
            // No row for the id counts as failure.
            if (tuple == null) { setState(Failed); return }
            when (tuple.first) {
                DownloadManager.STATUS_SUCCESSFUL -> return
                DownloadManager.STATUS_FAILED -> { setState(Failed); return }
                else -> {
                    // Pending, running or paused statuses publish the percent and wait 300 ms
                    // before querying again.
                    setState(DownloadingState(percent = tuple.second))
                    delay(300)
                }
            }
        }
    }

}
