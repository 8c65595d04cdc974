package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias ContentLambda = ComposableLambda

/** Invokes row (or other scoped) content with its scope. */
fun ComposableLambda.invokeWith(scope: Any?, composer: Composer, changed: Int): Any? = invoke(scope, composer, changed)

object Lambdas {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = O.f_2.b(key, block, composer)
}
