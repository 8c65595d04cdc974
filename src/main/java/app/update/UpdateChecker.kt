/*
 * Keeps the latest-release check result in Compose state, along with a dismissed version code for
 * optional updates. Both checkForUpdate and refresh go through fetchLatestRelease and
 * toUpdateState. On a failed request, checkForUpdate overwrites any earlier result with
 * Unavailable, while refresh leaves the state untouched and returns Failed. Only refresh clears
 * the dismissal, and it does so when an update is found.
 */
package app.update

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.api.ApiException
import app.api.ApiResponse
import app.data.model.AppRelease
import com.byerisk.app.ByeRiskApplication
import java.util.concurrent.CancellationException

/**
 * 应用内更新检测单例。
 *
 * 调用 GET /app-release/latest?platform=android&channel=web 获取最新版本信息，
 * 与当前版本号比较后对外暴露 UpdateState。
 * 请求失败时静默返回 Unavailable。
 */
object UpdateChecker {

    private val _updateState = mutableStateOf<UpdateState>(UpdateState.Unavailable)
    val updateState: State<UpdateState> = _updateState

    // 用户点“稍后”关掉的可选更新的 versionCode；检测到可用更新时被清空
    private val _dismissedVersion = mutableStateOf<Int?>(null)
    val dismissedVersion: State<Int?> = _dismissedVersion

    fun dismiss(versionCode: Int) { _dismissedVersion.value = versionCode }

    // 当前版本号为 2
    private fun toUpdateState(release: AppRelease): UpdateState = when {
        // The required check comes first, so a release with minSupportedVersionCode 3 and
        // versionCode 5 yields RequiredUpdate; versionCode 2 or lower with a low minimum gives
        // NoUpdate.
        2 < release.minSupportedVersionCode -> RequiredUpdate(release)
        2 < release.versionCode -> OptionalUpdate(release)
        else -> UpdateState.NoUpdate
    }

    /**
     * 只检测并写入 updateState；失败时按 Unavailable 处理。
     */
    suspend fun checkForUpdate() {
        val release = fetchLatestRelease()
        _updateState.value = if (release != null) toUpdateState(release) else UpdateState.Unavailable
    }

    /**
     * 拉取最新版本并写入 updateState。
     * 请求失败返回 Failed；写入后回读 updateState.value，为 Optional/Required 时返回 HasUpdate，否则 UpToDate。
     */
    suspend fun refresh(): UpdateResult {
        val release = fetchLatestRelease() ?: return UpdateResult.Failed

        _updateState.value = toUpdateState(release)

        val state = _updateState.value
        return when (state) {
            is OptionalUpdate, is RequiredUpdate -> {
                _dismissedVersion.value = null
                UpdateResult.HasUpdate
            }
            else -> UpdateResult.UpToDate
        }
    }

    /**
     * Network errors, unparsable bodies, success false and missing data all become null, while
     * cancellation is rethrown so the calling coroutine still stops.
     */
    private suspend fun fetchLatestRelease(): AppRelease? = try {
        val app = ByeRiskApplication.instance
        val api = app.apiClient
        val body = api.send(api.createRequest("/app-release/latest?platform=android&channel=web", "GET", null))
        val response = try {
            api.json.decodeFromString<ApiResponse<AppRelease>>(ApiResponse.serializer(AppRelease.serializer()), body)
        } catch (e: Exception) {
            throw ApiException("响应解析失败: ${e.message}")
        }
        if (!response.success) throw ApiException(response.error ?: "请求失败")
        response.data ?: throw ApiException("响应缺少 data")
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        null
    }
}
