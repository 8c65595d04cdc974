/*
 * Holds a media type's text and parameters, with patterns to parse it. c matches type/subtype, and
 * d matches one '; name=value' parameter whose value is bare (group 2) or quoted (group 3).
 */
package j3

import java.util.regex.Pattern

/**
 * OkHttp's MediaType as R8 left it: the original string and the parameter names and values; the type and
 * subtype are not kept.
 */
class q_2(@JvmField val a: String, @JvmField val b: Array<String?>) {
    override fun toString(): String = a

    companion object {
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private const val QUOTED = "\"([^\"]*)\""

        @JvmField
        val c: Pattern = Pattern.compile("$TOKEN/$TOKEN")

        @JvmField
        val d: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}
