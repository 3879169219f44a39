package stark.common.apis.imgrecog.baidu;

import stark.common.apis.baidu.bean.BdAiBaseRet;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Result of a Baidu image recognition: the BdAiImgRet reply on success.
 */
public interface ImgRecogListener extends IReqRetCallback<BdAiBaseRet> {

}
