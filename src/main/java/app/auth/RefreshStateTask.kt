/*
 * Runs the view model's countdown; it is launched as the countdown job after each successful code
 * send.
 */
package app.auth

class RefreshStateTask(
    private val store: AuthViewModel,
) {
    suspend fun run() {
        store.runCountdown()
    }
}
