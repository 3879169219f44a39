/*
 * Dispatches on kind to one of nine small jobs, each casting target and argument to the exact
 * types that kind expects, so a caller must pair them correctly or run throws ClassCastException.
 * Kinds 0 to 7 are matched explicitly, and every other value falls through to setting an image
 * drawable after layout. The secondary constructor produces kind 3, which
 * SettingsRunnable.applySettings queues on the connection's listener executor after the peer
 * settings have been acknowledged.
 */
package app.runtime

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig
import com.google.android.gms.tasks.OnSuccessListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.kwad.sdk.api.KsVideoPlayConfig
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase
import ads.interaction.InterstitialAdWrapper
import app.banner.BannerAdLoader
import app.diskcache.DiskCacheStats
import app.http2.MuxConnection
import app.promise.Promise
import app.promise.TaskCallback
import app.stats.EventStats
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

// Runs one of several small tasks, chosen by [kind].
class ActionRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Builds kind 3 with the settings task as target and the thread name as argument, the reverse
     * of the parameter order.
     */
    constructor(threadName: String?, settingsTask: SettingsRunnable?) : this(3, settingsTask, threadName)

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as InterstitialHolder
                val context = argument as Context
                // The tracker report is made with the same context only after the load call
                // returns.
                holder.load(context)
                InitTracker.report(context, ActionRunnable::class.java.name)
            }
            1 -> {
                (argument as TTNativeExpressAd).render()
                // The express ad is rendered before the success event is logged against the
                // loader's context.
                val loader = target as BannerAdLoader
                EventStats.onEvent(loader.context, "ID_AD_Banner", "success")
            }
            2 -> {
                // The listener runs while the callback's payload lock is held; a null delegate
                // means the promise result is never read.
                synchronized((target as TaskCallback).payload) {
                    val listener = target.delegate as OnSuccessListener<Any?>?
                    listener?.onSuccess((argument as Promise).result())
                }
            }
            3 -> {
                val thread = Thread.currentThread()
                val name = thread.name
                // The thread carries the given name only while onSettings runs, and finally
                // restores the previous name even when the listener throws.
                thread.name = argument as String?
                try {
                    val connection = (target as SettingsRunnable).owner as MuxConnection
                    connection.listener.onSettings(connection)
                } finally {
                    thread.name = name
                }
            }
            4 -> (target as InitConfigHandler).applyConfig(argument as MediationInitConfig?)
            5 -> {
                val container = target as BannerContainer
                // Nothing happens when the container has no ad or the view is null.
                if (container.ad != null) {
                    val bannerView = argument as ViewGroup?
                    if (bannerView != null) {
                        // Existing children are cleared before every render, whichever path
                        // follows.
                        bannerView.removeAllViews()
                        val context = bannerView.context
                        if (context is Activity) {
                            val group = context.findViewById<ViewGroup>(android.R.id.content)
                            // A view that already has a parent, or whose context is not an
                            // Activity, is rendered in place by the call further down.
                            if (bannerView.parent == null) {
                                // Attach the detached view invisibly while it is rendered, then detach it again.
                                if (group != null) {
                                    bannerView.alpha = 0.0f
                                    group.addView(bannerView)
                                }
                                container.render(bannerView)
                                if (group != null) {
                                    group.removeView(bannerView)
                                    bannerView.alpha = 1.0f
                                }
                                // Returning here skips the second render below, so each run
                                // renders the view once.
                                return
                            }
                        }
                        container.render(bannerView)
                    }
                }
            }
            6 -> {
                // listFiles returns null when the directory cannot be listed, and then the stats
                // are left untouched.
                val files = (argument as File).listFiles(com.blankj.utilcode.util.d(0))
                if (files != null) {
                    var totalSize = 0
                    var count = 0
                    val stats = target as DiskCacheStats
                    // Each file's last-modified time is stored per file, while the atomic counters
                    // are bumped once after the loop; for example, files of 100 and 250 bytes add
                    // 350 to cacheSize and 2 to cacheCount.
                    for (file in files) {
                        totalSize = (file.length() + totalSize).toInt()
                        count++
                        @Suppress("UNCHECKED_CAST")
                        (stats.lastUsageDates as MutableMap<File, Long>)[file] = file.lastModified()
                    }
                    (stats.cacheSize as AtomicLong).getAndAdd(totalSize.toLong())
                    (stats.cacheCount as AtomicInteger).getAndAdd(count)
                }
            }
            7 -> {
                val wrapper = target as InterstitialAdWrapper
                val activity = argument as Activity?
                if (wrapper.interstitialAd != null) {
                    // Sound is enabled only when the wrapper is not muted, and the ad is shown
                    // only if one is loaded.
                    val muted = wrapper.isMuted()
                    val config: KsVideoPlayConfig = KsVideoPlayConfig.Builder()
                        .videoSoundEnable(!muted)
                        .build()
                    wrapper.interstitialAd?.showInterstitialAd(activity, config)
                }
            }
            else -> (target as ImageViewTouchBase).setImageDrawableAfterLayout(argument as Drawable?)
        }
    }
}
