package com.byerisk.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose.ComposeUtils
import lambdas.ContentLambda

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The update check runs at start; a forced update replaces the shell.
            val shell: @Composable () -> Unit = { ShellScreen() }
            ComposeUtils.UpdateGate(true, shell as ContentLambda, currentComposer, 0)
        }
    }
}
