package com.byerisk.app

import android.app.Application

class ByeRiskApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: ByeRiskApplication
    }
}
