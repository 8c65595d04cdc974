/*
 * Persists at most one token string under the key token; save overwrites it and clear removes it.
 */
package app.data

import android.content.Context

/** The signed-in user's token, kept in SharedPreferences `byerisk_auth`. */
class TokenStore(context: Context) {
    private val prefs = context.getSharedPreferences("byerisk_auth", Context.MODE_PRIVATE)

    /**
     * Returns null when nothing has been saved, or after clear.
     */
    fun getToken(): String? = prefs.getString("token", null)

    /**
     * apply writes to disk in the background, while getToken sees the new value at once.
     */
    fun save(token: String) { prefs.edit().putString("token", token).apply() }

    fun clear() { prefs.edit().remove("token").apply() }
}
