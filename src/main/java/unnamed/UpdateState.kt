package unnamed

import com.galnolia.sync.data.VersionDto

/** The self-update state: the latest known version, whether it is newer, download progress and error. */
data class UpdateState @JvmOverloads constructor(
    @JvmField val latest: VersionDto? = null,
    @JvmField val updateAvailable: Boolean = false,
    @JvmField val downloading: Boolean = false,
    @JvmField val progress: Float = 0f,
    @JvmField val error: String? = null
)
