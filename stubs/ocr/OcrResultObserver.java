// Stand-in for a missing part of the document engine: only what its callers use.
package ocr;

public class OcrResultObserver {
    public OcrResultObserver(com.valtaza.imgocr.api.OcrCallback a0) {
    }
}
