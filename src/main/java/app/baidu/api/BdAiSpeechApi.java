/*
 * Shared INSTANCE creates a BdAiSpeechService through Retrofit on Baidu's speech host rather than
 * the AI REST path, and setClient supplies no custom client.
 */
package app.baidu.api;

import okhttp3.OkHttpClient;

import stark.common.apis.baidu.BdAiSpeechService;
import stark.common.basic.retrofit.BaseApiSub;

public final class BdAiSpeechApi extends BaseApiSub {
    public static final BdAiSpeechApi INSTANCE = new BdAiSpeechApi();

    @Override
    public final OkHttpClient setClient() {
        return null;
    }

    @Override
    public final Object createApiService() {
        return initRetrofit("https://vop.baidu.com/")
            .create(BdAiSpeechService.class);
    }
}
