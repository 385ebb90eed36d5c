/*
 * Through out T, the Nothing-typed Error and Loading fit any AdResponse<T>.
 */
package response

/**
 * 广告接口请求状态。
 */
sealed class AdResponse<out T> {
    data class Success<out T>(val response: T) : AdResponse<T>()
    data class Error(val e: Throwable) : AdResponse<Nothing>()
    object Loading : AdResponse<Nothing>()
}
