/*
 * Carries one selection's start-handle flag and selectable info as fields; the cross status can be
 * read only through d().
 */
package B1

/**
 * foundation's SingleSelectionLayout as the selection code reads it: whether the start handle moves ([b]), the
 * one selectable's info ([d]) and the cross status ([d], 1 = crossed).
 */
class f_2(@JvmField val b: Boolean, @JvmField val d: Any?, private val crossStatus: Int) {
    fun d(): Int = crossStatus
}
