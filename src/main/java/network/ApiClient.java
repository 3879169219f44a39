/*
 * Builds the translation service from the base URL given at construction, through BaseApiSub's
 * initRetrofit.
 */
package network;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApiSub;
import stark.common.other.baidu.translate.BdTranslateService;

/**
 * The translation service on the server at the base URL (the app server's for the translation
 * path).
 */
public final class ApiClient extends BaseApiSub {
    public final String baseUrl;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    @Override
    public Object createApiService() {
        // Returns Object, so callers cast the result to BdTranslateService.
        return initRetrofit(baseUrl).create(BdTranslateService.class);
    }
}
