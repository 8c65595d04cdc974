/*
 * Maps short-named calls onto foundation-layout modifiers: a box scope and its align, paddings,
 * fills and sizes. The file-level suppressions let it name members it could not otherwise see,
 * such as FillElement. Every Float argument is taken as dp. The padding and height-bound helpers
 * read a bit mask through pad and bound, with one bit per argument in order (1, 2, 4, 8).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Joins the decompiled foundation-layout names of this package to the real API. A set bit of a `defaults`
// mask means that argument takes its default (padding's default is 0, a size bound's is unspecified).

object a_2 {
    /**
     * Exposes the library's single BoxScopeInstance so that Java callers can reach the
     * BoxScope.align extension.
     */
    @JvmField val a: BoxScope = BoxScopeInstance
}

/** Modifier.align(alignment) in this box scope. */
fun BoxScope.a(alignment: Alignment): Modifier = Modifier.align(alignment)

/** Paddings. */
object b_2 {
    @JvmStatic fun d(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    // Horizontal applies to start and end, and vertical to top and bottom.
    @JvmStatic fun e(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    // Example: f(m, 8f, 4f, 1) sets bit 1, so the horizontal padding becomes 0.dp while the
    // vertical one stays 4.dp.
    @JvmStatic fun f(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(pad(horizontal, defaults, 1), pad(vertical, defaults, 2))

    // Bits 1, 2, 4 and 8 map to start, top, end and bottom. Defaults 5 zeroes start and end and
    // keeps top and bottom.
    @JvmStatic fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(pad(start, defaults, 1), pad(top, defaults, 2), pad(end, defaults, 4), pad(bottom, defaults, 8))

    // The infix and binds tighter than !=, so this tests (defaults and bit) != 0.
    private fun pad(value: Float, defaults: Int, bit: Int): Dp = if (defaults and bit != 0) 0.dp else value.dp
}

/** Sizes; the fields are the shared fill-max-height and fill-max-size elements. */
object c_2 {
    /**
     * The cast holds only while fillMaxHeight returns a FillElement; otherwise initialising c_2
     * fails with ClassCastException.
     */
    @JvmField val b: FillElement = Modifier.fillMaxHeight() as FillElement
    /**
     * Built once and shared, as a whole modifier rather than chained onto a receiver.
     */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun g(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /**
     * Starts from the bare Modifier rather than a receiver, so the result begins a new chain.
     */
    @JvmStatic fun j(width: Float): Modifier = Modifier.width(width.dp)
    /**
     * Only the maximum is set; the minimum stays unspecified.
     */
    @JvmStatic fun k(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

    /**
     * Example: e(m, 10f, 0f, 2) gives heightIn(10.dp, Dp.Unspecified), which leaves the height
     * unbounded above.
     */
    @JvmStatic fun e(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(bound(min, defaults, 1), bound(max, defaults, 2))

    /**
     * An unspecified bound, unlike 0.dp, imposes no limit, which is why it serves as the default
     * here.
     */
    private fun bound(value: Float, defaults: Int, bit: Int): Dp = if (defaults and bit != 0) Dp.Unspecified else value.dp
}
