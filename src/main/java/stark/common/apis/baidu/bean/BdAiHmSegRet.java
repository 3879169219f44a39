/*
 * Returned by BdAiHumanService.hmBodySeg; the inherited error_msg reports a failed cut.
 */
package stark.common.apis.baidu.bean;

import androidx.annotation.Keep;

/**
 * Reply of the Baidu body segmentation: the people cut out of the picture, as a Base64 PNG with a
 * transparent background.
 */
@Keep
public class BdAiHmSegRet extends BdAiBaseRet {

    public String foreground;
}
