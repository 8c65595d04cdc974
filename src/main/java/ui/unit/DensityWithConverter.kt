/*
 * Implements ScreenDensity by delegating sp and dp conversions to a FloatConverter, and keeps
 * density and fontScale as plain data.
 */
package ui.unit

import ui.fontscale.FloatConverter
import util.Common

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FloatConverter
) : ScreenDensity {

    // 4294967296L is the packed Sp unit type.
    override fun toPx(l: Long): Float =
        if (UnitTypes.sameType(UnitValues.typeOf(l), 4294967296L)) {
            // The numeric part of the packed unit is converted through convertSpToDp, and any unit
            // type other than Sp throws.
            this.converter.convertSpToDp(UnitValues.valueOf(l))
        } else {
            throw IllegalStateException("Only Sp can convert to Px")
        }

    /**
     * The converted float is packed together with the Sp unit type, which is the only type toPx
     * accepts.
     */
    override fun toSp(f: Float): Long =
        Common.textUnitOf(this.converter.convertDpToSp(f), 4294967296L)
}
