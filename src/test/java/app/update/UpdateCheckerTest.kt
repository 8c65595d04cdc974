/*
 * Checks how UpdateChecker classifies the release JSON served by the shared backend. check sets
 * the served release, runs checkForUpdate to completion and reads updateState, so each call
 * reflects only the latest JSON. From the assertions, versionCode 3 counts as newer than the
 * running build and 2 does not. refresh is the manual check: it returns a result value and also
 * clears a dismissed version.
 */
package app.update

import app.auth.BackendTestSupport.server
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    /**
     * Builds a complete release object. minSupportedVersionCode defaults to 0, which makes any
     * newer release optional.
     */
    private fun release(versionCode: Int, minSupported: Int = 0): JsonObject = buildJsonObject {
        put("versionName", "1.0.$versionCode"); put("versionCode", versionCode); put("minSupportedVersionCode", minSupported)
        put("downloadUrl", "https://www.app.example/download/byerisk.apk")
    }

    private fun check(release: JsonObject): UpdateState {
        server.release = release
        runBlocking { UpdateChecker.checkForUpdate() }
        return UpdateChecker.updateState.value
    }

    @Test
    fun checkAtStart() { // J15
        val optional = check(release(3))
        assertTrue(optional is OptionalUpdate)
        assertEquals(3, (optional as OptionalUpdate).release.versionCode)
        // With a minimum supported code of 3 the running build falls below it, so the same release
        // becomes required.
        assertTrue(check(release(3, minSupported = 3)) is RequiredUpdate)
        assertEquals(UpdateState.NoUpdate, check(release(2)))
        // JSON with no versionCode gives Unavailable, not NoUpdate.
        assertEquals(UpdateState.Unavailable, check(buildJsonObject { put("versionName", "1.0.3") }))
    }

    @Test
    fun manualCheckReportsAndClearsTheDismissal() {
        server.release = release(3)
        // Even for a version the user dismissed, refresh reports HasUpdate and clears the
        // dismissal.
        UpdateChecker.dismiss(3)
        assertEquals(UpdateResult.HasUpdate, runBlocking { UpdateChecker.refresh() })
        assertNull(UpdateChecker.dismissedVersion.value)
        server.release = release(2)
        assertEquals(UpdateResult.UpToDate, runBlocking { UpdateChecker.refresh() })
        server.release = buildJsonObject { put("versionCode", 3) }
        // An object holding only versionCode cannot be read as a release, so refresh reports
        // Failed.
        assertEquals(UpdateResult.Failed, runBlocking { UpdateChecker.refresh() })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { server }
    }
}
