/*
 * Supplies the device parts that Robolectric lacks, plus the shared steps the activity tests chain
 * screens with. PrinterShadow collects every print job, so a test can spool one later through its
 * adapter. PdfShadow keeps the pages of every PDF written in the static list written and tags each
 * file with its index there. PdfReaderShadow reads that tag back to render those pages, so a PDF
 * can only be read if PdfShadow wrote it in the same test. Navigation goes through next, which
 * waits for the started intent, and start, which builds the named screen from it. reset must run
 * before each test to empty the static lists.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.RenderParams;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bean.FileRecord;
import flc.ast.HomeActivity;
import flc.ast.R;
import stark.common.basic.utils.FileUtil;

/**
 * What Robolectric has no device for, played by the tests: the camera's picture, the print
 * spooler, the platform's PDF writer and reader and the media store; plus the small steps the
 * tests share.
 */
public final class Devices {
    /**
     * The type of the scan records' list, as the app keeps it in SPUtil.
     */
    static final Type FILE_RECORDS = new TypeToken<List<FileRecord>>() {
    }.getType();

    /**
     * Holds only static helpers and is never instantiated.
     */
    private Devices() {
    }

    /**
     * What outlives a test in Robolectric's shared sandbox, emptied: the print jobs, the PDFs
     * written, and FileProvider's static cache of each authority's folders (a test's data folder
     * is its own), which a test that hands out file Uris needs empty.
     */
    static void reset() {
        PrinterShadow.jobs.clear();
        PdfShadow.written.clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * The folder the conversion records are saved in.
     */
    static File convRecordDir() {
        // The external-first files path from PathUtils plus the records folder's name.
        return new File(PathUtils.getFilesPathExternalFirst() + "/myConvRecord");
    }

    /**
     * The screen the home screen starts when the views are clicked in turn (a tab, then an entry).
     */
    static Intent clickOnHome(int... ids) throws InterruptedException {
        // Builds a fresh home screen on every call and idles its looper so the tabs settle before
        // any click.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        for (int id : ids) {
            // Each click is followed by an idle, so a tab switch has shown its entries before the
            // next id is looked up.
            home.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The last click's started screen, waited for up to about 10 s.
        return next(home);
    }

    /**
     * The camera screen, opened from the home screen's entry once the user has allowed the camera.
     */
    static ShootActivity openCamera(int entry) throws InterruptedException {
        // The camera permission is granted before the screen starts, so the screen has no need to
        // ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return start(clickOnHome(entry), ShootActivity.class);
    }

    /**
     * Scrolls the camera's tab list to the tab, as a finger does, and taps it.
     */
    static void chooseTab(ShootActivity shoot, int tab) {
        // A RecyclerView only has holders for positions that are laid out. Scrolling and then
        // idling 100 ms lets the tab be bound; otherwise the holder lookup could return null and
        // the click would throw.
        shoot.mDataBinding.shootRvKinds.scrollToPosition(tab);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        shoot.mDataBinding.shootRvKinds.findViewHolderForAdapterPosition(tab).itemView.performClick();
    }

    /**
     * The screen the camera starts for a picture taken on the tab (the camera opened from the
     * home screen's document entry).
     */
    static Intent shootOnTab(int tab, Bitmap picture) throws InterruptedException {
        ShootActivity shoot = openCamera(R.id.officialDocuments);
        chooseTab(shoot, tab);
        takePicture(shoot, picture);
        return next(shoot);
    }

    /**
     * Presses the shutter as a finger does (refused while it is disabled), then the camera hands
     * the picture, as a JPEG, to the listeners the screen put on its CameraView.
     */
    static void takePicture(ShootActivity shoot, Bitmap picture) {
        View shutter = shoot.mDataBinding.shootIvShutter;
        // Fails at once if the shutter is disabled or hidden, rather than delivering a picture the
        // screen did not ask for.
        assertTrue("the shutter can be pressed", shutter.isEnabled() && shutter.isShown());
        // The click is what the screen reacts to. With no real camera, the picture itself is
        // delivered to the listeners below.
        shutter.performClick();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG at quality 100 still shifts colours slightly, which is why hue allows a margin.
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // PictureResult has no public constructor, so it is built by reflection from a Stub marked
        // as a JPEG snapshot with the bitmap's size.
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        stub.isSnapshot = true;
        stub.data = jpeg.toByteArray();
        stub.format = PictureFormat.JPEG;
        stub.size = new Size(picture.getWidth(), picture.getHeight());
        PictureResult result = ReflectionHelpers.callConstructor(PictureResult.class,
                ClassParameter.from(PictureResult.Stub.class, stub));
        // Calls every listener directly on the test thread, in the order the CameraView holds
        // them.
        for (CameraListener listener : cameraListeners(shoot)) {
            listener.onPictureTaken(result);
        }
    }

    /**
     * The listeners the screen put on its CameraView.
     */
    static List<CameraListener> cameraListeners(ShootActivity shoot) {
        // Reads the CameraView's private listener list by its field name.
        return ReflectionHelpers.getField(shoot.mDataBinding.cameraView, "mListeners");
    }

    /**
     * A picture of w x h pixels in one colour.
     */
    static Bitmap filled(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * A picture of w x h pixels: the left half red, the right half blue.
     */
    static Bitmap halves(int w, int h) {
        // For example, halves(400, 300) gives red columns 0 to 199 and blue columns 200 to 399,
        // because the blue rectangle starts at w / 2.
        Bitmap bitmap = filled(w, h, 0xFFFF0000);
        Paint blue = new Paint();
        blue.setColor(0xFF0000FF);
        new Canvas(bitmap).drawRect(w / 2f, 0, w, h, blue);
        return bitmap;
    }

    /**
     * Whether the colour is mostly red (r) or mostly blue (b), JPEG's shifts allowed.
     */
    static char hue(int color) {
        // In an ARGB int, red is bits 16 to 23 and blue bits 0 to 7; green is not read. For
        // example, 0xFFF01010 gives r 240 and b 16, so 'r', while grey 0xFF808080 gives '?'.
        int r = (color >> 16) & 0xFF;
        int b = color & 0xFF;
        return r > 180 && b < 80 ? 'r' : b > 180 && r < 80 ? 'b' : '?';
    }

    /**
     * The picture written to the file as a PNG.
     */
    static File png(File file, Bitmap picture) throws IOException {
        // Makes the parent folders first; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours read back exactly.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A 60 x 80 picture of the colour written to the file as a PNG.
     */
    static File png(File file, int color) throws IOException {
        return png(file, filled(60, 80, color));
    }

    /**
     * A one-page PDF of the picture, written by the platform's PDF writer ({@link PdfShadow}).
     */
    static File pdf(File file, Bitmap picture) throws IOException {
        // The file is written through PdfDocument, so under PdfShadow its pages go into written
        // and the file carries the %written mark. That lets PdfReaderShadow render the page back.
        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(
                new PdfDocument.PageInfo.Builder(picture.getWidth(), picture.getHeight(), 1).create());
        page.getCanvas().drawBitmap(picture, 0, 0, null);
        document.finishPage(page);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        }
        return file;
    }

    /**
     * A one-page PDF, written as {@link PdfShadow} writes one.
     */
    static File pdf(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // This bypasses PdfShadow, so nothing is added to written and the file has no mark;
            // PdfReaderShadow refuses to open such a file.
            writePdf(Collections.singletonList(filled(200, 300, 0xFFFFFFFF)), out);
        }
        return file;
    }

    /**
     * A scan record whose pages are pictures of the colours, stored where the app stores them.
     */
    static FileRecord fileRecord(String name, int... colors) throws IOException {
        FileRecord record = new FileRecord();
        record.name = name;
        record.paths = new ArrayList<>();
        for (int color : colors) {
            // Each colour becomes a 60 x 80 PNG saved under a new path that FileUtil makes in
            // /myFileRecord with a .jpg ending.
            record.paths.add(png(new File(FileUtil.generateFilePath("/myFileRecord", ".jpg")), color).getPath());
        }
        return record;
    }

    /**
     * The picture saved as a PNG where the camera screen saves the pictures it takes.
     */
    static String taken(Bitmap picture) throws IOException {
        return png(new File(FileUtil.generateFilePath("/myTemporary", ".png")), picture).getPath();
    }

    /**
     * A finger put down at (fromX, fromY) on the view, moved to (toX, toY) and lifted.
     */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        assertTrue("the view can be touched", view.isShown());
        // All three events share one down time. The move comes 50 ms later and the lift 60 ms
        // later, and the coordinates are in the view's own frame.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * The text of the latest toast (utilcodex's ToastUtils shows it in its own view), or null.
     */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with no view, or whose view has no android.R.id.message text view, counts as no
        // toast.
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Whether the latest dialog is on screen and shows the text.
     */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // True only when the latest dialog is showing and some text view in its window shows
        // exactly this text.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Walks the view tree depth first and stops at the first exact match; partial text does not
     * match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds (background work and the cloud server run
     * meanwhile); fails after 10 s.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds, about 10 s. Each round sleeps 20 ms so background threads get
        // real time, then idles the main looper so the work they posted runs.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Checks once more after the loop, so a condition that became true on the last idle still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The next screen the activity started, with its request code, once its background work has
     * started it.
     */
    static ShadowActivity.IntentForResult nextForResult(Activity activity) throws InterruptedException {
        // Peeks without consuming, so the wait does not take the start it is waiting for.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Pops the same start from the plain queue too, so both queues stay in step and the next
        // call reads the following start.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The next screen the activity started, once its background work has started it.
     */
    static Intent next(Activity activity) throws InterruptedException {
        return nextForResult(activity).intent;
    }

    /**
     * The screen the intent names, started with it (the intent must name that screen).
     */
    static <T extends Activity> T start(Intent intent, Class<T> screen) {
        assertNotNull(intent);
        // The intent must name exactly this screen's class; otherwise the test fails here instead
        // of building the wrong screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the screen through create, start and resume; the idle then runs what those
        // callbacks posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The device's media store ({@link MediaProvider}), and the user's yes to the media permission.
     */
    static void mediaStore() {
        // Registers MediaProvider under the media store's authority, so resolver calls on
        // MediaStore uris reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Grants both the per-media permissions and the older storage permission, so the app's
        // check passes whichever one it asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Registers a file in the media store ({@link MediaProvider}), as the device does for the
     * files it finds.
     */
    static void addMedia(Uri collection, File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // The media store keeps modification times in seconds, while lastModified gives
        // milliseconds.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    /**
     * A PDF of blank pages of the pictures' sizes.
     */
    private static void writePdf(List<Bitmap> pages, OutputStream out) throws IOException {
        // Object 1 is the catalog, 2 the page tree and 3 onward the pages. For two pages, kids
        // becomes "3 0 R 4 0 R ", and object 2 ends in "/Count 2>>", the text CameraJobsTest looks
        // for.
        StringBuilder kids = new StringBuilder();
        StringBuilder objects = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(3 + i).append(" 0 R ");
            objects.append(3 + i).append(" 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 ")
                    .append(pages.get(i).getWidth()).append(' ').append(pages.get(i).getHeight())
                    .append("]>>endobj\n");
        }
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids["
                + kids + "]/Count " + pages.size() + ">>endobj\n" + objects
                + "trailer<</Root 1 0 R>>\n%%EOF\n";
        // Every character is ASCII, so the bytes match the string one to one.
        out.write(pdf.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * A print job handed to the print system.
     */
    static final class Job {
        /**
         * The name the app passed to print, which tests compare with the stored file's name.
         */
        final String name;
        final PrintDocumentAdapter adapter;
        /**
         * The job's info, with its id and state, given back to the app through getPrintJobInfo.
         */
        final PrintJobInfo info;

        Job(String name, PrintDocumentAdapter adapter, PrintJobInfo info) {
            this.name = name;
            this.adapter = adapter;
            this.info = info;
        }

        /**
         * Runs the job as the print spooler does, on A4 paper: start, layout, write to out,
         * finish.
         */
        void spool(File out) throws Exception {
            // A4 at 72 dpi with no margins and in colour, so the adapter lays out a fixed page.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("r", "r", 72, 72))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR).build();
            // One flag for the finished layout and one for the finished write, held in an array so
            // the anonymous callbacks can set them.
            boolean[] done = new boolean[2];
            adapter.onStart();
            // Old attributes are null, as for a first layout; the extras are null too.
            adapter.onLayout(null, attributes, new CancellationSignal(),
                    new PrintDocumentAdapter.LayoutResultCallback() {
                        @Override
                        public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                            done[0] = true;
                        }
                    }, null);
            // The adapter may finish its layout later from background work; waitUntil runs the
            // looper until it calls back.
            waitUntil(() -> done[0]);
            // The output file is created if needed and opened read-write. It closes after the
            // write has finished and before onFinish is called.
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out,
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE)) {
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                done[1] = true;
                            }
                        });
                waitUntil(() -> done[1]);
            }
            adapter.onFinish();
        }
    }

    /**
     * The device's print system: takes the jobs and answers with a new job.
     */
    @Implements(PrintManager.class)
    public static class PrinterShadow {
        /**
         * Every job printed since the last reset, in the order print was called.
         */
        static final List<Job> jobs = new ArrayList<>();

        /**
         * The real manager, passed to the new PrintJob so its calls come back to this shadow, such
         * as the info lookup below.
         */
        @RealObject
        private PrintManager realManager;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter,
                                 PrintAttributes attributes) {
            // The info starts in the created state with a fresh id and the job's name as its
            // label.
            PrintJobInfo info = new PrintJobInfo();
            info.setId(new PrintJobId());
            info.setLabel(printJobName);
            info.setState(PrintJobInfo.STATE_CREATED);
            jobs.add(new Job(printJobName, documentAdapter, info));
            // PrintJob's constructor is not public, so it is called by reflection.
            return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, info),
                    ClassParameter.from(PrintManager.class, realManager));
        }

        @Implementation
        protected PrintJobInfo getPrintJobInfo(PrintJobId printJobId) {
            // Finds the job by id; an unknown id gives null.
            for (Job job : jobs) {
                if (job.info.getId().equals(printJobId)) {
                    return job.info;
                }
            }
            return null;
        }
    }

    /**
     * The platform's PDF writer, which Robolectric lacks: each page is drawn on a bitmap of the
     * page's size, and the document written is a PDF of blank pages of those sizes that names, in
     * a comment, its place in {@link #written}, where the pages of every document written are kept.
     */
    @Implements(PdfDocument.class)
    public static class PdfShadow {
        /**
         * The pages of every document written since reset. A document's index here is the number
         * in its file's %written mark.
         */
        static final List<List<Bitmap>> written = new ArrayList<>();

        /**
         * The finished pages of this one document, in the order they were finished.
         */
        private final List<Bitmap> pages = new ArrayList<>();
        /**
         * The page currently being drawn; finishPage adds whatever bitmap this holds at that
         * moment.
         */
        private Bitmap page;

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // A white bitmap of the page info's size, wrapped in the Page the app draws on through
            // its Canvas.
            page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            page.eraseColor(0xFFFFFFFF);
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, new Canvas(page)),
                    ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page finished) {
            pages.add(page);
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // A copy is stored, so pages finished later on the same document do not change what
            // was recorded.
            written.add(new ArrayList<>(pages));
            writePdf(pages, out);
            // The mark follows the end of the PDF. Since the add came first, the index is size -
            // 1: the first document after reset is tagged "%written 0".
            out.write(("%written " + (written.size() - 1) + "\n").getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void close() {
        }
    }

    /**
     * The platform's PDF reader (PdfRenderer's natives), which Robolectric lacks: it opens a PDF
     * that {@link PdfShadow} wrote and renders each page as the picture drawn on it, scaled to the
     * bitmap.
     */
    @Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
    public static class PdfReaderShadow {
        /**
         * The pages of the opened document. This is the list held in written itself, not a copy.
         */
        private List<Bitmap> pages;

        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
            // Reads the whole file from the given descriptor to search it for the mark.
            byte[] pdf = new FileInputStream(input.getFileDescriptor()).readAllBytes();
            Matcher mark = Pattern.compile("%written (\\d+)").matcher(new String(pdf, StandardCharsets.US_ASCII));
            if (!mark.find()) {
                throw new IOException("not a PDF the PDF writer wrote");
            }
            // A mark that points past the documents written since reset makes get throw.
            pages = PdfShadow.written.get(Integer.parseInt(mark.group(1)));
        }

        @Implementation
        protected int getNumPages() {
            return pages.size();
        }

        @Implementation
        protected int getPageWidth(int index) {
            return pages.get(index).getWidth();
        }

        @Implementation
        protected int getPageHeight(int index) {
            return pages.get(index).getHeight();
        }

        @Implementation
        protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params,
                                  boolean forPrinting) {
            // Stretches the whole recorded page over the whole bitmap and does not use the clip,
            // transform or params. A 100 x 150 page rendered into a 200 x 300 bitmap is simply
            // doubled.
            Rect whole = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            new Canvas(bitmap).drawBitmap(pages.get(index), null, whole, null);
        }

        @Implementation
        protected void retainPage(int index) {
        }

        @Implementation
        protected void releasePage(int index) {
        }

        @Implementation
        protected void ensurePdfDestroyed() {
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
            // A database with no file path, so it lives in memory and vanishes with the provider.
            db = SQLiteDatabase.create(null);
            // Has the columns that addMedia fills, plus relative_path and is_pending for queries
            // that name them.
            db.execSQL("create table files (_id integer primary key autoincrement, _data text,"
                    + " _display_name text, mime_type text, _size integer, date_modified integer,"
                    + " relative_path text, is_pending integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                            String sortOrder) {
            String where = selection;
            // A uri with an "images" path segment sees only rows whose type starts with image/,
            // combined with the caller's selection in parentheses. Other uris see every row, so a
            // PDF shows in the files collection but not in the images collection.
            if (uri.getPathSegments().contains("images")) {
                where = "mime_type like 'image/%'" + (selection == null ? "" : " and (" + selection + ")");
            }
            return db.query("files", projection, where, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row's id is appended to the collection uri the caller used.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // The uri is not used: the selection applies to the whole table.
            return db.delete("files", selection, selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // As with delete, the selection applies to the whole table whatever the uri.
            return db.update("files", values, selection, selectionArgs);
        }
    }
}
