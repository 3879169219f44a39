/*
 * Robolectric tests with native graphics that feed a picture to DiscriminateActivity through the
 * camera's tab, then advance the paused main looper by hand and wait on the activity finishing or
 * on a dialog. The success test follows the started intent into BackgroundActivity, picks a
 * sticker, confirms, and checks both the MediaStore row and the bytes written for it. The failure
 * test checks that the scan shows its dialog, closes it, finishes and starts nothing.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import flc.ast.CloudServer;
import flc.ast.databinding.ActivityBackgroundBinding;

/**
 * The ID photo job: the taken picture's person is cut out by the body segmentation service, put on
 * a background and saved to the gallery; a failed cut-out closes the scan screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscriminateActivityTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test and ahead of any activity start, so both scans meet the same
        // CloudServer setup.
        CloudServer.standIn();
    }

    /** The scan screen the camera's tab opens on the picture taken, its 2 s passed. */
    private static DiscriminateActivity scan(Bitmap picture) throws Exception {
        DiscriminateActivity activity = Devices.start(Devices.shootOnTab(0, picture), DiscriminateActivity.class);
        // The Robolectric main looper does not run on its own, so posted work due within the first
        // 2 s only runs when it is idled here.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void cutOutPutOnBackgroundAndSavedToGallery() throws Exception {
        // A person in black in front of a white wall.
        Bitmap photo = Devices.filled(400, 300, Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        // The rectangle spans x 150 to 250 and y 60 to 300, a 100 px wide dark shape that reaches
        // the bottom edge of the 400 by 300 picture.
        new Canvas(photo).drawRect(150, 60, 250, 300, black);
        DiscriminateActivity activity = scan(photo);
        // Success is seen only as the scan finishing; the intent it started is then taken by
        // Devices.next and used to start BackgroundActivity.
        Devices.waitUntil(activity::isFinishing);
        BackgroundActivity background = Devices.start(Devices.next(activity), BackgroundActivity.class);
        ActivityBackgroundBinding binding = background.mDataBinding;
        // 500 ms lets the cut-out reach mainStickerView, whose bank must then hold exactly one
        // entry.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, binding.mainStickerView.bank.size());
        binding.ivL1.performClick();
        binding.ivPerson.performClick();
        assertEquals(View.VISIBLE, binding.personLayout.getVisibility());
        // 100 ms lets rvMan lay out; before that findViewHolderForAdapterPosition returns null for
        // position 0.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        binding.rvMan.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, binding.dressStickerView.bank.size());

        // The device's gallery, on its mounted shared storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Devices.mediaStore();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Anything written to the image URI with id 1 lands in saved, which the decode below reads
        // back.
        Shadows.shadowOf(background.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(images, 1), saved);
        binding.ivConfirm.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Saving may end off the main thread, so the toast is polled for after the 2 s idle; its
        // text is compared with resource 2131821523 as it stands.
        Devices.waitUntil(() -> Devices.latestToast() != null);
        assertEquals(background.getString(2131821523), Devices.latestToast());

        try (Cursor row = background.getContentResolver().query(images,
                new String[]{"relative_path", "_display_name", "is_pending"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("DCIM/" + background.getPackageName(), row.getString(0));
            assertTrue(row.getString(1).endsWith("_100.PNG"));
            // is_pending 0 means the row was released once its bytes were written, so the gallery
            // can list it.
            assertEquals(0, row.getInt(2));
        }
        Bitmap picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        assertNotNull(picture);
        // The picture is as wide as flContainer, so the save captures the container at its
        // laid-out width.
        assertEquals(binding.flContainer.getWidth(), picture.getWidth());
        // Pixel (1, 1) must be #599EFE, neither the photo's white nor the figure's black.
        assertEquals(Color.parseColor("#599EFE"), picture.getPixel(1, 1));
    }

    @Test
    public void segmentationFailureShowsDefeatAndCloses() throws Exception {
        // An all-white picture with no figure in it.
        DiscriminateActivity activity = scan(Devices.filled(400, 300, Color.WHITE));
        Devices.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // assertSame proves that the dialog shown last is the activity's own defeat dialog, not
        // some other one.
        Dialog defeat = DiscriminateActivity.getDefeatDialog(activity);
        assertSame(defeat, ShadowDialog.getLatestDialog());

        // After 1500 ms the dialog must be closed and the activity finishing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(defeat.isShowing());
        assertTrue(activity.isFinishing());
        // No next activity, so a failed cut-out never reaches BackgroundActivity.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
