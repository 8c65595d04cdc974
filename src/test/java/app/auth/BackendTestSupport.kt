/*
 * Shares one login backend per test JVM. Reading server the first time starts it and sets its URL
 * and a sign-in client id as system properties. viewModel builds AuthViewModel through the app's
 * factory. The extensions type into it, pump the main looper until a state condition holds and run
 * a full code login.
 */
package app.auth

import android.os.Looper
import app.api.ApiClient
import app.web.aggregateViewModelFactory
import backend.BackendServer
import androidx.lifecycle.viewmodel.CreationExtras
import org.robolectric.Shadows.shadowOf

/** One stand-in backend for the test JVM; the app's ApiClient reads its address at creation. */
object BackendTestSupport {
    val server: BackendServer by lazy {
        BackendServer().start().also {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, it.url)
            System.setProperty("byerisk.google.clientId", "stand-in.apps.googleusercontent.com")
        }
    }

    /** The view model as the app builds it (aggregateViewModelFactory → LocalizedLambda 0). */
    fun viewModel(): AuthViewModel = aggregateViewModelFactory.create(AuthViewModel::class.java, CreationExtras.Empty)

    /** Runs the main looper until [done] holds for the state (the calls answer on other threads). */
    fun AuthViewModel.await(done: (LoginUiState) -> Boolean): LoginUiState {
        // Waits up to 10 s of wall time in 5 ms steps; on timeout, check throws
        // IllegalStateException naming the last state.
        val end = System.currentTimeMillis() + 10_000
        while (!done(state.value)) {
            check(System.currentTimeMillis() < end) { "timed out in ${state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return state.value
    }

    /** Types into the login form through the screen's field setter (ActionDispatcher kind [kind]). */
    fun AuthViewModel.input(kind: Int, value: Any) = ActionDispatcher(kind, this).invoke(value)

    /** Sends a code to [account] (phone or email, already typed and agreed), types the code the server issued and verifies it. */
    fun AuthViewModel.logInWithCode(account: String): LoginUiState {
        submitCode()
        // A failed send also ends this wait, through its error.
        await { !it.sendingCode && (it.countdown > 0 || it.error != null) }
        input(0, server.lastCode(account.lowercase())!!)
        // With the code typed, resendCode starts the verification that the final await waits out.
        resendCode()
        return await { !it.submitting }
    }
}
