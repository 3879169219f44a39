/*
 * Shared by the replies that report a failure in error_msg.
 */
package stark.common.apis.baidu.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * Base of the Baidu AI replies: a failed call carries an error message.
 */
@Keep
public class BdAiBaseRet extends BaseBean {

    private String error_msg;

    public String getError_msg() {
        return error_msg;
    }
}
