/*
 * Hands out Baidu AI access tokens per API key. getToken first checks a SharedPreferences-backed
 * cache keyed by the API key, and answers from it without a request while the stored expiry time
 * still lies ahead. Otherwise it asks the token endpoint with the client-credentials grant through
 * the Retrofit service of the private TokenApi. It then rewrites expires_in from seconds into an
 * absolute time in milliseconds, stores the reply as JSON and calls back. The cache is the only
 * shared state, and the store and TokenApi.INSTANCE are each created once per process.
 */
package stark.common.other.baidu.ai;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.BaseApiSub;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.bean.baidu.BdAiTokenRet;

/**
 * Access tokens of the Baidu AI services, got with an API key and its secret key, and kept until
 * they expire.
 */
public class TokenStore {

    private static TokenStore sInstance;

    /**
     * The tokens by API key, as the JSON of their {@link BdAiTokenRet}, whose expires_in holds the
     * expiry time in milliseconds.
     */
    public final SPUtils cache = SPUtils.getInstance("BdAiToken");

    public static synchronized TokenStore getInstance() {
        if (sInstance == null) {
            sInstance = new TokenStore();
        }
        return sInstance;
    }

    /**
     * Gives the access token of the API key: the kept one while it lasts, else a new one from the
     * token service. On failure the callback gets the reason and a null token.
     */
    public void getToken(LifecycleOwner owner, String apiKey, String secretKey, IReqRetCallback<String> callback) {
        // A missing or empty entry, or one that does not parse into a token, falls through to a
        // fresh request.
        String json = cache.getString(apiKey);
        if (!TextUtils.isEmpty(json)) {
            BdAiTokenRet kept = GsonUtils.fromJson(json, BdAiTokenRet.class);
            // An expiry time equal to the clock already counts as expired.
            if (kept != null && !TextUtils.isEmpty(kept.getAccess_token())
                    && kept.getExpires_in() > System.currentTimeMillis()) {
                // On this path the callback runs with an empty message before getToken returns.
                callback.onResult(true, "", kept.getAccess_token());
                return;
            }
        }
        // grant_type is always client_credentials, and both keys travel as query parameters.
        Observable<BdAiTokenRet> observable = ((TokenService) TokenApi.INSTANCE.getApiService())
                .getToken("client_credentials", apiKey, secretKey);
        BaseApi.handleObservable(owner, observable, (success, msg, tokenRet) -> {
            // The success flag is not read. A missing body fails with the request's message, and a
            // body without a token fails with the service's error_description.
            if (tokenRet == null) {
                callback.onResult(false, msg, null);
                return;
            }
            if (TextUtils.isEmpty(tokenRet.getAccess_token())) {
                callback.onResult(false, tokenRet.getError_description(), null);
                return;
            }
            // Expire an hour early unless that would leave an hour or less.
            long reduced = tokenRet.getExpires_in() - 3600L;
            // For example, expires_in 2592000 gives reduced 2588400, which is stored as 2588400000
            // ms plus now. Expires_in 5000 gives reduced 1400, which is at most 3600, so the full
            // 5000 s is kept as 5000000 ms plus now.
            tokenRet.setExpires_in((reduced <= 3600L ? tokenRet.getExpires_in() : reduced) * 1000L
                    + System.currentTimeMillis());
            // The token is written before the callback runs, so a getToken started from inside the
            // callback already finds it.
            cache.put(apiKey, GsonUtils.toJson(tokenRet));
            callback.onResult(true, msg, tokenRet.getAccess_token());
        });
    }

    /**
     * The token service.
     */
    public interface TokenService {

        /**
         * This is a relative path, resolved against the base URL that TokenApi gives Retrofit.
         */
        @POST("oauth/2.0/token")
        Observable<BdAiTokenRet> getToken(@Query("grant_type") String grantType,
                                          @Query("client_id") String apiKey,
                                          @Query("client_secret") String secretKey);
    }

    /**
     * Builds the Retrofit service for the token endpoint. getToken casts the object from
     * getApiService to TokenService, so createApiService must keep returning that interface.
     */
    private static final class TokenApi extends BaseApiSub {

        static final TokenApi INSTANCE = new TokenApi();

        @Override
        public OkHttpClient setClient() {
            return null;
        }

        @Override
        public Object createApiService() {
            return initRetrofit("https://aip.baidubce.com/").create(TokenService.class);
        }
    }
}
