package stark.common.other.baidu.translate;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import stark.common.other.bean.TranslateRet;

/**
 * The Baidu general text translation service.
 */
public interface BdTranslateService {

    /**
     * Translates q from one language code to another; sign is the MD5 of appid + q + salt + the
     * app's secret key.
     */
    @FormUrlEncoded
    @POST("api/trans/vip/translate")
    Observable<TranslateRet> translate(@Field("q") String q, @Field("from") String from, @Field("to") String to,
                                       @Field("appid") String appId, @Field("salt") String salt,
                                       @Field("sign") String sign);
}
