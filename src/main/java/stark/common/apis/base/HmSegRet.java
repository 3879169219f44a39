/*
 * A copy of the foreground of BdAiHmSegRet that is not tied to one service and has no Baidu error
 * field.
 */
package stark.common.apis.base;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * Result of a body segmentation: the people cut out of the picture, as a Base64 PNG with a
 * transparent background.
 */
@Keep
public class HmSegRet extends BaseBean {

    public String foreground;
}
