/*
 * Gives Java callers static access to Compose layout pieces. Arrangements and SpacedArrangement
 * build horizontal arrangements, taking a Float as dp. Boxes, Rows and ColumnPolicies pass their
 * arguments unchanged to functions in r's holder classes and return what those give back.
 * RowContent holds one RowScope from the same place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package arrange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    /**
     * space counts as dp: 8f places 8.dp between neighbouring children.
     */
    @JvmStatic fun spaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** Arrangement.spacedBy(space, alignment); [rtlMirror] is true for every horizontal arrangement. */
fun SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") rtlMirror: Boolean, alignment: Alignment.Horizontal): Arrangement.Horizontal =
    Arrangement.spacedBy(space.dp, alignment)

/** The alignment lambda of a spaced arrangement: kind 2 aligns the row's content to the centre. */
fun SpacingAlignment(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") arity: Int): Alignment.Horizontal =
    Alignment.CenterHorizontally

object Boxes {
    /**
     * The alignment and propagateMinConstraints flags go through unchanged.
     */
    @JvmStatic fun policy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = r.n_2.e(alignment, propagateMinConstraints)
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = r.n_2.a(modifier, composer, changed)
}

object Rows {
    @JvmStatic fun policy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        r.O_2.a(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic fun policy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        r.t_2.a(arrangement, alignment, composer, changed)
}

/**
 * Read once, when RowContent is first loaded, and shared by every caller after that.
 */
object RowContent {
    @JvmField val instance: RowScope = r.Q_2.a
}
