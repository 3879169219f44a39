/*
 * Checks PrintPictureActivity's edit modes on a 200 x 100 picture written to the cache and passed
 * in through the static imgPath. setUp builds the activity and idles the main looper, so layout is
 * done before views are read. Each test opens a mode by clicking its entry and acts in its panel.
 * It then checks the panels, the toast, the picture, or the next started activity.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.drag;
import static flc.ast.activity.Devices.filled;
import static flc.ast.activity.Devices.latestToast;
import static flc.ast.activity.Devices.png;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import flc.ast.R;
import flc.ast.databinding.ActivityPrintPictureBinding;

/**
 * The picture editor's modes: one at a time, and no printing while one is open.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintPictureActivityTest {
    private Application app;
    private PrintPictureActivity editor;
    private ActivityPrintPictureBinding views;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // filled(200, 100, 0) gives the 200 x 100 picture whose crop the crop test measures.
        PrintPictureActivity.imgPath = png(new File(app.getCacheDir(), "photo.png"), filled(200, 100, 0)).getAbsolutePath();
        editor = Robolectric.buildActivity(PrintPictureActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        views = editor.mDataBinding;
    }

    /**
     * While the crop mode is open the other modes stay shut and print is refused with a toast;
     * once it is cancelled the picture is shown again and goes to the print preview.
     */
    @Test
    public void printRefusedWhileModeOpen() throws Exception {
        views.llCut.performClick();
        // Opening text while crop is open has no effect: the crop panel stays visible and the text
        // panel stays hidden.
        views.llText.performClick();
        assertEquals(View.VISIBLE, views.llCutPanel.getVisibility());
        assertEquals(View.GONE, views.llTextPanel.getVisibility());

        views.tvPrint.performClick();
        assertEquals(app.getString(R.string.tip_print_after_edit), latestToast());
        // The sleep and idle give any delayed start the chance to happen, so a null next activity
        // shows print was refused rather than late.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(editor).getNextStartedActivity());

        // Cancelling crop closes the mode and shows the picture again, after which print is
        // allowed.
        views.tvCancelCut.performClick();
        assertEquals(View.VISIBLE, views.ivImage.getVisibility());
        views.tvPrint.performClick();
        // The start is not immediate, so the test polls for it before checking the target class.
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertEquals(PicturePrintActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Dragging the crop frame's right edge to the middle of the picture keeps its left half.
     */
    @Test
    public void cropKeepsFramedPart() throws Exception {
        views.llCut.performClick();
        ShadowLooper.idleMainLooper();
        RectF frame = views.cropView.getCropRect();
        // The right edge moves left by half the frame width, 100 px for a 200-wide frame, so the
        // saved crop keeps the left 100 x 100.
        drag(views.cropView, frame.right - 1, frame.centerY(), frame.right - 1 - frame.width() / 2, frame.centerY());

        views.tvSaveCut.performClick();
        waitUntil(() -> views.llCutPanel.getVisibility() == View.GONE);
        // getImgBitmap reads the edited bitmap from the activity once the crop is saved.
        Bitmap cropped = PrintPictureActivity.getImgBitmap(editor);
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }

    /**
     * The text mode takes no empty text; typed text goes onto the sticker.
     */
    @Test
    public void textModeNeedsText() {
        views.llText.performClick();
        // Confirming while the text field is empty is refused with the tip_write_text toast.
        views.tvConfirmText.performClick();
        assertEquals(app.getString(R.string.tip_write_text), latestToast());

        views.etText.setText("Hello");
        views.tvConfirmText.performClick();
        // Confirmed text appears on tvSticker exactly as typed.
        assertEquals("Hello", views.tvSticker.getText());
    }
}
