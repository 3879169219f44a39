// Stand-in for a renamed internal of the Pangle SDK (its context holder): only what the glue code calls.
package app.core;

import android.content.Context;

public final class AppContextHolder {
    public static Context appContext;
}
