/*
 * Shows the Credential Manager account picker to get a Google ID token and folds every outcome
 * into a SignInResult, so callers branch on four cases instead of catching exceptions. Only a
 * Google ID token credential yields Success. Dismissing the picker gives Cancelled, three setup
 * errors share NetworkError, and anything else is Failure. Only coroutine cancellation escapes as
 * an exception.
 */
package app.auth

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CancellationException

/** How the Google account picker ended. */
sealed interface SignInResult {
    /**
     * Carries the raw ID token, which the repository's Google sign-in call sends to the backend.
     */
    data class Success(val idToken: String) : SignInResult
    object Cancelled : SignInResult
    /** No provider or Google account on this device. */
    object NetworkError : SignInResult
    object Failure : SignInResult
}

/** Asks Credential Manager for a Google ID token; the web client id is the system property `byerisk.google.clientId`. */
suspend fun signInWithGoogle(context: Context): SignInResult = try {
    // An unset client id property becomes an empty string rather than null. With filtering off,
    // every Google account on the device is offered, not only those that signed in before.
    val option = GetGoogleIdOption.Builder()
        .setServerClientId(System.getProperty("byerisk.google.clientId").orEmpty())
        .setFilterByAuthorizedAccounts(false)
        .build()
    val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
    // Suspends while the picker is shown; every failure arrives as an exception caught below.
    val credential = CredentialManager.create(context).getCredential(context, request).credential
    // Any other credential class, or a custom credential of another type, ends as Failure.
    if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
        SignInResult.Success(GoogleIdTokenCredential.createFrom(credential.data).idToken)
    } else {
        SignInResult.Failure
    }
} catch (e: GetCredentialCancellationException) {
    SignInResult.Cancelled
} catch (e: NoCredentialException) {
    // No saved credential, a misconfigured provider and an unsupported device are all reported as
    // NetworkError.
    SignInResult.NetworkError
} catch (e: GetCredentialProviderConfigurationException) {
    SignInResult.NetworkError
} catch (e: GetCredentialUnsupportedException) {
    SignInResult.NetworkError
} catch (e: CancellationException) {
    // Must come before the catch-all, or cancelling the calling coroutine would turn into Failure.
    throw e
} catch (e: Exception) {
    // Also covers a failure of createFrom to parse the credential data.
    SignInResult.Failure
}
