/*
 * Converts a Compose Rect into an Android Rect under a shorter import.
 */
package app.graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRect as composeToAndroidRect

fun Rect.toAndroidRect(): android.graphics.Rect = composeToAndroidRect()
