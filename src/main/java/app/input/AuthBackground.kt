/*
 * Fills all available space with one solid light colour and draws nothing else.
 */
package app.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The login screen's plain page colour (the web shell's background too). */
@Composable
fun AuthBackground() {
    // An empty Box takes its size from fillMaxSize, so it shows only under bounded constraints.
    Box(Modifier.fillMaxSize().background(Color(0xFFF8FAFC)))
}
