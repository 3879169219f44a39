/*
 * Holds the result list of BdAiSpeechRet without its error number and message.
 */
package stark.common.apis.base;

import androidx.annotation.Keep;

import java.util.List;

import stark.common.basic.bean.BaseBean;

/**
 * Result of a short speech recognition: the recognized texts, best first.
 */
@Keep
public class ShortSpeechRecRet extends BaseBean {

    public List<String> result;
}
