/*
 * Response model for the general OCR call: the shared line list plus the service's error code.
 */
package com.valtaza.imgocr.api.bd;

import com.valtaza.imgocr.api.bean.OcrRetBean;

/**
 * Answer of the general OCR service: the lines, or a non-zero error code.
 */
public class BdOcrRetBean extends OcrRetBean {
    public int error_code;
}
