// Stand-in for the app's backend API: an HTTP server on 127.0.0.1 (a free port) that tests and the start
// launcher run in-process. It keeps the accounts of accounts.json (phones, emails, passwords, teams, an
// account in its deletion cooling-off period) in memory, issues one-time codes (logged and readable through
// lastCode, never sent in an answer) and tokens, and serves the latest release.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class BackendServer : AutoCloseable {
    private class Account(val id: String, var phone: String?, var email: String?, val countryCode: String?, val password: String?,
                          val tenants: List<JsonObject>, var deletedAt: String?)

    private val data = Json.parseToJsonElement(javaClass.getResource("/backend/accounts.json")!!.readText()).jsonObject
    private val accounts = data.getValue("accounts").jsonArray.map { it.jsonObject }.map {
        Account(it.str("id")!!, it.str("phone"), it.str("email"), it.str("countryCode"), it.str("password"),
            it["tenants"]?.jsonArray?.map { t -> t.jsonObject }.orEmpty(), it.str("deletedAt"))
    }.toMutableList()
    private val codes = ConcurrentHashMap<String, String>()
    private val pending = ConcurrentHashMap<String, Account>()
    private val tokens = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The latest release `GET /app-release/latest` serves (from accounts.json until replaced). */
    @Volatile var release: JsonObject = data.getValue("release").jsonObject

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** The code last issued to a phone number or email address. */
    fun lastCode(account: String): String? = codes[account]

    /** The account id a token was issued for. */
    fun accountOf(token: String): String? = tokens[token]

    fun start(): BackendServer {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val (status, body) = try {
            if (exchange.requestMethod == "GET" && path == "/app-release/latest") {
                val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
                if (query["platform"] == "android" && query["channel"] == "web") ok(release) else fail(404, "没有该平台的版本")
            } else if (exchange.requestMethod == "POST") {
                route(path, Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject)
            } else fail(404, "not found")
        } catch (e: Exception) {
            fail(400, "请求无效: ${e.message}")
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(path: String, body: JsonObject): Pair<Int, JsonObject> { return when (path) {
        "/auth/otp/send" -> issueCode(body.str("phone")!!.takeIf { Regex("^1[3-9]\\d{9}$").matches(it) } ?: return fail(400, "手机号格式不正确"))
        "/auth/email-otp/send" -> issueCode(body.str("email")!!.lowercase().takeIf { '@' in it } ?: return fail(400, "邮箱格式不正确"))
        "/auth/otp/verify" -> verify(body.str("phone")!!, body.str("code")!!) { Account(newId(), it, null, null, null, emptyList(), null) }
        "/auth/email-otp/verify" -> verify(body.str("email")!!.lowercase(), body.str("code")!!) {
            Account(newId(), null, it, body.str("countryCode"), null, emptyList(), null)
        }
        "/auth/password/login" -> {
            val account = accounts.firstOrNull { it.phone == body.str("phone") && it.password != null && it.password == body.str("password") }
                ?: return fail(401, "手机号或密码错误")
            ok(buildJsonObject { put("token", issueToken(account)) })
        }
        "/auth/tenant/select" -> {
            val account = pending[body.str("selectionToken")] ?: return fail(401, "选择已过期，请重新登录")
            if (account.tenants.none { it.str("tenantId") == body.str("tenantId") }) return fail(400, "没有该团队")
            pending.remove(body.str("selectionToken"))
            ok(buildJsonObject { put("token", issueToken(account)) })
        }
        "/auth/account/recover" -> {
            val account = pending.remove(body.str("recoveryToken")) ?: return fail(401, "恢复已过期，请重新登录")
            when (body.str("action")) {
                "recover" -> { account.deletedAt = null; ok(buildJsonObject { put("token", issueToken(account)); put("isNewUser", false) }) }
                "register" -> {
                    // The deleted account gives up its address to a new, empty one.
                    val fresh = Account(newId(), account.phone, account.email, account.countryCode, null, emptyList(), null)
                    account.phone = null; account.email = null
                    accounts += fresh
                    ok(buildJsonObject { put("token", issueToken(fresh)); put("isNewUser", true) })
                }
                else -> fail(400, "未知操作")
            }
        }
        // No Google verifier here: every ID token is refused.
        "/auth/google" -> fail(401, "无法验证 Google 凭据")
        else -> fail(404, "not found")
    } }

    private fun issueCode(key: String): Pair<Int, JsonObject> {
        val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
        codes[key] = code
        System.err.println("[backend] one-time code for $key: $code")
        return ok(buildJsonObject { put("sent", true) })
    }

    private fun verify(key: String, code: String, register: (String) -> Account): Pair<Int, JsonObject> {
        if (codes[key] != code) return fail(400, "验证码错误或已过期")
        codes.remove(key)
        var isNew = false
        val account = accounts.firstOrNull { it.phone == key || it.email == key } ?: register(key).also { accounts += it; isNew = true }
        return ok(when {
            account.deletedAt != null -> buildJsonObject {
                put("isDeletedAccount", true); put("deletedAt", account.deletedAt); put("recoveryToken", pendingToken(account))
            }
            account.tenants.size > 1 -> buildJsonObject {
                put("requiresTenantSelect", true); put("selectionToken", pendingToken(account))
                put("tenants", kotlinx.serialization.json.JsonArray(account.tenants))
            }
            else -> buildJsonObject { put("token", issueToken(account)); put("isNewUser", isNew) }
        })
    }

    private fun pendingToken(account: Account) = newToken().also { pending[it] = account }

    private fun issueToken(account: Account) = newToken().also { tokens[it] = account.id }

    private fun newToken() = (0 until 24).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")

    private fun newId() = "u" + (accounts.size + 1)

    private fun ok(data: JsonElement) = 200 to buildJsonObject { put("success", true); put("data", data) }

    private fun fail(status: Int, error: String) = status to buildJsonObject { put("success", false); put("error", error) }

    private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
}
