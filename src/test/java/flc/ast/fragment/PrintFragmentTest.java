/*
 * Every test starts HomeActivity on its print tab. click() taps a view and returns the intent it
 * started, or null when nothing opened. The gate counts uses per key, so the order of clicks
 * within a test matters. BillingService's paid flag is set by one test and cleared after every
 * test.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import billing.BillingService;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.activity.PrintRecordActivity;
import flc.ast.activity.PrintWebActivity;
import flc.ast.activity.SelPdfActivity;
import flc.ast.activity.SelPictureActivity;
import stark.common.basic.event.usersys.UserSysEventProxy;

/**
 * The print tab's pay gate: its entries share three free uses; after them an action runs only
 * when it is paid for.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintFragmentTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets the print fragment be added, so its views can be found through the activity.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // The paid flag outlives the activity, so it is cleared here. Otherwise a later test would
        // see every action as paid.
        BillingService.setPaidForTest(false);
    }

    /**
     * Picture, PDF and web print use up the free uses; then billing answers unpaid and neither a
     * print nor a camera entry opens. The record list has no gate.
     */
    @Test
    public void unpaidAfterFreeUsesOpensNothing() {
        // This click is the first free use. The PDF click is the second, the web click the third,
        // and the fourth click, on qZone, is refused.
        assertEquals(SelPictureActivity.class.getName(), click(R.id.qZone).getComponent().getClassName());
        assertEquals(SelPdfActivity.class.getName(), click(R.id.facebook).getComponent().getClassName());
        assertEquals(PrintWebActivity.class.getName(), click(R.id.instagram).getComponent().getClassName());

        assertNull(click(R.id.qZone));
        // The camera entry draws on the same used-up count, so it is refused as well.
        assertNull(click(R.id.officialDocuments));
        // The record entry is not gated, so it opens even with no free uses left.
        assertEquals(PrintRecordActivity.class.getName(), click(R.id.iv_record).getComponent().getClassName());
    }

    /**
     * Uses are counted per key: another key still has its free use after this tab's are gone. A
     * paid answer runs the action.
     */
    @Test
    public void perKeyFreeUsesAndPaidAction() {
        // Three web clicks use up this tab's key, whatever each click opened.
        for (int i = 0; i < 3; i++) {
            click(R.id.instagram);
        }
        boolean[] ran = new boolean[1];
        // A key that has not been used yet still has its one free use. The assertion straight
        // after shows that the callback runs before payEventWithFreeNumOfTimes returns.
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(home, "OTHER_KEY", 1, success -> ran[0] = true);
        assertTrue(ran[0]);

        // With the free uses gone, only a paid answer lets the same web click open its screen
        // again.
        BillingService.setPaidForTest(true);
        assertEquals(PrintWebActivity.class.getName(), click(R.id.instagram).getComponent().getClassName());
    }

    /**
     * Recreated on the convert tab (as on a rotation), the home screen keeps one fragment per tab
     * and shows only the print tab.
     */
    @Test
    public void recreatedHomeKeepsOneFragmentPerTab() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // tvConv switches the home screen to the convert tab before the recreation.
        controller.get().findViewById(R.id.tvConv).performClick();
        ShadowLooper.idleMainLooper();
        // recreate() destroys the activity and builds a new one that restores its fragments. The
        // loop below checks that restoring did not add a second fragment for a tab.
        home = controller.recreate().get();
        ShadowLooper.idleMainLooper();

        int added = 0;
        int shown = 0;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrintFragment || fragment instanceof ConvFragment) {
                added++;
                if (!fragment.isHidden()) {
                    shown++;
                    assertTrue(fragment instanceof PrintFragment);
                }
            }
        }
        // Two print or convert fragments in all, with only the print one visible.
        assertEquals(2, added);
        assertEquals(1, shown);
    }

    /**
     * Returns null when the tap started no activity, and that is how a refused action shows up in
     * these tests.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
