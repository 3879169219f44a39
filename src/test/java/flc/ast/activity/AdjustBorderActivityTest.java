package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import flc.ast.CloudServer;
import flc.ast.databinding.ActivityAdjustBorderBinding;
import flc.ast.databinding.ActivityTextRecResultBinding;
import stark.common.basic.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class AdjustBorderActivityTest {

    @Before
    public void setUp() throws Exception {
        CloudServer.reset();
    }

    /** The taken picture, saved where ShootActivity saves it. */
    static String takePicture() {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        String path = FileUtil.generateFilePath("/myTemporary", ".png");
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
        return path;
    }

    @Test
    public void ocrTextShownAndCopied() throws Exception {
        CloudServer.answerToken("tok-ocr");
        CloudServer.answer("/rest/2.0/ocr/v1/general_basic",
                "{\"words_result\":[{\"words\":\"Hello\"},{\"words\":\"world\"}],\"words_result_num\":2}");
        AdjustBorderActivity.kind = 2;
        AdjustBorderActivity.isMore = false;
        AdjustBorderActivity.imgPath = takePicture();
        ActivityController<AdjustBorderActivity> controller = Robolectric.buildActivity(AdjustBorderActivity.class).setup();
        AdjustBorderActivity activity = controller.get();
        ActivityAdjustBorderBinding binding = activity.mDataBinding;
        CloudServer.waitFor(() -> false);

        binding.tvSave.performClick();
        assertTrue(CloudServer.waitFor(() -> binding.rotateImageView.getVisibility() == View.VISIBLE));
        binding.tvSave.performClick();
        assertTrue(CloudServer.waitFor(activity::isFinishing));

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TextRecResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok-ocr", CloudServer.requests("/rest/2.0/ocr/v1/general_basic").get(0)
                .getRequestUrl().queryParameter("access_token"));

        TextRecResultActivity result = Robolectric.buildActivity(TextRecResultActivity.class, next).setup().get();
        ActivityTextRecResultBinding resultBinding = result.mDataBinding;
        assertEquals("Hello\nworld", resultBinding.e.getText().toString());
        resultBinding.d.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello\nworld", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
