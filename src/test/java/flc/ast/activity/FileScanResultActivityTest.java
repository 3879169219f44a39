/*
 * Tests FileScanResultActivity, which open builds after setting its static isMore and imgPath
 * fields and then idles the main looper. Kept pages are stored through SPUtil as a list of
 * TextHolder whose text holds a file path, the shape the PAGES type describes. Each test seeds
 * pages or records, drives a click or a swipe, and checks the banner, the page counters, the share
 * intent, the stored lists, the copied file or the gallery inserts. setUp calls Devices.reset
 * before every test.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.next;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.adapter.TextHolder;
import bean.FileRecord;
import flc.ast.R;
import stark.common.basic.utils.SPUtil;

/**
 * The scan result's rules: the pages kept between shots, their order on screen and in what is
 * handed on, and how records and saves add up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileScanResultActivityTest {
    /**
     * The type of the kept pages' list, as the app keeps it in SPUtil.
     */
    private static final Type PAGES = new TypeToken<List<TextHolder>>() {
    }.getType();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Called before every test, so each one starts from the same Devices state.
        Devices.reset();
    }

    /**
     * Each call gives a new path, so first, second and third are distinct files that the share
     * check can tell apart by name.
     */
    private static String page() throws Exception {
        return Devices.taken(Devices.halves(30, 40));
    }

    /**
     * Keeps the given order: paths[0] becomes the first stored TextHolder.
     */
    private void storePages(String... paths) {
        List<TextHolder> pages = new ArrayList<>();
        for (String path : paths) {
            TextHolder holder = new TextHolder();
            holder.text = path;
            pages.add(holder);
        }
        SPUtil.putObject(app, pages, PAGES);
    }

    private static FileScanResultActivity open(boolean isMore, String imgPath) {
        // The fields are static, so they must be set before the build, and they carry over between
        // tests unless open sets them again.
        FileScanResultActivity.isMore = isMore;
        FileScanResultActivity.imgPath = imgPath;
        FileScanResultActivity activity = Robolectric.buildActivity(FileScanResultActivity.class).setup().get();
        // The banner's adapter is filled only once the looper is idled.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The banner shows the newest page first and ends with the "add a page" entry, which the
     * count leaves out; sharing hands the pages on in the order they were taken.
     */
    @Test
    public void bannerShowsNewestFirstAndSharingKeepsTakenOrder() throws Exception {
        String first = page();
        String second = page();
        String third = page();
        storePages(first, second);
        // With isMore true, third joins the two kept pages as the newest, giving three pages.
        FileScanResultActivity result = open(true, third);
        BannerAdapter<?, ?> banner = result.mDataBinding.banner.getAdapter();
        // The trailing "" is the "add a page" entry; tvTotalPage shows /3 because that entry is
        // not counted.
        assertEquals(Arrays.asList(third, second, first, ""),
                Arrays.asList(banner.getRealData(0), banner.getRealData(1), banner.getRealData(2), banner.getRealData(3)));
        assertEquals("/3", result.mDataBinding.tvTotalPage.getText().toString());
        // Swiped on to the second page.
        result.mDataBinding.banner.setCurrentItem(1, true);
        // The animated swipe needs the 1 s idle to settle, and tvCurrentPage then shows the
        // 1-based number, so index 1 reads "2".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", result.mDataBinding.tvCurrentPage.getText().toString());

        result.mDataBinding.flShare.performClick();
        // The started intent is a chooser, whose EXTRA_INTENT holds the actual share intent with
        // the EXTRA_STREAM URIs.
        Intent share = next(result).getParcelableExtra(Intent.EXTRA_INTENT);
        List<String> names = new ArrayList<>();
        for (Uri uri : share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            names.add(uri.getLastPathSegment());
        }
        // Shared order is first, second, third, the reverse of the banner's order.
        assertEquals(Arrays.asList(new File(first).getName(), new File(second).getName(), new File(third).getName()), names);
    }

    /**
     * Leaving the result drops the kept pages, so the next multi-page scan starts empty.
     */
    @Test
    public void leavingDropsTheKeptPages() throws Exception {
        storePages(page());
        FileScanResultActivity result = open(true, page());
        result.onBackPressed();
        assertTrue(result.isFinishing());
        List<TextHolder> kept = SPUtil.getObject(app, PAGES);
        // The kept list must be empty but still present; size() would throw if it were gone.
        assertEquals(0, kept.size());
    }

    /**
     * A new record goes after the records already saved, with its own copy of the page.
     */
    @Test
    public void recordIsAddedAfterTheSavedOnes() throws Exception {
        FileRecord old = Devices.fileRecord("old");
        List<FileRecord> saved = new ArrayList<>();
        saved.add(old);
        SPUtil.putObject(app, saved, Devices.FILE_RECORDS);
        String scan = page();
        FileScanResultActivity result = open(false, scan);
        result.mDataBinding.flRecord.performClick();
        // Takes the activity started by the record click, so it does not stay in the queue.
        next(result);

        List<FileRecord> records = SPUtil.getObject(app, Devices.FILE_RECORDS);
        assertEquals(2, records.size());
        // The old record keeps index 0, and the new one is appended at index 1.
        assertEquals(old.id, records.get(0).id);
        String copy = records.get(1).paths.get(0);
        assertNotEquals(scan, copy);
        // The copy lives at another path but holds the same bytes as the scan.
        assertArrayEquals(Files.readAllBytes(new File(scan).toPath()), Files.readAllBytes(new File(copy).toPath()));
    }

    /**
     * Pages are saved to the gallery once; a second save only says so.
     */
    @Test
    public void pagesAreSavedToTheGalleryOnce() throws Exception {
        FileScanResultActivity result = open(false, page());
        result.mDataBinding.flSave.performClick();
        // Saving finishes asynchronously, so the album toast is polled for before the second
        // click.
        waitUntil(() -> app.getString(R.string.ui_saved_to_album).equals(Devices.latestToast()));
        result.mDataBinding.flSave.performClick();
        // The second click's toast is compared with resource 2131821266 as it stands.
        assertEquals(app.getString(2131821266), Devices.latestToast());
        // Only one insert is recorded, so the second click wrote nothing to the gallery.
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
    }
}
