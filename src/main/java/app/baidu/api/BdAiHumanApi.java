/*
 * Binds the Baidu image-classify REST base path to the BdAiHumanService Retrofit interface,
 * exposed through one shared INSTANCE; setClient supplies no custom OkHttpClient of its own.
 */
package app.baidu.api;

import okhttp3.OkHttpClient;

import stark.common.apis.baidu.BdAiHumanService;
import stark.common.basic.retrofit.BaseApiSub;

/**
 * 百度人像识别API
 */
public final class BdAiHumanApi extends BaseApiSub {

    public static final BdAiHumanApi INSTANCE = new BdAiHumanApi();

    @Override
    public final OkHttpClient setClient() {
        return null;
    }

    @Override
    public final Object createApiService() {
        return initRetrofit("https://aip.baidubce.com/rest/2.0/image-classify/").create(
            BdAiHumanService.class
        );
    }
}
