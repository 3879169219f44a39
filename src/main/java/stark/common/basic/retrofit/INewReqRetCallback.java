/*
 * Single-method callback, so a lambda can receive a server code, message and data.
 */
package stark.common.basic.retrofit;

/**
 * Result of an app-server request: the server's code (-1 when the request failed), its message
 * and the data.
 */
public interface INewReqRetCallback<T> {

    void onResult(int code, String msg, T data);
}
