/*
 * Wraps each backend sign-in endpoint. A call builds a JSON object body, posts it through post,
 * and decodes the reply envelope with that endpoint's data serializer. post turns a failed decode,
 * success = false or missing data into an ApiException. Verification calls pass their data to
 * toAuthState, which picks the next step. Every path that ends signed in goes through loggedIn,
 * which saves the token in tokenStore before returning LoggedIn. The HTTP status itself is never
 * checked here; only the envelope decides success.
 */
package app.data

import app.api.ApiClient
import app.api.ApiException
import app.api.ApiResponse
import app.data.model.AccountRecoveryResult
import app.data.model.AuthState
import app.data.model.LoggedIn
import app.data.model.LoginPasswordResult
import app.data.model.NeedsRecovery
import app.data.model.NeedsTenantSelect
import app.data.model.SelectTenantResult
import app.data.model.SendOtpResult
import app.data.model.VerifyOtpResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The backend's sign-in calls; a token they yield is kept in [tokenStore]. */
class AuthRepository(private val api: ApiClient, val tokenStore: TokenStore) {
    /**
     * The companion's serializer is cast to the concrete type so that sendOtp and sendEmailOtp can
     * share one typed instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val sendOtpSerializer = SendOtpResult.Companion.serializer() as KSerializer<SendOtpResult>

    /**
     * Returns the decoded data as it is; no token is saved.
     */
    suspend fun sendOtp(phone: String, purpose: String): SendOtpResult =
        post("/auth/otp/send", sendOtpSerializer) { put("phone", phone); put("purpose", purpose) }

    /**
     * A null countryCode is written as JSON null rather than left out.
     */
    suspend fun verifyOtp(phone: String, code: String, countryCode: String?): AuthState =
        toAuthState(post("/auth/otp/verify", VerifyOtpResult.serializer()) { put("phone", phone); put("code", code); put("countryCode", countryCode) })

    suspend fun sendEmailOtp(email: String, language: String): SendOtpResult =
        post("/auth/email-otp/send", sendOtpSerializer) { put("email", email); put("language", language) }

    suspend fun verifyEmailOtp(email: String, code: String, countryCode: String): AuthState =
        toAuthState(post("/auth/email-otp/verify", VerifyOtpResult.serializer()) { put("email", email); put("code", code); put("countryCode", countryCode) })

    /**
     * Tenant selection always ends signed in; isNewUser is unknown here and so counts as false.
     */
    suspend fun selectTenant(selectionToken: String, tenantId: String): AuthState =
        loggedIn(post("/auth/tenant/select", SelectTenantResult.serializer()) { put("selectionToken", selectionToken); put("tenantId", tenantId) }.token, null)

    /** [action] is "recover" (keep the deleted account) or "register" (start anew). */
    suspend fun recoverAccount(recoveryToken: String, action: String, countryCode: String?): AuthState {
        val result: AccountRecoveryResult = post("/auth/account/recover", AccountRecoveryResult.serializer()) {
            put("recoveryToken", recoveryToken); put("action", action); put("countryCode", countryCode)
        }
        // Unlike toAuthState, recovery never branches: a missing token is simply an error.
        return loggedIn(result.token ?: throw ApiException("响应缺少 token"), result.isNewUser)
    }

    suspend fun signInWithPassword(phone: String, password: String): AuthState =
        loggedIn(post("/auth/password/login", LoginPasswordResult.serializer()) { put("phone", phone); put("password", password) }.token, null)

    suspend fun signInWithGoogle(idToken: String, countryCode: String): AuthState =
        toAuthState(post("/auth/google", VerifyOtpResult.serializer()) { put("idToken", idToken); put("countryCode", countryCode) })

    /** Several teams → choose one; an account being deleted → recover or register; else the token signs in. */
    fun toAuthState(result: VerifyOtpResult): AuthState = when {
        result.requiresTenantSelect == true ->
            NeedsTenantSelect(result.selectionToken ?: throw ApiException("响应缺少 selectionToken"), result.tenants.orEmpty())
        result.isDeletedAccount == true ->
            NeedsRecovery(result.recoveryToken ?: throw ApiException("响应缺少 recoveryToken"), result.deletedAt)
        else -> loggedIn(result.token ?: throw ApiException("响应缺少 token"), result.isNewUser)
    }

    /**
     * The token is saved before LoggedIn is returned, so a caller that sees LoggedIn can already
     * read it from tokenStore. A null isNewUser counts as false.
     */
    private fun loggedIn(token: String, isNewUser: Boolean?): AuthState {
        tokenStore.save(token)
        return LoggedIn(isNewUser ?: false)
    }

    private suspend fun <T> post(path: String, serializer: KSerializer<T>, body: JsonObjectBuilder.() -> Unit): T {
        // The body is the object built by the caller's block, turned to text; for sendOtp it holds
        // phone and purpose.
        val text = api.send(api.createRequest(path, "POST", buildJsonObject(body).toString()))
        // Any decode failure, including a body that is not JSON or lacks success, is rethrown as
        // ApiException with the parser's message appended.
        val response = try {
            api.json.decodeFromString(ApiResponse.serializer(serializer), text)
        } catch (e: Exception) {
            throw ApiException("响应解析失败: ${e.message}")
        }
        // Example: a reply with success false and error x throws ApiException("x"). When the error
        // is absent, a fixed message is used instead.
        if (!response.success) throw ApiException(response.error ?: "请求失败")
        // success = true with absent or null data is also an error, so callers always get a value.
        return response.data ?: throw ApiException("响应缺少 data")
    }
}
