/*
 * Shows one legal document full screen as a web page, with a back button laid over its top-left
 * corner that calls onBack.
 */
package app.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.interaction.noRippleClickable

@Composable
fun LegalDocScreen(doc: LegalDoc, onBack: () -> Unit) {
    Surface(modifier = Modifier.fillMaxSize(), color = PrimaryBackground) {
        // The system-bar insets keep both the page and the back button out from under the status
        // and navigation bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars),
            contentAlignment = Alignment.TopStart
        ) {
            WebViewer(
                url = "https://www.app.example/" + doc.site.siteKey + "/legal/" + doc.kind.label,
                modifier = Modifier.fillMaxSize()
            )
            // Back button laid over the web page
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = (8 * 0.5f).dp)
                    .size((96 * 0.5f).dp)
                    .noRippleClickable(onClick = onBack),
                contentAlignment = Alignment.Center
            ) {
                // The sizes are halved: 8 * 0.5 gives 4dp of start padding, 96 * 0.5 gives a 48dp
                // tap area, and 40 * 0.5 gives a 20dp icon. The spoken label is the Indonesian
                // close text for Indonesian sites and the Chinese one for every other site.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = (if (doc.site.isIndonesian()) LoginStrings.INDONESIAN else LoginStrings.CHINESE).closeLabel,
                    modifier = Modifier.size((40 * 0.5f).dp),
                    tint = PrimaryText
                )
            }
        }
    }
}
