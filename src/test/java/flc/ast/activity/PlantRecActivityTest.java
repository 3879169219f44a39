/*
 * Checks the plant recognition flow, with CloudServer.standIn() called before each test.
 * confirmCrop takes a picture through the camera tab into PlantRecActivity and confirms its crop.
 * On success the activity finishes and starts PlantRecResultActivity, whose candidate list and
 * More screen are then checked. A plain white picture instead yields the service's error as a
 * toast and no next screen.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.CloudServer;
import flc.ast.R;

/**
 * The plant job: the cropped picture is identified by the recognition service and its candidates
 * shown; a service error is shown and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlantRecActivityTest {
    @Before
    public void setUp() throws Exception {
        CloudServer.standIn();
    }

    /** The plant screen the camera's tab opens on the picture taken, its crop confirmed. */
    private static PlantRecActivity confirmCrop(Bitmap picture) throws Exception {
        PlantRecActivity activity = Devices.start(Devices.shootOnTab(2, picture), PlantRecActivity.class);
        activity.findViewById(R.id.disLayCal).performClick();
        return activity;
    }

    @Test
    public void plantIdentifiedWithCandidatesAndMore() throws Exception {
        // A large green leaf and a small red flower on white.
        Bitmap picture = Devices.filled(400, 300, Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        // The green rectangle spans (100,50) to (300,250), 200 x 200, while the red one spans
        // (20,20) to (60,60), 40 x 40; the larger green area is expected to be the top candidate.
        new Canvas(picture).drawRect(100, 50, 300, 250, paint);
        paint.setColor(Color.RED);
        new Canvas(picture).drawRect(20, 20, 60, 60, paint);
        PlantRecActivity activity = confirmCrop(picture);
        // Recognition answers later; the screen finishing shows it succeeded and started the
        // result screen.
        Devices.waitUntil(activity::isFinishing);
        PlantRecResultActivity result = Devices.start(Devices.next(activity), PlantRecResultActivity.class);
        // The top candidate is named after the larger green area.
        assertEquals("Green plant", result.mDataBinding.tvName.getText().toString());
        assertEquals("A plant named after the main colour of what stands out in the picture.",
                result.mDataBinding.tvDesc.getText().toString());
        RecyclerView candidates = result.mDataBinding.rvResult;
        // The candidate at position 1 is the red flower; its label starts with the name followed
        // by a newline and further text.
        TextView second = candidates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPlantResult);
        assertTrue(second.getText().toString().startsWith("Red plant\n"));
        // Clicking a candidate makes it the one shown: the name changes to it and the description
        // becomes string 2131821439.
        candidates.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Red plant", result.mDataBinding.tvName.getText().toString());
        assertEquals(result.getString(2131821439), result.mDataBinding.tvDesc.getText().toString());

        result.mDataBinding.tvMore.performClick();
        // The More screen shows the candidate currently selected, here the red one, with the same
        // description.
        PlantRecMoreActivity moreActivity = Devices.start(Devices.next(result), PlantRecMoreActivity.class);
        assertEquals("Red plant", moreActivity.mDataBinding.firstTextView.getText().toString());
        assertEquals(result.getString(2131821439), moreActivity.mDataBinding.secondTextView.getText().toString());
    }

    @Test
    public void nothingToIdentifyShowsTheServiceMessageAndStays() throws Exception {
        PlantRecActivity activity = confirmCrop(Devices.filled(400, 300, Color.WHITE));
        // The error arrives asynchronously, so the test polls until any toast appears.
        Devices.waitUntil(() -> Devices.latestToast() != null);

        assertEquals("recognize error", Devices.latestToast());
        // On error the screen stays open and starts nothing.
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
