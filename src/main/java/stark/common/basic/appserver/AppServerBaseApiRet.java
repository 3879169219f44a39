/*
 * A generic envelope: T is the payload type each app-server call declares, and code and message
 * describe the outcome.
 */
package stark.common.basic.appserver;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * Reply of the app server: its code, message and data.
 */
@Keep
public class AppServerBaseApiRet<T> extends BaseBean {

    public int code;
    public String message;
    public T data;
}
