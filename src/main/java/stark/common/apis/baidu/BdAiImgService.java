/*
 * Declares Retrofit endpoints. Each returns an RxJava Observable that emits the parsed reply once
 * it is subscribed, with the token sent as the access_token query.
 */
package stark.common.apis.baidu;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stark.common.apis.baidu.bean.BdAiCarIcrDataRet;
import stark.common.apis.baidu.bean.BdAiIcrDataRet;
import stark.common.apis.baidu.bean.BdAiImgRet;

/**
 * The Baidu AI image recognition service; each call takes the access token and a form with the
 * Base64 "image" (or its "url") and the options of the call.
 */
public interface BdAiImgService {

    /**
     * Plant candidates, each with a name, a score and an encyclopedia entry.
     */
    @POST("v1/plant")
    Observable<BdAiImgRet<List<BdAiIcrDataRet>>> identifyPlant(@Query("access_token") String token, @Body RequestBody body);

    /**
     * Animals share the reply type of plants.
     */
    @POST("v1/animal")
    Observable<BdAiImgRet<List<BdAiIcrDataRet>>> identifyAnimal(@Query("access_token") String token, @Body RequestBody body);

    /**
     * Cars get their own candidate type, which has no encyclopedia entry.
     */
    @POST("v1/car")
    Observable<BdAiImgRet<List<BdAiCarIcrDataRet>>> identifyCar(@Query("access_token") String token, @Body RequestBody body);
}
