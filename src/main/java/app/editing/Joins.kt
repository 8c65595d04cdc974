package app.editing

typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
