/*
 * Declares Retrofit endpoints that return RxJava Observables; each sends the token as the
 * access_token query.
 */
package stark.common.apis.baidu;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.baidu.bean.BdAiOcrBankCardRet;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;

/**
 * The Baidu AI card and licence OCR service; each call takes the access token and a form with the
 * Base64 "image" (or its "url") and the options of the call.
 */
public interface BdAiOcrService {

    /**
     * The fields come in words_result at the top level of the reply.
     */
    @POST("v1/business_license")
    Observable<BdAiOcrBusinessLicenseRet> identifyBusinessLicense(@Query("access_token") String token, @Body RequestBody body);

    /**
     * This uses the same words_result layout as the business licence, keyed by field name.
     */
    @POST("v1/idcard")
    Observable<BdAiOcrIdCardRet> identifyIdCard(@Query("access_token") String token, @Body RequestBody body);

    /**
     * Unlike the other two calls, the bank card data sits inside the result of a BdAiImgRet.
     */
    @POST("v1/bankcard")
    Observable<BdAiImgRet<BdAiOcrBankCardRet>> identifyBankCard(@Query("access_token") String token, @Body RequestBody body);
}
