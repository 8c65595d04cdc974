/*
 * Runs an update check from a coroutine and reports the outcome with a short toast. invoke only
 * forwards to checkAndNotify, so the handler can be launched in a scope or called directly.
 */
package app.pelmeto

import android.content.Context
import android.widget.Toast
import app.update.UpdateChecker
import app.update.UpdateResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class UpdateCheckResultHandler(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkAndNotify()

    suspend fun checkAndNotify() {
        // The when has no else branch, so each of the three UpdateResult values is handled
        // explicitly.
        when (UpdateChecker.refresh()) {
            // HasUpdate shows nothing here: UpdateGate prompts. Only UpToDate and Failed produce a toast.
            UpdateResult.HasUpdate -> {}
            UpdateResult.UpToDate -> Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
            UpdateResult.Failed -> Toast.makeText(context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show()
        }
    }
}
