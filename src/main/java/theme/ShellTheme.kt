/*
 * Holds a button label's look in packed form, ready for callers that take Longs: white as a raw
 * Compose Color value and 15 sp as a packed TextUnit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** The retry button's label colour and size (packed Color and TextUnit, as the decompiled Text call takes them). */
object AppColors {
    @JvmField val buttonText: Long = Color.White.value.toLong()
}

object AppTypography {
    @JvmField val buttonTextSize: Long = 15.sp.packedValue
}
