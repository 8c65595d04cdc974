/*
 * Draws one cell of the one-time code. It is a 48dp box with 8dp rounded corners and a white field
 * background. Its 1dp border is the accent colour when focused and the divider colour otherwise,
 * and the digit sits in the centre. The AppColors values are packed Longs, and each one is turned
 * back into a Color through toULong.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.LoginColors

/** The cells of the one-time code. */
object CodeCells {
    /** One digit; [focused] marks the cell the next digit goes to. */
    @JvmStatic
    @Composable
    fun Cell(char: Char?, focused: Boolean, modifier: Modifier) {
        val shape = RoundedCornerShape(8.dp)
        // Color(ULong) reads the same bits that Theme's color() packed. The round trip therefore
        // gives back the colour that was declared.
        val border = if (focused) LoginColors.accent else Color(AppColors.divider.toULong())
        Box(
            modifier.height(48.dp).background(Color(AppColors.fieldBackground.toULong()), shape).border(1.dp, border, shape),
            contentAlignment = Alignment.Center,
        ) {
            // A null char leaves the cell empty, which is how cells past the typed digits look.
            Text(char?.toString().orEmpty(), color = Color(AppColors.onSurface.toULong()), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
