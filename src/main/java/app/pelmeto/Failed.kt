/*
 * ViewState holding the error text of a failed load or switch.
 */
package app.pelmeto

data class Failed(
    val message: String,
) : ViewState
