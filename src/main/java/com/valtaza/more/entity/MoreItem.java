/*
 * Immutable pair of a display title and the activity class a tap starts. MoreInfoActivity calls
 * action with itself, so the new screen is started from the list screen.
 */
package com.valtaza.more.entity;

import android.app.Activity;
import android.content.Intent;

import com.valtaza.more.MoreInfoActivity;

/**
 * One line of the more-info screen: its title and the screen it opens.
 */
public class MoreItem {
    private final String title;
    private final Class<? extends Activity> target;

    public MoreItem(String title, Class<? extends Activity> target) {
        this.title = title;
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    /**
     * What a tap on the line does: opens its screen.
     */
    public void action(MoreInfoActivity activity) {
        // An explicit intent, so the target has to be an activity declared in the manifest.
        activity.startActivity(new Intent(activity, target));
    }
}
