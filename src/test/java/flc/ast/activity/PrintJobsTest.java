package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.print.lib.db.PrintDbHelper;
import com.valtaza.print.lib.db.PrintRecord;
import com.valtaza.print.lib.db.PrintType;

import print.db.PrintRecordDbHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.R;

/**
 * The print jobs, each run from the home screen's print tab through the real screens. Only the
 * device is stood in for: the media store is {@link MediaProvider}, PrintManager hands its jobs to
 * {@link PrinterShadow}, and the test plays the print spooler where a job needs one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintJobsTest.PrinterShadow.class)
public class PrintJobsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrinterShadow.jobs.clear();
        // The record database is held for the process; each test starts with its own.
        PrintRecordDbHolder.instance = null;
        // The device's media store, and the user's yes to the media permission.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Job 1: a gallery photo, turned a quarter in the editor, goes to the printer as the turned
     * picture.
     */
    @Test
    public void printGalleryPhotoAfterEditing() throws Exception {
        File photo = new File(app.getExternalFilesDir(null), "photo.png");
        Bitmap landscape = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        landscape.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            landscape.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/png");

        SelPictureActivity sel = start(clickOnHome(R.id.qZone), SelPictureActivity.class);
        RecyclerView list = sel.mDataBinding.rvPicture;
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        sel.mDataBinding.tvConfirm.performClick();

        PrintPictureActivity editor = start(next(sel), PrintPictureActivity.class);
        editor.mDataBinding.llEdit.performClick();
        // The rotate panel is laid out before the finger goes down on its seek bar.
        ShadowLooper.idleMainLooper();
        drag(editor.mDataBinding.sbRotate, 0.25f);
        editor.mDataBinding.tvSaveRotate.performClick();
        waitUntil(() -> editor.mDataBinding.llEditPanel.getVisibility() == View.GONE);
        editor.mDataBinding.tvPrint.performClick();
        waitUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);

        PicturePrintActivity preview = start(next(editor), PicturePrintActivity.class);
        Bitmap printed = BitmapFactory.decodeFile(PicturePrintActivity.imgPath);
        assertEquals(90, editor.mDataBinding.sbRotate.getProgress());
        assertEquals(100, printed.getWidth());
        assertEquals(200, printed.getHeight());
        preview.mDataBinding.textView.performClick();

        assertEquals(1, PrinterShadow.jobs.size());
        Job job = PrinterShadow.jobs.get(0);
        assertEquals(FileUtils.getFileName(PicturePrintActivity.imgPath), job.name);
        // The spooler is done with it: the printed picture is on record.
        job.adapter.onFinish();
        List<PrintRecord> records = PrintDbHelper.getByType(PrintType.IMG);
        assertEquals(1, records.size());
        assertEquals(Uri.fromFile(new File(PicturePrintActivity.imgPath)).toString(), records.get(0).getUriStr());
    }

    /**
     * Job 2: a PDF from the media store is sent to the printer as it is, and the finished job is
     * recorded.
     */
    @Test
    public void printPdf() throws Exception {
        // A one-page PDF, written out by hand: Robolectric has no PdfDocument writer.
        File pdf = new File(app.getExternalFilesDir(null), "letter.pdf");
        Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 100 140]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes("US-ASCII"));
        addMedia(MediaStore.Files.getContentUri("external"), pdf, "application/pdf");

        SelPdfActivity sel = start(clickOnHome(R.id.facebook), SelPdfActivity.class);
        RecyclerView list = sel.mDataBinding.rvPdf;
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        sel.mDataBinding.e.performClick();

        PdfPrintActivity print = start(next(sel), PdfPrintActivity.class);
        assertEquals("letter.pdf", print.mDataBinding.e.getText().toString());
        print.mDataBinding.d.performClick();

        assertEquals(1, PrinterShadow.jobs.size());
        Job job = PrinterShadow.jobs.get(0);
        assertEquals("letter.pdf", job.name);
        File out = new File(app.getCacheDir(), "spooled.pdf");
        job.spool(out);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(out.toPath()));
        List<PrintRecord> records = PrintDbHelper.getByType(PrintType.PDF);
        assertEquals(1, records.size());
        assertEquals("letter.pdf", records.get(0).getName());
        assertEquals(Uri.fromFile(pdf).toString(), records.get(0).getUriStr());
    }

    /**
     * A PDF job the user cancels in the print dialog leaves no print record.
     */
    @Test
    public void cancelledPdfJobLeavesNoRecord() throws Exception {
        File pdf = new File(app.getExternalFilesDir(null), "draft.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        PdfPrintActivity.filePath = pdf.getAbsolutePath();
        PdfPrintActivity print = Robolectric.buildActivity(PdfPrintActivity.class).setup().get();
        print.mDataBinding.d.performClick();

        Job job = PrinterShadow.jobs.get(0);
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
        address.mDataBinding.titleTextView.performClick();

        WebPrintActivity web = start(next(address), WebPrintActivity.class);
        assertEquals("https://example.org/page", shadowOf(web.mDataBinding.webPrintWv).getLastLoadedUrl());
        web.mDataBinding.webPrintTitle.performClick();

        assertEquals(1, PrinterShadow.jobs.size());
        assertEquals("web", PrinterShadow.jobs.get(0).name);
    }

    /**
     * Job 15: the PDF print records are listed, one opens in a PDF viewer, and delete-all empties
     * the list.
     */
    @Test
    public void browsePrintRecords() throws Exception {
        Uri uri = Uri.fromFile(new File(app.getExternalFilesDir(null), "old.pdf"));
        PrintRecord record = new PrintRecord();
        record.setPrintType(PrintType.PDF);
        record.setName("old.pdf");
        record.setUriStr(uri.toString());
        record.setCreatedTime(System.currentTimeMillis());
        PrintDbHelper.insert(record);
        // A PDF viewer on the device.
        Intent viewer = new Intent(Intent.ACTION_VIEW).setType("application/pdf");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "pdf.viewer";
        info.activityInfo.name = "pdf.viewer.View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(viewer, info);

        PrintRecordActivity records = start(clickOnHome(R.id.iv_record), PrintRecordActivity.class);
        RecyclerView list = records.mDataBinding.rvRecord;
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent view = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());

        records.mDataBinding.ivDelete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvConfirm).performClick();
        // The records go a second after the confirmation.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(0, PrintDbHelper.getByType(PrintType.PDF).size());
        assertEquals(View.VISIBLE, records.mDataBinding.llNoData.getVisibility());
        assertEquals(View.GONE, records.mDataBinding.rvRecord.getVisibility());
    }

    // ---- helpers ----

    private Intent clickOnHome(int id) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.findViewById(id).performClick();
        return next(home);
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started from " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A finger put down on the seek bar at the given fraction of its track and lifted.
     */
    private static void drag(SeekBar bar, float fraction) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void addMedia(Uri collection, File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        app.getContentResolver().insert(collection, values);
    }

    /**
     * A print job handed to the print system.
     */
    static final class Job {
        final String name;
        final PrintDocumentAdapter adapter;
        final PrintJobInfo info = new PrintJobInfo();

        Job(String name, PrintDocumentAdapter adapter) {
            this.name = name;
            this.adapter = adapter;
            info.setId(new PrintJobId());
            info.setLabel(name);
            info.setState(PrintJobInfo.STATE_CREATED);
        }

        /**
         * Runs the job as the print spooler does: start, layout, write to out, finish.
         */
        void spool(File out) throws Exception {
            adapter.onStart();
            adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                    new PrintDocumentAdapter.LayoutResultCallback() {
                        @Override
                        public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        }
                    }, null);
            boolean[] written = new boolean[1];
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out,
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE)) {
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                written[0] = true;
                            }
                        });
            }
            assertTrue("the document was written", written[0]);
            info.setState(PrintJobInfo.STATE_QUEUED);
            adapter.onFinish();
        }
    }

    /**
     * The device's print system: takes the jobs, as the real one does, and answers with a new job.
     */
    @Implements(PrintManager.class)
    public static class PrinterShadow {
        static final List<Job> jobs = new ArrayList<>();

        @RealObject
        private PrintManager realManager;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter,
                                 PrintAttributes attributes) {
            Job job = new Job(printJobName, documentAdapter);
            jobs.add(job);
            return ReflectionHelpers.callConstructor(PrintJob.class,
                    ReflectionHelpers.ClassParameter.from(PrintJobInfo.class, job.info),
                    ReflectionHelpers.ClassParameter.from(PrintManager.class, realManager));
        }

        @Implementation
        protected PrintJobInfo getPrintJobInfo(PrintJobId printJobId) {
            for (Job job : jobs) {
                if (job.info.getId().equals(printJobId)) {
                    return job.info;
                }
            }
            return null;
        }
    }

    /**
     * The device's media store: one table of files, which the images collection shows the images
     * of.
     */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("create table files (_id integer primary key autoincrement, _data text,"
                    + " _display_name text, mime_type text, _size integer, date_modified integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                            String sortOrder) {
            String where = selection;
            if (uri.getPathSegments().contains("images")) {
                where = "mime_type like 'image/%'" + (selection == null ? "" : " and (" + selection + ")");
            }
            return db.query("files", projection, where, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return db.delete("files", selection, selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update("files", values, selection, selectionArgs);
        }
    }
}
