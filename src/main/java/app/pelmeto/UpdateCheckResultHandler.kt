package app.pelmeto

import android.content.Context
import android.widget.Toast
import app.update.UpdateChecker
import app.update.UpdateResult

internal class UpdateCheckResultHandler(
    private val context: Context,
) {
    suspend fun checkAndNotify() {
        when (UpdateChecker.checkForUpdate()) {
            // None shows nothing. Only Latest and Failed produce a toast.
            UpdateResult.None -> {}
            UpdateResult.Latest -> Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
            UpdateResult.Failed -> Toast.makeText(context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show()
        }
    }
}
