package q

typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
