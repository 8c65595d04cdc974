/*
 * Both slots take two arguments, draw nothing and return Unit.
 */
package login

/**
 * Fixed slots of the login dialogs. The region and tenant dialogs choose by tapping a row, so their confirm button
 * slot (which AlertDialog requires) is empty.
 */
object LoginDialogSlots {
    @JvmField val regionConfirm: (Any?, Any?) -> Any? = { _, _ -> Unit }
    @JvmField val tenantConfirm: (Any?, Any?) -> Any? = { _, _ -> Unit }
}
