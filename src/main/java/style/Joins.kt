package style

typealias TextDecoration = androidx.compose.ui.text.style.TextDecoration
