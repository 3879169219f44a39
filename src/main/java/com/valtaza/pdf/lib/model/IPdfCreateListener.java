/*
 * Callback pair for building a PDF. onStart runs synchronously inside img2Pdf, and onEnd is posted
 * after the background job returns.
 */
package com.valtaza.pdf.lib.model;

/**
 * Told when PdfUtil.img2Pdf starts and ends; both calls come on the main thread.
 */
public interface IPdfCreateListener {
    void onStart();

    /**
     * @param success whether the PDF was written
     * @param pdfPath path of the PDF file (null when nothing was written)
     */
    void onEnd(boolean success, String pdfPath);
}
