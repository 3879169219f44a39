package stark.common.core.splash;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the splash screen that a splash ad is shown on.
 */
public abstract class ADBaseSplashActivity extends FragmentActivity {

}
