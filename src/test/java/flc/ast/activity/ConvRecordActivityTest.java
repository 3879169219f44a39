/*
 * Covers two edge cases of the conversion records list, built directly without the home screen: a
 * records folder with nothing in it, and a PDF record on a device where nothing can view PDFs.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.latestToast;
import static flc.ast.activity.Devices.pdf;
import static flc.ast.activity.Devices.convRecordDir;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The records list when there is nothing to show or nothing to open a PDF with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvRecordActivityTest {
    /**
     * The sandbox's application, for its strings.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Empties the shadows' static lists and FileProvider's cache left by earlier tests.
        Devices.reset();
    }

    /**
     * With no records, the list gives way to the empty title and delete-all asks nothing.
     */
    @Test
    public void noRecordsNoDeleteQuestion() {
        // No file is placed in the records folder before the screen is built.
        ConvRecordActivity records = Robolectric.buildActivity(ConvRecordActivity.class).setup().get();
        assertEquals(View.GONE, records.mDataBinding.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, records.mDataBinding.tvTitle.getVisibility());
        // The delete-all button, which with no records must not open its confirm dialog.
        records.mDataBinding.ivAdd.performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * A PDF record on a device without a PDF viewer: a message, and no screen is started.
     */
    @Test
    public void pdfWithoutViewerSaysSo() throws Exception {
        // A PDF record. This test registers no activity that views PDFs.
        pdf(new File(convRecordDir(), "doc.pdf"));
        ConvRecordActivity records = Robolectric.buildActivity(ConvRecordActivity.class).setup().get();
        RecyclerView list = records.mDataBinding.recyclerView;
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Lets the message post before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(2131821442), latestToast());
        // The click started nothing.
        assertNull(shadowOf(records).getNextStartedActivity());
    }
}
