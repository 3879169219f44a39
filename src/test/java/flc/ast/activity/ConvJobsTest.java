/*
 * Runs the conversion jobs from the home screen's convert tab through the real picker, conversion,
 * records and viewer screens. Files are first made with the PDF shadow or as PNGs and registered
 * in the fake media store so the pickers list them. Strict mode is set to throw when a file uri
 * leaves the app, so every share and view intent must carry a content uri. assertStream then reads
 * that uri back through the resolver and compares it byte for byte with the file. The shadows'
 * static lists are emptied before each test, so written.get(0) is always this test's first PDF.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.clickOnHome;
import static flc.ast.activity.Devices.convRecordDir;
import static flc.ast.activity.Devices.latestToast;
import static flc.ast.activity.Devices.next;
import static flc.ast.activity.Devices.pdf;
import static flc.ast.activity.Devices.png;
import static flc.ast.activity.Devices.start;
import static flc.ast.activity.Devices.waitUntil;
import static flc.ast.activity.Devices.halves;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import flc.ast.R;

/**
 * The conversion jobs, each run from the home screen's convert tab through the real screens. The
 * platform's PDF writer and reader, which Robolectric lacks, are {@link Devices.PdfShadow} and
 * {@link Devices.PdfReaderShadow}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Devices.PdfShadow.class, Devices.PdfReaderShadow.class})
public class ConvJobsTest {
    // The sandbox's application, for its folders, strings, package manager and content resolver.
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As the device does for an app that targets API 24 or later: a file uri that leaves the
        // app is an error.
        StrictMode.enableDeathOnFileUriExposure();
        // reset also clears FileProvider's cached folders, which these tests need because they
        // hand out file uris.
        Devices.reset();
        // The media store and its permissions must be in place before a picker screen queries it.
        Devices.mediaStore();
    }

    @After
    public void tearDown() {
        // The death setting applies to the whole process, so it is switched off again to keep it
        // from reaching later test classes.
        StrictMode.disableDeathOnFileUriExposure();
    }

    /**
     * Job 12: a PDF from the media store is converted, the image of its first page is shown,
     * saved to the records and shared.
     */
    @Test
    public void convertPdfToImages() throws Exception {
        // A 100 x 150 red and blue page, written through PdfShadow. The file carries the mark
        // PdfReaderShadow uses to find the pages again.
        File pdf = pdf(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "report.pdf"),
                halves(100, 150));
        // Registered in the general files collection with the PDF type, so the PDF picker finds
        // it.
        Devices.addMedia(MediaStore.Files.getContentUri("external"), pdf, "application/pdf");

        // The convert tab, then its first entry, opens the PDF picker.
        SelPdfActivity sel = start(clickOnHome(R.id.tvConv, R.id.firstImage), SelPdfActivity.class);
        RecyclerView list = sel.mDataBinding.rvPdf;
        waitUntil(() -> list.getChildCount() == 1);
        // The row is selected first; the confirm then starts the conversion screen for it.
        list.getChildAt(0).performClick();
        sel.mDataBinding.selPdfTvConfirm.performClick();

        ConvActivity conv = start(next(sel), ConvActivity.class);
        assertEquals(app.getString(2131820732), conv.mDataBinding.tvConvTitle.getText().toString());
        // The picker hands the chosen path over through the screen's static field.
        assertEquals(pdf.getPath(), ConvActivity.filePath);
        waitUntil(() -> app.getString(2131820729).equals(latestToast()));
        waitUntil(() -> conv.mDataBinding.ivImage.getDrawable() != null);
        // The page's image, at twice its size: red on the left, blue on the right.
        File page = new File(ConvActivity.getSavePath(conv));
        Bitmap image = BitmapFactory.decodeFile(page.getPath());
        assertEquals(200, image.getWidth());
        assertEquals(300, image.getHeight());
        assertEquals('r', Devices.hue(image.getPixel(50, 150)));
        assertEquals('b', Devices.hue(image.getPixel(150, 150)));

        conv.mDataBinding.ivSave.performClick();
        // Saving copies the page image into the records folder under the same name.
        waitUntil(() -> new File(convRecordDir(), page.getName()).isFile());
        conv.mDataBinding.ivShare.performClick();
        Intent share = next(conv).getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send intent whose stream must be a readable content uri, since
        // strict mode forbids a file uri here.
        assertEquals("image/*", share.getType());
        assertStream(page, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Job 13: a picture from the gallery is made into a PDF of it, which is saved to the records
     * and shared.
     */
    @Test
    public void convertImageToPdf() throws Exception {
        // A 60 x 80 blue PNG in the app's external pictures folder.
        File photo = png(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png"), Color.BLUE);
        // Registered in the images collection, which MediaProvider filters by image types, so the
        // picture picker lists it.
        Devices.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/png");

        SelPictureActivity sel = start(clickOnHome(R.id.tvConv, R.id.secondImage), SelPictureActivity.class);
        RecyclerView list = sel.mDataBinding.rvPicture;
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        sel.mDataBinding.tvConfirm.performClick();

        ConvActivity conv = start(next(sel), ConvActivity.class);
        assertEquals(app.getString(2131820731), conv.mDataBinding.tvConvTitle.getText().toString());
        assertFalse(ConvActivity.isPdf);
        assertEquals(photo.getPath(), ConvActivity.filePath);
        waitUntil(() -> app.getString(2131820729).equals(latestToast()));
        // The first document written is the converted PDF. Its page is 60 wide like the photo, and
        // (30, 40) is that page's centre.
        Bitmap page = Devices.PdfShadow.written.get(0).get(0);
        assertEquals(60, page.getWidth());
        assertEquals('b', Devices.hue(page.getPixel(30, 40)));
        waitUntil(() -> conv.mDataBinding.ivImage.getDrawable() != null);
        // The saved PDF's path, read from the screen, is used below to find the record copy and to
        // check the shared bytes.
        File made = new File(ConvActivity.getSavePath(conv));

        conv.mDataBinding.ivSave.performClick();
        waitUntil(() -> new File(convRecordDir(), made.getName()).isFile());
        conv.mDataBinding.ivShare.performClick();
        Intent share = next(conv).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/*", share.getType());
        assertStream(made, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Job 14: the records list shows the saved conversions; an image opens in the viewer, a PDF
     * in the device's PDF viewer, and delete-all empties the folder.
     */
    @Test
    public void browseConversionRecords() throws Exception {
        // Two records: an image, and a PDF written directly by writePdf, so no %written mark is
        // needed because it is only viewed, not rendered.
        File image = png(new File(convRecordDir(), "page.png"), Color.BLUE);
        File doc = pdf(new File(convRecordDir(), "doc.pdf"));
        // A PDF viewer on the device.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.PdfViewer");
        // Registers an activity that accepts ACTION_VIEW of application/pdf, so the PDF record has
        // a viewer to open it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);

        ConvRecordActivity records = start(clickOnHome(R.id.tvConv, R.id.thirdImage), ConvRecordActivity.class);
        RecyclerView list = records.mDataBinding.recyclerView;
        waitUntil(() -> list.getChildCount() == 2);

        // Rows are found by their shown name, because the test does not rely on their order.
        row(list, "page.png").performClick();
        LookConvImgActivity look = start(next(records), LookConvImgActivity.class);
        assertEquals(image.getPath(), LookConvImgActivity.imgPath);
        // A click on the view with this raw id in the image viewer starts a share, whose stream
        // must read the same image bytes.
        look.findViewById(2131363709).performClick();
        Intent share = next(look).getParcelableExtra(Intent.EXTRA_INTENT);
        assertStream(image, share.getParcelableExtra(Intent.EXTRA_STREAM));

        row(list, "doc.pdf").performClick();
        // The PDF row starts a view intent; its data uri must read the PDF's bytes.
        Intent view = next(records);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertStream(doc, view.getData());

        // Starts delete-all, which is then confirmed in the dialog it opens.
        records.mDataBinding.ivAdd.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Gives the delete and the list update a second of main-looper time.
        shadowOf(records.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, convRecordDir().list().length);
        // With nothing left, the list is hidden and the empty title shown.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, records.mDataBinding.tvTitle.getVisibility());
    }

    /**
     * The uri handed to another app reads the file.
     */
    private void assertStream(File file, Uri uri) throws Exception {
        // Opening the uri through the resolver checks that it is served and readable, not just
        // well-formed. The bytes are then compared with the file's.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    // Finds the row whose name view shows exactly this text. It throws an AssertionError naming
    // the row when none matches, so a missing record fails the test.
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvConvRecordName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }
}
