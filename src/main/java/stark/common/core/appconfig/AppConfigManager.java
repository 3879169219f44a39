/*
 * Answers whether ads may show, judged only by the ad service's availability, through one lazily
 * created instance per process.
 */
package stark.common.core.appconfig;

import android.app.Activity;

import adservice.AdService;

/**
 * The app's settings for ads.
 */
public class AppConfigManager {

    private static AppConfigManager sInstance;

    /**
     * Synchronized so two threads arriving first cannot each create an instance.
     */
    public static synchronized AppConfigManager getInstance() {
        if (sInstance == null) {
            sInstance = new AppConfigManager();
        }
        return sInstance;
    }

    /**
     * Whether ads are on: only when the ad service can show them.
     */
    public boolean isAdEnabled() {
        return AdService.isAvailable();
    }

    /**
     * Whether ads are off for the screen: they are whenever they are off for the app.
     */
    public boolean isAdDisabled(Activity activity) {
        // The activity argument is not read, so the result is always the negation of isAdEnabled.
        return !isAdEnabled();
    }
}
