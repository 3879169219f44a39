/*
 * Groups unrelated jobs selected by kind together with applySettings, which merges a peer's
 * settings into a multiplexed connection. applySettings updates the peer settings under the writer
 * and connection locks and acknowledges them. It then changes each open stream's write window by
 * the difference in initial window size and hands listener notification to ActionRunnable. Kind 3
 * is the frame-reading loop that drives those settings callbacks, and kinds 1 and 2 route
 * continuation results into a TaskCallback. The remaining kinds show ads, handle a payment
 * fallback, set the soft input mode or upload a data report.
 */
package app.runtime

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Window
import app.crypto.CertificateUtils
import app.crypto.StatRecorder
import app.http2.FrameReader
import app.http2.MuxConnection
import app.http2.MuxStream
import app.netconfig.FlowSettings
import app.netutil.NetUtil
import app.pay.PayTask
import app.pay.ResultCallback
import app.payconfig.PayConfig
import app.promise.ChainStep
import app.promise.DirectExecutors
import app.promise.Promise
import app.promise.SettablePromise
import app.promise.SuccessStep
import app.promise.TaskCallback
import app.tasks.MultiTaskHandler
import ads.interaction.InterstitialLauncher
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.RuntimeExecutionException
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.ThreadPoolExecutor

// Runs one of several small tasks, chosen by [kind]; also applies peer settings to a connection.
class SettingsRunnable(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Builds kind 6, storing the Int soft input mode as owner and the Activity as argument.
     */
    constructor(argument: Activity?, owner: Int?) : this(6, owner, argument)

    fun applySettings(settings: FlowSettings) {
        var streams: Array<MuxStream>? = null
        var windowDelta = 0L
        val connection = owner as MuxConnection
        // The writer lock is taken before the connection lock, and the stream array is copied
        // inside them so that windows can be adjusted after both locks are released.
        synchronized(connection.writer) {
            synchronized(connection) {
                val oldWindowSize = connection.peerSettings.initialWindowSize()
                val peerSettings = connection.peerSettings
                // Only ids whose bit is set in setMask are copied; a mask of 0b10000000 copies
                // values[7] alone among ids 0 to 9.
                for (id in 0 until 10) {
                    if (((1 shl id) and settings.setMask) != 0) {
                        peerSettings.set(id, (settings.values as IntArray)[id])
                    }
                }
                val newWindowSize = connection.peerSettings.initialWindowSize()
                // A result of -1 or an unchanged size leaves the delta at 0 and takes no stream
                // snapshot; for example, 65535 growing to 131071 gives a delta of 65536, and
                // shrinking back gives -65536.
                if (newWindowSize != -1 && newWindowSize != oldWindowSize) {
                    // The initial window size changed; every open stream gets the difference.
                    windowDelta = (newWindowSize - oldWindowSize).toLong()
                    if (!connection.streams.isEmpty()) {
                        streams = connection.streams.values.toTypedArray()
                    }
                } else {
                    windowDelta = 0L
                }
            }
            try {
                // The acknowledgement is written while the writer lock is still held; on
                // IOException the connection is closed with that exception and the method still
                // goes on to the stream and listener steps.
                connection.writer.applyAndAckSettings(connection.peerSettings)
            } catch (e: IOException) {
                connection.close(2, 2, e)
            }
        }
        streams?.let {
            for (stream in it) {
                synchronized(stream) {
                    // Only a positive delta calls notifyAll on the stream, so waiting threads are
                    // woken only when the window grows.
                    stream.writeWindow += windowDelta
                    if (windowDelta > 0L) {
                        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        val executor: ThreadPoolExecutor = MuxConnection.listenerExecutor
        val threadName = "OkHttp " + connection.connectionName + " settings"
        // Listener notification runs on the shared executor under a thread name built from the
        // connection name, and it is queued even after a failed acknowledgement.
        executor.execute(ActionRunnable(threadName, this))
    }

    override fun run() {
        when (kind) {
            0 -> {
                // The initializer receives the application context, while the tracker report
                // receives the context exactly as passed in.
                val context = argument as Context
                val applicationContext = context.applicationContext
                (owner as ContextInitializer).initialize(applicationContext)
                InitTracker.report(context, SettingsRunnable::class.java.name)
            }
            1 -> {
                val callback = owner as TaskCallback
                // A RuntimeExecutionException is unwrapped to its cause when that cause is an Exception.
                // Every failure is set on the delegate, and nothing is chained.
                val then: Promise? = try {
                    (callback.payload as ChainStep).then(argument as Promise) as Promise?
                } catch (e: RuntimeExecutionException) {
                    val cause = e.cause
                    if (cause is Exception) {
                        (callback.delegate as SettablePromise).setError(cause)
                        return
                    }
                    (callback.delegate as SettablePromise).setError(e)
                    return
                } catch (e: Exception) {
                    (callback.delegate as SettablePromise).setError(e)
                    return
                }
                // A null continuation result fails the callback itself rather than setting an
                // error on the delegate.
                if (then == null) {
                    callback.fail(NullPointerException("Continuation returned null"))
                } else {
                    val executor = DirectExecutors.DIRECT
                    // callback is registered for success, failure and cancellation of the returned
                    // promise, so its outcome follows that promise.
                    then.addSuccessListener(executor, callback)
                    // The cast means any returned Promise that is not a SettablePromise fails here
                    // with ClassCastException.
                    val promise = then as SettablePromise
                    val failureCallback = TaskCallback(executor, callback as OnFailureListener)
                    val queue = promise.listenerQueue
                    queue.enqueue(failureCallback)
                    promise.flushListeners()
                    queue.enqueue(TaskCallback(executor, callback as OnCanceledListener))
                    promise.flushListeners()
                }
            }
            2 -> {
                val callback = owner as TaskCallback
                // Unlike kind 1, result() is read before the continuation runs, so a failed or
                // cancelled source promise surfaces here; failures go through callback.fail and
                // cancellation through callback.cancel instead of the delegate.
                val then: Promise? = try {
                    (callback.payload as SuccessStep).then((argument as Promise).result())
                } catch (e: RuntimeExecutionException) {
                    val cause = e.cause
                    if (cause is Exception) {
                        callback.fail(cause)
                        return
                    }
                    callback.fail(e)
                    return
                } catch (e: CancellationException) {
                    callback.cancel()
                    return
                } catch (e: Exception) {
                    callback.fail(e)
                    return
                }
                if (then == null) {
                    callback.fail(NullPointerException("Continuation returned null"))
                } else {
                    val executor = DirectExecutors.DIRECT
                    // Listener registration repeats kind 1: success first, then failure, then
                    // cancellation, with a flush after each enqueue.
                    then.addSuccessListener(executor, callback)
                    val promise = then as SettablePromise
                    val failureCallback = TaskCallback(executor, callback as OnFailureListener)
                    val queue = promise.listenerQueue
                    queue.enqueue(failureCallback)
                    promise.flushListeners()
                    queue.enqueue(TaskCallback(executor, callback as OnCanceledListener))
                    promise.flushListeners()
                }
            }
            3 -> {
                val connection = owner as MuxConnection
                val reader = argument as FrameReader
                try {
                    // The first frame is read in preface mode; a false return is turned into an
                    // IOException and handled by the catch below.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Frames are read until nextFrame returns false, with this runnable passed in
                    // as the handler.
                    while (reader.nextFrame(false, this)) {
                    }
                } catch (e: IOException) {
                    // I/O failures close the connection with the exception and return normally,
                    // whereas any other throwable closes it with different codes and is rethrown;
                    // the reader is closed on every path.
                    connection.close(2, 2, e)
                    NetUtil.closeQuietly(reader)
                    return
                } catch (th: Throwable) {
                    connection.close(3, 3, null)
                    NetUtil.closeQuietly(reader)
                    throw th
                }
                // Reaching the end of the frames closes the connection with a third pair of codes.
                connection.close(1, 6, null)
                NetUtil.closeQuietly(reader)
            }
            4 -> {
                val holder = owner as InterstitialHolder
                val activity = argument as Activity
                // Showing is skipped when no ad is loaded or when the activity is finishing.
                if (holder.ad != null && !activity.isFinishing) {
                    holder.ad!!.show(activity)
                }
            }
            5 -> {
                val payTask = owner as PayTask
                val bizContext = payTask.bizContext
                // Nothing is done once the activity has been created; otherwise the stat is always
                // recorded, and the callback receives the last result only when fallback is
                // enabled, after the failure has been marked as handled.
                if (!bizContext.activityCreated) {
                    StatRecorder.record(bizContext, "biz", "ErrActNotCreated", "")
                    if (PayConfig.getInstance().fallbackEnabled) {
                        payTask.bizContext.failureHandled = true
                        val lastResult = CertificateUtils.describeLastResult()
                        (argument as ResultCallback).onResult(lastResult)
                    }
                }
            }
            6 -> {
                // Any exception from setting the mode is swallowed, and a null window is skipped.
                try {
                    val window: Window? = (argument as Activity).window
                    window?.setSoftInputMode(owner as Int)
                } catch (th: Exception) {
                }
            }
            7 -> (owner as InterstitialLauncher).launch(argument as Activity?)
            else -> {
                try {
                    val taskHandler = owner as MultiTaskHandler
                    // The static lastReport is replaced on every run, whether the call succeeds or
                    // fails.
                    MultiTaskHandler.lastReport =
                        (taskHandler.handle as DataReportService).reportData(argument as DataReportRequest?)
                    Log.d("APSecuritySdk", "rpc success")
                } catch (e: Throwable) {
                    // On any throwable, a result marked unsuccessful is stored with a resultCode
                    // made of a fixed prefix plus the full stack trace; the trace is printed a
                    // second time into a separate writer for the log.
                    val failedReport = DataReportResult()
                    MultiTaskHandler.lastReport = failedReport
                    failedReport.success = false

                    val stringWriter = StringWriter()
                    e.printStackTrace(PrintWriter(stringWriter))
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("static data rpc upload error, ")
                    stringBuilder.append(stringWriter.toString())
                    failedReport.resultCode = stringBuilder.toString()

                    val stringWriter2 = StringWriter()
                    e.printStackTrace(PrintWriter(stringWriter2))
                    Log.d("APSecuritySdk", "rpc failed:$stringWriter2")
                }
            }
        }
    }

}
