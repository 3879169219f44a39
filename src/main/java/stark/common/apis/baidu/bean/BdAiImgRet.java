/*
 * T is whatever the result of each call holds, such as a list of candidates or a bank card.
 */
package stark.common.apis.baidu.bean;

import androidx.annotation.Keep;

/**
 * A Baidu AI reply whose data is in its result.
 */
@Keep
public class BdAiImgRet<T> extends BdAiBaseRet {

    private T result;

    public T getResult() {
        return result;
    }
}
