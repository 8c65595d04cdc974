package P2

object n_2 {
  @JvmStatic fun B0(s: String, n: Int): String = s.take(n)
}
