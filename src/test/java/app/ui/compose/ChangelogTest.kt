/*
 * Renders ComposeUtils.Changelog inside MainActivity with its notes held in Compose state, so
 * assigning the notes later recomposes the list. The test reads the resulting node texts to check
 * how note lines are split, stripped of their bullets and numbered, and when the fallback text is
 * shown instead.
 */
package app.ui.compose

import com.byerisk.app.MainActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangelogTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun numbersNoteLinesWithoutTheirBulletsAndFallsBackWhenNoneIsLeft() {
        // The first line has a dash bullet, then a blank line, then a numbered bullet with a
        // trailing space. Both items must show without their markers, numbered 1 and 2. Since
        // there are items, the fallback text stays hidden.
        var notes by mutableStateOf("- 修复登录问题\n\n2. 新增分享 ")
        // The activity already shows content, so the test content replaces it.
        rule.runOnUiThread { rule.activity.setContent { ComposeUtils.Changelog(notes, "常规优化", currentComposer, 0) } }

        rule.onNodeWithText("修复登录问题").assertExists()
        rule.onNodeWithText("新增分享").assertExists()
        rule.onNodeWithText("2").assertExists()
        rule.onNodeWithText("常规优化").assertDoesNotExist()

        // Only a bullet and blank lines remain, so no item is left. The fallback text then shows
        // as the single item, numbered 1, and no item 2 exists.
        notes = " * \n\n"
        rule.onNodeWithText("常规优化").assertExists()
        rule.onNodeWithText("1").assertExists()
        rule.onNodeWithText("2").assertDoesNotExist()
    }
}
