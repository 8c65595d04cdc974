/*
 * Java-callable entry points for the Android context local, focus tracking, back handling,
 * dialogs, key codes and single-element lists. The composable ones forward to
 * runtime.ComposableCalls with the caller's composer. The changed and defaults ints are the
 * Compose call bitmasks, and they are passed through untouched.
 */
package platform

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import android.content.Context

object AndroidLocals {
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext
}

object Shortcuts {
    /**
     * The returned State reads true while source holds a focus interaction that has not been
     * released.
     */
    @JvmStatic fun focusState(source: InteractionSource, composer: Composer): State<*> = runtime.ComposableCalls.focusState(source, composer)

    @JvmStatic fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        runtime.ComposableCalls.backHandler(enabled, onBack, composer, changed, defaults)

    @JvmStatic fun dialog(onDismiss: () -> Unit, properties: DialogProperties, content: ComposableLambda, composer: Composer, changed: Int) =
        runtime.ComposableCalls.dialog(onDismiss, properties, content, composer, changed)

    /** Key(nativeKeyCode), packed. */
    @JvmStatic fun keyOf(code: Int): Long = Key(code).keyCode

    /**
     * Read-only list that holds just element; a null element is kept as the single entry.
     */
    @JvmStatic fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}
