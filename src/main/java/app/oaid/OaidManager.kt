/*
 * Resolves a device advertising identifier through one of several sources, chosen by the integer
 * type given to the constructor, and also implements many callback interfaces whose behaviour
 * switches on that same type. The static side builds a background HandlerThread on demand. Its
 * handler answers what=11 messages by running an id query. queryIdFromService posts such a message
 * and waits on lock for up to two seconds, and getOaid type 28 uses this path to cache the OAID in
 * oaidResult. getInstance must run before queryIdFromService, because it creates workHandler.
 * Other statics check HTTP header names, search newline-separated suffix data, strip OkHttp
 * response bodies and read the network type, and requestDeviceIds runs a device-id report on its
 * own thread and polls for the result.
 */
package app.oaid

import android.annotation.SuppressLint

import security.CryptoFactory
import flags.FlagProvider
import listeners.IdListener
import permission.PermissionListener

import app.ads.bridge.CallbackDispatcher
import app.crypto.CertificateUtils
import app.runner.HumanSegCallback
import app.runtime.SettingsRunnable
import app.tasks.MultiTaskHandler

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Point
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.widget.FrameLayout

import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PermissionUtils
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError

import device.id.OaidReflector

import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.KeyAgreement

import network.NetworkSubtypeSource
import timing.ContextTask
import timing.TimedExecutor
import binding.ServiceConnectionHolder
import devicedata.DeviceIdRequestData
import devicedata.DeviceIdResult
import openid.MeizuCacheEntry
import openid.OpenIdClient
import reflection.ActivityThreadCache
import samsung.IdInterfaceHelper
import samsung.SamsungIdInterface

import okhttp3.Response

import retrofit2.Call
import retrofit2.Callback

import stark.common.basic.utils.LogUtil
import stark.common.core.splash.ADBaseSplashActivity

class OaidManager : CryptoFactory, FlagProvider, Callback<Any>, IdListener, NativeExpressMediaListener, PermissionUtils.SingleCallback, PermissionUtils.SimpleCallback,
    PermissionListener {
    /**
     * Fixed at construction and read by every method that switches on type. Values used in this
     * file are 0 for the singleton, 21 for the timed network task, 10 for the axis helpers, 15 and
     * 16 for permission denial, and 24 to 28 for the id sources.
     */
    @JvmField
    val type: Int

    companion object {
        /**
         * Holds the application context, never an activity, and is set by getInstance. The work
         * handler and the type 28 observer registration read it.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null

        /**
         * Set by initIdentifierSupport, and true only when the system property reads exactly "1".
         */
        @JvmField
        var isIdentifierSupported = false

        /**
         * Registered at most once, by getOaid type 28. A non-null value means the content observer
         * is already in place.
         */
        @JvmField
        var observer: IdObserver? = null

        @JvmField
        var workThread: HandlerThread? = null

        /**
         * Null until getInstance has run. queryIdFromService dereferences it with !!, so
         * getInstance must come first.
         */
        @JvmField
        var workHandler: Handler? = null

        /**
         * Hand-off slot between threads. The work handler writes each query result here, and
         * queryIdFromService reads and clears it while holding lock.
         */
        @JvmField
        var cachedId: String? = null

        /**
         * Copied from cachedId after every type 0 query that does not time out, so a failed query
         * can set it back to null.
         */
        @JvmField
        var oaidResult: String? = null

        @SuppressLint("StaticFieldLeak")
        @Volatile
        @JvmField
        var instance: OaidManager? = null

        /**
         * A non-null value marks that the work thread, handler and identifier flag have been set
         * up. It is checked separately from instance.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        @JvmField
        var contextHolder: ContextHolder? = null

        @JvmField
        var callbackInstance: OaidManager? = null

        /**
         * requestDeviceIds checks this client's handle before starting a report thread, so it must
         * be set before any non-null request arrives.
         */
        @JvmField
        var dataReportClient: MultiTaskHandler? = null

        @JvmField
        var listenerInstance: OaidManager? = null

        /**
         * Monitor shared by the wait in queryIdFromService and the notifyAll in the work handler.
         */
        @JvmField
        val lock = Any()

        @JvmStatic
        fun queryIdFromService(type: Int) {
            // wait releases this monitor, so the handler thread can take lock to call notifyAll.
            // The handler cannot notify before this thread waits, because it must first acquire
            // lock, which this thread holds until wait begins.
            synchronized(lock) {
                val message = workHandler!!.obtainMessage()
                message.what = 11
                val bundle = Bundle()
                bundle.putInt("type", type)
                // For types 1 and 2 an appid key is added with a null value. The handler reads it
                // with getString, which gives null whether or not the key exists.
                if (type == 1 || type == 2) {
                    bundle.putString("appid", null)
                }
                message.data = bundle
                workHandler!!.sendMessage(message)
                val uptimeMillis = SystemClock.uptimeMillis()
                try {
                    (lock as java.lang.Object).wait(2000L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // The timeout is judged by elapsed uptime, not by whether a notify arrived. A wake
                // at 1999 ms goes on, while one at 2000 ms or later returns without touching
                // cachedId or oaidResult. An interrupt also reaches this check.
                if (SystemClock.uptimeMillis() - uptimeMillis >= 2000L) {
                    Log.d("VMS_IDLG_SDK_Client", "query timeout")
                    return
                }
                // Only type 0 keeps its value, copying it into oaidResult. Types 1, 2 and 4 clear
                // the slot, and any other type leaves cachedId as it is.
                when (type) {
                    0 -> {
                        oaidResult = cachedId
                        cachedId = null
                    }

                    1 -> {
                        if (cachedId != null) {
                            cachedId = null
                        } else {
                            Log.e("VMS_IDLG_SDK_Client", "get vaid failed")
                        }
                    }

                    2 -> {
                        if (cachedId != null) {
                            cachedId = null
                        } else {
                            Log.e("VMS_IDLG_SDK_Client", "get aaid failed")
                        }
                        cachedId = null
                    }

                    4 -> {
                        cachedId = null
                    }
                }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): OaidManager {
            // instance and the worker setup each have their own null check, so later calls return
            // the same object without rebuilding the thread.
            if (instance == null) {
                synchronized(OaidManager::class.java) {
                    appContext = context.applicationContext
                    instance = OaidManager(0)
                }
            }
            if (contextHolder == null) {
                synchronized(OaidManager::class.java) {
                    appContext = context.applicationContext
                    // The thread is started before the next statement reads its looper.
                    // HandlerThread.getLooper waits until the looper exists.
                    workThread = HandlerThread("SqlWorkThread").apply { start() }
                    // Answers the what=11 queries: reads the id from the provider, then wakes the
                    // waiting caller.
                    workHandler = object : Handler(workThread!!.looper) {
                        override fun handleMessage(msg: Message) {
                            if (msg.what == 11) {
                                // A null result is stored as well, and queryIdFromService logs it
                                // as a failure for types 1 and 2.
                                cachedId = CallbackDispatcher(appContext, 0)
                                    .queryOaid(msg.data.getInt("type"), msg.data.getString("appid"))
                                synchronized(lock) { (lock as java.lang.Object).notifyAll() }
                            }
                        }
                    }
                    contextHolder = ContextHolder().apply { this.context = appContext }
                    // Runs once per worker setup, after the handler exists, so
                    // isIdentifierSupported is ready before any type 28 lookup checks it.
                    initIdentifierSupport()
                }
            }
            return instance!!
        }

        @JvmStatic
        fun isNonHopByHopHeader(name: String): Boolean {
            // The comparison ignores case. It returns false for the eight listed hop-by-hop names
            // and true for any other name, including an empty one; for example "keep-alive" gives
            // false and "Content-Type" gives true.
            return ("Connection".equals(name, ignoreCase = true)).not()
                    && ("Keep-Alive".equals(name, ignoreCase = true)).not()
                    && ("Proxy-Authenticate".equals(name, ignoreCase = true)).not()
                    && ("Proxy-Authorization".equals(name, ignoreCase = true)).not()
                    && ("TE".equals(name, ignoreCase = true)).not()
                    && ("Trailers".equals(name, ignoreCase = true)).not()
                    && ("Transfer-Encoding".equals(name, ignoreCase = true)).not()
                    && ("Upgrade".equals(name, ignoreCase = true)).not()
        }

        @JvmStatic
        fun matchPublicSuffix(
            reversedDomain: ByteArray, publicSuffixRules: Array<ByteArray>, reversedDomainSuffixOffset: Int
        ): String? {
            // Binary search over the '\n'-separated entries in reversedDomain for the entry equal
            // to the labels of publicSuffixRules, from reversedDomainSuffixOffset onward, joined
            // with '.'. Entries must be sorted by unsigned bytes and non-empty, and each must end
            // with '\n'. The method returns the matching entry text, or null.
            var low = 0
            var high = reversedDomain.size

            while (low < high) {
                // mid can land inside an entry, so the scan below walks back to the '\n' before
                // it. It reaches -1 for the first entry.
                var mid = (low + high) / 2
                // Search for a '\n' that marks the start of a value. Don't go back past the start of the array.
                while (mid > -1 && reversedDomain[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val lineStart = mid + 1

                // Find the '\n' that ends this entry.
                var end = 1
                while (reversedDomain[lineStart + end] != '\n'.code.toByte()) {
                    end++
                }
                val lineEnd = lineStart + end
                val lineLength = lineEnd - lineStart

                var domainByteIndex = reversedDomainSuffixOffset
                var expectDot = false
                var ruleByteIndex = 0
                var lineByteIndex = 0
                var compareResult: Int

                while (true) {
                    val currentByte: Int
                    if (expectDot) {
                        currentByte = '.'.code
                        expectDot = false
                    } else {
                        // Reads the current label byte, masked so that bytes compare as unsigned
                        // values, the same as the entry bytes on the next line.
                        currentByte = publicSuffixRules[domainByteIndex][ruleByteIndex].toInt() and 0xff
                    }
                    compareResult = currentByte - (reversedDomain[lineStart + lineByteIndex].toInt() and 0xff)

                    if (compareResult != 0) {
                        break
                    }

                    lineByteIndex++
                    ruleByteIndex++

                    if (lineByteIndex == lineLength) {
                        // The entry has been used up with every byte equal. The length check after
                        // the loop then decides between an exact match and labels that run past
                        // the entry.
                        break
                    }

                    if (publicSuffixRules[domainByteIndex].size != ruleByteIndex) {
                        continue
                    }
                    if (domainByteIndex == publicSuffixRules.size - 1) {
                        // The labels have run out before the entry did. matchLength below then
                        // comes out smaller than what remains of the entry, and the search moves
                        // to high.
                        break
                    }
                    // Move on to the next label, which is separated by an implicit '.'.
                    domainByteIndex++
                    expectDot = true
                    // Set to -1 so that the increment after the injected dot matches lands on byte
                    // 0 of the next label.
                    ruleByteIndex = -1
                }

                // A positive result means the joined labels sort after this entry, so the search
                // continues above it. A negative result falls through to high = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // matchLength counts the label bytes not yet compared, without the dots
                    // between them. For example, entry "co.uk" with labels ["co","uk"] uses up all
                    // 5 bytes, both values are 0, and "co.uk" is returned. With entry "co",
                    // matchLength is 2 against 0 remaining, so the search goes higher.
                    val lineRemaining = lineLength - lineByteIndex
                    var matchLength = publicSuffixRules[domainByteIndex].size - ruleByteIndex
                    for (index in domainByteIndex + 1 until publicSuffixRules.size) {
                        matchLength += publicSuffixRules[index].size
                    }

                    if (matchLength >= lineRemaining) {
                        if (matchLength <= lineRemaining) {
                            return String(reversedDomain, lineStart, lineLength, StandardCharsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                // mid is the '\n' before the current entry, or -1, so the next range ends just
                // before this entry.
                high = mid
            }

            return null
        }

        @JvmStatic
        fun stripResponseBody(response: Response?): Response? {
            // Returns null for null, the same object when there is no body, and otherwise a copy
            // built with a null body. The original body is not closed here.
            return response?.let { res ->
                res.body?.let { res.newBuilder().body(null).build() } ?: res
            }
        }

        @SuppressLint("PrivateApi")
        @JvmStatic
        fun initIdentifierSupport() {
            // Reads the property through the hidden SystemProperties.get(key, default) by
            // reflection. Any exception or error counts as "0", and the default "unknown" also
            // means unsupported.
            val supported = try {
                try {
                    val cls = Class.forName("android.os.SystemProperties")
                    cls.getMethod("get", String::class.java, String::class.java)
                        .invoke(cls, "persist.sys.identifierid.supported", "unknown") as String?
                } catch (e: Exception) {
                    e.printStackTrace()
                    "0"
                }
            } catch (e: Throwable) {
                "0"
            }
            isIdentifierSupported = "1" == supported
        }

        @SuppressLint("MissingPermission")
        @JvmStatic
        fun getNetworkType(context: Context?): Int {
            try {
                val applicationContext = context?.applicationContext
                val unit = TimeUnit.SECONDS
                // Any exception from this call, or from the code below, falls into the empty
                // catch, and the method then returns 16.
                val info = TimedExecutor.runWithTimeout(
                    2,
                    10L,
                    unit,
                    OaidManager(21),
                    ContextTask(applicationContext),
                    false,
                    10L,
                    unit,
                    null,
                    false
                ) as NetworkInfo?
                if (info != null && info.type == 0) {
                    val subtype = info.subtype
                    // Returns the first code whose mapped subtype equals info.subtype; for
                    // example, subtype 13 gives code 10 and subtype 3 gives code 9. A code outside
                    // 1 to 16 throws NullPointerException, which the catch turns into 16.
                    for (i in NetworkSubtypeSource.values(16)) {
                        // Network subtype that belongs to each type code.
                        val mapped = when (i) {
                            1 -> 0
                            2 -> 1
                            3 -> 2
                            4 -> 4
                            5 -> 5
                            6 -> 6
                            7 -> 12
                            8 -> 8
                            9 -> 3
                            10 -> 13
                            11 -> 11
                            12 -> 9
                            13 -> 10
                            14 -> 15
                            15 -> 20
                            16 -> -1
                            else -> throw NullPointerException()
                        }
                        if (mapped == subtype) {
                            return i
                        }
                    }
                } else if (info != null && info.type == 1) {
                    return 1
                }
            } catch (e: Exception) {
            }
            // Reached when there is no network info, another connection type, no matching subtype,
            // or any exception.
            return 16
        }
    }

    constructor(type: Int) {
        this.type = type
    }

    override fun onGranted() {
        when (type) {}
    }

    override fun onDenied() {
        // Type 15 and every type other than 16 show the same short toast resource. Type 16 shows
        // nothing.
        when (type) {
            15 -> ToastUtils.showShort(2131821461)
            16 -> {}
            else -> ToastUtils.showShort(2131821461)
        }
    }

    override fun callback(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>, permanentDeniedList: List<String>) {
        // The toast appears whenever any permission was not granted. The lists themselves are not
        // read.
        if (allGranted.not()) ToastUtils.showShort(2131821461)
    }

    override val isEnabled = false

    override fun onStart(context: ADBaseSplashActivity?, adContainer: FrameLayout?, s: String?, callback: HumanSegCallback) {
        // The callback completes at once, and none of the other arguments is used.
        callback.onComplete()
    }

    /**
     * Each factory returns the default provider's instance for the algorithm name. An unknown name
     * throws the standard getInstance exception.
     */
    override fun getKeyAgreement(algorithm: String): KeyAgreement = KeyAgreement.getInstance(algorithm)
    override fun getKeyFactory(algorithm: String): KeyFactory = KeyFactory.getInstance(algorithm)
    override fun getAlgorithmParameters(algorithm: String): AlgorithmParameters = AlgorithmParameters.getInstance(algorithm)
    override fun getMessageDigest(algorithm: String): MessageDigest = MessageDigest.getInstance(algorithm)
    override fun getSignature(algorithm: String): Signature = Signature.getInstance(algorithm)
    override fun getCipher(algorithm: String): Cipher = Cipher.getInstance(algorithm)

    /**
     * Blocks the calling thread, polling every 50 ms for up to 300000 ms, which is 6001 sleeps
     * with the i >= 0 check. A null request, or a client with no service handle, returns null
     * with no report sent. dataReportClient must be set whenever request is non-null.
     */
    @Throws(InterruptedException::class)
    fun requestDeviceIds(request: DeviceIdRequestData?): DeviceIdResult? {
        // Copies the request fields into a report request with bizType "1". The four bizData
        // values are copied as given, so null values go into the map.
        val searchReq = request?.let { dev ->
            DataReportRequest().apply {
                os = dev.os
                rpcVersion = dev.rpcVersion
                bizType = "1"
                bizData = HashMap<String, String>().apply {
                    put("apdid", dev.apdid)
                    put("apdidToken", dev.apdidToken)
                    put("umidToken", dev.umidToken)
                    put("dynamicKey", dev.dynamicKey)
                }
                deviceData = dev.deviceData
            }
        }

        val client = dataReportClient
        val output: DataReportResult?
        if (searchReq == null) {
            output = null
        } else {
            if ((client!!.handle as DataReportService?) != null) {
                // lastReport is a shared static slot. Clearing it before the thread starts lets
                // the poll below tell a new result from an older one.
                MultiTaskHandler.lastReport = null
                Thread(SettingsRunnable(8, client, searchReq)).start()
                // Poll for the report result for up to five minutes.
                var i = 300000
                while (MultiTaskHandler.lastReport == null && i >= 0) {
                    Thread.sleep(50L)
                    i -= 50
                }
                output = MultiTaskHandler.lastReport
            } else {
                // No service, so no report is sent; an earlier request's report is not returned.
                output = null
            }
        }

        // ret is built before the null check, but a null output returns null rather than ret. If
        // output is non-null and resultData is null, ret carries only success and resultCode, with
        // an empty apseDegrade.
        val ret = DeviceIdResult()
        ret.success = false
        ret.resultCode = ""
        ret.apseDegrade = ""
        output ?: return null

        ret.success = output.success
        ret.resultCode = output.resultCode

        val outData: Map<String, String>? = output.resultData
        outData?.let {
            ret.apdid = outData["apdid"]
            ret.apdidToken = outData["apdidToken"]
            ret.dynamicKey = outData["dynamicKey"]
            ret.timeInterval = outData["timeInterval"]
            ret.webrtcUrl = outData["webrtcUrl"]
            ret.extra = ""
            val drmSwitch = outData["drmSwitch"]
            // Characters 0 and 2 of drmSwitch become the two flags. For example, "1,0" gives
            // drmPrimary "1" and drmSecondary "0", while "1" sets only drmPrimary.
            if (CertificateUtils.isNotBlank(drmSwitch)) {
                if (drmSwitch!!.isNotEmpty()) {
                    ret.drmPrimary = String.format("%c", drmSwitch[0])
                }
                if (drmSwitch.length >= 3) {
                    ret.drmSecondary = String.format("%c", drmSwitch[2])
                }
            }
            // apse_degrade replaces the empty default whenever the key is present, even if its
            // value is null.
            if (outData.containsKey("apse_degrade")) {
                ret.apseDegrade = outData["apse_degrade"]
            }
        }
        return ret
    }

    override fun onVideoCached(v: NativeExpressADView) {}

    override fun onVideoInit(v: NativeExpressADView) {}

    override fun onVideoLoading(v: NativeExpressADView) {}

    override fun onVideoReady(
        view: NativeExpressADView,
        v: Long
    ) {}

    override fun onVideoStart(v: NativeExpressADView) {}

    override fun onVideoPause(v: NativeExpressADView) {}

    override fun onVideoComplete(v: NativeExpressADView) {}

    override fun onVideoError(
        v: NativeExpressADView,
        error: AdError
    ) {}

    override fun onVideoPageOpen(v: NativeExpressADView) {}

    override fun onVideoPageClose(v: NativeExpressADView) {}

    private fun clearV() {
    }

    private fun clearW() {
    }

    private fun clearX() {
    }

    private fun clearY() {
    }

    fun pickByType(a: Int, b: Int): Int {
        // Axis helpers: type 10 picks the first option and every other type picks the second.
        return if (type == 10) a else b
    }

    fun zeroUnlessType(norm: Int): Int {
        return if (type == 10) norm else 0
    }

    fun zeroIfType(norm: Int): Int {
        return if (type == 10) 0 else norm
    }

    fun isPointVisible(pos: Point, offsetX: Int, offsetY: Int, norm: Int, th: Int): Boolean {
        // True when the point, widened by its offset, lies inside the open range from -th to norm
        // + th, on x for type 10 and on y otherwise. For example, with type 10, x=100, offsetX=0,
        // norm=1080 and th=50: 100 < 1130 and 100 > -50, so the result is true.
        return if (type == 10) pos.x - offsetX < norm + th && pos.x + offsetX > -th
        else pos.y - offsetY < norm + th && pos.y + offsetY > -th
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Both outcomes are only logged together with the request URL. The response body is not
        // read.
        LogUtil.e("onFailure", t.toString(), call.request().url)
    }

    override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
        LogUtil.e("onResponse", response.toString(), call.request().url)
    }

    override fun getOaid(context: Context?): String? {
        // Each type is a separate id source and returns null when its lookup fails. Types 24 and
        // 27 require a non-null context, because it is dereferenced with !!.
        return when (type) {
            24 -> {
                var id: String? = null
                val conn = ServiceConnectionHolder(0)
                val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                intent.setPackage("com.huawei.hwid")
                if (context!!.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                    try {
                        val data = conn.awaitBinder()
                        val data_ = Parcel.obtain()
                        val reply_ = Parcel.obtain()
                        try {
                            // A hand-built AIDL call: the interface token and transaction code 1
                            // must match the remote interface. The reply is read as an exception
                            // header followed by one string.
                            data_.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            data.transact(1, data_, reply_, 0)
                            reply_.readException()
                            id = reply_.readString()
                        } finally {
                            // Recycling in finally returns both parcels to the pool even when
                            // transact or readException throws.
                            reply_.recycle()
                            data_.recycle()
                        }
                    } catch (e: Exception) {
                    } finally {
                        // Only reached after bindService returned true. It unbinds whether the
                        // call succeeded or threw.
                        context.unbindService(conn)
                    }
                }
                id
            }

            25 -> if (context != null) {
                var app: Context? = null
                try {
                    // The reflected ActivityThread.currentApplication method is looked up once and
                    // cached for later calls.
                    if (ActivityThreadCache.cachedMethod == null) {
                        ActivityThreadCache.cachedMethod =
                            Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        ActivityThreadCache.cachedMethod!!.isAccessible = true
                    }
                    app = ActivityThreadCache.cachedMethod!!.invoke(null) as Context?
                } catch (e: Exception) {
                    Log.e("OpenIdHelper", "ActivityThread:currentApplication --> $e")
                }
                // The first support check uses the process's current application, not the context
                // that was passed in.
                if (app == null || !OpenIdClient.getInstance().isSupported(app, false)) {
                    null
                } else {
                    val idManager = OpenIdClient.getInstance()
                    val ctx = context.applicationContext
                    val cachedId = idManager.cache as MeizuCacheEntry
                    when {
                        // A cached value that has not expired is returned without querying.
                        // expiresAt is compared with wall-clock milliseconds.
                        cachedId.expiresAt > System.currentTimeMillis() -> {
                            cachedId.value as String?
                        }
                        // This second check passes true, where the first check passed false.
                        !idManager.isSupported(ctx, true) -> {
                            null
                        }
                        else -> {
                            var id: String? = null
                            var cursor: Cursor? = null
                            val contentUri = Uri.parse("content://com.meizu.flyme.openidsdk/")
                            try {
                                cursor = ctx.contentResolver.query(
                                    contentUri, null, null, arrayOf(cachedId.appId as String?), null
                                )
                                if (cursor != null) {
                                    val idItem = OpenIdClient.parseResult(cursor)
                                    id = idItem.id
                                    cachedId.value = id
                                    cachedId.expiresAt = idItem.expiresAt
                                    // Any code other than 1000 triggers a support refresh. The
                                    // parsed id and expiry are stored and returned either way.
                                    if (idItem.code != 1000) {
                                        idManager.refreshSupport(ctx)
                                        if (idManager.isSupported(ctx, false).not()) {
                                            "not support, forceQuery isSupported: " + idManager.isSupported(ctx, true)
                                        }
                                    }
                                } else if (idManager.isSupported(ctx, false)) {
                                    "forceQuery isSupported : " + idManager.isSupported(ctx, true)
                                }
                            } catch (e: Exception) {
                                // An Exception is swallowed, and the cursor is still closed below
                                // before returning whatever id was set. Any other Throwable closes
                                // the cursor and is rethrown.
                                e.message
                            } catch (e: Throwable) {
                                cursor?.close()
                                throw e
                            }
                            cursor?.close()
                            id
                        }
                    }
                }
            } else null

            26 -> {
                var id: String? = null
                if (context != null) {
                    val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
                    // Reads the first row's device_ids_grndid column. A null cursor or an empty
                    // result gives null.
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null) {
                        if (cursor.moveToNext()) {
                            id = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
                        }
                        cursor.close()
                    }
                }
                id
            }

            27 -> {
                var id: String? = null
                val conn = ServiceConnectionHolder(1)
                val intent = Intent()
                intent.setClassName(
                    "com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService"
                )
                if (context!!.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                    try {
                        // Binds by explicit component and reads the id through the interface from
                        // IdInterfaceHelper. A failure leaves id null, and a successful bind is
                        // always released.
                        id = (IdInterfaceHelper.asInterface(conn.awaitBinder()) as SamsungIdInterface).getId()
                    } catch (e: Exception) {
                    } finally {
                        context.unbindService(conn)
                    }
                }
                id
            }

            28 -> if (context != null) {
                // Makes sure the work thread and support flag exist before querying. The second
                // getInstance call and check return at once, because both are already set.
                getInstance(context)
                if (isIdentifierSupported) {
                    getInstance(context)
                    if (isIdentifierSupported) {
                        // The service is queried only while oaidResult is null. A timeout or a
                        // null result keeps it null, so the next call queries again and can block
                        // for up to two seconds.
                        if (oaidResult == null) {
                            queryIdFromService(0)
                            if (observer == null) {
                                val handler = appContext!!
                                val owner = instance
                                observer = IdObserver(0, null).apply {
                                    key = 0
                                    value = owner
                                }
                                val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
                                // Registered on the application context for the OAID URI and its
                                // descendants, since notifyForDescendants is true.
                                handler.contentResolver.registerContentObserver(uri, true, observer!!)
                            }
                        }
                        oaidResult
                    } else null
                } else null
            } else null

            else -> {
                if (context != null && OaidReflector.idProviderClass != null && OaidReflector.idProviderInstance != null) {
                    val cls = OaidReflector.idProviderInstance
                    if (cls != null) {
                        val method: Method? = OaidReflector.oaidMethod
                        if (method != null) {
                            try {
                                // The reflected method is invoked with the context. A non-null
                                // result that is not a String throws ClassCastException, which the
                                // catch logs and turns into null.
                                val id = method.invoke(cls, context)
                                if (id != null) {
                                    id as String
                                } else null
                            } catch (e: Exception) {
                                Log.e("IdentifierManager", "invoke exception!", e)
                                null
                            }
                        } else null
                    } else null
                } else null
            }
        }
    }
}
