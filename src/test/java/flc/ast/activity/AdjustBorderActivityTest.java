package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import flc.ast.CloudServer;
import flc.ast.databinding.ActivityAdjustBorderBinding;
import flc.ast.databinding.ActivityTextRecResultBinding;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AdjustBorderActivityTest {

    @Before
    public void setUp() throws Exception {
        CloudServer.reset();
    }

    /** The taken picture, saved where ShootActivity saves it. */
    static String takePicture() throws Exception {
        return Devices.taken(Devices.filled(400, 300, Color.WHITE));
    }

    /**
     * Opens the crop screen on a taken picture (400 x 300) as ShootActivity does, crops (first
     * save), turns it a quarter right, saves (second save) and waits until the screen finishes or
     * shows a toast.
     */
    static AdjustBorderActivity cropAndSave(int kind) throws Exception {
        AdjustBorderActivity.kind = kind;
        AdjustBorderActivity.isMore = false;
        AdjustBorderActivity.imgPath = takePicture();
        AdjustBorderActivity activity = Robolectric.buildActivity(AdjustBorderActivity.class).setup().get();
        ActivityAdjustBorderBinding binding = activity.mDataBinding;
        ShadowLooper.idleMainLooper();
        binding.tvSave.performClick();
        Devices.waitUntil(() -> binding.rotateImageView.getVisibility() == View.VISIBLE);
        binding.ivRotateRight.performClick();
        binding.tvSave.performClick();
        Devices.waitUntil(() -> activity.isFinishing() || Devices.latestToast() != null);
        return activity;
    }

    @Test
    public void ocrTextShownAndCopied() throws Exception {
        CloudServer.answerToken("tok-ocr");
        CloudServer.answer("/rest/2.0/ocr/v1/general_basic",
                "{\"words_result\":[{\"words\":\"Hello\"},{\"words\":\"world\"}],\"words_result_num\":2}");
        AdjustBorderActivity activity = cropAndSave(2);

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TextRecResultActivity.class.getName(), next.getComponent().getClassName());
        RecordedRequest ocr = CloudServer.requests("/rest/2.0/ocr/v1/general_basic").get(0);
        assertEquals("tok-ocr", ocr.getRequestUrl().queryParameter("access_token"));
        // The picture sent is the turned one.
        String image = URLDecoder.decode(ocr.getBody().readUtf8().replace("image=", ""), "UTF-8");
        byte[] png = Base64.decode(image, Base64.DEFAULT);
        Bitmap sent = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertTrue(sent.getHeight() > sent.getWidth());

        TextRecResultActivity result = Robolectric.buildActivity(TextRecResultActivity.class, next).setup().get();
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
        CloudServer.answer("/rest/2.0/ocr/v1/general_basic",
                "{\"error_code\":17,\"error_msg\":\"Open api daily request limit reached\"}");
        AdjustBorderActivity activity = cropAndSave(2);

        assertEquals(activity.getString(2131821444), Devices.latestToast());
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
