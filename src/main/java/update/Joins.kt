/*
 * Supplies the lambdas behind the update screens. The restart classes keep a composable's
 * arguments and call it again with bit 0 of changed set, passed through G.d_2.S. GateEffect runs
 * the update check, and DismissPrompt records a dismissed optional version. UpdateContent composes
 * the update card, and its kind picks the forced card (0), the dialog body with a later button (1)
 * or the dialog itself (2).
 */
package update

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.data.model.AppRelease
import app.ui.compose.ComposeUtils
import app.update.ApkDownloader
import app.update.DownloadState
import app.update.DownloadingState
import app.update.OptionalUpdate
import app.update.UpdateChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Restarts kind 0 [ComposeUtils.DownloadError], 1 [ComposeUtils.DialogCard], 2 [ComposeUtils.DownloadProgress]. */
class UpdateRestart(private val changed: Int, private val kind: Int, private val arg: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = G.d_2.S(changed or 1)
        // Only 0 and 1 are matched; any other kind composes DownloadProgress, so arg must then be
        // an Int or null or the cast throws.
        when (kind) {
            0 -> ComposeUtils.DownloadError(arg as DownloadState?, composer, flags)
            1 -> ComposeUtils.DialogCard(arg as ComposableLambda, composer, flags)
            else -> ComposeUtils.DownloadProgress(arg as Int?, composer, flags)
        }
    }
}

/** Restarts kind 0 [ComposeUtils.BlockingUpdate], 1 [ComposeUtils.UpdatePrompt]. */
class DialogRestart(private val release: AppRelease, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        if (kind == 0) ComposeUtils.BlockingUpdate(release, composer, G.d_2.S(changed or 1))
        else ComposeUtils.UpdatePrompt(release, composer, G.d_2.S(changed or 1))
}

/** Restarts [ComposeUtils.UpdateGate]. */
class GateRestart(private val enabled: Boolean, private val content: ComposableLambda, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = ComposeUtils.UpdateGate(enabled, content, composer, G.d_2.S(changed or 1))
}

/** Restarts [ComposeUtils.LaterButton] (kind 0). */
class LaterRestart(private val changed: Int, private val kind: Int, private val onClick: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = ComposeUtils.LaterButton(onClick, composer, G.d_2.S(changed or 1))
}

/** The update check of [ComposeUtils.UpdateGate]'s LaunchedEffect: runs when the gate is enabled. */
class GateEffect(private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) UpdateChecker.checkForUpdate()
    }
}

/** The update dialog's dismissal: unless a download runs, the optional update's version is not offered again. */
class DismissPrompt(private val downloading: Boolean) : () -> Unit {
    override fun invoke() {
        // Nothing is recorded while a download runs. Otherwise the safe cast lets through only an
        // OptionalUpdate state, and its release's versionCode goes to dismiss.
        if (!downloading) (UpdateChecker.updateState.value as? OptionalUpdate)?.let { UpdateChecker.dismiss(it.release.versionCode) }
    }
}

/**
 * The update card. Kind 0 is the forced update's card body, kind 2 the dialog's content (a [ComposeUtils.DialogCard]
 * holding kind 1, which is the body plus the "later" button).
 */
class UpdateContent(
    private val release: AppRelease, private val downloading: Boolean, private val downloadState: DownloadState,
    private val scope: CoroutineScope, private val context: Context, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 with a skipping composer mean nothing needs recomposing, so the
        // whole group is skipped and the earlier output stays.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kind 2 builds a kind-1 copy with the same captures, hands it to O.f_2.b under a fixed
        // key and gives the result to DialogCard. The return keeps kind 2 from also composing the
        // card's contents outside the card.
        if (kind == 2) {
            val body = O.f_2.b(-1087367710, UpdateContent(release, downloading, downloadState, scope, context, 1), composer)
            ComposeUtils.DialogCard(body, composer, 6)
            return
        }
        ComposeUtils.Title("\u53d1\u73b0\u65b0\u7248\u672c v" + release.versionName, composer, 0)
        ComposeUtils.Changelog(release.releaseNotes, "\u4fee\u590d\u5df2\u77e5\u95ee\u9898\uff0c\u63d0\u5347\u4f7f\u7528\u4f53\u9a8c\u3002", composer, 0)
        // Fixed-key replace groups bracket each conditional call, so the composer's groups line up
        // whichever branch runs.
        composer.startReplaceGroup(-652030177)
        if (downloading) {
            // downloading must be true only while downloadState is a DownloadingState, because
            // this cast throws for any other state.
            ComposeUtils.DownloadProgress((downloadState as DownloadingState).percent, composer, 0)
        } else {
            // The click returns at once; installUpdate runs in a coroutine of the given scope and
            // is cancelled along with that scope.
            ComposeUtils.ActionButton(
                "\u7acb\u5373\u66f4\u65b0", { scope.launch { ApkDownloader.installUpdate(context, release) } }, composer, 0,
            )
        }
        composer.endReplaceGroup()
        ComposeUtils.DownloadError(downloadState, composer, 0)
        composer.startReplaceGroup(-652020112)
        // Only kind 1 adds the later button, and its DismissPrompt keeps the value of downloading
        // from this composition.
        if (kind == 1) ComposeUtils.LaterButton(DismissPrompt(downloading), composer, 0)
        composer.endReplaceGroup()
    }
}
