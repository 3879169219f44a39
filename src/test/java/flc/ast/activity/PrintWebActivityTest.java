/*
 * PrintWebActivity is started under Robolectric. An address is typed into urlEditText and
 * titleTextView is clicked. Two things are then checked: the toast recorded by ShadowToast, and
 * whether an activity was started.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import flc.ast.R;

/**
 * The web address check: only an address with a scheme opens the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintWebActivityTest {

    /**
     * An address without a scheme is refused with a toast; an empty one is ignored.
     */
    @Test
    public void invalidAddressRefused() {
        PrintWebActivity activity = Robolectric.buildActivity(PrintWebActivity.class).setup().get();
        // This address has a host but no scheme, which is the case the screen refuses.
        activity.mDataBinding.urlEditText.setText("www.example.org");
        activity.mDataBinding.titleTextView.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tip_url_invalid),
                Devices.latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The earlier toast is cleared here. Without that, latestToast would still return the
        // invalid-address tip, and the empty case could not show that no toast came.
        ShadowToast.reset();
        activity.mDataBinding.urlEditText.setText("");
        activity.mDataBinding.titleTextView.performClick();
        assertNull(Devices.latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
