/*
 * The marker is always null; reading it only initializes this object.
 */
package editor

/** Loads the editor-info compat class; nothing is read from it. */
object EditorCompat {
    @JvmField val marker: Any? = null
}
