package app.data.model

import kotlinx.serialization.Serializable

/**
 * versionName, versionCode and downloadUrl are required. The notes default to empty and the
 * minimum code to 0.
 */
@Serializable
data class AppRelease(
    val versionName: String,
    val versionCode: Int,
    val minSupportedVersionCode: Int = 0,
    val releaseNotes: String = "",
    val downloadUrl: String,
) {
    /** The decoder's constructor: bit i of [seen] is set when element i was in the input. */
    constructor(seen: Int, versionName: String?, versionCode: Int, minSupportedVersionCode: Int, releaseNotes: String?, downloadUrl: String?) : this(
        checkSeen(seen, 0b10011, serializer().descriptor, versionName)!!, versionCode,
        if (seen and 4 != 0) minSupportedVersionCode else 0, if (seen and 8 != 0) releaseNotes!! else "", downloadUrl!!,
    )
}
