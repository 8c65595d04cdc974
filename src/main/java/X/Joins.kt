package X

typealias o_2 = androidx.compose.ui.focus.FocusRequester
