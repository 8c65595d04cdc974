/*
 * Names the Compose span style used for styled text runs.
 */
package annotated

typealias FontSpec = androidx.compose.ui.text.SpanStyle
