/*
 * Implemented in ImgOcrCropActivity by a lambda that returns a token fetched beforehand.
 */
package com.valtaza.imgocr.api;

/**
 * Gives OcrApi the access token that the OCR service takes. Called on a background thread, so it
 * may fetch the token over the network; null or empty means no token, and the OCR run fails.
 */
public interface IOcrTokenProvider {
    String getAccessToken();
}
