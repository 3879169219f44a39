// Stand-in for the Pangle splash SDK's ad provider: only what the glue code calls; shows no ad.
package flags

import android.widget.FrameLayout

import app.runner.HumanSegCallback

import stark.common.core.splash.ADBaseSplashActivity

/**
 * A splash ad provider: whether it may show, and the call that starts it.
 */
interface FlagProvider {
    val isEnabled: Boolean

    fun onStart(context: ADBaseSplashActivity?, adContainer: FrameLayout?, s: String?, callback: HumanSegCallback)
}
