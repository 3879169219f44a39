// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package app.runtime;

import android.content.Context;

public interface ContextInitializer {
    void initialize(Context context);
}
