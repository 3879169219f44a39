package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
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
    private static final String PLANT = "/rest/2.0/image-classify/v1/plant";

    @Before
    public void setUp() throws Exception {
        CloudServer.reset();
        CloudServer.answerToken("tok-plant");
    }

    /** The plant screen the camera's tab opens on a taken picture, its crop confirmed. */
    private static PlantRecActivity confirmCrop() throws Exception {
        PlantRecActivity activity = Devices.start(Devices.shootOnTab(2, Devices.filled(400, 300, Color.WHITE)),
                PlantRecActivity.class);
        activity.findViewById(R.id.disLayCal).performClick();
        return activity;
    }

    @Test
    public void plantIdentifiedWithCandidatesAndMore() throws Exception {
        CloudServer.answer(PLANT, "{\"log_id\":1,\"result\":["
                + "{\"name\":\"Rose\",\"score\":0.9312,\"baike_info\":{\"description\":\"A woody flowering plant.\"}},"
                + "{\"name\":\"Peony\",\"score\":0.0421}]}");
        PlantRecActivity activity = confirmCrop();
        Devices.waitUntil(activity::isFinishing);
        assertEquals("tok-plant", CloudServer.requests(PLANT).get(0).getRequestUrl().queryParameter("access_token"));
        PlantRecResultActivity result = Devices.start(Devices.next(activity), PlantRecResultActivity.class);
        assertEquals("Rose", result.mDataBinding.tvName.getText().toString());
        assertEquals("A woody flowering plant.", result.mDataBinding.tvDesc.getText().toString());
        RecyclerView candidates = result.mDataBinding.rvResult;
        TextView second = candidates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPlantResult);
        assertEquals("Peony\n" + String.format("%.1f", 4.21) + "%", second.getText().toString());
        candidates.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Peony", result.mDataBinding.tvName.getText().toString());
        assertEquals(result.getString(2131821439), result.mDataBinding.tvDesc.getText().toString());

        result.mDataBinding.tvMore.performClick();
        PlantRecMoreActivity moreActivity = Devices.start(Devices.next(result), PlantRecMoreActivity.class);
        assertEquals("Peony", moreActivity.mDataBinding.firstTextView.getText().toString());
        assertEquals(result.getString(2131821439), moreActivity.mDataBinding.secondTextView.getText().toString());
    }

    @Test
    public void serviceErrorShowsItsMessageAndStays() throws Exception {
        CloudServer.answer(PLANT, "{\"error_code\":216201,\"error_msg\":\"image format error\"}");
        PlantRecActivity activity = confirmCrop();
        Devices.waitUntil(() -> Devices.latestToast() != null);

        assertEquals("image format error", Devices.latestToast());
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
