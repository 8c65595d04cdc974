/*
 * Turns short-named calls into foundation modifiers: a scroll factory that Compose invokes as a
 * composed modifier, and a background with a packed colour.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// Joins the decompiled foundation names of this package to the real API.

/** verticalScroll's / horizontalScroll's composed factory: scrolls [state] along the axis [isVertical] names. */
class e(
    private val state: ScrollState,
    private val reverseScrolling: Boolean,
    private val flingBehavior: FlingBehavior?,
    private val isVertical: Boolean,
) : (Modifier, Composer, Int) -> Modifier {
    /**
     * Scrolling is always enabled, and the composer and changed flags go unused. isVertical alone
     * chooses verticalScroll or horizontalScroll, and a null flingBehavior is passed on as it is.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        if (isVertical) modifier.verticalScroll(state, true, flingBehavior, reverseScrolling)
        else modifier.horizontalScroll(state, true, flingBehavior, reverseScrolling)
}

/**
 * The Long is reinterpreted bit for bit as the ULong that Color wraps, so the packed value must
 * already be in Color's own encoding.
 */
object a_2 {
    /** Modifier.background(color, shape) with a packed colour. */
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
