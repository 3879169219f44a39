/*
 * Supplies an OCR access token by turning the helper's asynchronous callback into a blocking call.
 * A shared helper is asked for the token, and the calling thread waits on a latch until the
 * callback stores it or 30 s pass.
 */
package ocr;

import app.baidu.api.BdAiOcrApiHelper;

import com.valtaza.imgocr.api.IOcrTokenProvider;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Gives the OCR run of AdjustBorderActivity (kind 17) the access token of the OCR service, got
 * through the app's Baidu OCR helper.
 */
public final class OcrProvider implements IOcrTokenProvider {
    /**
     * A single helper, created when the class loads, is shared by all instances.
     */
    private static final BdAiOcrApiHelper HELPER = new BdAiOcrApiHelper();

    public final int kind;

    public OcrProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Called on the OCR run's background thread: waits for the token, which the helper delivers
     * on the main thread, for at most 30 s. Null when there is none.
     */
    @Override
    public final String getAccessToken() {
        // The latch and the one-slot array let the lambda, which can only capture effectively
        // final locals, hand its value back to this thread.
        CountDownLatch latch = new CountDownLatch(1);
        String[] token = new String[1];
        // The owner argument is null. The callback ignores success and msg and stores data as it
        // is, then releases the latch.
        HELPER.getAccessToken(null, (success, msg, data) -> {
            token[0] = data;
            latch.countDown();
        });
        try {
            // The boolean result of await is ignored: after a timeout token[0] is still null, so
            // null is returned. On a normal release, the countdown makes the lambda's write
            // visible here.
            latch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the thread still sees it; the method
            // then returns whatever token[0] holds.
            Thread.currentThread().interrupt();
        }
        return token[0];
    }
}
