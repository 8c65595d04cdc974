/*
 * Calls composable lambdas with an explicit composer, and holds one lambda class whose kind picks
 * its behaviour.
 */
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Invokes row (or other scoped) content with its scope. */
fun ComposableLambda.invokeWith(scope: Any?, composer: Composer, changed: Int): Any? = invoke(scope, composer, changed)

object Lambdas {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = O.f_2.b(key, block, composer)
}

/**
 * Merged library lambdas. Kind 7 is the press-interaction effect of a text field ([a] the pending press state, [b]
 * the interaction source): on dispose it cancels a press still pending. Any other kind applies the block [a] to its
 * argument.
 */
class MultiLambda(private val a: Any?, private val kind: Int, private val b: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // For every kind but 7, a must be a one-argument function and b is not read.
        if (kind != 7) return (a as (Any?) -> Any?).invoke(arg)
        val pressState = a as androidx.compose.runtime.MutableState<Any?>
        val source = b as androidx.compose.foundation.interaction.MutableInteractionSource
        // Each call returns a new result, so every run of the effect gets its own dispose.
        return object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                (pressState.value as androidx.compose.foundation.interaction.PressInteraction.Press?)?.let {
                    // tryEmit does not suspend, which dispose needs because it is not a suspend
                    // function.
                    source.tryEmit(androidx.compose.foundation.interaction.PressInteraction.Cancel(it))
                    // Cleared only when a press was recorded; an empty state is left alone.
                    pressState.value = null
                }
            }
        }
    }
}
