/*
 * Builds the Retrofit instance for a subclass. It takes the subclass's HTTP client or a default
 * one, rewrites the base URL's host from a system property when one is set, and adds Gson
 * conversion and RxJava 2 call adapters so that service methods can return observables.
 */
package stark.common.basic.retrofit;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit API whose subclass names its base URL and, optionally, its HTTP client.
 *
 * <p>The host of a base URL is a setting: the system property {@code api.host.<host>} (for
 * example {@code api.host.aip.baidubce.com=http://127.0.0.1:8089}) replaces the scheme, host and
 * port of every base URL on that host; the path stays.
 */
public abstract class BaseApiSub extends BaseApi {

    /**
     * The HTTP client of this API, or null for a default one.
     */
    public abstract OkHttpClient setClient();

    protected Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient();
        if (client == null) {
            // Fallback client with 30-second connect, read and write timeouts; a new one is built
            // on every call.
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return new Retrofit.Builder()
                .baseUrl(resolveBaseUrl(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The base URL on the host set for it by {@code api.host.<host>}, or as given when none is set.
     */
    public static String resolveBaseUrl(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String setting = System.getProperty("api.host." + url.host());
        // With no property, or an empty one, the given URL is returned unchanged, including its
        // exact text.
        if (TextUtils.isEmpty(setting)) {
            return baseUrl;
        }
        HttpUrl host = HttpUrl.get(setting);
        // Only the scheme, host and port come from the setting, while the path and query stay from
        // the base URL; a setting without a port gives its scheme's default port.
        return url.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
    }
}
