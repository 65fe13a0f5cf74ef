package app.network;

// Common shape of a server response: message, payload and success flag
public interface ApiResult<T> {
    String getMessage();
    T getResultData();
    boolean isSuccess();
}
