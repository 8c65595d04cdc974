/*
 * Chains modifiers, exposes the empty Modifier and common Alignment values as Java fields, and
 * lets Java materialize or compose modifiers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package S

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// Joins the decompiled Modifier and Alignment names of this package to Compose UI.

typealias o_2 = Modifier

/**
 * The receiver's elements come first and other's after; chaining onto the empty l_2.a yields other
 * itself.
 */
fun Modifier.d(other: Modifier): Modifier = then(other)

object l_2 {
    @JvmField val a: Modifier = Modifier
}

object b_2 {
    @JvmField val e: Alignment = Alignment.TopStart
    @JvmField val h: Alignment = Alignment.CenterStart
    @JvmField val i: Alignment = Alignment.Center
    @JvmField val o: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val q: Alignment.Horizontal = Alignment.Start
    @JvmField val r: Alignment.Horizontal = Alignment.CenterHorizontally
}

object a_2 {
    /**
     * Replaces composed modifiers in the chain with the elements their factories return, so it
     * needs the composer of an active composition.
     */
    @JvmStatic fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Modifier.composed(factory); the factory is a compiled composable `Modifier.() -> Modifier`. */
    @JvmStatic fun b(modifier: Modifier, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
        Composed.composed(modifier, factory)
}
