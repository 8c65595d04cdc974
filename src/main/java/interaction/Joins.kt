package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias InteractionSource = MutableInteractionSource
typealias InteractionStream = androidx.compose.foundation.interaction.InteractionSource

fun InteractionSource(): MutableInteractionSource = MutableInteractionSource()
