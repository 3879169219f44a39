/*
 * Runs each print job from the home screen under Robolectric with native graphics and
 * PrinterShadow, which records every print job so the tests can finish or spool it. setUp enables
 * StrictMode's file-uri exposure check, resets Devices, clears the static
 * PrintRecordDbHolder.instance, and prepares the media store; tearDown turns the check back off.
 * Each test walks the screens by clicking, takes the started intent with Devices.next, and starts
 * the next screen with Devices.start. It then inspects the printer job and, once the job's adapter
 * has finished or the job has been spooled, the PrintDbHelper records.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.clickOnHome;
import static flc.ast.activity.Devices.drag;
import static flc.ast.activity.Devices.halves;
import static flc.ast.activity.Devices.hue;
import static flc.ast.activity.Devices.next;
import static flc.ast.activity.Devices.pdf;
import static flc.ast.activity.Devices.png;
import static flc.ast.activity.Devices.start;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.StrictMode;
import android.print.PrintJobInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.print.lib.db.PrintDbHelper;
import com.valtaza.print.lib.db.PrintRecord;
import com.valtaza.print.lib.db.PrintType;

import print.db.PrintRecordDbHolder;
import stark.common.basic.utils.UriUtil;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import flc.ast.R;

/**
 * The print jobs, each run from the home screen's print tab through the real screens. Only the
 * device is stood in for ({@link Devices}): the media store, the print system, and the print
 * spooler where a job needs one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Devices.PrinterShadow.class)
public class PrintJobsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As the device does for an app that targets API 24 or later: a file uri that leaves the
        // app is an error.
        StrictMode.enableDeathOnFileUriExposure();
        // Runs before each test because the tests read Devices.PrinterShadow.jobs by index 0 and
        // by size.
        Devices.reset();
        // The record database is held for the process; each test starts with its own.
        PrintRecordDbHolder.instance = null;
        // Prepared before each test; the gallery and PDF tests then add their file to it with
        // Devices.addMedia.
        Devices.mediaStore();
    }

    @After
    public void tearDown() {
        StrictMode.disableDeathOnFileUriExposure();
    }

    /**
     * Job 1: a gallery photo, cut and then turned a quarter in the editor, goes to the printer as
     * the cut picture turned.
     */
    @Test
    public void printGalleryPhotoAfterEditing() throws Exception {
        // halves(200, 100) gives a 200 x 100 picture; the hue checks below expect its left half
        // red and its right half blue.
        File photo = png(new File(app.getExternalFilesDir(null), "photo.png"), halves(200, 100));
        Devices.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/png");

        SelPictureActivity sel = start(clickOnHome(R.id.qZone), SelPictureActivity.class);
        RecyclerView list = sel.mDataBinding.rvPicture;
        // Waits for the adapter to load the one image and for the list to lay out its row, because
        // that row view is clicked next.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        sel.mDataBinding.tvConfirm.performClick();

        PrintPictureActivity editor = start(next(sel), PrintPictureActivity.class);
        // A quarter of the photo's width is cut off its right side.
        editor.mDataBinding.llCut.performClick();
        // Idling lets the crop view lay out, so getCropRect returns the real frame.
        ShadowLooper.idleMainLooper();
        RectF frame = editor.mDataBinding.cropView.getCropRect();
        // One pixel inside the right edge, so the touch starts on the frame's edge rather than
        // just outside it.
        float edge = frame.right - 1;
        // Dragging left by a quarter of the width moves the right edge of a 200-wide frame by 50
        // px, leaving a 150 x 100 cut.
        drag(editor.mDataBinding.cropView, edge, frame.centerY(), edge - frame.width() / 4, frame.centerY());
        editor.mDataBinding.tvSaveCut.performClick();
        waitUntil(() -> editor.mDataBinding.llCutPanel.getVisibility() == View.GONE);
        assertTrue("the editor shows the cut picture", editor.mDataBinding.ivImage.isShown());
        editor.mDataBinding.llEdit.performClick();
        // The rotate panel is laid out before the finger goes down on its seek bar.
        ShadowLooper.idleMainLooper();
        SeekBar bar = editor.mDataBinding.sbRotate;
        // x lies a quarter of the way along the bar's track between its paddings; the test expects
        // that position to set progress 90.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 4f;
        // A drag with the same start and end point acts as a tap at x, moving the thumb there.
        drag(bar, x, bar.getHeight() / 2f, x, bar.getHeight() / 2f);
        editor.mDataBinding.tvSaveRotate.performClick();
        waitUntil(() -> editor.mDataBinding.llEditPanel.getVisibility() == View.GONE);
        editor.mDataBinding.tvPrint.performClick();

        PicturePrintActivity preview = start(next(editor), PicturePrintActivity.class);
        // imgPath is static on PicturePrintActivity and holds the file that the preview shows and
        // prints.
        Bitmap printed = BitmapFactory.decodeFile(PicturePrintActivity.imgPath);
        assertEquals(90, editor.mDataBinding.sbRotate.getProgress());
        // Turned clockwise: the red left of the 150 x 100 cut is on top.
        assertEquals(100, printed.getWidth());
        assertEquals(150, printed.getHeight());
        // A clockwise quarter turn makes the 150 x 100 cut 100 x 150, with its left edge on top,
        // so (50,5) near the top is red and (50,145) near the bottom is blue.
        assertEquals('r', hue(printed.getPixel(50, 5)));
        assertEquals('b', hue(printed.getPixel(50, 145)));
        // The click on the preview's textView sends one job to PrinterShadow, as the next
        // assertion checks.
        preview.mDataBinding.textView.performClick();

        assertEquals(1, Devices.PrinterShadow.jobs.size());
        Devices.Job job = Devices.PrinterShadow.jobs.get(0);
        // The job is named after the printed file's name.
        assertEquals(FileUtils.getFileName(PicturePrintActivity.imgPath), job.name);
        // The spooler is done with it: the printed picture is on record.
        job.adapter.onFinish();
        // The record is read only after onFinish; its uri must equal the one UriUtil.path2Uri
        // builds for the printed path.
        List<PrintRecord> records = PrintDbHelper.getByType(PrintType.IMG);
        assertEquals(1, records.size());
        assertEquals(UriUtil.path2Uri(app, PicturePrintActivity.imgPath).toString(), records.get(0).getUriStr());
    }

    /**
     * Job 2: a PDF from the media store is sent to the printer as it is, and the finished job is
     * recorded.
     */
    @Test
    public void printPdf() throws Exception {
        File pdf = pdf(new File(app.getExternalFilesDir(null), "letter.pdf"));
        // The PDF is added under the external files collection with its mime type, so
        // SelPdfActivity can list it.
        Devices.addMedia(MediaStore.Files.getContentUri("external"), pdf, "application/pdf");

        SelPdfActivity sel = start(clickOnHome(R.id.facebook), SelPdfActivity.class);
        RecyclerView list = sel.mDataBinding.rvPdf;
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        sel.mDataBinding.selPdfTvConfirm.performClick();

        PdfPrintActivity print = start(next(sel), PdfPrintActivity.class);
        assertEquals("letter.pdf", print.mDataBinding.pdfPrintTvName.getText().toString());
        print.mDataBinding.pdfPrintTvPrint.performClick();

        assertEquals(1, Devices.PrinterShadow.jobs.size());
        Devices.Job job = Devices.PrinterShadow.jobs.get(0);
        assertEquals("letter.pdf", job.name);
        File out = new File(app.getCacheDir(), "spooled.pdf");
        // spool writes the job's output to out, so the printed bytes can be compared with the
        // source PDF.
        job.spool(out);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(out.toPath()));
        // No onFinish call is made in this test before the records are read; the record is
        // expected to carry the file name and the uri of the original path.
        List<PrintRecord> records = PrintDbHelper.getByType(PrintType.PDF);
        assertEquals(1, records.size());
        assertEquals("letter.pdf", records.get(0).getName());
        assertEquals(UriUtil.path2Uri(app, pdf.getPath()).toString(), records.get(0).getUriStr());
    }

    /**
     * A PDF job the user cancels in the print dialog leaves no print record.
     */
    @Test
    public void cancelledPdfJobLeavesNoRecord() throws Exception {
        File pdf = pdf(new File(app.getExternalFilesDir(null), "draft.pdf"));
        // Setting the static filePath opens the print screen directly, without going through the
        // PDF list.
        PdfPrintActivity.filePath = pdf.getAbsolutePath();
        PdfPrintActivity print = Robolectric.buildActivity(PdfPrintActivity.class).setup().get();
        print.mDataBinding.pdfPrintTvPrint.performClick();

        Devices.Job job = Devices.PrinterShadow.jobs.get(0);
        // The job is started, marked cancelled in its PrintJobInfo, and then finished; a cancelled
        // state at finish must leave no record.
        job.adapter.onStart();
        job.info.setState(PrintJobInfo.STATE_CANCELED);
        job.adapter.onFinish();
        assertEquals(0, PrintDbHelper.getAll().size());
    }

    /**
     * Job 3: the typed web address opens in the web print screen, whose print button sends the
     * page to the printer as job "web".
     */
    @Test
    public void printWebPage() throws Exception {
        PrintWebActivity address = start(clickOnHome(R.id.instagram), PrintWebActivity.class);
        address.mDataBinding.urlEditText.setText("https://example.org/page");
        // Clicking titleTextView moves on to WebPrintActivity with the typed address.
        address.mDataBinding.titleTextView.performClick();

        WebPrintActivity web = start(next(address), WebPrintActivity.class);
        // The web view must have loaded exactly the typed address.
        assertEquals("https://example.org/page", shadowOf(web.mDataBinding.webPrintWv).getLastLoadedUrl());
        web.mDataBinding.webPrintTitle.performClick();

        assertEquals(1, Devices.PrinterShadow.jobs.size());
        assertEquals("web", Devices.PrinterShadow.jobs.get(0).name);
    }

    /**
     * Job 15: the PDF print records are listed, one opens in a PDF viewer that can read it, and
     * delete-all empties the list.
     */
    @Test
    public void browsePrintRecords() throws Exception {
        File pdf = pdf(new File(app.getExternalFilesDir(null), "old.pdf"));
        PdfPrintActivity.filePath = pdf.getPath();
        PdfPrintActivity print = Robolectric.buildActivity(PdfPrintActivity.class).setup().get();
        // Two print-and-finish rounds on the same file give two PDF records, and each round uses
        // the job at the matching index.
        for (int i = 0; i < 2; i++) {
            print.mDataBinding.pdfPrintTvPrint.performClick();
            Devices.PrinterShadow.jobs.get(i).adapter.onFinish();
        }
        // A PDF viewer on the device.
        Intent viewer = new Intent(Intent.ACTION_VIEW).setType("application/pdf");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "pdf.viewer";
        info.activityInfo.name = "pdf.viewer.View";
        // Registers an app that resolves ACTION_VIEW for PDFs, so the record screen has a viewer
        // to open the file in.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(viewer, info);

        PrintRecordActivity records = start(clickOnHome(R.id.iv_record), PrintRecordActivity.class);
        RecyclerView list = records.mDataBinding.rvRecord;
        // Both records show.
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        Intent view = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The uri is read back through the content resolver to confirm that it reaches the PDF's
        // bytes.
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(Files.readAllBytes(pdf.toPath()), in.readAllBytes());
        }

        records.mDataBinding.ivDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
        // The records go a second after the confirmation.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Both records are gone, and the empty view replaces the list.
        assertEquals(0, PrintDbHelper.getByType(PrintType.PDF).size());
        assertEquals(View.VISIBLE, records.mDataBinding.llNoData.getVisibility());
        assertEquals(View.GONE, records.mDataBinding.rvRecord.getVisibility());
    }
}
