package com.valtaza.imgocr.api.bd;

import com.valtaza.imgocr.api.bean.OcrRetBean;

/**
 * Answer of the general OCR service: the lines, or an error code and message.
 */
public class BdOcrRetBean extends OcrRetBean {
    public long log_id;
    public int words_result_num;
    public int error_code;
    public String error_msg;
}
