/*
 * Runs one small action, chosen by the integer kind fixed at construction, against an untyped
 * target: a connection pool's idle-eviction loop, a ping sent under a temporary thread name,
 * countdowns that post themselves again, release of ad listeners, view refreshes after records are
 * deleted, a network-state report, or a crash payload upload. Each branch casts target to the type
 * it needs, so kind and target must be paired to match, or run throws on the cast. Branches 10 and
 * 23 reschedule through handlers, and branch 1 keeps looping until its pool is empty. The callback
 * must be set before prepare so the reward ad wrapper receives it.
 */
package app.runner

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.SparseArray
import android.view.View

import adapter.RewardAd

import apm.ApmEnv

import com.alipay.sdk.app.H5PayActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.bytedance.sdk.component.utils.pl
import com.hjq.bar.TitleBar
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding
import com.valtaza.camera.kit.filter.CameraActivity
import com.valtaza.print.lib.db.PrintDbHelper
import com.valtaza.usersysui.lib.R
import com.valtaza.usersysui.lib.base.BasePhoneCodeFragment
import com.yarolegovich.discretescrollview.DiscreteScrollView

import connection.RealConnection
import connection.RealConnectionPool

import dispatch.EventDispatcher

import document.model.FlagHolder

import flc.ast.activity.AdjustBorderActivity
import flc.ast.activity.ConvRecordActivity
import flc.ast.activity.PlantRecActivity
import flc.ast.activity.PrintRecordActivity
import flc.ast.databinding.ActivityAdjustBorderBinding
import flc.ast.databinding.ActivityPlantRecBinding

import holder.ActivityHolder

import hashes.SpongeDigest
import hashing.ExtendableOutput

import http2.SaveRecordTask

import java.util.function.Function

import ksad.InterstitialHolder
import ksad.InterstitialLoader
import ksad.KsBannerLoader
import ksad.KsDrawAdapter
import ksad.KsFeedLoader
import ksad.KsFullVideoLoader
import ksad.PrintTask
import ksad.SaveTextDelayTask

import log.ErrorLogger

import mediation.ContextInitializer

import netstate.NetworkStateManager
import netstate.NetworkStateReporter

import org.json.JSONException
import org.json.JSONObject

import stark.common.basic.utils.TimeUtil

import upload.HttpUploader

import util.Util

import work.WorkTask

/**
 * A runnable that performs one of several small actions on [target], chosen by [kind]. It is also
 * the SHAKE256 sponge of the markup digests and the reward video loader the ad router reports to.
 */
class DeleteRecordTask : SpongeDigest, ExtendableOutput, Runnable {
    /**
     * Selects the branch in run. Values 0 through 28 have their own cases, and any other value
     * treats target as a WorkTask.
     */
    @JvmField
    val kind: Int

    /**
     * The object the chosen branch acts on. Its runtime type must match what that branch casts it
     * to.
     */
    @JvmField
    var target: Any? = null

    /**
     * The loaded reward video, wrapped by [prepare] for the mediation callback.
     */
    @JvmField
    var rewardAd: RewardAd? = null

    /**
     * The mediation callback that load events go to.
     */
    @JvmField
    var callback: Function<SparseArray<Any?>, Any?>? = null

    /**
     * Picks kind 27, the network-state report, but leaves target null, so target must be set to a
     * Context before run or that branch's cast fails.
     */
    constructor() {
        kind = 27
    }

    /**
     * General form: the caller pairs the target with the kind whose branch expects that target's
     * type.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Pairs the text with kind 7, so run shows it as a short toast.
     */
    constructor(text: CharSequence) {
        kind = 7
        this.target = text
    }

    /**
     * Wraps the loaded reward video once, so its show, click and reward events reach the same
     * callback as the load events.
     */
    fun prepare() {
        // Only the first call builds the wrapper, so a callback assigned after that never reaches
        // the existing rewardAd.
        if (rewardAd == null) {
            rewardAd = RewardAd()
            rewardAd!!.callback = callback
        }
    }

    override fun run() {
        // Only branch 27 sets this; it starts false, so any failure while querying leaves the
        // report as "no network".
        var networkAvailable = false
        when (kind) {
            0 -> {
                (target as FlagHolder).enabled = false
            }
            1 -> {
                // Connection pool cleanup loop: evicts idle connections and sleeps until the next check.
                while (true) {
                    // The target is cast again on each pass, including after an interrupt has
                    // evicted everything.
                    val pool = target as RealConnectionPool
                    val now = System.nanoTime()
                    var waitNanos = 0L
                    var longestIdleConnection: RealConnection? = null
                    var evictConnection = false
                    synchronized(pool) {
                        // Starting at Long.MIN_VALUE makes the first idle connection always count
                        // as the longest idle one.
                        var longestIdleDurationNs = Long.MIN_VALUE
                        var idleConnectionCount = 0
                        var inUseConnectionCount = 0
                        for (connection in pool.connections) {
                            // Connections with live allocations are counted as in use and can
                            // never be chosen for eviction.
                            if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                                inUseConnectionCount++
                                continue
                            }
                            idleConnectionCount++
                            val idleDurationNs = now - connection.idleAtNanos
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleConnection = connection
                                longestIdleDurationNs = idleDurationNs
                            }
                        }
                        // Example: keep-alive 300 s, longest idle 120 s, two idle connections
                        // within the limit gives a 180 s wait; with no idle but some in-use
                        // connections the full 300 s is used.
                        waitNanos = pool.keepAliveDurationNs
                        // Otherwise the longest idle connection either passed the keep-alive time
                        // or there are too many idle connections, and that one connection is
                        // removed.
                        if (longestIdleDurationNs < waitNanos && idleConnectionCount <= pool.maxIdleConnections) {
                            if (idleConnectionCount > 0) {
                                // Wake up when the longest idle connection reaches the keep-alive limit.
                                waitNanos -= longestIdleDurationNs
                            } else if (inUseConnectionCount == 0) {
                                // No connections left: stop the cleanup loop.
                                pool.cleanupRunning = false
                                waitNanos = -1L
                            }
                        } else {
                            // Removal happens under the pool lock, while the socket is closed only
                            // after the lock is released.
                            pool.connections.remove(longestIdleConnection)
                            evictConnection = true
                        }
                    }
                    if (evictConnection) {
                        // A zero wait makes the loop scan again at once, so several excess
                        // connections are evicted one per pass.
                        Util.closeQuietly(longestIdleConnection!!.socket())
                        waitNanos = 0L
                    }
                    // -1 is the stop marker set when the pool holds no connections at all.
                    if (waitNanos == -1L) {
                        return
                    }
                    try {
                        // Splits the wait into whole milliseconds plus leftover nanoseconds; for
                        // example 1,500,000 ns becomes 1 ms and 500,000 ns.
                        val waitMillis = waitNanos / 1000000L
                        synchronized(pool) {
                            val extraNanos = (waitNanos - 1000000L * waitMillis).toInt()
                            // A zero wait is skipped because Object.wait(0, 0) would block until
                            // notified instead of returning.
                            if (waitMillis > 0L || extraNanos > 0) {
                                (pool as java.lang.Object).wait(waitMillis, extraNanos)
                            }
                        }
                    } catch (e: InterruptedException) {
                        (target as RealConnectionPool).evictAll()
                    }
                }
            }
            2 -> {
                val task = target as SaveRecordTask
                // The thread is renamed only for the ping, and the finally block restores the old
                // name even when writePing throws.
                val threadName = "OkHttp " + task.connectionName + " ping"
                val thread = Thread.currentThread()
                val oldName = thread.name
                thread.name = threadName
                try {
                    task.writePing(0, 0, false)
                } finally {
                    thread.name = oldName
                }
            }
            3 -> {
                val titleBar = target as TitleBar
                titleBar.addOnLayoutChangeListener(titleBar)
            }
            4 -> {
                DiscreteScrollView.g
                (target as DiscreteScrollView).b()
            }
            5 -> {
                val initializer = target as ContextInitializer
                initializer.ad.sendWinNotification(initializer.cpm.toInt())
            }
            6 -> {
                (target as H5PayActivity).finish()
            }
            7 -> {
                // Shows the text as a short toast; the toast machinery picks the kind of window.
                ToastUtils.showShort(target as CharSequence)
            }
            8 -> {
                ToastUtils.cancel()
            }
            9 -> {
                ToastUtils.cancel()
            }
            10 -> {
                val fragment = target as BasePhoneCodeFragment
                // Counts down one second per run; for example, starting at 3 the label shows 2,
                // then 1, and then the resend button is enabled with an empty number.
                BasePhoneCodeFragment.setRemainSeconds(fragment, BasePhoneCodeFragment.getRemainSeconds(fragment) - 1)
                if (BasePhoneCodeFragment.getRemainSeconds(fragment) <= 0) {
                    BasePhoneCodeFragment.getCodeTextView(fragment).isEnabled = true
                    BasePhoneCodeFragment.getCodeTextView(fragment).text = fragment.getString(R.string.usu_resend_code, "")
                } else {
                    BasePhoneCodeFragment.getCodeTextView(fragment).text = fragment.getString(
                        R.string.usu_resend_code,
                        BasePhoneCodeFragment.getRemainSeconds(fragment).toString()
                    )
                    // Posts this same task again, so the countdown continues until the remaining
                    // seconds reach zero.
                    BasePhoneCodeFragment.getTimerHandler(fragment).postDelayed(this, 1000L)
                }
            }
            11 -> {
                val adapter = target as KsDrawAdapter
                if (adapter.drawAd != null) {
                    // When contextRef yields null, no draw view is built and no render success is
                    // reported.
                    val context = adapter.contextRef.get() as Context?
                    if (context != null) {
                        adapter.drawView = adapter.drawAd.getDrawView(context)
                        adapter.notifyRenderSuccess(adapter.adSize.width, adapter.adSize.height)
                    }
                }
            }
            12 -> {
                (target as KsFeedLoader).destroy()
            }
            13 -> {
                (target as PrintTask).destroy()
            }
            14 -> {
                val task = target as SaveTextDelayTask
                // Each release branch clears the listener before dropping the ad reference, so no
                // callbacks arrive for a released ad.
                val nativeAd = task.nativeAd
                if (nativeAd != null) {
                    nativeAd.setVideoPlayListener(null)
                    task.nativeAd = null
                }
            }
            15 -> {
                val loader = target as KsFullVideoLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val fullScreenVideoAd = loader.fullScreenVideoAd
                if (fullScreenVideoAd != null) {
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(null)
                    loader.fullScreenVideoAd = null
                }
            }
            16 -> {
                (target as KsBannerLoader).destroy()
            }
            17 -> {
                val loader = target as InterstitialLoader
                val interstitialAd = loader.interstitialAd
                if (interstitialAd != null) {
                    interstitialAd.setAdInteractionListener(null)
                    loader.interstitialAd = null
                }
            }
            18 -> {
                val holder = target as InterstitialHolder
                val rewardVideoAd = holder.rewardVideoAd
                if (rewardVideoAd != null) {
                    rewardVideoAd.setRewardAdInteractionListener(null)
                    holder.rewardVideoAd = null
                }
            }
            19 -> {
                val activity = target as AdjustBorderActivity
                // The rectangle is stored on the activity first, because the crop and rotate views
                // then read it back through getBitmapRect.
                AdjustBorderActivity.setBitmapRect(
                    activity,
                    (activity.mDataBinding as ActivityAdjustBorderBinding).ivImage.bitmapRect
                )
                (activity.mDataBinding as ActivityAdjustBorderBinding).cropView
                    .setCropRect(AdjustBorderActivity.getBitmapRect(activity))
                (activity.mDataBinding as ActivityAdjustBorderBinding).rotateImageView
                    .setImage(AdjustBorderActivity.getImgBitmap(activity), AdjustBorderActivity.getBitmapRect(activity))
            }
            20 -> {
                val activity = target as ConvRecordActivity
                activity.dismissDialog()
                // Deletes every file under the myConvRecord folder of the external-first files
                // path, then reloads so the list reflects the empty folder.
                FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/myConvRecord"))
                ConvRecordActivity.loadRecords(activity)
            }
            21 -> {
                val activity = target as PlantRecActivity
                val bitmapRect = (activity.mDataBinding as ActivityPlantRecBinding).imageTouch.bitmapRect
                (activity.mDataBinding as ActivityPlantRecBinding).cropImage.setCropRect(bitmapRect)
            }
            22 -> {
                val activity = target as PrintRecordActivity
                activity.dismissDialog()
                // Deletes the records the activity has selected from the database, and only then
                // reloads the list.
                PrintDbHelper.delete(PrintRecordActivity.getDeleteList(activity))
                PrintRecordActivity.loadRecords(activity)
            }
            23 -> {
                val activity = target as CameraActivity
                // Seconds are multiplied by 1000 because getMmss takes milliseconds.
                activity.mRecordTime++
                (activity.mDataBinding as ActivityCkCameraBinding).tvRecordTime.text =
                    TimeUtil.getMmss(activity.mRecordTime * 1000L)
                // Posts the activity's own update task, not this one, to keep the timer ticking
                // every second.
                activity.mHandler.postDelayed(activity.mUpdateRecordTimeTask, 1000L)
            }
            24 -> {
                (target as Activity).finish()
            }
            25 -> {
                (target as ActivityHolder).activity.finish()
            }
            26 -> {
                (target as View).isEnabled = true
            }
            27 -> {
                val context = target as Context
                try {
                    val reporter = NetworkStateReporter()
                    reporter.context = context
                    try {
                        // A missing service, no active network or an exception here all leave
                        // networkAvailable false.
                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        if (connectivityManager != null) {
                            val activeNetworkInfo = connectivityManager.activeNetworkInfo
                            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                                networkAvailable = true
                            }
                        }
                    } catch (e: Exception) {
                        // Treated as no network.
                    }
                    reporter.onNetworkState(networkAvailable)
                } catch (e: Throwable) {
                    // Any other failure is swallowed so the finally step still runs.
                    ApmEnv.context
                } finally {
                    // Pending network-state events are dispatched whether or not the report
                    // succeeded.
                    EventDispatcher.from(NetworkStateManager.getInstance()).dispatchPending()
                }
            }
            28 -> {
                val payload = target as JSONObject
                // Settings are refreshed before the upload, and the payload is tagged with
                // upload_scene set to direct.
                ApmEnv.settings.refresh()
                try {
                    payload.put("upload_scene", "direct")
                } catch (e: JSONException) {
                    // A JSON failure is only logged, and the payload is still posted without the
                    // tag.
                    pl.xj(e)
                }
                HttpUploader.post("https://apmplus.volces.com/apm/collect/crash", payload.toString(), true)
            }
            else -> {
                try {
                    // The cast sits inside the try, so a wrong target type is logged like any
                    // other exception instead of escaping run.
                    WorkTask.execute(target as WorkTask)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }
    }
}
