package G0

import androidx.compose.ui.text.TextLayoutResult

/**
 * foundation's SelectableInfo: raw start, end and previous handle offsets ([b], [c], [d]) in the text laid out
 * as [e].
 */
class l_2(
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Any,
    @JvmField val selectableId: Long,
) {
    /** The anchor at [offset], with the text direction there. */
    fun a(offset: Int): y.m_2 = y.m_2((e as TextLayoutResult).getBidiRunDirection(offset), offset, selectableId)
}
