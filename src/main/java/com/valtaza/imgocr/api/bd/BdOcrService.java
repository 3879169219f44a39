/*
 * Retrofit declaration of the general OCR endpoint. The access token travels as a query parameter,
 * and the caller builds the form body.
 */
package com.valtaza.imgocr.api.bd;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The general OCR service, relative to the OCR base URL; the body is a form with an "image"
 * (base64) or "url" field.
 */
public interface BdOcrService {
    @POST("v1/general_basic")
    Observable<BdOcrRetBean> ocrGeneralBasic(@Query("access_token") String accessToken, @Body RequestBody body);
}
