// Stand-in for a renamed internal of the ByteDance APM SDK (its context holder): only what the glue code calls.
package runtime;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
