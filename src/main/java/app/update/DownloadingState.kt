/*
 * In-progress download state carrying a percent, null before the size is known; equals and
 * hashCode use only percent, so equal percents compare equal.
 */
package app.update

class DownloadingState(
        val percent: Int?
) : DownloadState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadingState) return false

        if (percent != other.percent) return false

        return true
    }

    override fun hashCode(): Int {
        return percent?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Downloading(percent=$percent)"
    }
}
