/*
 * Robolectric runs the record screen with one PDF record in the database. The test taps the first
 * row and checks two things: the no-viewer tip is the latest toast, and no activity was started.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.print.lib.Printer;
import com.valtaza.print.lib.db.PrintDbHelper;
import com.valtaza.print.lib.db.PrintType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.R;
import print.db.PrintRecordDbHolder;

/**
 * The print record list when no app can show a PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintRecordActivityTest {

    /**
     * A tapped record with no PDF viewer on the device gives a toast and opens nothing.
     */
    @Test
    public void noPdfViewerToast() {
        // The holder is static, so it is cleared here before the insert and before any screen in
        // this test reads it.
        PrintRecordDbHolder.instance = null;
        PrintDbHelper.insert(Printer.createPrintRecord(PrintType.PDF, "a.pdf", Uri.parse("file:///a.pdf")));

        PrintRecordActivity activity = Robolectric.buildActivity(PrintRecordActivity.class).setup().get();
        // The list lays out its rows through posted work. Before the looper idles, getChildAt(0)
        // can return null and the click would fail.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.mDataBinding.rvRecord;
        list.getChildAt(0).performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_no_pdf_viewer),
                Devices.latestToast());
        // getNextStartedActivity returns null only when nothing was started since it was last
        // read, so this proves the tap opened no viewer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
