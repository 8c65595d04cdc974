/*
 * Gives the platform's font request type a short alias for other code.
 */
package Z0

typealias c_2 = androidx.core.provider.FontRequest
