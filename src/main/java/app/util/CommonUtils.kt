/*
 * Static helpers shared across the app: a global click throttle, a stack-trace printer that walks
 * suppressed and cause chains with cycle detection and frame limits, a builder for a signed
 * request that carries a persisted sequence counter, big- and little-endian int and long packing
 * into byte arrays, an RC4 stream transform, a direct float buffer factory, Glide image loading
 * that logs failures, and a coroutine starter. getStackTraceString chooses between
 * printFullStackTrace and the platform printStackTrace. printFullStackTrace passes nested
 * throwables to printCauseChain, which recurses while sharing one identity set of throwables
 * already printed. The byte helpers touch four bytes from the given offset and do no bounds checks
 * of their own.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.widget.ImageView
import cache.PrintMaterialCache
import app.cipher.RC4State
import app.crypto.CertificateUtils
import app.oaid.OaidSource
import app.payload.Payload
import app.pdf.Doc2PdfConverter
import app.request.SignedRequest
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.valtaza.picselect.activity.BaseSelectActivity
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.coroutines.Continuation
import stark.common.apis.CellNode

object CommonUtils {
    /**
     * Elapsed-realtime timestamp of the last accepted click, shared by every caller because the
     * object is a singleton; it starts at -1, so the first click is accepted unless
     * elapsedRealtime is still below 2999 ms.
     */
    @JvmField
    var lastClickTime: Long = -1

    /**
     * 判断是否快速点击
     *
     * @return true 是暴力点击，忽略事件 false 非暴力点击，接受事件
     */
    @JvmStatic
    fun isRapidClick(): Boolean {
        // Locking on the class makes the read, compare and write of lastClickTime atomic across
        // threads. Only accepted clicks move the timestamp, so rejected clicks do not extend the
        // 3000 ms window. Example: clicks at 10000 ms and 12000 ms reject the second, and a third
        // at 13100 ms is accepted because 13100 - 10000 >= 3000.
        synchronized(CommonUtils::class.java) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < 3000) {
                return true
            }
            lastClickTime = currentTime
        }
        return false
    }

    @JvmStatic
    fun printFullStackTrace(e: Throwable?, printer: PrintWriter?) {
        if (e == null) {
            return
        }

        // All output goes through the CellNode built on the printer. The identity set compares by
        // reference rather than equals, so distinct throwables that compare equal are still
        // printed, while a throwable reached twice is printed once and then marked circular.
        val indentPrinter = CellNode(printer)
        val visitedThrowables = Collections.newSetFromMap(IdentityHashMap<Throwable?, Boolean?>())
        visitedThrowables.add(e)

        // Locking the raw printer keeps lines from concurrent callers that share it from
        // interleaving; a null printer throws here instead of returning.
        synchronized(printer!!) {
            // 打印主异常信息
            indentPrinter.println(e)
            val topLevelStackTrace = e.getStackTrace()
            var length = 0
            // 限制顶层堆栈长度, 超过 256 行截断
            for (traceElement in topLevelStackTrace) {
                // The check runs before each line is printed, so frames 0 through 256 appear and
                // then the remaining count is reported; for example, 300 frames print 257 lines
                // followed by "skip 43 lines".
                if (length > 256) {
                    indentPrinter.println("\t... skip ${topLevelStackTrace.size - length} lines")
                    break
                }
                indentPrinter.println("" + traceElement)
                length++
            }

            // 处理 suppressed 异常
            for (suppressed in e.getSuppressed()) {
                // Suppressed exceptions are indented one tab and compared against the top-level
                // trace, so their shared trailing frames collapse into "... n more".
                printCauseChain(
                    suppressed,
                    indentPrinter,
                    topLevelStackTrace,
                    "Suppressed: ",
                    "\t",
                    visitedThrowables
                )
            }

            // 处理 cause 异常链
            val cause: Throwable? = e.cause
            if (cause != null) {
                // The cause is printed at the same indentation as the top level, matching the
                // layout of Throwable.printStackTrace.
                printCauseChain(cause, indentPrinter, topLevelStackTrace, "Caused by: ", "", visitedThrowables)
            }
        }
    }

    /**
     * 递归打印 cause 异常链
     *
     * @param e 当前异常
     * @param printer 输出工具
     * @param topStackTrace 上一层堆栈
     * @param caption 标签（如 Suppressed/Caused by）
     * @param indent 缩进字符串
     */
    @JvmStatic
    fun printCauseChain(
        e: Throwable,
        printer: CellNode?,
        topStackTrace: Array<StackTraceElement?>,
        caption: String?,
        indent: String,
        visitedThrowables: MutableSet<Throwable?>
    ) {
        // A reference cycle, such as a cause or suppressed exception pointing back to an ancestor,
        // stops here with a marker instead of recursing forever.
        if (visitedThrowables.contains(e)) {
            printer!!.println("\t[CIRCULAR REFERENCE:$e]")
            return
        }
        visitedThrowables.add(e)

        // Both traces are capped at 256 frames and then walked backwards from their ends while
        // frames stay equal, leaving i at the last frame unique to this throwable. Example:
        // current [a,b,x,y] and top [c,x,y] stop with i at 1, so a and b are printed and
        // framesInCommon is 4-1-1 = 2.
        val currentStack = e.getStackTrace()
        // 限制堆栈打印量, 避免输出过大
        val m = minOf(currentStack.size, 256)

        // 计算公共堆栈帧数量，避免重复打印
        val n = minOf(topStackTrace.size, 256)
        var i = m - 1
        var j = n - 1
        while (i >= 0 && j >= 0 && currentStack[i] == topStackTrace[j]) {
            i--
            j--
        }
        val framesInCommon = m - i - 1

        // 打印当前异常信息
        printer!!.println(indent + caption + e)
        // Print stack trace elements
        for (k in 0..i) {
            printer.println(indent + "" + currentStack[k])
        }
        // Reports how many frames past the 256 cap were not considered.
        if (m < currentStack.size) {
            printer.println("\t... skip ${currentStack.size - m} lines")
        }

        // 打印公共堆栈标记
        if (framesInCommon != 0) {
            printer.println("$indent\t... $framesInCommon more")
        }

        // 递归处理 suppressed 异常（带 Suppressed: 前缀）
        for (suppressed in e.getSuppressed()) {
            // Nested suppressed entries get one more tab and are compared against this throwable's
            // trace rather than the top-level one.
            printCauseChain(
                suppressed,
                printer,
                currentStack,
                "Suppressed: ",
                "$indent\t",
                visitedThrowables
            )
        }

        // 递归处理 cause 异常（带 Caused by: 前缀）
        val ourCause: Throwable? = e.cause
        if (ourCause != null) {
            // Causes keep the current indent, so a cause chain under a suppressed entry stays
            // aligned with that entry.
            printCauseChain(ourCause, printer, currentStack, "Caused by: ", indent, visitedThrowables)
        }
    }

    /**
     * 构造一次支付请求
     * 会加锁避免并发修改 seq
     */
    @JvmStatic
    fun createRequest(): SignedRequest? {
        // Builds a SignedRequest from the current time, a Payload wrapping the OAID and a sequence
        // number from a persisted counter. On any exception it retries with time 0, an empty
        // Payload and sequence 0, and it returns null only if that fallback also throws.
        return try {
            val now = System.currentTimeMillis()
            val actor = Payload(
                OaidSource.getInstance().getOaid()
            )

            val ctx = OaidSource.getInstance().context

            var seqValue = 0L

            // The increment is guarded by the PrintMaterialCache class lock, so callers that lock
            // the same class cannot interleave their increments. The result is narrowed to Short,
            // so values wrap above 32767; for example, 32768 becomes -32768.
            synchronized(PrintMaterialCache::class.java) {
                seqValue = CertificateUtils.incrementStoredCounter(
                    ctx,
                    "alipay_cashier_ap_seq_v"
                )
            }

            SignedRequest.create(
                "",
                now,
                actor,
                seqValue.toInt().toShort(),
                Doc2PdfConverter()
            )
        } catch (e: Exception) {
            try {
                return SignedRequest.create(
                    "",
                    0L,
                    Payload(""),
                    0.toShort(),
                    Doc2PdfConverter()
                )
            } catch (e1: Exception) {
                return null
            }
        }
    }

    /**
     * 把字节数组转换为一个 int（使用大端序）。
     *
     * @param off 起始位置
     * @param buf 输入字节数组
     * @return int
     */
    @JvmStatic
    fun readIntBigEndian(off: Int, buf: ByteArray?): Int {
        // The top byte is shifted without masking because shl 24 discards its sign-extended bits.
        // The lower three bytes are masked with 255, so a byte of 0xFF adds 255 rather than -1.
        // Example: bytes 00 00 01 02 give 258.
        return (buf!![off].toInt() shl 24) or ((buf[off + 1].toInt() and 255) shl 16) or ((buf[off + 2].toInt() and 255) shl 8) or (buf[off + 3].toInt() and 255)
    }

    /**
     * 把一个 int 按照大端序写入字节数组。
     *
     * @param value  要写入的 int
     * @param offset 起始位置
     * @param buf    目标字节数组
     */
    @JvmStatic
    fun writeIntBigEndian(value: Int, offset: Int, buf: ByteArray?) {

        // Writes the most significant byte first, so 258 becomes 00 00 01 02 at offset..offset+3;
        // the call throws if fewer than four bytes remain from offset.
        buf!![offset] = ((value ushr 24) and 255).toByte()
        buf[offset + 1] = ((value ushr 16) and 255).toByte()
        buf[offset + 2] = ((value ushr 8) and 255).toByte()
        buf[offset + 3] = (value and 255).toByte()
    }

    /**
     * 把一个 long 按照大端序写入字节数组。
     *
     * @param value  要写入的 long
     * @param offset 起始位置
     * @param buf    目标字节数组
     */
    @JvmStatic
    fun writeLongBigEndian(value: Long, offset: Int, buf: ByteArray?) {
        // The high 32 bits go to offset and the low 32 bits to offset+4, giving eight bytes in
        // big-endian order.
        writeIntBigEndian((value ushr 32).toInt(), offset, buf)
        writeIntBigEndian((value and 0xffffffffL).toInt(), offset + 4, buf)
    }

    /**
     * 复制一个矩阵数组。
     *
     * @param mat 要复制的矩阵数组
     * @return 复制后的矩阵数组
     */
    @JvmStatic
    fun copyMatrix(mat: FloatArray): FloatArray {
        // Returns an independent array, so later writes to either array do not affect the other.
        return mat.clone()
    }

    /**
     * RC4 加密或解密
     */
    @JvmStatic
    fun rc4Crypt(data: ByteArray): ByteArray? {
        val newKey = ""

        //创建 RC4 引擎，并初始化状态变量
        var rc4: RC4State? = RC4State()
        // The state starts as the identity permutation 0..255, and the key-scheduling loop then
        // swaps entries using key characters indexed by keyIndex. Any exception during scheduling
        // sets rc4 to null, so the method returns null and leaves data untouched.
        rc4!!.state = IntArray(256)
        for (i in 0..255) {
            rc4.state!![i] = i
        }
        rc4.x = 0
        rc4.y = 0

        //使用 key，初始化状态变量
        var i = 0
        var keyIndex = 0
        var j = 0
        while (i < 256) {
            try {
                val key = newKey.get(keyIndex).code
                val state = rc4!!.state
                j = (key + state!!.get(i) + j) % 256
                val re = state.get(i)
                state.set(i, state.get(j))
                state.set(j, re)
                keyIndex++
                keyIndex %= 256
            } catch (e: Exception) {
                rc4 = null
                break
            }
            i++
        }

        //进行加密运算
        if (rc4 != null) {
            var len = data.size
            var x = rc4.x
            var y = rc4.y
            val state = rc4.state

            // RC4 output step: advance x, add state[x] to y, swap the two entries, then use
            // state[(state[x]+state[y])%256] as the keystream byte. Because XOR is its own
            // inverse, the same call both encrypts and decrypts. The input array is modified in
            // place and returned, not copied.
            for (i in 0 until len) {
                //生成下一个伪随机数
                var temp: Int
                x = (x + 1) % 256
                y = (y + state!!.get(x)) % 256
                temp = state.get(x)
                state.set(x, state.get(y))
                state.set(y, temp)

                temp = (state.get(x) + state.get(y)) % 256

                //进行异或
                data[i] = (state.get(temp) xor data.get(i).toInt()).toByte()
            }
            rc4.x = x
            rc4.y = y


            return data
        }

        return null
    }

    @JvmStatic
    fun writeIntLittleEndian(data: Int, offset: Int, fontData: ByteArray?) {
        // Writes the least significant byte first; toByte keeps only the low 8 bits, so no masking
        // is needed. Example: 258 becomes 02 01 00 00.
        fontData!![offset] = data.toByte()
        fontData[offset + 1] = (data ushr 8).toByte()
        fontData[offset + 2] = (data ushr 16).toByte()
        fontData[offset + 3] = (data ushr 24).toByte()
    }

    @JvmStatic
    fun readIntLittleEndian(off: Int, buf: ByteArray?): Int {
        // Inverse of writeIntLittleEndian: the low three bytes are masked with 255, and the top
        // byte is shifted unmasked because shl 24 drops its sign extension.
        return ((buf!![off].toInt() and 255) or ((buf[off + 1].toInt() and 255) shl 8) or ((buf[off + 2].toInt() and 255) shl 16) or (buf[off + 3].toInt() shl 24))
    }

    @JvmStatic
    fun readLongLittleEndian(off: Int, buf: ByteArray?): Long {
        // Both halves are masked to 32 bits before they are combined, so a negative low int does
        // not fill the high word with ones.
        val low = readIntLittleEndian(off, buf).toLong()
        val high = readIntLittleEndian(off + 4, buf).toLong()
        return (((low and 0xffffffffL) or ((high and 0xffffffffL) shl 32)))
    }

    @JvmStatic
    fun createFloatBuffer(args: Int): FloatBuffer {
        // Allocates args*4 bytes of direct memory in native byte order and views it as args
        // floats; the limit is set to full capacity before the float view is taken.
        val buffer = ByteBuffer.allocateDirect(args * 4)
            .order(ByteOrder.nativeOrder())
        (buffer as Buffer).limit(buffer.capacity())
        return buffer.asFloatBuffer()
    }

    @JvmStatic
    fun loadImage(activity: BaseSelectActivity?, i: String?, right_image: ImageView?) {
        try {
            // Failures raised here, such as a null activity or view, are caught and logged instead
            // of crashing. Glide loads asynchronously, so later load errors never reach this
            // catch.
            Glide.with(activity!! as Context).load(i)
                .into(right_image!!)
        } catch (e: Exception) {
            LogUtils.e("" + e.toString())
        }
    }

    @JvmStatic
    fun loadImageFromPath(context: Context?, uri: Uri?, right_image: ImageView?) {
        try {
            // Same as loadImage, but takes any Context and loads from a Uri.
            Glide.with(context!!).load(uri).into(right_image!!)
        } catch (e: Exception) {
            LogUtils.e("" + e.toString())
        }
    }

    @JvmStatic
    fun getStackTraceString(tr: Throwable?): String {
        // A null throwable yields an empty string.
        if (tr == null) {
            return ""
        }
        var t = tr
        var result = ""

        val sw = StringWriter()
        val pw = PrintWriter(sw)

        try {
            var depth = 0

            // 第一个规则判断：异常链中是否包含 StackOverflowError
            while (t != null) {
                if (t is StackOverflowError) {
                    // 命中 StackOverflowError：使用限长的完整模式打印整条链
                    printFullStackTrace(tr, pw)
                    result = sw.toString()
                    break
                } else if (depth > 20) {
                    // cause 层级太深：回到普通打印
                    tr.printStackTrace(pw)
                    result = sw.toString()
                    break
                }
                // 准备检查下一层 cause
                t = t.cause
                depth++
            }

            // 如果循环结束都没触发（异常链中没有 StackOverflowError）：普通打印 tr
            if (t == null) {
                tr.printStackTrace(pw)
                result = sw.toString()
            }
        } catch (ignore: Exception) {
            pw.close()
            return ""
        } finally {
            pw.close()
        }
        return result
    }

    /**
     * 以 [sixTriDes] 为接收者创建协程，拦截后交给调度执行。
     * 启动失败时以失败结果恢复 [completion]，并重新抛出异常。
     */
    @JvmStatic
    fun runCoroutine(
        predEncoder: Function2<Any?, Continuation<Any?>?, Any?>,
        sixTriDes: Continuation<Any?>?,
        completion: Continuation<Any?>?
    ) {
        // Creates the coroutine through CertificateUtils with sixTriDes as receiver and completion
        // as the continuation to notify, intercepts it and starts it by resuming with Unit. If
        // creation or start throws, completion receives the failure and the exception is still
        // rethrown to the caller.
        try {
            val start = CertificateUtils.createCoroutine(sixTriDes, completion, predEncoder)

            val intercepted = CertificateUtils.intercepted(start)

            intercepted.resumeWith(Result.success(Unit))
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            throw e
        }
    }
}
