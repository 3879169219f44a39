// Stand-in for a missing part of the document engine: only what its callers use.
package ocr;

public class OcrResultObserver implements stark.common.basic.retrofit.BaseApi.IObserverCallback<com.valtaza.imgocr.api.bd.BdOcrRetBean> {
    public OcrResultObserver(com.valtaza.imgocr.api.OcrCallback a0) {
    }

    public void onResult(boolean a0, String a1, com.valtaza.imgocr.api.bd.BdOcrRetBean a2) {
    }
}
