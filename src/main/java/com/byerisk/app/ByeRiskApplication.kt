/*
 * Creates the API client, token store and auth repository once per process and exposes them
 * through the static instance. authApi is built last because it needs the other two.
 */
package com.byerisk.app

import android.app.Application
import app.api.ApiClient
import app.data.AuthRepository
import app.data.TokenStore

class ByeRiskApplication : Application() {
    lateinit var apiClient: ApiClient
    lateinit var tokenStore: TokenStore
    lateinit var authApi: AuthRepository

    override fun onCreate() {
        super.onCreate()
        instance = this
        apiClient = ApiClient()
        tokenStore = TokenStore(this)
        authApi = AuthRepository(apiClient, tokenStore)
    }

    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ByeRiskApplication
    }
}
