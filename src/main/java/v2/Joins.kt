package v2

/** `kotlin.Unit.INSTANCE`. */
object x_2 {
  @JvmField val a: Unit = Unit
}
