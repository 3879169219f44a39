/*
 * Turns a picture uri into a cut-out bitmap in four steps: the image is encoded in the background,
 * an access token is fetched, the image is posted to the segmentation service, and the returned
 * foreground is decoded. A failure at any step reaches the same callback with success false and
 * null data. handleSegResult, the last step, is static and public so that a segmentation reply
 * from elsewhere can be turned into a bitmap the same way.
 */
package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LifecycleOwner;

import app.baidu.api.BdAiHumanApi;
import app.baidu.api.BdAiHumanApiHelper;
import app.baidu.api.HmSegResultCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import okhttp3.FormBody;
import stark.common.apis.base.HmSegRet;
import stark.common.apis.baidu.BaseBdAiApiHelper;
import stark.common.apis.baidu.BdAiHumanService;
import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.RxUtil;

/**
 * Portrait work through the Baidu AI body analysis.
 */
public class HumanApi {

    /**
     * Fetches the access token for every request made through this instance.
     */
    private final BaseBdAiApiHelper mHelper = new BdAiHumanApiHelper();

    /**
     * Cuts the people out of the picture at the uri: the callback gets them as a bitmap with a
     * transparent background, or the reason of a failure and null.
     */
    public void hmBodySegBmp(LifecycleOwner owner, Uri imgUri, IReqRetCallback<Bitmap> callback) {
        // doBackground encodes the picture and emits the result; accept receives that string and
        // starts the request.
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
                hmBodySeg(owner, image, callback);
            }
        });
    }

    /**
     * The token is fetched first because the request carries it.
     */
    private void hmBodySeg(LifecycleOwner owner, String image, IReqRetCallback<Bitmap> callback) {
        mHelper.getAccessToken(owner, (success, msg, token) -> {
            // An empty token fails with the helper's own msg, not a fixed text.
            if (TextUtils.isEmpty(token)) {
                callback.onResult(false, msg, null);
                return;
            }
            // The form carries the encoded image and the type "foreground"; the reply's foreground
            // field is the only part read below.
            FormBody body = new FormBody.Builder().add("image", image).add("type", "foreground").build();
            BaseApi.handleObservable(owner,
                    ((BdAiHumanService) BdAiHumanApi.INSTANCE.getApiService()).hmBodySeg(token, body),
                    new HmSegResultCallback((segSuccess, segMsg, ret) -> {
                        HmSegRet hmSegRet = null;
                        // Only foreground is copied into an HmSegRet, so handleSegResult does not
                        // depend on the service's reply type.
                        if (ret != null) {
                            hmSegRet = new HmSegRet();
                            hmSegRet.foreground = ((BdAiHmSegRet) ret).foreground;
                        }
                        // Here this is the HumanApi instance, because a lambda does not bind a
                        // this of its own.
                        handleSegResult(this, segSuccess, segMsg, hmSegRet, callback);
                    }));
        });
    }

    /**
     * Hands a segmentation result of the api on as a bitmap: the decoded foreground on success,
     * else the reason of the failure and null.
     */
    public static void handleSegResult(HumanApi api, boolean success, String msg, HmSegRet ret,
                                       IReqRetCallback<Bitmap> callback) {
        // An unsuccessful call, a missing reply and an empty foreground all take the same failure
        // path with the call's msg.
        if (!success || ret == null || TextUtils.isEmpty(ret.foreground)) {
            callback.onResult(false, msg, null);
            return;
        }
        // The foreground is Base64 text; Base64.decode throws IllegalArgumentException on text it
        // cannot decode.
        byte[] bytes = Base64.decode(ret.foreground, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Success therefore depends on the decode: a reply whose bytes are not an image reports
        // false with the service's msg.
        callback.onResult(bitmap != null, msg, bitmap);
    }
}
