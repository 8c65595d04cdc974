/*
 * Gives ImageVector the local name SharedValue.
 */
package shared

typealias SharedValue = androidx.compose.ui.graphics.vector.ImageVector
