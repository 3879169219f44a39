/*
 * recognize reads the file behind a uri into base64, asks the provider for a token and posts the
 * image as a form field through a Retrofit service built for each call. It copies the lines from a
 * reply whose error_code is 0. Every failure path returns an OcrRetBean with no lines set rather
 * than throwing, so callers can tell a failure only by the missing lines.
 */
package com.valtaza.imgocr.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.valtaza.imgocr.api.bd.BdOcrRetBean;
import com.valtaza.imgocr.api.bd.BdOcrService;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.FormBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stark.common.basic.retrofit.BaseApiSub;

/**
 * General text recognition of an image: the image is sent, base64 encoded, to the OCR service
 * with the token that the provider gives. The service's host is a setting, as for the app's other
 * AI services (see BaseApiSub.resolveBaseUrl).
 */
public class OcrApi {
    private static final String BASE_URL = "https://aip.baidubce.com/rest/2.0/ocr/";

    /**
     * Public and possibly null; recognize treats a null provider as no token.
     */
    public final IOcrTokenProvider provider;

    public OcrApi(IOcrTokenProvider provider) {
        this.provider = provider;
    }

    /**
     * Recognises the image at uri; blocks, so it runs on a background thread. The result holds the
     * lines, or null ones when the image can't be read, there is no token or the service fails.
     */
    public OcrRetBean recognize(Uri uri) {
        OcrRetBean ret = new OcrRetBean();
        String image = readBase64(uri);
        // The token is asked for on every call, on the caller's thread.
        String token = provider == null ? null : provider.getAccessToken();
        if (TextUtils.isEmpty(image) || TextUtils.isEmpty(token)) {
            return ret;
        }
        try {
            FormBody body = new FormBody.Builder().add("image", image).build();
            // blockingFirst waits on this thread for the reply. HTTP and parsing errors come up as
            // runtime exceptions and are caught below, leaving no lines.
            BdOcrRetBean answer = service().ocrGeneralBasic(token, body).blockingFirst();
            if (answer != null && answer.error_code == 0) {
                List<OcrRetBean.Word> words = answer.words_result;
                ret.words_result = words;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static BdOcrService service() {
        // Builds a new Retrofit with a Gson converter and an RxJava 2 call adapter on each call;
        // resolveBaseUrl may swap the host.
        return new Retrofit.Builder()
                .baseUrl(BaseApiSub.resolveBaseUrl(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BdOcrService.class);
    }

    private static String readBase64(Uri uri) {
        if (uri == null) {
            return null;
        }
        Context context = Utils.getApp();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KB chunks until read returns -1; the whole file is held in memory before
            // encoding.
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
            // NO_WRAP keeps the base64 on one line, so the form value has no line breaks inside
            // it.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
