package stark.common.apis.baidu;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import stark.common.apis.baidu.bean.BdAiSpeechRet;

/**
 * The Baidu short speech recognition service.
 */
public interface BdAiSpeechService {

    /**
     * Recognizes the speech of the audio body, whose type is given as for example
     * "audio/wav;rate=16000"; cuid names the device.
     */
    @POST("server_api")
    Observable<BdAiSpeechRet> shortSpeechRec(@Header("Content-Type") String contentType, @Query("cuid") String cuid,
                                             @Query("token") String token, @Body RequestBody body);
}
