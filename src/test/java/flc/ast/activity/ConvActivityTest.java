package flc.ast.activity;

import static flc.ast.activity.Devices.latestToast;
import static flc.ast.activity.Devices.next;
import static flc.ast.activity.Devices.png;
import static flc.ast.activity.Devices.convRecordDir;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;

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
import java.util.Collections;

import flc.ast.HomeActivity;

/**
 * The conversion screen: what it does with PdfUtil's answers, its save and its home button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvActivityTest {
    private Application app;
    private ConvActivity conv;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // No input: the screen starts no conversion, and the tests give it PdfUtil's answers.
        ConvActivity.isPdf = true;
        ConvActivity.filePath = "";
        conv = Robolectric.buildActivity(ConvActivity.class).setup().get();
    }

    /**
     * The home button goes to the home screen, not back to the file picker.
     */
    @Test
    public void homeButtonOpensHome() throws Exception {
        conv.mDataBinding.ivBack.performClick();
        Intent intent = next(conv);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * A PDF that PdfUtil could not read (no page images) is reported as a failed conversion.
     */
    @Test
    public void pdfWithoutPagesFails() {
        new ConvResultListener(conv, 1).onEnd(0, Collections.emptyList());
        assertEquals(app.getString(2131820726), latestToast());
    }

    /**
     * A converted file is saved once: a second save only says it is saved already.
     */
    @Test
    public void secondSaveWritesNoSecondRecord() throws Exception {
        File page = png(new File(app.getFilesDir(), "pdfImg/7_1.png"), Color.BLUE);
        new ConvResultListener(conv, 1).onEnd(1, Collections.singletonList(page.getPath()));
        conv.mDataBinding.ivSave.performClick();
        waitUntil(() -> app.getString(2131821530).equals(latestToast()));
        assertEquals(1, convRecordDir().list().length);

        // The save shows a progress dialog; the second one starts none.
        ShadowDialog.reset();
        conv.mDataBinding.ivSave.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(2131820767), latestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
