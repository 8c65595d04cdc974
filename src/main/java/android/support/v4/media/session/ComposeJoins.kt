package android.support.v4.media.session

/** IntSize(width, height), packed. */
object b_2 {
    @JvmStatic fun i(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
