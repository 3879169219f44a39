// Stand-in for a renamed internal of the ByteDance app log SDK (its context holder): only what the glue code calls.
package runtime;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;
}
