package text

object Strings {
    @JvmStatic fun take(s: String, n: Int): String = s.take(n)
}
