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
)
