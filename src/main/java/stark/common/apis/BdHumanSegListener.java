package stark.common.apis;

import stark.common.apis.baidu.bean.BdAiBaseRet;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Result of a Baidu body segmentation: the BdAiHmSegRet reply on success.
 */
public interface BdHumanSegListener extends IReqRetCallback<BdAiBaseRet> {

}
