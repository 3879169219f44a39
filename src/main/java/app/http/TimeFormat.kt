/*
 * Groups unrelated static helpers: byte-array copying, joining, hashing and comparison, reflection
 * type checks, Android context helpers, and video progress and duration formatting. One flow
 * builds an identifier record. createRecord lazily creates the shared IdCache under lock, reads
 * its id, and stamps it with a uuid from generateUuid. The upload flow runs from postData to
 * sendRequest, which may compress and transform the payload, then to httpPost, which sends a POST
 * and hands the body to parseResponse. postData and httpPost turn errors and rejected input into a
 * CounterState instead of throwing to their caller.
 */
package app.http

import text.StringUtils
import core.AppHolder
import result.Failure
import errors.ErrorReporter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.Window
import app.crypto.Base64Encoder
import app.crypto.ByteConverter
import app.crypto.StreamUtils
import app.util.DeviceUtils
import com.bytedance.embedapplog.util.TTEncryptUtils
import cn.jzvd.Jzvd
import model.counter.CounterState
import runtime.AppContextHolder
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Formatter
import java.util.LinkedList
import java.util.Locale
import java.util.Random
import java.util.zip.Adler32
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

object TimeFormat {
    var cachedMethod: Method? = null
    /**
     * Monitor that createRecord holds around the whole IdCache lookup and record build, so
     * concurrent calls run one at a time.
     */
    val lock = Any()
    var sharedCache: Snapshot? = null
    var count: Int = 0
    var flag: Boolean = false

    @Throws(IOException::class)
    fun readAllBytes(stream: InputStream): ByteArray {
        val buffer = ByteArrayOutputStream()
        val chunk = ByteArray(8192)
        var count: Int = 0
        while (true) {
            count = stream.read(chunk)
            if (-1 == count) {
                break
            }
            buffer.write(chunk, 0, count)
        }
        stream.close()
        try {
            return buffer.toByteArray()
        } finally {
            StreamUtils.closeQuietly(buffer)
        }
    }

    /**
     * Returns null when context is null or the cached id is empty. Otherwise it returns a new
     * Snapshot whose uuid and sessionId share one generated value, whose payload holds the id and
     * whose timestamp is the current time.
     */
    fun createRecord(context: Context?): Snapshot? {
        if (context != null) {
            synchronized(lock) {
                // Double-checked creation: the inner check under IdCache.lock stops two threads
                // from both constructing and initialising the shared instance.
                if (IdCache.instance == null) {
                    synchronized(IdCache.lock) {
                        if (IdCache.instance == null) {
                            IdCache.instance = IdCache(context)
                            IdCache.instance!!.init()
                        }
                    }
                }
                val cache = IdCache.instance!!
                var id: String?
                synchronized(cache) {
                    id = cache.cachedId
                    if (id == null) {
                        id = cache.loadId()
                    }
                }

                if (!StringUtils.isEmpty(id)) {
                    // Only one trailing newline is removed, so an id ending in two newlines keeps
                    // one.
                    if (id!!.endsWith("\n")) {
                        id = id!!.substring(0, id!!.length - 1)
                    }
                    val record = Snapshot()
                    record.uuid = ""
                    record.tag = ""
                    record.sessionId = ""
                    record.payload = ""
                    record.timestamp = 0
                    record.timestamp = System.currentTimeMillis()
                    val generated = generateUuid()
                    record.uuid = generated
                    record.sessionId = generated
                    record.tag = ""
                    record.payload = id
                    computeChecksum(record)
                    return record
                }
            }
        }
        return null
    }

    /**
     * Unwraps parameterized types to their raw class, so List<String> gives List. Any other Type
     * kind, such as a wildcard or a type variable, raises IllegalArgumentException.
     */
    fun getRawClass(type: Type): Class<Any> {
        return when (type) {
            is Class<*> -> type as Class<Any>
            is ParameterizedType -> getRawClass((type as ParameterizedType).rawType)
            else -> throw IllegalArgumentException("TODO")
        }
    }

    /**
     * Tries two system properties, then a reflective static call whose failure is ignored. Only if
     * all of these give nothing does it build a random 16-byte value, so the result is never
     * empty.
     */
    fun generateUuid(): String {
        val seed = StringUtils.seed
        var uuid = DeviceUtils.getSystemProperty("ro.aliyun.clouduuid")
        if (TextUtils.isEmpty(uuid)) {
            uuid = DeviceUtils.getSystemProperty("ro.sys.aliyun.clouduuid")
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = ""
            try {
                uuid =
                        Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                                .getMethod("getCloudUUID")
                                .invoke(null)
                                        as String
            } catch (e: Exception) {}
        }
        if (StringUtils.isEmpty(uuid)) {
            // Fallback: 16 bytes built from time and random values
            val seconds = (System.currentTimeMillis() / 1000).toInt()
            val nanos = System.nanoTime().toInt()
            val random1 = Random().nextInt()
            val random2 = Random().nextInt()
            val secondsBytes = ByteConverter.toBytes(seconds)
            val nanosBytes = ByteConverter.toBytes(nanos)
            val random1Bytes = ByteConverter.toBytes(random1)
            val random2Bytes = ByteConverter.toBytes(random2)
            val combined = ByteArray(16)
            // Each value contributes the first four bytes from ByteConverter.toBytes: seconds at
            // 0-3, nanos at 4-7 and the two random ints at 8-11 and 12-15. The 16 bytes are then
            // Base64 encoded.
            System.arraycopy(secondsBytes, 0, combined, 0, 4)
            System.arraycopy(nanosBytes, 0, combined, 4, 4)
            System.arraycopy(random1Bytes, 0, combined, 8, 4)
            System.arraycopy(random2Bytes, 0, combined, 12, 4)
            uuid = Base64Encoder.encode(combined)
        }

        return uuid!!
    }

    // Computes an Adler-32 checksum of the record; the value is not stored.
    fun computeChecksum(record: Snapshot) {
        // Concatenates payload, sessionId, timestamp, tag and uuid in that order.
        val text =
                (((record.payload as String) + record.sessionId) + record.timestamp + record.tag) +
                        record.uuid
        if (!StringUtils.isEmpty(text)) {
            val adder = Adler32()
            adder.reset()
            adder.update(text.toByteArray())
            adder.value
        }
    }

    /**
     * True for primitive classes, String, the boxed forms of the eight primitive types and Void.
     * Every other class, including arrays and collections, gives false.
     */
    fun isSimpleType(c: Class<*>): Boolean {
        return when {
            c.isPrimitive -> true
            c == String::class.java -> true
            c == Int::class.javaObjectType -> true
            c == Long::class.javaObjectType -> true
            c == Double::class.javaObjectType -> true
            c == Float::class.javaObjectType -> true
            c == Boolean::class.javaObjectType -> true
            c == Short::class.javaObjectType -> true
            c == Char::class.javaObjectType -> true
            c == Byte::class.javaObjectType -> true
            c == Void::class.java -> true
            else -> false
        }
    }

    /**
     * Pads the package name with zeros and keeps exactly 24 characters. An 11-character name gains
     * 13 zeros, while a longer name is cut at 24. A lookup failure is reported and leaves only the
     * padding.
     */
    fun getPackageKey(): String {
        var packageName = ""
        try {
            packageName = AppHolder.application.applicationContext.packageName
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
        return (packageName + "0000000000000000000000000000").substring(0, 24)
    }

    @JvmStatic
    fun copyBytes(src: ByteArray?): ByteArray? {
        if (src == null) return null
        return Arrays.copyOf(src, src.size)
    }

    @JvmStatic
    fun copyShorts(src: ShortArray?): ShortArray? {
        if (src == null) return null
        return Arrays.copyOf(src, src.size)
    }

    /**
     * Returns a new array in every case. When both are present it gives a followed by b, when one
     * is null it gives a copy of the other, and when both are null b!! throws.
     */
    fun concatBytes(a: ByteArray?, b: ByteArray?): ByteArray {
        if (a != null && b != null) {
            val result = ByteArray(a.size + b.size)
            System.arraycopy(a, 0, result, 0, a.size)
            System.arraycopy(b, 0, result, a.size, b.size)
            return result
        } else {
            return if (a == null) Arrays.copyOf(b, b!!.size) else Arrays.copyOf(a, a.size)
        }
    }

    /**
     * Checks every byte of the shared prefix without exiting early, so timing does not reveal
     * where the first difference lies. A length mismatch is folded in through the xor of the
     * sizes, which makes result non-zero. Null on either side gives false, and the same array
     * instance gives true.
     */
    fun constantTimeEquals(a: ByteArray?, b: ByteArray?): Boolean {
        if (a == null || b == null) return false
        if (a === b) return true
        val commonLength = if (a.size < b.size) a.size else b.size
        var result = a.size xor b.size
        for (i in 0 until commonLength) {
            result = result or (a[i].toInt() xor b[i].toInt())
        }
        for (i in commonLength until b.size) {
            result = result or (b[i].toInt().inv() xor b[i].toInt())
        }
        return result == 0
    }

    fun toFailure(exception: Throwable): Failure = Failure(exception)

    fun getWindow2(context: Context?): Window? {
        if (getActivity(context) != null) return getActivity(context!!)!!.window
        return getActivity(context!!)!!.window
    }

    /**
     * Walks from the last byte to the first, seeding with size plus one and applying result * 257
     * xor byte, with bytes keeping their sign. For [1] the seed is 2, 2 * 257 = 514, and xor 1
     * gives 515.
     */
    fun hashBytes(bytes: ByteArray?): Int {
        if (bytes == null) return 0
        var index = bytes.size
        var result = index + 1
        while (--index >= 0) {
            result = result * 257 xor bytes[index].toInt()
        }
        return result
    }

    fun hashInts(values: IntArray?): Int {
        if (values == null) return 0
        var index = values.size
        var result = index + 1
        while (--index >= 0) {
            result = result * 257 xor values[index]
        }
        return result
    }

    @JvmStatic
    fun hashShorts(values: ShortArray?): Int {
        if (values == null) return 0
        var index = values.size
        var result = index + 1
        while (--index >= 0) {
            // Unlike hashInts, only the low eight bits of each short enter the hash, so 0x0101 and
            // 0x0001 contribute the same.
            result = result * 257 xor (values[index].toInt() and 0xFF)
        }
        return result
    }

    /**
     * Folds row hashes as result * 257 + hashShorts(row), so row order matters; an empty matrix
     * gives 0, and a null row adds 0.
     */
    fun hashShortMatrix(matrix: Array<ShortArray>): Int {
        var result = 0
        for (i in matrix.indices) {
            val row = matrix[i]
            result = result * 257 + hashShorts(row)
        }
        return result
    }

    /**
     * False when there is no active network; otherwise true only if the active network type is
     * Wi-Fi.
     */
    fun isWifiConnected(context: Context): Boolean {
        val networkInfo = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * Does nothing unless the Jzvd SAVE_PROGRESS switch is on. Positions under 5000 ms are stored
     * as 0, so 4999 saves 0 and 5000 saves 5000. The key is "newVersion:" plus url.toString().
     */
    fun saveProgress(context: Context, url: Any, progress: Long) {
        if (!Jzvd.SAVE_PROGRESS) return
        Log.i("JZVD", "saveProgress: $progress")
        val saved = if (progress < 5000) 0L else progress
        context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE)
                .edit().putLong("newVersion:" + url.toString(), saved).apply()
    }

    /**
     * Follows the ContextWrapper base-context chain until an Activity appears; a context that is
     * neither gives null.
     */
    fun getActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) return context
        if (context is ContextWrapper) return getActivity(context.baseContext)
        return null
    }

    /**
     * Sets requestedOrientation on the Activity that getActivity resolves from the context.
     */
    fun setOrientation(context: Context?, orientation: Int) {
        if (getActivity(context) != null) {
            getActivity(context!!)!!.requestedOrientation = orientation
            return
        }
        getActivity(context!!)!!.requestedOrientation = orientation
    }

    /**
     * Formats milliseconds strictly between 0 and one day; anything else gives 00:00. For example,
     * 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds and gives "1:02:05". 65,000
     * ms has no hours and gives "01:05".
     */
    fun formatDuration(duration: Long): String {
        if (duration > 0 && duration < 24 * 60 * 60 * 1000) {
            val totalSeconds = duration / 1000
            val seconds = (totalSeconds % 60).toInt()
            val minutes = (totalSeconds / 60 % 60).toInt()
            val hours = (totalSeconds / 3600).toInt()
            val builder = StringBuilder()
            val formatter = Formatter(builder, Locale.getDefault())
            if (hours > 0) {
                return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            } else {
                return formatter.format("%02d:%02d", minutes, seconds).toString()
            }
        }
        return "00:00"
    }

    /**
     * Pairs with toFailure: a Failure passed around as a plain value is unwrapped here and its
     * exception thrown, while any other value passes silently.
     */
    fun rethrowIfFailed(value: Any?) {
        if (value is Failure) throw value.exception
    }

    /**
     * Null or empty data gives CounterState(203, 5, 0). Text that parses as a JSON object with at
     * least one key gives the default CounterState(). An empty object or unparsable text gives
     * CounterState(204, 0).
     */
    fun parseResponse(data: ByteArray?): CounterState {
        if (data != null && data.size != 0) {
            val json = String(data, Charset.forName("utf-8"))
            try {
                if (JSONObject(json).length() > 0) return CounterState()
                return CounterState(204, 0)
            } catch (e: org.json.JSONException) {
                return CounterState(204, 0)
            }
        } else {
            return CounterState(203, 5, 0.toByte())
        }
    }

    /**
     * Rejects an empty url or content with CounterState(201, 5, 0) before any network work.
     * Otherwise it sends the content as UTF-8 bytes and turns any Throwable from sendRequest into
     * CounterState(e).
     */
    fun postData(url: String?, content: String?, useEncryption: Boolean): CounterState {
        try {
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(url)) {
                return CounterState(201, 5, 0.toByte())
            }
            return sendRequest(url, content!!.toByteArray(), useEncryption)
        } catch (e: Throwable) {
            val appContext = AppContextHolder.context
            return CounterState(e)
        }
    }

    /**
     * Returns CounterState(206, 0) for any status other than 200 and CounterState(e) for any
     * exception, closing the connection and the response stream on every path that opened them.
     */
    fun httpPost(
            url: String,
            payload: ByteArray,
            contentType: String,
            contentEncoding: String?,
            useEncryption: Boolean
    ): CounterState {
        var connection: HttpURLConnection? = null
        var response: InputStream? = null
        try {
            val headers = LinkedList<Pair<String, String>?>()
            val urlConn: java.net.URL? =
                    if (useEncryption) {
                        TextUtils.isEmpty(url)
                        URL(url)
                    } else {
                        URL(url)
                    }
            connection = urlConn!!.openConnection() as HttpURLConnection
            if (useEncryption && !headers.isEmpty()) {
                val iter = headers.iterator()
                while (iter.hasNext()) {
                    val header = iter.next()
                    if (header != null) {
                        connection.setRequestProperty(
                                header.first as String,
                                header.second as String
                        )
                    }
                }
            }
            // doOutput is set before getOutputStream is requested below, and an empty payload
            // skips writing a body entirely.
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", contentType)
            if (contentEncoding != null) {
                connection.setRequestProperty("Content-Encoding", contentEncoding)
            }
            connection.setRequestProperty("Accept-Encoding", "gzip")
            connection.setRequestMethod("POST")
            if (payload.size > 0) {
                val out = DataOutputStream(connection.getOutputStream())
                try {
                    out.write(payload)
                    out.flush()
                } finally {
                    StreamUtils.closeQuietly(out)
                }
            }
            if (connection.responseCode == 200) {
                response = connection.inputStream
            } else {
                try {
                    connection.disconnect()
                } catch (ignored: Exception) {}
                val failed = CounterState(206, 0)
                return failed
            }
            var data: ByteArray?
            if ("gzip".equals(connection.contentEncoding, ignoreCase = true)) {
                var gzipStream: GZIPInputStream? = null
                data = try {
                    gzipStream = GZIPInputStream(response)
                    readAllBytes(gzipStream)
                } finally {
                    StreamUtils.closeQuietly(gzipStream)
                }
            } else {
                data = readAllBytes(response)
            }
            val result = parseResponse(data)
            try {
                connection.disconnect()
            } catch (ignored: Exception) {}
            StreamUtils.closeQuietly(response)
            return result
        } catch (e: Throwable) {
            try {
                val appContext = AppContextHolder.context
                return CounterState(e)
            } finally {
                if (connection != null) {
                    try {
                        connection.disconnect()
                    } catch (ignored: Exception) {}
                }
                StreamUtils.closeQuietly(response)
            }
        }
    }

    /**
     * A null endpoint gives CounterState(201, 5, 0). Payloads over 128 bytes are gzip compressed
     * and marked with Content-Encoding gzip, while a 100-byte payload is sent as is. If
     * compression fails, the result is CounterState(202, 5, 0).
     */
    @Throws(IOException::class)
    fun sendRequest(endpoint: String?, payload: ByteArray?, useEncryption: Boolean): CounterState {
        var endpoint = endpoint
        var payload = payload
        if (endpoint == null) return CounterState(201, 5, 0.toByte())
        if (payload == null) payload = ByteArray(0)
        var contentEncoding: String? = null
        if (payload.size > 128) {
            val outBuffer = ByteArrayOutputStream(8192)
            val out = GZIPOutputStream(outBuffer)
            var success = true
            try {
                out.write(payload)
            } catch (e: Throwable) {
                success = false
                try {
                    val appContext = AppContextHolder.context
                } finally {
                    out.close()
                }
                payload = null
            }
            if (success) {
                out.close()
                payload = outBuffer.toByteArray()
            }
            contentEncoding = "gzip"
        }
        if (payload == null) {
            return CounterState(202, 5, 0.toByte())
        }
        var requestContentType = "application/json; charset=utf-8"
        // Compression runs first, so TTEncryptUtils.a receives the gzip bytes and Content-Encoding
        // stays gzip. When it returns null, the unchanged payload goes out with the JSON content
        // type, still passing useEncryption as true.
        if (useEncryption) {
            val encrypted = TTEncryptUtils.a(payload, payload.size)
            if (encrypted != null) {
                // Appends encrypt=true with the right separator. An endpoint without a query gets
                // ?, and one with a query such as x=1 gets &, giving x=1&encrypt=true; an existing
                // trailing ? or & is reused. A malformed endpoint throws MalformedURLException out
                // of this method.
                val query = java.net.URL(endpoint).query
                if (TextUtils.isEmpty(query)) {
                    if (!endpoint!!.endsWith("?")) endpoint = endpoint + "?"
                } else if (!endpoint!!.endsWith("&")) {
                    endpoint = endpoint + "&"
                }
                endpoint += "encrypt=true"
                payload = encrypted
                requestContentType = "application/octet-stream;tt-data=a"
            }
            return httpPost(endpoint!!, payload, requestContentType, contentEncoding, true)
        }
        return httpPost(endpoint!!, payload, "application/json; charset=utf-8", contentEncoding, false)
    }
}
