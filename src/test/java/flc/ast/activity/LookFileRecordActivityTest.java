/*
 * Tests LookFileRecordActivity against a saved list of two FileRecord objects, stored with SPUtil
 * under Devices.FILE_RECORDS. setUp builds "first" with two pages (red, then blue) and "second"
 * with one blue page. open() sets the static bean and builds the activity, and saved() reads the
 * list back so each test can see what the activity wrote. Printing goes through the PrinterShadow
 * and PdfShadow registered in @Config; the print tests inspect their recorded jobs and written
 * pages.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.fileRecord;
import static flc.ast.activity.Devices.hue;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.EditText;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bean.FileRecord;
import flc.ast.R;
import stark.common.basic.utils.SPUtil;

/**
 * The record page's rules: rename and delete touch only the record shown (found by id in the
 * saved list), and a record of several pages prints as one PDF in page order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Devices.PrinterShadow.class, Devices.PdfShadow.class})
public class LookFileRecordActivityTest {
    private Application app;
    private FileRecord first;
    private FileRecord second;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test because the print tests read Devices.PrinterShadow.jobs and
        // Devices.PdfShadow.written by absolute index and by size.
        Devices.reset();
        // fileRecord takes a name and one ARGB colour per page, so first has a red page followed
        // by a blue page; the print test checks that order.
        first = fileRecord("first", 0xFFFF0000, 0xFF0000FF);
        second = fileRecord("second", 0xFF0000FF);
        // The list is saved as first then second, so indexes 0 and 1 of saved() refer to them in
        // that order.
        SPUtil.putObject(app, new ArrayList<>(Arrays.asList(first, second)), Devices.FILE_RECORDS);
    }

    private static LookFileRecordActivity open(FileRecord record) {
        // bean is static and is set before the activity is built; each call to open replaces it.
        LookFileRecordActivity.bean = record;
        LookFileRecordActivity look = Robolectric.buildActivity(LookFileRecordActivity.class).setup().get();
        // Idling the main looper lets work posted during setup run before the test reads views or
        // clicks.
        ShadowLooper.idleMainLooper();
        return look;
    }

    private List<FileRecord> saved() {
        return SPUtil.getObject(app, Devices.FILE_RECORDS);
    }

    @Test
    public void renameTouchesOnlyTheRecordShown() {
        LookFileRecordActivity look = open(second);
        look.findViewById(R.id.lookRecordTvRename).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edRename)).setText("Invoice");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRenameSure).performClick();
        // Index 0 keeps its old name while index 1 takes the new one, so only the record shown was
        // changed.
        assertEquals("first", saved().get(0).name);
        assertEquals("Invoice", saved().get(1).name);
    }

    @Test
    public void deleteRemovesOnlyTheRecordShownAndItsPages() {
        LookFileRecordActivity look = open(first);
        look.findViewById(R.id.lookRecordTvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureTvDelete).performClick();
        // No wait is used here, so the test expects the delete and the finish to take effect
        // within the click.
        assertTrue(look.isFinishing());
        List<FileRecord> left = saved();
        assertEquals(1, left.size());
        assertEquals(second.id, left.get(0).id);
        // Both page files of first are gone, while the single page of second must remain.
        assertFalse(new File(first.paths.get(0)).exists());
        assertFalse(new File(first.paths.get(1)).exists());
        assertTrue(new File(second.paths.get(0)).exists());
    }

    @Test
    public void severalPagesPrintAsOnePdfInPageOrder() throws Exception {
        LookFileRecordActivity look = open(first);
        // tvTotalPages shows a slash followed by the page count, which is 2 for first.
        assertEquals("/2", look.mDataBinding.tvTotalPages.getText().toString());
        look.findViewById(R.id.lookRecordTvPrint).performClick();
        // Printing runs off the click, so the test polls until the printer holds one job before
        // reading the pages written to the PDF.
        waitUntil(() -> Devices.PrinterShadow.jobs.size() == 1);
        List<Bitmap> pages = Devices.PdfShadow.written.get(0);
        assertEquals(2, pages.size());
        // hue reduces a pixel to a letter; page 0 must be red and page 1 blue, matching the order
        // of first.paths.
        assertEquals('r', hue(pages.get(0).getPixel(15, 20)));
        assertEquals('b', hue(pages.get(1).getPixel(15, 20)));
    }

    /**
     * A record whose pages are gone makes no PDF: nothing goes to the printer.
     */
    @Test
    public void recordWithoutItsPagesPrintsNothing() throws Exception {
        // Deleting the page files while the record stays saved leaves a record whose paths point
        // at nothing.
        for (String path : first.paths) {
            assertTrue(new File(path).delete());
        }
        LookFileRecordActivity look = open(first);
        look.findViewById(R.id.lookRecordTvPrint).performClick();
        // The test waits for the latest dialog to close and only then checks the printer, so a job
        // sent late would still be counted.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, Devices.PrinterShadow.jobs.size());
    }
}
