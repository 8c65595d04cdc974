/*
 * Holds text-selection pieces that read a TextLayoutResult from info.e. They are a packed-range
 * function interface, anchor and selection records, a line lookup for an offset, and p_2, which
 * snaps an anchor to the word around offset without leaving currentLine.
 */
package y

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

// foundation text-selection internals as the first commit spells them.

/** BoundaryFunction: the packed text range around an offset. */
fun interface j_2 {
    fun a(info: G0.l_2, offset: Int): Long
}

/** Selection.AnchorInfo. */
class m_2(@JvmField val a: ResolvedTextDirection, @JvmField val b: Int, @JvmField val c: Long)

/** Selection. */
class n_2(@JvmField val a: m_2, @JvmField val b: m_2, @JvmField val c: Boolean)

/** The line of [offset]. */
class q_2(private val info: G0.l_2, private val offset: Int) : () -> Int {
    override fun invoke(): Int = (info.e as TextLayoutResult).getLineForOffset(offset)
}

/**
 * The anchor snapped to the word around [offset], kept on [currentLine]; the word end that is not [otherOffset].
 */
class p_2(
    private val info: G0.l_2,
    private val offset: Int,
    private val otherOffset: Int,
    private val layout: B1.f_2,
    private val currentLine: Lazy<Int>,
) : () -> m_2 {
    override fun invoke(): m_2 {
        val text = info.e as TextLayoutResult
        val line = currentLine.value
        val word = text.getWordBoundary(offset)
        val lastLine = minOf(line, text.lineCount - 1)
        val start = if (text.getLineForOffset(word.start) == line) word.start else text.getLineStart(lastLine)
        val end = if (text.getLineForOffset(word.end) == line) word.end else text.getLineEnd(lastLine)
        // The end equal to otherOffset is skipped in favour of the other end. Otherwise end is
        // taken exactly when one, and only one, of layout.b and layout.d() == 1 holds.
        if (start == otherOffset) return info.a(end)
        if (end == otherOffset) return info.a(start)
        return info.a(if (layout.b xor (layout.d() == 1)) end else start)
    }
}
