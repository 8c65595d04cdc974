/*
 * Shares one compiled regex, so release-notes lines are matched without recompiling the pattern.
 */
package state

object ChangelogPatterns {
    /** A list marker at the start of a release-notes line: "-", "*", "•", "·" or a number with ".", "、", ")" or "）". */
    @JvmField val bullet = Regex("^\\s*(?:[-*•·]|\\d+[.、)）])\\s*")
}
