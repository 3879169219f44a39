/*
 * Drives LookConvImgActivity under Robolectric with native graphics. Before each test, setUp
 * writes a blue PNG named 1_1.png into convRecordDir(), passes its path to the activity through
 * the static imgPath, and builds the activity. Both rename tests go through the shared rename
 * helper, which opens the rename dialog, types a name, confirms, and waits for the activity to
 * finish. The delete test confirms the delete dialog, then checks the toast and that the file is
 * gone.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.latestToast;
import static flc.ast.activity.Devices.png;
import static flc.ast.activity.Devices.convRecordDir;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import flc.ast.R;

/**
 * The viewer of a converted image: rename and delete act on the record's file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LookConvImgActivityTest {
    private Application app;
    private File image;
    private LookConvImgActivity look;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The file is written before the activity is built, so it already exists when the activity
        // is set up.
        image = png(new File(convRecordDir(), "1_1.png"), Color.BLUE);
        // imgPath is static, so it is set before buildActivity(...).setup() to point the activity
        // at this test's file; otherwise it would still hold the previous test's path.
        LookConvImgActivity.imgPath = image.getPath();
        look = Robolectric.buildActivity(LookConvImgActivity.class).setup().get();
    }

    /**
     * The new name gets the file's extension: "holiday" renames 1_1.png to holiday.png.
     */
    @Test
    public void renameKeepsExtension() throws Exception {
        rename("holiday");
        assertFalse(image.exists());
        assertTrue(new File(convRecordDir(), "holiday.png").isFile());
    }

    /**
     * A rename onto the name of another record leaves both files as they were.
     */
    @Test
    public void renameOverwritesNoOtherRecord() throws Exception {
        // The clashing file is written in red so its bytes differ from the blue image; comparing
        // bytes afterwards shows it was not overwritten.
        File other = png(new File(convRecordDir(), "holiday.png"), Color.RED);
        byte[] otherBytes = Files.readAllBytes(other.toPath());
        // The helper still expects the activity to finish and show the same toast string as a
        // successful rename, so the clash is judged only by the files.
        rename("holiday");
        assertTrue(image.exists());
        assertArrayEquals(otherBytes, Files.readAllBytes(other.toPath()));
    }

    /**
     * Delete, once confirmed, removes the file and closes the viewer.
     */
    @Test
    public void deleteRemovesFile() throws Exception {
        look.findViewById(2131363696).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureTvDelete).performClick();
        // waitUntil is used rather than an immediate check, because the activity may finish after
        // the click returns.
        waitUntil(look::isFinishing);
        assertEquals(app.getString(2131820743), latestToast());
        assertFalse(image.exists());
    }

    /**
     * Shared by both rename tests, whatever the rename does to the files: it asserts that the
     * activity finishes and that the toast equals string 2131821509, and leaves the file checks to
     * the callers.
     */
    private void rename(String name) throws InterruptedException {
        look.findViewById(2131363707).performClick();
        // The rename dialog is the most recent dialog shown, found through ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edRename)).setText(name);
        dialog.findViewById(R.id.tvRenameSure).performClick();
        waitUntil(look::isFinishing);
        assertEquals(app.getString(2131821509), latestToast());
    }
}
