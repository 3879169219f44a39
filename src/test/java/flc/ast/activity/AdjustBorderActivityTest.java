package flc.ast.activity;

import static flc.ast.activity.Devices.filled;
import static flc.ast.activity.Devices.halves;
import static flc.ast.activity.Devices.hue;
import static flc.ast.activity.Devices.latestToast;
import static flc.ast.activity.Devices.next;
import static flc.ast.activity.Devices.shootOnTab;
import static flc.ast.activity.Devices.start;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import flc.ast.CloudServer;
import flc.ast.databinding.ActivityAdjustBorderBinding;
import flc.ast.databinding.ActivityTextRecResultBinding;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The crop screen: the OCR job and its failure, and its turns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustBorderActivityTest {
    private static final String OCR = "/rest/2.0/ocr/v1/general_basic";

    @Before
    public void setUp() throws Exception {
        CloudServer.reset();
    }

    /**
     * The crop screen the camera's tab opens on a picture (400 x 300): keeps the whole frame
     * (first save), turns it a quarter right, saves (second save) and waits until the screen
     * finishes or shows a toast.
     */
    static AdjustBorderActivity cropTurnAndSave(int tab) throws Exception {
        AdjustBorderActivity activity = start(shootOnTab(tab, filled(400, 300, Color.WHITE)), AdjustBorderActivity.class);
        ActivityAdjustBorderBinding binding = activity.mDataBinding;
        binding.tvSave.performClick();
        waitUntil(() -> binding.rotateImageView.isShown());
        binding.ivRotateRight.performClick();
        binding.tvSave.performClick();
        waitUntil(() -> activity.isFinishing() || latestToast() != null);
        return activity;
    }

    /**
     * Job 8: the text of a photo taken on the OCR tab is shown and copied.
     */
    @Test
    public void ocrTextShownAndCopied() throws Exception {
        CloudServer.answerToken("tok-ocr");
        CloudServer.answer(OCR, "{\"words_result\":[{\"words\":\"Hello\"},{\"words\":\"world\"}],\"words_result_num\":2}");
        AdjustBorderActivity activity = cropTurnAndSave(4);

        TextRecResultActivity result = start(next(activity), TextRecResultActivity.class);
        RecordedRequest ocr = CloudServer.requests(OCR).get(0);
        assertEquals("tok-ocr", ocr.getRequestUrl().queryParameter("access_token"));
        // The picture sent is the turned one.
        String image = URLDecoder.decode(ocr.getBody().readUtf8().replace("image=", ""), "UTF-8");
        byte[] png = Base64.decode(image, Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(sent.getHeight() > sent.getWidth());

        ActivityTextRecResultBinding resultBinding = result.mDataBinding;
        assertEquals("Hello\nworld", resultBinding.e.getText().toString());
        resultBinding.d.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello\nworld", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ocrServiceErrorShowsFailureAndStays() throws Exception {
        CloudServer.answerToken("tok-ocr");
        CloudServer.answer(OCR, "{\"error_code\":17,\"error_msg\":\"Open api daily request limit reached\"}");
        AdjustBorderActivity activity = cropTurnAndSave(4);

        assertEquals(activity.getString(2131821444), latestToast());
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Two turns to the left are half a turn: the red left half ends up on the right.
     */
    @Test
    public void turnsAddUp() throws Exception {
        AdjustBorderActivity.kind = 0;
        AdjustBorderActivity.imgPath = Devices.taken(halves(400, 300));
        ActivityAdjustBorderBinding binding = Robolectric.buildActivity(AdjustBorderActivity.class).setup().get().mDataBinding;
        ShadowLooper.idleMainLooper();
        binding.tvSave.performClick();
        waitUntil(() -> binding.rotateImageView.isShown());
        binding.ivRotateLeft.performClick();
        binding.ivRotateLeft.performClick();
        binding.tvSave.performClick();
        waitUntil(() -> binding.tvPrint.isShown());
        Bitmap turned = ((BitmapDrawable) binding.ivImage.getDrawable()).getBitmap();
        assertEquals(400, turned.getWidth());
        assertEquals('b', hue(turned.getPixel(100, 150)));
        assertEquals('r', hue(turned.getPixel(300, 150)));
    }
}
