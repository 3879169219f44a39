package stark.common.apis;

import stark.common.apis.baidu.bean.BdAiBaseRet;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Result of a Baidu OCR or image call: its reply on success.
 */
public interface OcrListener extends IReqRetCallback<BdAiBaseRet> {

}
