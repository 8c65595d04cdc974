/*
 * Gives Compose's ColumnScope the alias ContentScope.
 */
package layout

typealias ContentScope = androidx.compose.foundation.layout.ColumnScope
