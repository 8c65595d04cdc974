/*
 * FocusTarget stands for Compose's drag-and-drop modifier node, not a focus type.
 */
package focusnode

typealias FocusTarget = androidx.compose.ui.draganddrop.DragAndDropModifierNode
