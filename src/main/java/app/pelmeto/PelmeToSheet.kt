/*
 * Draws the bottom tab bar as a full-width white row of equal columns, one per tab. Each column
 * shows an icon and a title. The icons table maps each TabIcon to a Material icon. A tab matching
 * current by == is tinted blue and the others slate. A tap builds ProviderCallback(onSelect, 3,
 * tab) and invokes it at once, so every selection goes through onSelect. The row sets no selected
 * state of its own: the caller must pass a new current for the highlight to move.
 */
package app.pelmeto

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.web.ProviderCallback

/** The web shell's bottom bar: one item per tab of the site; tapping one hands it to onSelect. */
object PelmeToSheet {
    /**
     * JvmStatic lets Java callers call Content on PelmeToSheet directly, without going through its
     * INSTANCE field.
     */
    @JvmStatic
    @Composable
    fun Content(tabs: ArrayList<WebTab>, current: WebTab, onSelect: (Any?) -> Any?, modifier: Modifier) {
        // navigationBarsPadding keeps the items above the system navigation bar, and the white
        // background reaches behind it.
        Row(modifier.fillMaxWidth().background(Color.White).navigationBarsPadding()) {
            for (tab in tabs) {
                val selected = tab == current
                // The selected blue has the same value as LoginColors.accent.
                val color = if (selected) Color(0xFF2563EB) else Color(0xFF64748B)
                // weight(1f) gives every tab an equal share of the width, so four tabs each get a
                // quarter. mergeDescendants makes the icon and the title one accessibility node,
                // whose properties TabSemantics sets.
                Column(
                    Modifier.weight(1f).clickable { ProviderCallback(onSelect, 3, tab)() }
                        .semantics(mergeDescendants = true) { TabSemantics(tab, selected)(this) }.padding(vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // getValue throws if a TabIcon has no entry in icons. The title already
                    // carries the label, so the icon has no description.
                    Icon(icons.getValue(tab.icon), contentDescription = null, tint = color)
                    Text(tab.title, color = color, fontSize = 11.sp)
                }
            }
        }
    }

    /**
     * Holds all eight TabIcon entries, so the lookup in Content finds every value the enum can
     * take.
     */
    private val icons = mapOf(
        TabIcon.Home to Icons.Filled.Home, TabIcon.PlayCircle to Icons.Filled.PlayCircle, TabIcon.Movie to Icons.Filled.Movie,
        TabIcon.Campaign to Icons.Filled.Campaign, TabIcon.Person to Icons.Filled.Person, TabIcon.Article to Icons.AutoMirrored.Filled.Article,
        TabIcon.Video to Icons.Filled.VideoLibrary, TabIcon.Image to Icons.Filled.Image,
    )
}
