// Stand-in for a renamed internal of the ByteDance APM SDK: only what the glue code calls.
package apm;

import android.content.Context;

/**
 * The APM environment: the app context and the upload settings.
 */
public final class ApmEnv {
    public static Context context;
    public static final Settings settings = new Settings();

    public static final class Settings {
        /** Reads the settings again; there is no APM service here, so there are none to read. */
        public void refresh() {
        }
    }
}
