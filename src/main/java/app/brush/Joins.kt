/*
 * Describes a text foreground by an optional Compose brush, an alpha and a Long.
 */
package app.brush

/** A text foreground: its brush, alpha and colour (packed). */
interface Brush {
    val paint: androidx.compose.ui.graphics.Brush?
    val alpha: Float
    val duration: Long
}
