/*
 * Plain-named Kotlin entry points for animating a colour and drawing a circular progress
 * indicator. Java in runtime.ComposableCalls calls them with packed colours, a composer and the
 * Compose bitmasks.
 */
package runtime

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

// Forwarders with plain JVM names for the composables whose names carry an inline-class hash.

@Composable
@JvmName("animateColor")
fun animateColor(targetValue: Color, animationSpec: AnimationSpec<Color>, label: String): State<Color> =
    animateColorAsState(targetValue, animationSpec, label)

/**
 * Any argument left out takes the ProgressIndicatorDefaults value shown. With no progress
 * parameter, this always draws the indeterminate indicator, using the indeterminate track colour
 * and cap by default.
 */
@Composable
@JvmName("circularProgress")
fun circularProgress(
    modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
