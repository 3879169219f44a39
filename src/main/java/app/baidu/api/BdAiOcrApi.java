/*
 * Shared INSTANCE builds a BdAiOcrService through Retrofit against the Baidu OCR REST base path;
 * setClient returns null, so no custom OkHttpClient is given.
 */
package app.baidu.api;

import okhttp3.OkHttpClient;

import stark.common.apis.baidu.BdAiOcrService;
import stark.common.basic.retrofit.BaseApiSub;

/**
 * 百度AI-OCR图像识别API
 */
public final class BdAiOcrApi extends BaseApiSub {
    public static final BdAiOcrApi INSTANCE = new BdAiOcrApi();

    @Override
    public final OkHttpClient setClient() {
        return null;
    }

    @Override
    public final Object createApiService() {
        return initRetrofit("https://aip.baidubce.com/rest/2.0/ocr/")
            .create(BdAiOcrService.class);
    }
}
