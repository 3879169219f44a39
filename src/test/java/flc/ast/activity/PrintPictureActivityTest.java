package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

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
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrintPictureActivity.imgPath = photo.getAbsolutePath();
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
        views.llText.performClick();
        assertEquals(View.VISIBLE, views.llCutPanel.getVisibility());
        assertEquals(View.GONE, views.llTextPanel.getVisibility());

        views.tvPrint.performClick();
        assertEquals(app.getString(R.string.tip_print_after_edit), toastText());
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(editor).getNextStartedActivity());

        views.tvCancelCut.performClick();
        assertEquals(View.VISIBLE, views.ivImage.getVisibility());
        views.tvPrint.performClick();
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
        float y = frame.centerY();
        long now = SystemClock.uptimeMillis();
        views.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, frame.right - 1, y, 0));
        views.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE,
                frame.right - 1 - frame.width() / 2, y, 0));
        views.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP,
                frame.right - 1 - frame.width() / 2, y, 0));

        views.tvSaveCut.performClick();
        waitUntil(() -> views.llCutPanel.getVisibility() == View.GONE);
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
        views.tvConfirmText.performClick();
        assertEquals(app.getString(R.string.tip_write_text), toastText());

        views.etText.setText("Hello");
        views.tvConfirmText.performClick();
        assertEquals("Hello", views.tvSticker.getText());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The text of the last toast: utilcodex shows it in its own view.
     */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
