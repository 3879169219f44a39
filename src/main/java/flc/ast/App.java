/*
 * Runs once per process start, before any activity is created, so setup done here is ready for
 * every screen.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's Application: sets up what the screens and libraries read at run time.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcodex's helpers (paths, toasts, files) find the app through this.
        Utils.init(this);
    }
}
