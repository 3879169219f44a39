/*
 * Wraps one recognition request as a background-then-main pair for RxUtil. doBackground calls the
 * api on a worker thread and emits the bean it returns. accept then unwraps the bean's line list
 * for the listener.
 */
package com.valtaza.imgocr.api;

import android.net.Uri;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * One OCR run for RxUtil: recognises the image on the background thread and hands the lines (or
 * null on failure) to the listener on the main thread.
 */
public class OcrTask implements RxUtil.Callback<OcrRetBean> {
    public final OcrApi api;
    public final Uri uri;
    public final OcrResultListener listener;

    public OcrTask(OcrApi api, Uri uri, OcrResultListener listener) {
        this.api = api;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void doBackground(ObservableEmitter<OcrRetBean> emitter) {
        // The bean is never null, so a failure still reaches accept.
        emitter.onNext(api.recognize(uri));
    }

    @Override
    public void accept(OcrRetBean ret) {
        if (listener != null) {
            // A null bean becomes a null result. Otherwise the listener gets words_result as it
            // stands, which may itself be null.
            listener.onResult(ret == null ? null : ret.words_result);
        }
    }
}
