/*
 * Holds restart lambdas for two ComposeUtils composables and an action that does nothing. Each
 * restart object stores one call's arguments and, when invoked with a composer, makes that same
 * call again.
 */
package dialogs

import androidx.compose.runtime.Composer
import app.ui.compose.ComposeUtils

/** Restarts [ComposeUtils.ActionButton] (kind 3). */
class ActionRestart(private val text: String, private val onClick: () -> Unit, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    /**
     * The Int passed to invoke is ignored; the stored changed gets bit 0 set, so 6 becomes 7,
     * before it goes through G.d_2.S.
     */
    override fun invoke(composer: Composer, ignored: Int) = ComposeUtils.ActionButton(text, onClick, composer, G.d_2.S(changed or 1))
}

/** Restarts [ComposeUtils.Changelog] (kind 2). */
class ChangelogRestart(private val changed: Int, private val kind: Int, private val notes: String, private val fallback: String) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = ComposeUtils.Changelog(notes, fallback, composer, G.d_2.S(changed or 1))
}

/** An action that does nothing: the back handler of the forced update swallows back presses. */
class EmptyAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
