/*
 * Sends JSON requests to the backend through one OkHttp client and remembers the status of the
 * latest reply. createRequest builds a request against baseUrl. send runs it on the IO dispatcher
 * and returns the body text, which callers decode with the shared json. Every send writes the
 * status flow, so observers see the codes from all callers in turn.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The backend's HTTP client. [baseUrl] is read at creation from the system property
 * `byerisk.api.baseUrl` (tests and the start set it to their local server), else the production host.
 */
class ApiClient(val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL) {
    private val http = OkHttpClient()
    /**
     * ignoreUnknownKeys lets replies carry fields that the data classes lack without failing
     * decoding.
     */
    val json = Json { ignoreUnknownKeys = true }

    private val status = MutableStateFlow<Int?>(null)
    /** The HTTP status of the latest answer (null before the first). */
    val client: StateFlow<Int?> = status

    /**
     * Trailing slashes are trimmed from baseUrl, so a base ending in / followed by the path
     * /auth/otp/send gives a single slash. A null body sends no body.
     */
    fun createRequest(path: String, method: String, body: String?): Request =
        Request.Builder().url(baseUrl.trimEnd('/') + path)
            .method(method, body?.toRequestBody("application/json; charset=utf-8".toMediaType())).build()

    /** Sends [request] and returns the answer's body, whatever its status. */
    suspend fun send(request: Request): String = withContext(Dispatchers.IO) {
        // execute blocks the thread, hence the IO dispatcher. use closes the response even if
        // reading the body throws.
        http.newCall(request).execute().use { response ->
            status.value = response.code
            // An absent body becomes an empty string. Non-2xx answers return their body like any
            // other, so callers judge success from the decoded envelope.
            response.body?.string().orEmpty()
        }
    }

    companion object {
        const val BASE_URL_PROPERTY = "byerisk.api.baseUrl"
        const val DEFAULT_BASE_URL = "https://api.app.example"
    }
}
