package app.network

// Common shape of a server response: message, payload and success flag
interface ApiResult<T> {
    val message: String
    val resultData: T?
    val isSuccess: Boolean
}
