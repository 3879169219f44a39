/*
 * Unlike the bank card data, these fields sit at the top level of the reply, beside error_msg.
 */
package stark.common.apis.baidu.bean;

import androidx.annotation.Keep;

import java.util.Map;

import stark.common.basic.bean.BaseBean;

/**
 * What the Baidu OCR read off a business licence: the words of each field, by field name.
 */
@Keep
public class BdAiOcrBusinessLicenseRet extends BdAiBaseRet {

    /**
     * Keyed by the field names the service sends; each value wraps the text of one field.
     */
    public Map<String, Word> words_result;

    /**
     * The words of one field.
     */
    @Keep
    public static class Word extends BaseBean {
        public String words;
    }
}
