/*
 * Does not extend BdAiBaseRet, so a failure shows as a non-zero err_no with err_msg rather than as
 * error_msg.
 */
package stark.common.apis.baidu.bean;

import androidx.annotation.Keep;

import java.util.List;

import stark.common.basic.bean.BaseBean;

/**
 * Reply of the Baidu short speech recognition: error number (0 for success) and message, and the
 * recognized texts.
 */
@Keep
public class BdAiSpeechRet extends BaseBean {

    public int err_no;
    public String err_msg;
    public List<String> result;
}
