/*
 * Runs the crop screen in Robolectric's native graphics against the stubs server, with pictures
 * drawn in code and passed in through Devices. printed rotates the canvas before drawing, so the
 * words read upright only after a right turn, which the OCR test depends on. cropTurnAndSave walks
 * both saves: the first brings up the rotate view, and the second either ends the screen or raises
 * a toast. turnsAddUp sets the screen's static inputs directly and opens it without the camera
 * tab.
 */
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

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.CloudServer;
import flc.ast.databinding.ActivityAdjustBorderBinding;
import flc.ast.databinding.ActivityTextRecResultBinding;

/**
 * The crop screen: the OCR job and its failure, and its turns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustBorderActivityTest {
    @Before
    public void setUp() throws Exception {
        // Native graphics mode goes with the stubs server in CloudServer's split, so each test
        // points the app there first.
        CloudServer.standIn();
    }

    /**
     * A 400 x 300 picture of the lines printed large in black on white, turned a quarter left: they
     * stand upright once the crop screen turns the picture a quarter right.
     */
    static Bitmap printed(String... lines) {
        Bitmap bitmap = filled(400, 300, Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        // Moving down by the height and then rotating by -90° sends a text point (x, y) to (y, 300
        // - x), so each text line runs upward through the picture.
        canvas.translate(0, 300);
        canvas.rotate(-90);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        for (int i = 0; i < lines.length; i++) {
            // Baselines sit 100 px apart from 130, which after the rotation are picture columns
            // 130, 230 and so on, so about three lines fit the 400 px width.
            canvas.drawText(lines[i], 30, 130 + 100 * i, paint);
        }
        return bitmap;
    }

    /**
     * The crop screen the camera's tab opens on the picture (400 x 300): keeps the whole frame
     * (first save), turns it a quarter right, saves (second save) and waits until the screen
     * finishes or shows a toast.
     */
    static AdjustBorderActivity cropTurnAndSave(int tab, Bitmap picture) throws Exception {
        AdjustBorderActivity activity = start(shootOnTab(tab, picture), AdjustBorderActivity.class);
        ActivityAdjustBorderBinding binding = activity.mDataBinding;
        // The first save keeps the untouched crop frame and switches to the rotate view, and the
        // wait below holds until that view shows.
        binding.tvSave.performClick();
        waitUntil(() -> binding.rotateImageView.isShown());
        binding.ivRotateRight.performClick();
        binding.tvSave.performClick();
        // Either outcome ends the wait: finishing when the job succeeds, a toast when it fails.
        waitUntil(() -> activity.isFinishing() || latestToast() != null);
        return activity;
    }

    /**
     * Job 8: the words printed on a photo taken on the OCR tab, read once the photo is turned
     * upright, are shown and copied.
     */
    @Test
    public void ocrTextShownAndCopied() throws Exception {
        AdjustBorderActivity activity = cropTurnAndSave(4, printed("Hello", "world"));

        TextRecResultActivity result = start(next(activity), TextRecResultActivity.class);
        ActivityTextRecResultBinding resultBinding = result.mDataBinding;
        // Two drawn lines must come back as two recognized lines joined by a newline.
        assertEquals("Hello\nworld", resultBinding.textRecTvText.getText().toString());
        resultBinding.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put the same text in the first item of the primary clip.
        assertEquals("Hello\nworld", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void photoWithoutTextShowsFailureAndStays() throws Exception {
        // A blank white picture gives the recognizer nothing to read.
        AdjustBorderActivity activity = cropTurnAndSave(4, filled(400, 300, Color.WHITE));

        assertEquals(activity.getString(2131821444), latestToast());
        // On this failure the screen stays open and starts no other activity.
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Two turns to the left are half a turn: the red left half ends up on the right.
     */
    @Test
    public void turnsAddUp() throws Exception {
        // The screen reads kind and imgPath from statics, so both are set before it is built.
        AdjustBorderActivity.kind = 0;
        AdjustBorderActivity.imgPath = Devices.taken(halves(400, 300));
        ActivityAdjustBorderBinding binding = Robolectric.buildActivity(AdjustBorderActivity.class).setup().get().mDataBinding;
        ShadowLooper.idleMainLooper();
        binding.tvSave.performClick();
        waitUntil(() -> binding.rotateImageView.isShown());
        binding.ivRotateLeft.performClick();
        // Two left quarter turns add up to 180°, so the 400 x 300 picture keeps its width of 400,
        // which is checked below; a single turn would give 300.
        binding.ivRotateLeft.performClick();
        binding.tvSave.performClick();
        // The screen does not finish here: the wait is for tvPrint, and the turned image is read
        // from ivImage.
        waitUntil(() -> binding.tvPrint.isShown());
        Bitmap turned = ((BitmapDrawable) binding.ivImage.getDrawable()).getBitmap();
        assertEquals(400, turned.getWidth());
        // In the middle row, x 100 lies in the left half and x 300 in the right, so after half a
        // turn the left sample reads 'b' and the right one 'r'.
        assertEquals('b', hue(turned.getPixel(100, 150)));
        assertEquals('r', hue(turned.getPixel(300, 150)));
    }
}
