/*
 * Device and storage helpers: reading Android system properties by reflection, storing and reading
 * string preferences encrypted with TriDes under a key derived from the package name, choosing a
 * RomAdapter from the device brand and build properties, deleting directories recursively, mapping
 * digest names to BouncyCastle identifiers and digests, running a coroutine body and unwrapping
 * its result, and classifying the active network. putEncryptedPreference and
 * getDecryptedPreference share getPackageKey's cached key and are synchronized on the object, so
 * they never overlap. Their encryption and decryption failures are logged through
 * ByteConverter.logEvent rather than thrown.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.codec.StringCodec
import app.coroutines.ContainerHolder
import app.coroutines.Failure
import app.coroutines.Markers
import app.crypto.ByteConverter
import app.des.TriDes
import app.errors.ErrorReporter
import app.mapping.SubtypeMap
import app.network.NetworkSubtypeSource
import app.oaid.OaidManager
import app.report.ReportContext
import app.rom.RomAdapter
import app.style.StyleOutput
import document.model.FlagAdapter
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA1Digest
import org.bouncycastle.crypto.digests.SHA224Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.digests.SHA384Digest
import org.bouncycastle.crypto.digests.SHA512Digest
import java.io.File
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object DeviceUtils {
    @JvmField
    var initialized = false
    /**
     * Filled lazily by getPackageKey and kept for the life of the process; an empty value counts
     * as unset.
     */
    @JvmField
    var cachedPackageKey: String? = null
    @JvmField
    var cachedValue: String = ""
    private const val defaultValue: String = ""


    /**
     * Calls the one-argument SystemProperties.get by reflection; any Throwable, including a
     * missing class or method, returns defaultValue.
     */
    @JvmStatic
    fun getSystemPropertyValue(key: String?): String? {
        return try {
            val propertyClz = Class.forName("android.os.SystemProperties")
            val method = propertyClz.getDeclaredMethod("get", String::class.java)

            method.invoke(null, key) as String?
        } catch (ignore: Throwable) {
            defaultValue
        }
    }

    @JvmStatic
    @Synchronized
    fun putEncryptedPreference(context: ReportContext?, ctx: Context?, key: String?, value: String?) {
        // Encrypts value with TriDes using the package key and the preference key, encodes the
        // bytes with StringCodec and stores the result under key. If value is null, value!! throws
        // inside the inner try, so encryptedValue stays null, nothing is logged because value is
        // empty, and putString with null removes the key.
        try {
            var encryptedValue: String? = null
            try {
                val param = getPackageKey(ctx)
                val encryptedByte = TriDes.encrypt(
                    param,
                    key,
                    value!!.toByteArray()
                )
                encryptedValue = StringCodec.encode(
                    encryptedByte
                )
            } catch (e: Exception) {
            }
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encryptedValue)) {
                ByteConverter.logEvent(
                    context,
                    "",
                    "TriDesDecryptError",
                    "$key,$value"
                )
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(key, encryptedValue).apply()
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    @JvmStatic
    @Synchronized
    fun getDecryptedPreference(
        context: ReportContext?,
        ctx: Context?,
        key: String?,
        defaultValue: String?
    ): String? {
        var decryptedValue: String? = null
        try {
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                ctx
            )
            // A missing key returns the caller's defaultValue. A stored empty string skips
            // decryption and returns null without logging. A decode or decrypt failure also
            // returns null and is logged.
            val encryptedValue = defaultSharedPreferences.getString(key, null) ?: return defaultValue
            if (!TextUtils.isEmpty(encryptedValue)) {
                val packageKey = getPackageKey(ctx)
                try {
                    val decryptedByte = TriDes.decrypt(
                        packageKey,
                        key,
                        StringCodec.decode(encryptedValue)
                    )
                    decryptedValue = String(decryptedByte)
                } catch (e: Exception) {

                }
            }
            if (!TextUtils.isEmpty(encryptedValue) && TextUtils.isEmpty(decryptedValue)) {
                ByteConverter.logEvent(
                    context,
                    "",
                    "TriDesEncryptError",
                    "$key,$encryptedValue"
                )
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }

        return decryptedValue
    }

    @JvmStatic
    fun getPackageKey(context: Context?): String {
        // Pads the package name with 28 zeros and cuts it to 24 characters; for example,
        // "com.example" (11 chars) becomes "com.example" followed by 13 zeros, and longer names
        // are truncated.
        if (TextUtils.isEmpty(cachedPackageKey)) {
            var packageName = defaultValue
            try {
                packageName = context!!.applicationContext.packageName
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
            val packageKey = packageName + "0000000000000000000000000000"
            cachedPackageKey = packageKey.substring(0, 24)
        }
        return cachedPackageKey!!
    }

    /**
     * 通过反射读取系统属性，读取失败时返回空串
     */
    @JvmStatic
    fun getSystemProperty(key: String?): String? {
        // Unlike getSystemPropertyValue, this uses the two-argument get with an explicit fallback
        // and catches only Exception.
        return try {
            val propertyClz = Class.forName("android.os.SystemProperties")
            propertyClz.getMethod("get", String::class.java, String::class.java)
                .invoke(propertyClz, key, "") as String?
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 根据设备品牌选择 RomAdapter
     *
     * @return RomAdapter
     */
    @JvmStatic
    fun getRomAdapter(): RomAdapter? {
        // An empty brand returns null. Otherwise brands are compared case-insensitively in order
        // and the first match decides, so the property check further down runs only for brands not
        // matched here.
        val brand: String? = Build.BRAND
        if (TextUtils.isEmpty(brand)) {
            return null
        }
        if (brand.equals("", ignoreCase = true) || brand.equals("honor", ignoreCase = true) || brand.equals("",true)
        ) {
            return OaidManager(24)
        }
        if (brand.equals("", ignoreCase = true) || brand.equals("redmi", ignoreCase = true) || brand.equals("meitu", ignoreCase = true)
            || brand.equals("",true) || brand.equals("blackshark", ignoreCase = true)
        ) {
            return OaidManager(29)
        }
        if (brand.equals("vivo", ignoreCase = true)) {
            return OaidManager(28)
        }
        if (brand.equals("oppo", ignoreCase = true) || brand.equals("oneplus", ignoreCase = true) || brand.equals("realme", ignoreCase = true)) {
            // The oppo group gets a StyleOutput with supported set to false, and the lenovo group
            // gets a FlagAdapter with both flags false.
            val adapter = StyleOutput()
            adapter.supported = false
            return adapter
        }
        if (brand.equals("lenovo", ignoreCase = true) || brand.equals("",true)) {
            val adapter = FlagAdapter(0, 0)
            adapter.firstFlag = false
            adapter.secondFlag = false
            return adapter
        }
        if (brand.equals("nubia", ignoreCase = true)) {
            return OaidManager(26)
        }
        if (brand.equals("samsung", ignoreCase = true)) {
            return OaidManager(27)
        }
        // Unlisted brands fall back to system properties: a non-empty ro.build.version.emui or
        // hw_sc.build.platform.version selects the same adapter as the honor group.
        val emuiVersion: String? = getSystemPropertyValue("ro.build.version.emui")
        val harmonyVersion: String? = getSystemPropertyValue("hw_sc.build.platform.version")
        if (!TextUtils.isEmpty(emuiVersion) || !TextUtils.isEmpty(harmonyVersion)) {
            return OaidManager(24)
        }
        // Anything still unmatched, other than mblu, returns null.
        return if (brand.equals("",true) || brand.equals("mblu", ignoreCase = true)) {
            OaidManager(25)
        } else null
    }

    @JvmStatic
    fun deleteDirectory(sPath: String?) {
        // A null path throws from the File constructor, and a missing path or a non-directory does
        // nothing. Children are deleted depth-first so each directory is empty before its own
        // delete. Delete results are ignored, so a file that cannot be removed leaves its parent
        // in place without an error.
        val dirFile = File(sPath)
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return
        }
        val files = dirFile.listFiles()
        if (files != null && files.size > 0) {
            for (file in files) {
                //删除子目录
                if (file.isDirectory) {
                    deleteDirectory(file.absolutePath)
                } else {
                    file.delete()
                }
            }
        }
        //删除当前目录
        dirFile.delete()
    }

    @JvmStatic
    fun checkRange(fromIndex: Int, toIndex: Int) {
        // Throws only when fromIndex > toIndex; equal indexes, which form an empty range, pass.
        if (fromIndex > toIndex) {
            throw IndexOutOfBoundsException("toIndex (" + fromIndex + ") is greater than size (" + toIndex + ").")
        }
    }

    @JvmStatic
    fun getDigestAlgorithmIdentifier(algorithm: String): AlgorithmIdentifier {
        // Names must match exactly, including case. Each maps to its OID with a DER NULL
        // parameters field, and any other name throws.
        return if (algorithm.equals("SHA-1")) {
            AlgorithmIdentifier(X509ObjectIdentifiers.id_SHA1, DERNull.INSTANCE)
        } else if (algorithm.equals("SHA-224")) {
            AlgorithmIdentifier(NISTObjectIdentifiers.id_sha224, DERNull.INSTANCE)
        } else if (algorithm.equals("SHA-256")) {
            AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256, DERNull.INSTANCE)
        } else if (algorithm.equals("SHA-384")) {
            AlgorithmIdentifier(NISTObjectIdentifiers.id_sha384, DERNull.INSTANCE)
        } else if (algorithm.equals("SHA-512")) {
            AlgorithmIdentifier(NISTObjectIdentifiers.id_sha512, DERNull.INSTANCE)
        } else {
            throw IllegalArgumentException("unrecognised digest algorithm: $algorithm")
        }
    }

    @JvmStatic
    fun createDigest(digestAlgorithm: AlgorithmIdentifier): Digest? {
        val id = digestAlgorithm.algorithm
        // Inverse of getDigestAlgorithmIdentifier: it picks the BouncyCastle digest by OID alone
        // and ignores parameters. Unknown OIDs throw, so the nullable return is never null here.
        return if (id == X509ObjectIdentifiers.id_SHA1) {
            SHA1Digest()
        } else if (id == NISTObjectIdentifiers.id_sha224) {
            SHA224Digest()
        } else if (id == NISTObjectIdentifiers.id_sha256) {
            SHA256Digest()
        } else if (id == NISTObjectIdentifiers.id_sha384) {
            SHA384Digest()
        } else if (id == NISTObjectIdentifiers.id_sha512) {
            SHA512Digest()
        } else {
            throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: $id")
        }
    }

    @JvmStatic
    fun runCoroutineInternal(
        coroutine: kotlinx.coroutines.internal.n<*>?,
        receiver: kotlinx.coroutines.internal.n<*>?,
        fn: Function2<Any?, Any?, Any?>?
    ): Any? {
        var result: Any?
        try {
            // A thrown exception becomes Failure(e, false) instead of propagating, so it passes
            // through the same completion path as a returned value.
            result = fn!!.invoke(receiver, coroutine)
        } catch (e: Throwable) {
            result = Failure(e, false)
        }

        // 如果协程挂起（suspend），返回 COROUTINE_SUSPENDED
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

        // A PENDING marker from this call is also reported as COROUTINE_SUSPENDED. A Failure
        // rethrows its exception, and a ContainerHolder is unwrapped to its handle, or returned
        // itself when handle is null.
        val computedResult = coroutine!!.u(result)

        // 如果处于挂起状态，返回 COROUTINE_SUSPENDED
        if (computedResult === Markers.PENDING) return COROUTINE_SUSPENDED

        // 处理异常或返回计算结果
        return when (computedResult) {
            is Failure -> throw computedResult.exception
            is ContainerHolder -> computedResult.handle ?: computedResult
            else -> computedResult
        }
    }

    @JvmStatic
    fun getNetworkType2(context: Context?): String {

        // Ends as 1 when there is no available network, 5 for ConnectivityManager.TYPE_WIFI (type
        // 1), a value from the TelephonyManager network type for mobile, and 2 for other
        // connection types or any exception such as a missing permission.
        var netType = 1
        try {
            val connectivityManager = context!!.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager?
            if (connectivityManager != null) {
                val activNetwork = connectivityManager.activeNetworkInfo
                if (activNetwork != null && activNetwork.isAvailable) {
                    val nType = activNetwork.type
                    if (1 == nType) {
                        netType = 5
                    } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // The listed TelephonyManager codes give 4, code 13 gives 6, and every
                        // other mobile code gives 2.
                        netType = when (telephonyManager.networkType) {
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> {
                                4
                            }

                            13 -> {
                                6
                            }

                            else -> {
                                2
                            }
                        }
                    } else {
                        netType = 2
                    }
                } else {
                    netType = 1
                }
            }
        } catch (ignore: Throwable) {
            netType = 2
        }
        try {
            // netType is converted through NetworkSubtypeSource.ordinalOf and SubtypeMap, and only
            // mapped values 1 and 5 yield non-empty labels; an unmapped value or an exception
            // falls through to the final empty string.
            val net = SubtypeMap.map[NetworkSubtypeSource.ordinalOf(netType)]
            when (net) {
                1 -> return "wifi"
                2 -> return ""
                4 -> return ""
                3 -> return ""
                5 -> return "mobile"
            }
        } catch (ignore: Exception) {
        }
        return ""
    }


}
