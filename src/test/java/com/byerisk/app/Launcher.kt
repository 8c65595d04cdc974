/*
 * Lets a developer look at the app from the command line. main runs this single test through
 * JUnitCore and exits with 0 or 1. The test replays the scripted steps one by one, letting Compose
 * go idle after each. It then prints every window's semantics tree and paints the activity window
 * plus any shown dialog windows into one bitmap saved as PNG.
 */
package com.byerisk.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import app.auth.BackendTestSupport.server
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowServiceManager
import webview.ShadowFileChooserParams

/**
 * The start: runs MainActivity under Robolectric through the real Application, performs the steps given in
 * -Dstart.clicks (separated by ';'), prints the screen's semantics tree and writes a PNG of it to -Dstart.out.
 * Steps: `click:TEXT` (the node whose text or content description is TEXT, else the first that holds it),
 * `type:TEXT=VALUE` (types into the editable field showing or holding TEXT), `check` (ticks the first checkbox),
 * `code:ACCOUNT` (types the code the backend stand-in last sent to ACCOUNT), `back`, `wait:MS` (waits, the clock and real time).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFileChooserParams::class])
class Launcher {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Prefers a node whose text or content description equals text exactly, searching the unmerged
     * tree so text inside merged buttons is found. Only when there is no exact match does it take
     * the first substring match. If neither matches, indexing [0] fails the run.
     */
    private fun node(text: String): SemanticsNodeInteraction {
        val exact = rule.onAllNodes(hasText(text) or hasContentDescription(text), true)
        return if (exact.fetchSemanticsNodes().isNotEmpty()) exact[0]
        else rule.onAllNodes(hasText(text, substring = true) or hasContentDescription(text, substring = true), true)[0]
    }

    @Test
    fun start() {
        // Google sign-in: no Credential Manager service on this device (see README, stand-ins).
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        rule.waitForIdle()
        // A missing property becomes an empty string, so no steps run. Empty pieces from stray or
        // trailing semicolons are dropped. For example "click:登录; wait:500;" gives two steps.
        for (step in System.getProperty("start.clicks").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            // For a step without a colon, substringAfter and substringBefore both return the whole
            // step, so "back" and "check" match on their names alone. For "type", the label and
            // the value are split at the first '='.
            val arg = step.substringAfter(':')
            // An unknown verb stops the run with an error naming the step.
            when (step.substringBefore(':')) {
                "click" -> node(arg).performClick()
                "type" -> rule.onAllNodes(hasSetTextAction() and hasText(arg.substringBefore('='), substring = true))[0]
                    .performTextInput(arg.substringAfter('='))
                "check" -> rule.onAllNodes(isToggleable())[0].performClick()
                "code" -> rule.onAllNodes(hasSetTextAction())[0].performTextInput(server.lastCode(arg) ?: error("no code sent to $arg"))
                "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                // The clock and real time alike: the backend stand-in answers on threads of its own.
                "wait" -> { Thread.sleep(arg.toLong()); rule.mainClock.advanceTimeBy(arg.toLong()) }
                else -> error("unknown step: $step")
            }
            // Lets recomposition and effects started by the step finish before the next step looks
            // for nodes.
            rule.waitForIdle()
        }
        // Every window's tree: a dialog (the first launch's privacy consent) is a root of its own.
        println(rule.onAllNodes(isRoot(), true).printToString(Int.MAX_VALUE))
        // The bitmap takes the activity's decor view size. Drawing into it happens on the UI
        // thread, where views are drawn.
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread {
            // The activity's window, then each dialog window centred over it, as dialogs are placed.
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // Every attached window root other than the activity's own, kept only if shown. The
            // first launch's consent dialog is one such root.
            for (root in WindowManagerGlobal.getInstance().windowViews.filter { it !== view && it.isShown }) {
                // Covers everything drawn so far with the given colour before each dialog is
                // painted over it.
                canvas.drawColor(0x52000000)
                // save and restore keep one dialog's translation from adding onto the next.
                canvas.save()
                // Centres the dialog over the window. For example, a 1080-wide window and an
                // 800-wide dialog shift it right by 140.
                canvas.translate((view.width - root.width) / 2f, (view.height - root.height) / 2f)
                root.draw(canvas)
                canvas.restore()
            }
        }
        // Without -Dstart.out the image goes to screen.png in the working directory.
        val out = File(System.getProperty("start.out") ?: "screen.png")
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $out")
    }

    companion object {
        /** The backend stand-in (stubs/backend) the app's ApiClient is pointed at, as the tests start it. */
        @BeforeClass @JvmStatic
        fun startBackend() = println("backend stand-in: ${server.url}")

        @JvmStatic
        fun main(args: Array<String>) {
            // Runs the class like a test suite, so the rule, runner and @BeforeClass all apply as
            // under Gradle.
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit status tells a calling script whether every step succeeded.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
