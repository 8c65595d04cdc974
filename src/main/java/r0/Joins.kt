/*
 * Exposes ComposeUiNode's node constructor and property setters as fields, for code that emits
 * layout nodes itself. b creates the node. c through f are applied to it afterwards and set its
 * modifier, resolved composition locals, measure policy and compound key hash.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package r0

import androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode's factory and setters, as the emitted layouts use them. */
object i_2 {
    @JvmField val b = ComposeUiNode.Constructor
    @JvmField val c = ComposeUiNode.SetModifier
    @JvmField val d = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e = ComposeUiNode.SetMeasurePolicy
    @JvmField val f = ComposeUiNode.SetCompositeKeyHash
}
