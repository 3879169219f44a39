/*
 * Plain data model filled from a service response. It is shared by the OCR service beans and
 * unwrapped for listeners.
 */
package com.valtaza.imgocr.api.bean;

import java.util.List;

/**
 * The lines an OCR service recognised, top to bottom.
 */
public class OcrRetBean {
    public List<Word> words_result;

    /**
     * One recognised line.
     */
    public static class Word {
        public String words;

        public String getWords() {
            return words;
        }
    }
}
