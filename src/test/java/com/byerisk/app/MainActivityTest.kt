/*
 * Builds MainActivity through Robolectric's full start-up and checks two things. The activity runs
 * under the app's own Application class, and that class's static instance is the same object the
 * test framework returns as the application context.
 */
package com.byerisk.app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launchesUnderTheApplication() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is ByeRiskApplication)
        assertSame(ApplicationProvider.getApplicationContext(), ByeRiskApplication.instance)
    }
}
