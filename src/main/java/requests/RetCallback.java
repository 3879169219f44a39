package requests;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Result callback of a request: success flag, message and the data, which is null on failure.
 */
public interface RetCallback<T> extends IReqRetCallback<T> {
}
