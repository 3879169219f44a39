/*
 * Gathers unrelated static helpers that share no state; the only state stored is the counters in
 * the stored_counters preferences file.
 */
package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * String checks and the compressed form of a log for upload.
 */
public final class CertificateUtils {
    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        // trim drops spaces, tabs and other characters up to U+0020, so text made only of these
        // counts as blank.
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * A coroutine of block on receiver that reports to completion, not yet started.
     */
    public static Continuation<Unit> createCoroutine(Object receiver, Continuation<Object> completion,
                                                     Function2<Object, Continuation<Object>, Object> block) {
        // Only creates the coroutine, which runs nothing until it is resumed; it is not
        // intercepted, so a caller that needs its dispatcher passes it through intercepted first.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /**
     * The continuation as its dispatcher resumes it.
     */
    public static Continuation<Unit> intercepted(Continuation<Unit> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * Adds one to the counter stored under key and returns the new value.
     */
    public static synchronized long incrementStoredCounter(Context context, String key) {
        // All counters share one private preferences file, with one key each.
        SharedPreferences prefs = context.getSharedPreferences("stored_counters", Context.MODE_PRIVATE);
        // A missing key starts from 0, so the first call for a key returns 1.
        long value = prefs.getLong(key, 0L) + 1;
        // apply updates the in-memory value at once and writes to disk later; synchronized keeps
        // two calls from reading the same old value and returning the same number.
        prefs.edit().putLong(key, value).apply();
        return value;
    }

    /**
     * The pay SDK's last result. Nothing is ever paid here, so it is always the failed one.
     */
    public static String describeLastResult() {
        return "resultStatus={4000};memo={};result={}";
    }

    /**
     * The text gzipped, then Base64 encoded on one line; null when it cannot be compressed.
     */
    public static String compressToBase64(String str) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Try-with-resources closes the gzip stream, which writes the gzip trailer, before the
        // bytes are read below; a null str throws NullPointerException here.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(str.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        // NO_WRAP keeps the Base64 output on a single line.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
