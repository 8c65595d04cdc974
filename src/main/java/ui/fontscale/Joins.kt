/*
 * Gives Compose's FontScaleConverter a shorter alias in this package.
 */
package ui.fontscale

typealias FloatConverter = androidx.compose.ui.unit.fontscaling.FontScaleConverter
