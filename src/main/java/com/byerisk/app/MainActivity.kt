/*
 * Sets the Compose content of the only activity shown here. The consent flag is read once from
 * preferences and stays in a remembered state. Its value goes to UpdateGate together with the
 * shell lambda.
 */
package com.byerisk.app

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.compose.ComposeUtils

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The privacy consent (ProviderCallback 0 writes it) also starts the update check.
            val consent = remember { mutableStateOf(getSharedPreferences("byerisk_privacy_consent", Context.MODE_PRIVATE).getInt("version", 0) >= 1) }
            // The update check runs once the consent is given; a forced update replaces the shell.
            val shell: @Composable () -> Unit = { ShellScreen(consent) }
            // The cast requires the shell lambda to be a ComposableLambda when it is created.
            ComposeUtils.UpdateGate(consent.value, shell as ComposableLambda, currentComposer, 0)
        }
    }
}
