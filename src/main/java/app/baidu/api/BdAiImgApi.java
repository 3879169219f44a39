/*
 * Shared INSTANCE builds a BdAiImgService through Retrofit against the Baidu image-classify base
 * path, with setClient returning null so no custom OkHttpClient is given.
 */
package app.baidu.api;

import okhttp3.OkHttpClient;

import stark.common.apis.baidu.BdAiImgService;
import stark.common.basic.retrofit.BaseApiSub;

/**
 * 图片识别API管理.
 */
public final class BdAiImgApi extends BaseApiSub {
    public static final BdAiImgApi INSTANCE = new BdAiImgApi();

    @Override
    public final OkHttpClient setClient() {
        return null;
    }

    @Override
    public final Object createApiService() {
        return initRetrofit("https://aip.baidubce.com/rest/2.0/image-classify/")
            .create(BdAiImgService.class);
    }
}
