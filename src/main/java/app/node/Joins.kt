/*
 * Makes Compose's internal requireOwner on a DelegatableNode public; the suppressions allow access
 * to the internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.node

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireOwner as ownerOf

fun requireOwner(node: DelegatableNode): Owner = node.ownerOf()
