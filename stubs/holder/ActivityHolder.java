// Stand-in for a renamed internal of an ad SDK (its activity holder): only what the glue code calls.
package holder;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;
}
