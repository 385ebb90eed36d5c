/*
 * Error fits any ResponseState<T> through out T, and its throwable may be null.
 */
package state

/**
 * 接口请求状态：成功时携带响应，失败时携带异常。
 */
sealed class ResponseState<out T> {
    data class Success<out T>(val response: T) : ResponseState<T>()
    data class Error(val throwable: Throwable?) : ResponseState<Nothing>()
}
