/*
 * Callback pair for rendering a PDF to images. onStart is called synchronously from pdf2Img before
 * the job is queued. onEnd is posted once the background job has finished.
 */
package com.valtaza.pdf.lib.model;

import java.util.List;

/**
 * Told when PdfUtil.pdf2Img starts and ends; both calls come on the main thread.
 */
public interface IPdf2ImgListener {
    void onStart();

    /**
     * @param pageCount number of pages of the PDF (0 when it could not be opened)
     * @param imgPaths  one image file per rendered page, in page order; empty on failure
     */
    void onEnd(int pageCount, List<String> imgPaths);
}
