/*
 * Callback through which an OCR run hands its outcome back to the caller, once per run.
 */
package com.valtaza.imgocr.api;

/**
 * Gets the result of an OCR run on the main thread: the recognised lines as a
 * List&lt;OcrRetBean.Word&gt;, or null when recognition failed.
 */
public interface OcrResultListener {
    void onResult(Object result);
}
