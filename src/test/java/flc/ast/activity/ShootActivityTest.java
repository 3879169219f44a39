/*
 * ShootActivity is driven through the Devices helpers. openCamera, takePicture, nextForResult,
 * next, start and waitUntil each advance the screens one step, and results are fed back through
 * the activity shadow. Printing and PDF work go to the shadows named in @Config, so a print lands
 * in PrinterShadow.jobs, where it can be inspected. Native graphics mode is on so that real
 * bitmaps are drawn. Each test begins from Devices.reset.
 */
package flc.ast.activity;

import static flc.ast.activity.Devices.cameraListeners;
import static flc.ast.activity.Devices.next;
import static flc.ast.activity.Devices.nextForResult;
import static flc.ast.activity.Devices.openCamera;
import static flc.ast.activity.Devices.start;
import static flc.ast.activity.Devices.takePicture;
import static flc.ast.activity.Devices.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import flc.ast.R;

/**
 * The camera screen's rules: the camera permission, how ID sides pair up, and the album. Where
 * each tab sends its picture is checked by the tab's job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Devices.PrinterShadow.class, Devices.PdfShadow.class})
public class ShootActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Called before every test, so no test sees what Devices held after the one before it.
        Devices.reset();
    }

    /**
     * A side given up on the result screen does not count; after a pair is handed on, the next
     * picture starts a new pair.
     */
    @Test
    public void idSidesPairUp() throws Exception {
        ShootActivity shoot = openCamera(R.id.wechatMoments);
        // The request code of each picture is traced here. Picture 0 asks for a first side (1001)
        // and is cancelled, so picture 1 asks for the first side again. Picture 1 is accepted as
        // /side1.png, so picture 2 asks for the second side (1002). Once picture 2 is accepted,
        // the pair goes to ShootCompActivity, and picture 3 is back at 1001.
        int[] expected = {1001, 1001, 1002, 1001};
        int[] answers = {Activity.RESULT_CANCELED, Activity.RESULT_OK, Activity.RESULT_OK, Activity.RESULT_OK};
        for (int i = 0; i < expected.length; i++) {
            takePicture(shoot, Devices.halves(40, 30));
            ShadowActivity.IntentForResult asked = nextForResult(shoot);
            assertEquals(ShootResultActivity.class.getName(), asked.intent.getComponent().getClassName());
            assertEquals("picture " + i, expected[i], asked.requestCode);
            // ShootResultActivity.isComp is a static flag. It must be true exactly when the second
            // side is being asked for.
            assertEquals(expected[i] == 1002, ShootResultActivity.isComp);
            // This delivers the answer as though the result screen had finished. The picture's
            // path travels in the IMG_PATH extra.
            shadowOf(shoot).receiveResult(asked.intent, answers[i],
                    new Intent().putExtra("IMG_PATH", "/side" + i + ".png"));
            if (expected[i] == 1002) {
                assertEquals(ShootCompActivity.class.getName(), next(shoot).getComponent().getClassName());
                // The pair holds sides 1 and 2, so the cancelled picture 0 never entered it.
                assertEquals("/side1.png", ShootCompActivity.listPath.get(0));
                assertEquals("/side2.png", ShootCompActivity.listPath.get(1));
            }
            // Idling the looper for a second lets delayed work from the handed-on pair finish
            // before the next picture is taken.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /**
     * An ID card takes one side: its result screen opens the comparison at once, which prints the
     * saved picture as a picture.
     */
    @Test
    public void idCardTakesOneSideAndPrintsItAsPicture() throws Exception {
        ShootActivity shoot = openCamera(R.id.idCard);
        takePicture(shoot, Devices.halves(400, 300));
        ShadowActivity.IntentForResult asked = nextForResult(shoot);
        // A request code of -1 is what a plain startActivity records. The ID card's result screen
        // is therefore opened without a result being awaited.
        assertEquals(-1, asked.requestCode);
        ShootResultActivity result = start(asked.intent, ShootResultActivity.class);
        // The photo loads asynchronously. Clicking save before the drawable is set would save
        // nothing.
        waitUntil(() -> result.mDataBinding.photoModelView.getTfImgView().getDrawable() != null);
        result.mDataBinding.tvSave.performClick();
        ShootCompActivity comp = start(next(result), ShootCompActivity.class);
        assertEquals(1, ShootCompActivity.listPath.size());
        comp.mDataBinding.tvPrint.performClick();
        assertEquals(1, Devices.PrinterShadow.jobs.size());
        // The single job carries the saved file's name, which shows that the comparison printed
        // the file in its list.
        assertEquals(new File(ShootCompActivity.listPath.get(0)).getName(), Devices.PrinterShadow.jobs.get(0).name);
    }

    /**
     * A picture from the album goes where a taken one would.
     */
    @Test
    public void albumPictureGoesWhereATakenOneWould() throws Exception {
        ShootActivity shoot = openCamera(R.id.officialDocuments);
        shoot.mDataBinding.shootTvAlbum.performClick();
        ShadowActivity.IntentForResult asked = nextForResult(shoot);
        assertEquals(SelPictureActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Album pictures come back under request code 1003, and the picker is told kind 2.
        assertEquals(1003, asked.requestCode);
        assertEquals(2, SelPictureActivity.kind);
        shadowOf(shoot).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("IMG_PATH", "/album.png"));
        assertEquals(AdjustBorderActivity.class.getName(), next(shoot).getComponent().getClassName());
        // The album path is handed on to AdjustBorderActivity unchanged, as a taken picture would
        // be.
        assertEquals("/album.png", AdjustBorderActivity.imgPath);
        assertEquals(0, AdjustBorderActivity.kind);
    }

    /**
     * On a first start the camera asks: the reason is shown, and once the user allows it, the
     * camera takes pictures for the screen.
     */
    @Test
    public void cameraStartsOnceAllowed() throws Exception {
        ShootActivity shoot = startAsking();
        Activity asking = askingScreen(shoot);
        // android.R.id.button1 is the dialog's positive button, so the user accepts the reason.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The permission is granted in the shadow application before the result is delivered.
        // Without that, a later permission check would still report it as denied.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Exactly one camera listener means the camera was started once and not twice.
        assertEquals(1, cameraListeners(shoot).size());
    }

    /**
     * Turned down at the reason, the camera stays off and the user is told.
     */
    @Test
    public void cameraStaysOffWhenRefused() throws Exception {
        ShootActivity shoot = startAsking();
        askingScreen(shoot);
        // android.R.id.button2 is the dialog's negative button, so the reason is turned down
        // before any system request is made.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertEquals(app.getString(2131821441), Devices.latestToast());
        assertEquals(0, cameraListeners(shoot).size());
    }

    /**
     * The camera screen on a first start, where it asks for the camera; as on a device, a screen
     * the manifest does not declare cannot be started.
     */
    private ShootActivity startAsking() {
        shadowOf(app).checkActivities(true);
        return Robolectric.buildActivity(ShootActivity.class).setup().get();
    }

    /**
     * The screen the permission request is made from, showing the reason. The system's own
     * permission screen, which it starts next, is the device's.
     */
    private Activity askingScreen(ShootActivity shoot) throws Exception {
        // The first screen that ShootActivity starts is the one that asks for the permission.
        Intent intent = next(shoot);
        // The check is turned off so the asking screen can go on to start the system's permission
        // screen, which this app's manifest does not declare.
        shadowOf(app).checkActivities(false);
        // The asking screen is known only from the intent, so its class is loaded by name and
        // built with that same intent.
        Activity asking = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The reason dialog is shown through posted work, so the looper is idled before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        return asking;
    }
}
