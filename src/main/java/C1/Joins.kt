/*
 * Names Kotlin's NoWhenBranchMatchedException, thrown when an exhaustive when matches no branch.
 */
package C1

typealias c_2 = kotlin.NoWhenBranchMatchedException
