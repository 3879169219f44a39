package flc.ast.activity;

import static flc.ast.activity.Devices.hue;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.databinding.ActivityAdjustBorderBinding;

/**
 * The crop screen's rules: the frame, drawn over the picture as shown, cuts the picture's own
 * pixels; turns add up and are kept in the picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustBorderCropTest {

    /**
     * The crop screen in preview mode on the picture, as the camera opens it.
     */
    private static ActivityAdjustBorderBinding open(Bitmap picture) throws Exception {
        AdjustBorderActivity.kind = 0;
        AdjustBorderActivity.imgPath = Devices.taken(picture);
        AdjustBorderActivity activity = Robolectric.buildActivity(AdjustBorderActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity.mDataBinding;
    }

    private static Bitmap shown(ActivityAdjustBorderBinding binding) {
        return ((BitmapDrawable) binding.ivImage.getDrawable()).getBitmap();
    }

    /**
     * The frame starts round the whole picture; its corner dragged to the middle keeps the
     * bottom-right quarter, in the picture's pixels however the picture is scaled on screen.
     */
    @Test
    public void frameCutsThePicturesOwnPixels() throws Exception {
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF0000FF);
        Paint red = new Paint();
        red.setColor(0xFFFF0000);
        new Canvas(picture).drawRect(400, 300, 800, 600, red);
        ActivityAdjustBorderBinding binding = open(picture);
        RectF frame = binding.cropView.getCropRect();
        assertEquals(binding.ivImage.getBitmapRect(), frame);
        assertTrue("shown smaller than the picture", frame.width() < 800);

        Devices.drag(binding.cropView, frame.left, frame.top, frame.centerX(), frame.centerY());
        binding.tvSave.performClick();
        waitUntil(() -> binding.rotateImageView.isShown());
        Bitmap cut = shown(binding);
        assertEquals(400, cut.getWidth(), 2);
        assertEquals(300, cut.getHeight(), 2);
        for (int[] at : new int[][]{{2, 2}, {cut.getWidth() - 3, 2}, {2, cut.getHeight() - 3}}) {
            assertEquals('r', hue(cut.getPixel(at[0], at[1])));
        }
    }

    /**
     * Two turns to the left are half a turn: the red left half ends up on the right.
     */
    @Test
    public void turnsAddUp() throws Exception {
        ActivityAdjustBorderBinding binding = open(Devices.halves(400, 300));
        binding.tvSave.performClick();
        waitUntil(() -> binding.rotateImageView.isShown());
        binding.ivRotateLeft.performClick();
        binding.ivRotateLeft.performClick();
        binding.tvSave.performClick();
        waitUntil(() -> binding.tvPrint.isShown());
        Bitmap turned = shown(binding);
        assertEquals(400, turned.getWidth());
        assertEquals('b', hue(turned.getPixel(100, 150)));
        assertEquals('r', hue(turned.getPixel(300, 150)));
    }
}
