/*
 * Runs the camera jobs end to end under Robolectric: each test opens the camera from the home
 * screen through Devices, feeds it a made-up picture, drives the real follow-on screens by
 * clicking their bound views, and then checks what reached the stubbed print system and PDF
 * writer. The screens are chained by building each one from the intent the previous screen
 * started, so the order of clicks and waits is part of each test. The only state shared between
 * steps is in the static lists of Devices.PrinterShadow and Devices.PdfShadow. Because setUp
 * empties them, index 0 is always the first job or document of the running test.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.chooseTab;
import static flc.ast.activity.Devices.filled;
import static flc.ast.activity.Devices.halves;
import static flc.ast.activity.Devices.hue;
import static flc.ast.activity.Devices.next;
import static flc.ast.activity.Devices.openCamera;
import static flc.ast.activity.Devices.shootOnTab;
import static flc.ast.activity.Devices.start;
import static flc.ast.activity.Devices.takePicture;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bean.FileRecord;
import flc.ast.R;
import flc.ast.databinding.ActivityAdjustBorderBinding;
import stark.common.basic.utils.SPUtil;

/**
 * The camera jobs, each run from the home screen's print tab through the real screens; the camera's
 * picture, the print spooler and the PDF writer are played by {@link Devices}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Devices.PrinterShadow.class, Devices.PdfShadow.class})
public class CameraJobsTest {
    // The sandbox's application, used for its cache folder, its strings, its content resolver and
    // the SPUtil store that holds the records.
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This must run before each job. The print-job and written-PDF lists are static and
        // outlive a test, so without it get(0) would read an entry left by an earlier test.
        Devices.reset();
    }

    /**
     * Job 4: a card's front and back are shot, each confirmed on the result screen, and both
     * sides go to the printer as one PDF, front first.
     */
    @Test
    public void copyIdDocumentFrontAndBack() throws Exception {
        // The front is red and the back is blue, so each PDF page can be matched to its side by
        // hue alone.
        ShootActivity shoot = openCamera(R.id.businessCard);
        int[] sides = {Color.RED, Color.BLUE};
        for (int side = 0; side < 2; side++) {
            takePicture(shoot, filled(400, 300, sides[side]));
            // The result screen is started for a result. nextForResult also pops the plain start,
            // so the next call to next() sees the compose screen and not this start again.
            ShadowActivity.IntentForResult asked = Devices.nextForResult(shoot);
            // The request code tells the two sides apart: 1001 for the front (side 0) and 1002 for
            // the back (side 1).
            assertEquals(1001 + side, asked.requestCode);
            ShootResultActivity result = start(asked.intent, ShootResultActivity.class);
            // Saving only makes sense once the photo has been decoded into the view, so the test
            // waits for its drawable first.
            waitUntil(() -> result.mDataBinding.photoModelView.getTfImgView().getDrawable() != null);
            result.mDataBinding.tvSave.performClick();
            waitUntil(result::isFinishing);
            // Robolectric does not route results by itself, so the finished screen's code and
            // intent are handed back to the camera as the system would do.
            shadowOf(shoot).receiveResult(asked.intent, shadowOf(result).getResultCode(),
                    shadowOf(result).getResultIntent());
            // Lets the camera screen handle the delivered result before the next side is shot or
            // the compose screen is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }

        // After both sides, the camera starts the compose screen that holds them.
        ShootCompActivity comp = start(next(shoot), ShootCompActivity.class);
        comp.mDataBinding.tvPrint.performClick();
        // Printing happens in the background; a job shows up only once the screen calls
        // PrintManager.print.
        waitUntil(() -> Devices.PrinterShadow.jobs.size() == 1);
        // The first document written since reset holds the pages that were drawn for printing,
        // front first.
        List<Bitmap> pages = Devices.PdfShadow.written.get(0);
        assertEquals(2, pages.size());
        // Sampling the centre pixel keeps the check clear of any margin or scaling at the page
        // edges.
        assertEquals('r', hue(pages.get(0).getPixel(pages.get(0).getWidth() / 2, pages.get(0).getHeight() / 2)));
        assertEquals('b', hue(pages.get(1).getPixel(pages.get(1).getWidth() / 2, pages.get(1).getHeight() / 2)));
        // The printer gets the two-page PDF.
        File out = new File(app.getCacheDir(), "spooled.pdf");
        // Spooling drives the adapter through layout and write into the file. The check then looks
        // for the page-count text that writePdf puts in its page tree.
        Devices.PrinterShadow.jobs.get(0).spool(out);
        assertTrue(new String(Files.readAllBytes(out.toPath()), StandardCharsets.US_ASCII).contains("/Count 2>>"));
    }

    /**
     * Job 5: a document is shot, its left quarter cropped away and the rest turned right; the
     * preview shows the result, and that is what goes to the printer.
     */
    @Test
    public void shootDocumentCropRotatePrint() throws Exception {
        ShootActivity shoot = openCamera(R.id.officialDocuments);
        // The picture is 400 x 300: columns 0 to 199 are red and columns 200 to 399 are blue.
        takePicture(shoot, halves(400, 300));
        AdjustBorderActivity adjust = start(next(shoot), AdjustBorderActivity.class);
        ActivityAdjustBorderBinding binding = adjust.mDataBinding;
        RectF frame = binding.cropView.getCropRect();
        // A drag from the frame's left edge, at mid-height, moves that edge in by a quarter of the
        // frame's width. For a 400-wide frame that cuts off 100 red columns, leaving 300 x 300:
        // 100 red columns and 200 blue.
        Devices.drag(binding.cropView, frame.left, frame.centerY(), frame.left + frame.width() / 4, frame.centerY());
        // The first save applies the crop and switches the screen to its rotate view. The second
        // save below applies the turn and shows the preview with its print button.
        binding.tvSave.performClick();
        waitUntil(() -> binding.rotateImageView.isShown());
        // Turning right moves the left columns to the top. Of the 300 x 300 crop, rows 0 to 99
        // become red and rows 100 to 299 blue, which the samples at y 50 and y 250 check.
        binding.ivRotateRight.performClick();
        binding.tvSave.performClick();
        waitUntil(() -> binding.tvPrint.isShown());
        Bitmap preview = ((BitmapDrawable) binding.ivImage.getDrawable()).getBitmap();
        assertEquals(300, preview.getWidth());
        assertEquals('r', hue(preview.getPixel(150, 50)));
        assertEquals('b', hue(preview.getPixel(150, 250)));

        binding.tvPrint.performClick();
        waitUntil(() -> Devices.PrinterShadow.jobs.size() == 1);
        Devices.PrinterShadow.jobs.get(0).spool(new File(app.getCacheDir(), "spooled.pdf"));
        // The turned picture: its top third red (what is left of the red half), the rest blue.
        Bitmap page = Devices.PdfShadow.written.get(0).get(0);
        // The page is sampled at 1/6 of its height, inside the red top third, then at 2/5 and 5/6,
        // which both lie in the blue part.
        assertEquals('r', hue(page.getPixel(page.getWidth() / 2, page.getHeight() / 6)));
        assertEquals('b', hue(page.getPixel(page.getWidth() / 2, page.getHeight() * 2 / 5)));
        assertEquals('b', hue(page.getPixel(page.getWidth() / 2, page.getHeight() * 5 / 6)));
    }

    /**
     * Job 6: two pages scanned in multi-page mode (the second added from the result's last
     * banner page, which goes back to the camera), printed as one PDF in the order taken, and
     * saved as a file record, which opens the record list.
     */
    @Test
    public void scanTwoPagesPrintAndRecord() throws Exception {
        ShootActivity shoot = openCamera(R.id.officialDocuments);
        // Tab 1 is the tab whose multi-page switch the test uses; the assert below checks that the
        // switch is shown there.
        chooseTab(shoot, 1);
        assertTrue(shoot.mDataBinding.shootTvMultiPage.isShown());
        shoot.mDataBinding.shootTvMultiPage.performClick();
        FileScanResultActivity result = null;
        int[] colors = {Color.RED, Color.BLUE};
        for (int page = 0; page < 2; page++) {
            // Lets the camera screen settle before each shot: first after multi-page is turned on,
            // then after the result screen has finished.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Portrait pages of 300 x 400, red then blue, so their order in the PDF can be read by
            // hue.
            takePicture(shoot, filled(300, 400, colors[page]));
            AdjustBorderActivity adjust = start(next(shoot), AdjustBorderActivity.class);
            // The first save keeps the default crop; the second save, once the rotate view shows,
            // keeps the picture unturned.
            adjust.mDataBinding.tvSave.performClick();
            waitUntil(() -> adjust.mDataBinding.rotateImageView.isShown());
            adjust.mDataBinding.tvSave.performClick();
            result = start(next(adjust), FileScanResultActivity.class);
            assertTrue(adjust.isFinishing());
            // The page counter reads "/1" after the first shot and "/2" after the second, which
            // shows the second page was added to the first.
            assertEquals("/" + (page + 1), result.mDataBinding.tvTotalPage.getText().toString());
            if (page == 0) {
                // The banner's last page adds a page: back to the camera.
                Banner banner = result.mDataBinding.banner;
                // Jumps, without animation, to the last of the banner's real items, the one that
                // adds a page.
                banner.setCurrentItem(banner.getRealCount() - 1, false);
                ShadowLooper.idleMainLooper();
                // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the current
                // page's holder is looked up there and clicked.
                RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
                pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
                // Clicking that page finishes the result screen and returns to the camera for the
                // second shot.
                assertTrue(result.isFinishing());
            }
        }

        result.mDataBinding.flPrint.performClick();
        waitUntil(() -> Devices.PrinterShadow.jobs.size() == 1);
        List<Bitmap> pdf = Devices.PdfShadow.written.get(0);
        assertEquals(2, pdf.size());
        // (150, 200) is the centre of a 300 x 400 page.
        assertEquals('r', hue(pdf.get(0).getPixel(150, 200)));
        assertEquals('b', hue(pdf.get(1).getPixel(150, 200)));

        // Saving the record starts the record list, which is built from that started intent.
        result.mDataBinding.flRecord.performClick();
        FileRecordActivity records = start(next(result), FileRecordActivity.class);
        RecyclerView list = records.mDataBinding.rvRecord;
        waitUntil(() -> list.getChildCount() == 1);
        // The record is named by the prefix and the day.
        TextView name = list.getChildAt(0).findViewById(R.id.tvFileRecordName);
        // The name must be "Scan " followed by six digits, a dash and two digits. The actual name
        // is the failure message.
        assertTrue(name.getText().toString(), name.getText().toString().matches("Scan \\d{6}-\\d{2}"));
    }

    /**
     * Job 7: a scanned page saved as a record is opened from the record list, renamed, saved to
     * the gallery, shared and printed, then deleted with its stored file.
     */
    @Test
    public void manageScanRecord() throws Exception {
        // A single red and blue page, shot on tab 1 and passed through the border screen with its
        // default crop and no turn.
        AdjustBorderActivity adjust = start(shootOnTab(1, halves(300, 400)), AdjustBorderActivity.class);
        adjust.mDataBinding.tvSave.performClick();
        waitUntil(() -> adjust.mDataBinding.rotateImageView.isShown());
        adjust.mDataBinding.tvSave.performClick();
        FileScanResultActivity result = start(next(adjust), FileScanResultActivity.class);
        result.mDataBinding.flRecord.performClick();
        // The list is kept as a controller so that it can be paused and resumed at the end, which
        // makes it reload after the delete.
        ActivityController<FileRecordActivity> recordsController =
                Robolectric.buildActivity(FileRecordActivity.class, next(result)).setup();
        FileRecordActivity records = recordsController.get();
        RecyclerView list = records.mDataBinding.rvRecord;
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        LookFileRecordActivity look = start(next(records), LookFileRecordActivity.class);
        // The path of the record's stored page, read from the static bean the look screen shows.
        // It is kept to check the gallery name, the print name and the delete.
        String stored = LookFileRecordActivity.bean.paths.get(0);

        look.findViewById(R.id.lookRecordTvRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edRename)).setText("Lease");
        rename.findViewById(R.id.tvRenameSure).performClick();
        assertEquals("Lease", look.mDataBinding.lookRecordTvName.getText().toString());
        // The rename is stored as well as shown: the first record read back from SPUtil, with the
        // records' list type, carries the new name.
        assertEquals("Lease", SPUtil.<List<FileRecord>>getObject(app, Devices.FILE_RECORDS).get(0).name);

        look.findViewById(R.id.lookRecordTvSave).performClick();
        // Saving to the gallery is asynchronous; the toast marks its end.
        waitUntil(() -> app.getString(R.string.ui_saved_to_album).equals(Devices.latestToast()));
        // The first insert seen by the content resolver is the gallery entry, and its display name
        // is the stored file's name.
        ContentValues saved = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(new File(stored).getName(), saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME));

        look.findViewById(R.id.lookRecordTvShare).performClick();
        // Share starts a chooser. The intent it wraps sends several streams and carries one stream
        // per page, so one here.
        Intent share = next(look).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        look.findViewById(R.id.lookRecordTvPrint).performClick();
        waitUntil(() -> Devices.PrinterShadow.jobs.size() == 1);
        // The print job is named after the stored file.
        assertEquals(new File(stored).getName(), Devices.PrinterShadow.jobs.get(0).name);

        look.findViewById(R.id.lookRecordTvDelete).performClick();
        // Confirms the delete in the dialog it opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.sureTvDelete).performClick();
        assertTrue(look.isFinishing());
        assertEquals(0, SPUtil.<List<FileRecord>>getObject(app, Devices.FILE_RECORDS).size());
        // The folder that held the stored page is empty afterwards, so the file went with the
        // record.
        assertEquals(0, new File(stored).getParentFile().list().length);
        // Pausing and resuming makes the list reload from storage. With no records left, it shows
        // its empty view.
        recordsController.pause().resume();
        assertEquals(View.VISIBLE, records.mDataBinding.emptyView.getVisibility());
    }
}
