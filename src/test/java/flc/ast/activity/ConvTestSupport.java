package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PathUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the conversion tests share: files made on the spot, the device's media store, and the
 * steps of going from one screen to the next.
 */
final class ConvTestSupport {

    private ConvTestSupport() {
    }

    /**
     * FileProvider keeps the folders it shares in a static cache, which outlives a test while each
     * test has its own app folders: it is emptied before each test.
     */
    static void clearFileProviderCache() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * The folder the conversion records are saved in.
     */
    static File recordDir() {
        return new File(PathUtils.getFilesPathExternalFirst() + "/myConvRecord");
    }

    static File png(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static File png(File file) throws IOException {
        return png(file, Color.BLUE);
    }

    /**
     * A one-page PDF written out by hand: under Robolectric, PdfDocument has no native side and
     * writes nothing.
     */
    static File pdf(File file) throws IOException {
        file.getParentFile().mkdirs();
        String text = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n";
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started from " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    static <T extends Activity> T start(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Runs the main looper until the condition holds (background work runs meanwhile); fails
     * after 10 s.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The text of the latest toast (utilcodex's ToastUtils shows it in its own view), or null.
     */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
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
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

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
     * The device's media store: one table of files; the images collection shows its images.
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
            if (uri.getPathSegments().contains("images")) {
                selection = "mime_type like 'image/%'" + (selection == null ? "" : " and (" + selection + ")");
            }
            return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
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

        /**
         * Registers a file in the media store, as the device does for files it finds.
         */
        static void add(android.content.Context context, Uri collection, File file, String mimeType) {
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", file.getName());
            values.put("mime_type", mimeType);
            values.put("_size", file.length());
            values.put("date_modified", file.lastModified() / 1000);
            context.getContentResolver().insert(collection, values);
        }
    }
}
