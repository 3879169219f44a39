// Stand-in for a renamed internal of the UTDID SDK (its application holder): only what the glue code calls.
package core;

import android.app.Application;

public final class AppHolder {
    public static Application application;
}
