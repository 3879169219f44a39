/*
 * Tests the conversion screen built directly rather than through the file pickers. convert sets
 * the two static inputs the screen reads on creation and then builds it. Each test then waits for
 * the toast that ends the background conversion, or for the result of a click, and checks the
 * views, the folders written and the next started intent. Messages are compared through
 * app.getString on raw resource ids, so the checks follow the app's strings.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.convRecordDir;
import static flc.ast.activity.Devices.latestToast;
import static flc.ast.activity.Devices.next;
import static flc.ast.activity.Devices.png;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import flc.ast.HomeActivity;

/**
 * The conversion screen: its home button, what it shows when PdfUtil cannot convert the file, and
 * its save. The platform's PDF writer is {@link Devices.PdfShadow}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Devices.PdfShadow.class)
public class ConvActivityTest {
    /**
     * The sandbox's application, for its files folder and strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The screen started on the file (a PDF or an image), as the file pickers start it.
     */
    private static ConvActivity convert(boolean isPdf, String filePath) {
        // Both statics must be set before buildActivity, because the screen reads them when it is
        // created. They also persist across tests in the same process, which is why every call
        // sets both.
        ConvActivity.isPdf = isPdf;
        ConvActivity.filePath = filePath;
        return Robolectric.buildActivity(ConvActivity.class).setup().get();
    }

    /**
     * The home button shows its word whole in the bar and goes to the home screen, not back to the
     * file picker.
     */
    @Test
    public void homeButtonOpensHome() throws Exception {
        // No input: the screen starts no conversion.
        ConvActivity conv = convert(true, "");
        TextView home = conv.mDataBinding.ivBack;
        // The label's laid-out text height fits inside the view's height minus its top and bottom
        // padding, so the word is not cut off.
        assertTrue(home.getLayout().getHeight()
                <= home.getHeight() - home.getTotalPaddingTop() - home.getTotalPaddingBottom());
        conv.mDataBinding.ivBack.performClick();
        // The click starts the home screen instead of only finishing this one.
        assertEquals(HomeActivity.class.getName(), next(conv).getComponent().getClassName());
    }

    /**
     * A PDF that is gone by the time it is converted gives no pages: the conversion is reported
     * as failed and no preview is shown.
     */
    @Test
    public void missingPdfFails() throws Exception {
        // The path names a file that was never created.
        ConvActivity conv = convert(true, new File(app.getFilesDir(), "gone.pdf").getPath());
        waitUntil(() -> latestToast() != null);
        // The same failure message that notAnImageFails expects.
        assertEquals(app.getString(2131820726), latestToast());
        // No bitmap ever reaches the preview.
        assertNull(conv.mDataBinding.ivImage.getDrawable());
    }

    /**
     * A file that is not an image is left out of the PDF; with nothing left, no PDF is written and
     * the conversion is reported as failed.
     */
    @Test
    public void notAnImageFails() throws Exception {
        File notImage = new File(app.getFilesDir(), "notes.png");
        // The name ends in .png, but the bytes are plain text, so decoding them as an image fails.
        Files.write(notImage.toPath(), "not an image".getBytes());
        convert(false, notImage.getPath());
        waitUntil(() -> latestToast() != null);
        assertEquals(app.getString(2131820726), latestToast());
        File pdfDir = new File(app.getFilesDir(), "pdf");
        // Either the pdf folder was never made or it holds no files.
        assertFalse(pdfDir.exists() && pdfDir.list().length > 0);
    }

    /**
     * After a failed conversion there is no converted file: sharing still offers the chooser.
     */
    @Test
    public void shareAfterAFailedConversion() throws Exception {
        File notImage = new File(app.getFilesDir(), "notes.png");
        Files.write(notImage.toPath(), "not an image".getBytes());
        ConvActivity conv = convert(false, notImage.getPath());
        waitUntil(() -> latestToast() != null);
        // With nothing converted, the share click still starts a chooser.
        conv.mDataBinding.ivShare.performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(conv).getAction());
    }

    /**
     * A converted file is saved once: a second save only says it is saved already.
     */
    @Test
    public void secondSaveWritesNoSecondRecord() throws Exception {
        // A real 60 x 80 blue PNG, so this conversion succeeds.
        ConvActivity conv = convert(false, png(new File(app.getFilesDir(), "photo.png"), Color.BLUE).getPath());
        waitUntil(() -> app.getString(2131820729).equals(latestToast()));
        conv.mDataBinding.ivSave.performClick();
        // The second toast reports the save; the records folder then holds exactly one file.
        waitUntil(() -> app.getString(2131821530).equals(latestToast()));
        assertEquals(1, convRecordDir().list().length);

        // The save shows a progress dialog; the second one starts none.
        ShadowDialog.reset();
        conv.mDataBinding.ivSave.performClick();
        // No wait loop is needed here: the second save answers on the main looper straight away.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(2131820767), latestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
