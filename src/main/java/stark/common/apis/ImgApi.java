/*
 * Recognizes plants from a picture uri in four steps: the image is encoded in the background, an
 * access token is fetched, the image is posted to the plant-recognition service, and the reply's
 * candidates are converted into ImgPlantRet objects. Each failure reaches the same callback with
 * success false and null data.
 */
package stark.common.apis;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.baidu.api.BdAiImgApi;
import app.baidu.api.BdAiImgApiHelper;
import app.baidu.api.ImgRecogCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import okhttp3.FormBody;
import stark.common.apis.base.ImgPlantRet;
import stark.common.apis.baidu.BaseBdAiApiHelper;
import stark.common.apis.baidu.BdAiImgService;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * Image recognition through the Baidu AI image recognition.
 */
public class ImgApi {

    /**
     * Fetches the access token for every request made through this instance.
     */
    private final BaseBdAiApiHelper mHelper = new BdAiImgApiHelper();

    /**
     * Recognizes the plant in the picture at the uri: the callback gets the candidates, best
     * first, each with its encyclopedia entry; or the reason of a failure and null.
     */
    public void identifyPlant(LifecycleOwner owner, Uri imgUri, IReqRetCallback<List<ImgPlantRet>> callback) {
        // doBackground encodes the picture and emits the result; accept receives that string and
        // continues with the request.
        RxUtil.create(owner, new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                emitter.onNext(BaseBdAiApiHelper.encodeImage(imgUri));
            }

            @Override
            public void accept(String image) {
                // A null or empty encoding fails before any token or network call.
                if (TextUtils.isEmpty(image)) {
                    callback.onResult(false, "cannot read the picture", null);
                    return;
                }
                identifyPlant(owner, image, callback);
            }
        });
    }

    /**
     * This overload takes the encoded image and runs after the public method has encoded it.
     */
    private void identifyPlant(LifecycleOwner owner, String image, IReqRetCallback<List<ImgPlantRet>> callback) {
        mHelper.getAccessToken(owner, (success, msg, token) -> {
            // An empty token fails with the helper's msg.
            if (TextUtils.isEmpty(token)) {
                callback.onResult(false, msg, null);
                return;
            }
            // The form carries the encoded image and baike_num set to 1.
            FormBody body = new FormBody.Builder().add("image", image).add("baike_num", "1").build();
            BaseApi.handleObservable(owner,
                    ((BdAiImgService) BdAiImgApi.INSTANCE.getApiService()).identifyPlant(token, body),
                    new ImgRecogCallback((recSuccess, recMsg, ret) -> {
                        // A failed call or a missing reply passes on the call's own message.
                        if (!recSuccess || ret == null) {
                            callback.onResult(false, recMsg, null);
                            return;
                        }
                        // The reply's candidates and ImgPlantRet have the same fields.
                        List<ImgPlantRet> list = GsonUtils.fromJson(GsonUtils.toJson(((BdAiImgRet<?>) ret).getResult()),
                                new TypeToken<List<ImgPlantRet>>() {
                                }.getType());
                        // The candidates reach ImgPlantRet through a JSON round trip. A null
                        // result is written as null and read back as null, which reports failure.
                        // An empty list still reports success here, and PlantIdentifyCallback then
                        // treats it as a failure.
                        callback.onResult(list != null, recMsg, list);
                    }));
        });
    }
}
