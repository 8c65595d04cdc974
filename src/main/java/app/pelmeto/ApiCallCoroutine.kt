/*
 * Suspends while collecting app.apiClient.client, passing each collected value to an ApiCallLambda
 * bound to resultState.
 */
package app.pelmeto

import androidx.compose.runtime.MutableState
import com.byerisk.app.ByeRiskApplication

internal class ApiCallCoroutine(
    private val app: ByeRiskApplication,
    private val resultState: MutableState<Any?>,
) {
    suspend fun call() {
        app.apiClient.client.collect(ApiCallLambda(resultState = resultState))
    }
}
