// Stand-in for utilcodex's permission request internals that no public member exposes: a request for some permissions, asked again through the trans activity.
package com.blankj.utilcode.util;

import android.app.Activity;

public class u_2 {
    public static final int REQUEST_CODE = 1;

    public final String[] permissions;

    public u_2(String... permissions) {
        this.permissions = permissions;
    }

    /**
     * Asks the system again for the request's permissions from activity; the answer comes to the
     * activity's onRequestPermissionsResult.
     */
    public static void b(u_2 request, Activity activity) {
        if (request.permissions == null || request.permissions.length == 0) {
            activity.finish();
            return;
        }
        activity.requestPermissions(request.permissions, REQUEST_CODE);
    }
}
