/*
 * Returned as the result of BdAiOcrService.identifyBankCard, inside a BdAiImgRet.
 */
package stark.common.apis.baidu.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * What the Baidu OCR read off a bank card.
 */
@Keep
public class BdAiOcrBankCardRet extends BaseBean {

    public String bank_card_number;
    public String bank_name;
}
