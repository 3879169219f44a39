package stark.common.apis.baidu;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stark.common.apis.baidu.bean.BdAiHmSegRet;

/**
 * The Baidu AI body analysis service.
 */
public interface BdAiHumanService {

    /**
     * Cuts the people out of a picture; the form has the Base64 "image" and the "type" of the
     * result, such as "foreground".
     */
    @POST("v1/body_seg")
    Observable<BdAiHmSegRet> hmBodySeg(@Query("access_token") String token, @Body RequestBody body);
}
