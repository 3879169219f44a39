/*
 * Callers get the outcome in one method rather than separate success and failure methods.
 */
package com.valtaza.imgocr.api;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.util.List;

/**
 * Result of an OCR request: success, the service's message, and the recognised lines (null on
 * failure).
 */
public interface OcrCallback {
    void onResult(boolean success, String msg, List<OcrRetBean.Word> words);
}
