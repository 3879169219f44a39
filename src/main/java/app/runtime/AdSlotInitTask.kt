/*
 * Runs one of two jobs selected by kind. The public constructors fix both the kind and which value
 * goes into target, argument and extra. Kind 0 initialises an ad slot with the application context
 * and a value set, while any other kind applies flow settings under a temporary thread name.
 */
package app.runtime

import android.content.Context
import app.netconfig.FlowSettings
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet

// Runs either an ad slot initialisation or a settings update, chosen by [kind].
class AdSlotInitTask private constructor(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
) : Runnable {

    constructor(
        initializer: AdSlotInitializer?,
        context: Context?,
        valueSet: MediationAdSlotValueSet?,
    ) : this(0, initializer, context, valueSet)

    /**
     * Stores the settings as target, the thread name as argument and the settings task as extra.
     */
    constructor(
        threadName: String?,
        settingsTask: SettingsRunnable?,
        settings: FlowSettings?,
    ) : this(1, settings, threadName, settingsTask)

    override fun run() {
        when (kind) {
            0 -> {
                val context = argument as Context
                val applicationContext = context.applicationContext
                (target as AdSlotInitializer).initialize(applicationContext, extra as MediationAdSlotValueSet?)
                val name = AdSlotInitTask::class.java.name
                InitTracker.report(context.applicationContext, name)
            }
            else -> {
                val thread = Thread.currentThread()
                val name = thread.name
                // The name is restored in finally, so an exception from applySettings does not
                // leave the thread renamed.
                thread.name = argument as String?
                try {
                    (extra as SettingsRunnable).applySettings(target as FlowSettings)
                } finally {
                    thread.name = name
                }
            }
        }
    }
}
