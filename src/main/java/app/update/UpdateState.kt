/*
 * Keeps separate sealed types for the state after an update check, the result of a manual check
 * and the APK download. A when over a sealed interface must cover every implementation.
 */
package app.update

/** What the latest release means for this build: [OptionalUpdate], [RequiredUpdate] or one of these. */
sealed interface UpdateState {
    /** Not checked yet, or the check failed. */
    object Unavailable : UpdateState
    object NoUpdate : UpdateState
}

/** What a manual check ([UpdateChecker.refresh]) found. */
enum class UpdateResult { HasUpdate, UpToDate, Failed }

/** The APK download: [Idle], [DownloadingState] or [Failed]. */
sealed interface DownloadState

object Idle : DownloadState

object Failed : DownloadState
