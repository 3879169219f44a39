/*
 * Routes callbacks from many unrelated interfaces (ad SDK listeners, upload progress, task
 * listeners, UI clicks, camera, user-system and weather results) to whatever object is held in
 * target, and uses kind to pick a branch where one callback serves several target types. Each
 * constructor fixes kind and either builds the target or receives it: a route set, a one-shot
 * latch, a signature factory, a translation helper, an attribute table, a key array or a 3x3
 * matrix. Callers must pair each callback with a dispatcher whose target has the matching type.
 * Most handlers cast target without a type check, so a mismatch throws ClassCastException. Ad
 * events are forwarded as SparseArrays of numeric keys to a loader's callback or to mGMAd.
 * getInstance shares one kind-0 dispatcher, whose target is the translation helper used by
 * translateCached.
 */
package app.ads.bridge

import app.document.IteratorWrapper

import network.ApiClient

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import encoding.ObjectId
import encoding.SaveImgTask
import encoding.EncodableVector

import attributes.Attribute

import mediation.MarkerContainer
import mediation.FullVideoAdBridge
import mediation.NativeAdBridge

import gdtads.FieldEndNode
import gdtads.BorderSpec
import gdtads.ExpressAdLoader
import gdtads.InterstitialAdLoader
import gdtads.InterstitialVideoLoader
import gdtads.NativeAdItem
import gdtads.NativeAdLoader
import gdtads.NativeFeedItem
import gdtads.NativeFeedLoader

import document.model.KeyParams

import output.OutputWriter
import seekbar.OnProgressChangeListener
import seekbar.ProgressSeekBar
import select.OnItemClickListener
import titlebar.OnTitleBarClickListener
import requests.RetCallback
import util.AdLog
import org.bouncycastle.util.Arrays
import common.ServiceProvider
import crypto.SignatureFactory
import algorithm.AlgorithmId
import dispatch.AdItemDispatcher
import app.ads.AdEventRouter

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2
import com.otaliastudios.cameraview.BitmapCallback
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding
import com.valtaza.camera.kit.filter.CameraActivity
import com.valtaza.imgedit.ImgEditActivity
import com.valtaza.imgocr.ImgOcrCropActivity
import com.valtaza.imgocr.ImgOcrTakePicActivity
import com.valtaza.picselect.activity.PictureSelectActivity
import com.valtaza.picselect.entity.SelectMediaEntity
import com.valtaza.picselect.fragment.SelectAllFragment
import com.valtaza.usersys.lib.UserModule
import com.valtaza.usersys.lib.oss.ObaCallback
import com.valtaza.usersys.lib.user.bean.User
import com.valtaza.usersysui.lib.base.BaseBindPhoneFragment
import com.valtaza.usersysui.lib.base.BasePhoneCodeFragment
import com.valtaza.usersysui.lib.base.BaseUserCenterFragment
import com.valtaza.usersysui.lib.base.BaseUserDelAccountFragment

import java.io.IOException
import java.io.OutputStream
import java.security.PublicKey
import java.security.Signature
import java.util.Enumeration
import java.util.Hashtable
import java.util.LinkedHashSet
import java.util.Vector
import java.util.concurrent.CountDownLatch

import okhttp3.Route

import stark.common.apis.base.WeatherLivingIndex
import stark.common.basic.appserver.AppServerConst
import stark.common.basic.retrofit.INewReqRetCallback
import stark.common.basic.retrofit.IReqRetCallback
import stark.common.basic.utils.AssertUtil
import stark.common.basic.utils.MD5Utils
import stark.common.basic.utils.ProgressConvertUtil
import stark.common.bean.StkWeatherLivingIndex
import stark.common.other.LanCode
import stark.common.other.baidu.translate.BdTranslateApiHelper
import stark.common.other.bean.TranslateRet

/**
 * One class implements every listener, so a single instance can be registered with any of these
 * APIs. Only the methods whose target matches what the constructor stored will work on a given
 * instance.
 */
class CallbackDispatcher: IteratorWrapper, OutputWriter, OSSProgressCallback<PutObjectRequest>, OnCanceledListener, OnFailureListener, OnSuccessListener<Any?>, NativeADEventListener, ADRewardListener, NativeADUnifiedListener, UnifiedInterstitialMediaListener, UnifiedInterstitialADListener, NativeExpressMediaListener, INewReqRetCallback<Any>, OnProgressChangeListener, OnItemClickListener<SelectMediaEntity>, OnTitleBarClickListener, BitmapCallback, RetCallback<StkWeatherLivingIndex>
{
    /**
     * Selects the branch in onADClicked, onADExposed, onNoAD, onADLoaded and onResult. The kind
     * constructor also uses it to choose which target to build. Values without a matching branch
     * fall through to the else case.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the single object each callback acts on. Its runtime type varies per instance, and
     * handlers cast it to the type they expect.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Log tag for the identifier queries in queryOaid.
         */
        private const val VMS_DB = "VMS_SDK_DB"

        /**
         * Returns a verifier built by the dispatcher's SignatureFactory target, which the kind-7
         * constructor creates. Any exception turns into null, including a ClassCastException from
         * a different target or a failing initVerify, so callers must check the result.
         */
        @JvmStatic
        fun createVerifier(dispatcher: CallbackDispatcher, algorithm: AlgorithmId?, key: PublicKey?): Signature?
        {
            try
            {
                val signature = (dispatcher.target as SignatureFactory).createSignature(algorithm)
                // If createSignature gives null, initVerify is skipped and null is returned as is.
                signature?.initVerify(key)
                return signature
            } catch (e: Exception)
            {
                return null
            }
        }

        /**
         * Synchronized on the companion, so concurrent first calls create only one instance. Kind
         * 0 reaches the else branch of the kind constructor, so the shared instance's target is a
         * BdTranslateApiHelper.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): CallbackDispatcher
        {
            if (instance == null)
            {
                instance = CallbackDispatcher(0)
            }
            return instance as CallbackDispatcher
        }

        @JvmField
        var instance: CallbackDispatcher? = null
        @JvmField
        var openApiType: ServiceProvider? = null
    }

    private fun ignoreAdError(error: AdError?)
    {

    }

    private fun ignoreVideoError(error: AdError?)
    {

    }

    private fun ignoreVideoEvent()
    {

    }

    private fun ignoreRenderEvent()
    {

    }

    /**
     * The target must be a PayTask.
     */
    override fun dismiss()
    {
        (target as PayTask).dismissLoading()
    }

    /**
     * With a kind-6 target, the latch starts at count 1, so whichever of onCanceled, onSuccess or
     * onFailure runs first releases any waiters. Later countDown calls on a zero count have no
     * effect.
     */
    override fun onCanceled()
    {
        (target as CountDownLatch).countDown()
    }

    /**
     * Writes the whole ByteArray target in one call and leaves flushing and closing to the caller.
     */
    @Throws(IOException::class)
    override fun writeTo(outputStream: OutputStream)
    {
        outputStream.write(target as ByteArray)
    }

    /**
     * Opens the preview screen of the fragment's host activity, passing 0 and the clicked
     * position. The entity itself is not used.
     */
    override fun onItemClick(position: Int, entity: SelectMediaEntity)
    {
        ((target as SelectAllFragment).activity as PictureSelectActivity).goPreview(0, position)
    }

    /**
     * Only user drags change exposure; programmatic progress updates are ignored. Nothing happens
     * while the camera options are still null.
     */
    override fun onProgressChanged(bindingDevice: ProgressSeekBar?, progress: Float, fromUser: Boolean)
    {
        if (fromUser)
        {
            (target as CameraActivity).apply {
                if (mCameraOptions != null)
                {
                    // Maps the integer progress from the slider's 0..maxProgress range into the
                    // camera's exposure-correction range. maxProgress is read through a non-null
                    // assertion, so a null bar throws here.
                    val realExpose = ProgressConvertUtil.progress2value(progress.toInt(), mCameraOptions.exposureCorrectionMinValue, mCameraOptions.exposureCorrectionMaxValue, bindingDevice!!.maxProgress.toInt())
                    (mDataBinding as ActivityCkCameraBinding).cameraView.setExposureCorrection(realExpose)
                }
            }
        }
    }

    /**
     * `selector` picks the identifier URI, and any value outside 0..5 returns null without a
     * query. `authority` is appended for selectors 1, 2 and 4 only. The target must be a Context.
     */
    fun queryOaid(selector: Int, authority: String?): String?
    {
        // Stays null unless a row with a value column is read, so every failure path returns null.
        var identifier: String? = null
        // For example, selector 2 with authority "abc" queries .../IdentifierId/AAID_abc.
        // Selectors 0, 3 and 5 ignore authority. If authority is null, selectors 1, 2 and 4 embed
        // the literal text null.
        val uri: Uri = when (selector)
        {
            0 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")
            1 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_$authority")
            2 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_$authority")
            3 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID")
            4 -> Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_$authority")
            5 -> Uri.parse("content://com.vivo.abe.exidentifier/guid")
            else -> return null
        }
        var cursor: Cursor? = null
        try
        {
            // The Context cast is inside the try, so a wrong target type is logged and yields null
            // rather than throwing.
            cursor = (target as Context).contentResolver.query(uri, null, null, null, null)
            if (cursor != null)
            {
                // Only the first row is read; further rows are ignored.
                if (cursor.moveToNext())
                {
                    identifier = cursor.getString(cursor.getColumnIndex("value"))
                }
            } else
                Log.d(VMS_DB, "return cursor is null,return")
        } catch (e: Exception)
        {
            // Any exception from the query or from reading the column is swallowed here, and the
            // method returns null.
            Log.e(VMS_DB, "return cursor is error")
        } finally
        {
            // Closing in finally releases the cursor on success, on an empty result and on
            // exceptions alike.
            cursor?.close()
        }
        return identifier
    }

    /**
     * Synchronized on this instance, so removals serialize with other synchronized callers of the
     * same dispatcher. The target must be the LinkedHashSet built by the kind-4 constructor.
     */
    @Synchronized
    fun removeRoute(route: Route)
    {
        (target as LinkedHashSet<Route>).remove(route)
    }

    /**
     * Kind 9 notifies a NativeAdBridge, kind 10 forwards a click to a MarkerContainer's mGMAd, and
     * every other kind treats target as an InterstitialAdLoader.
     */
    override fun onADClicked()
    {
        when (kind)
        {
            9 ->
            {
                (target as NativeAdBridge).notifyOnClickAd()
                return
            }
            10 ->
            {
                (target as MarkerContainer).apply {
                    if (mGMAd != null)
                    {
                        val lpParams = SparseArray<Any>()
                        // Event code 1009 goes to mGMAd, together with the same two negative keys
                        // and the Void class that every ad event in this class passes.
                        a_2.n(1009, lpParams, -99999987, -99999985, Void::class.java)
                        mGMAd.apply(lpParams)
                    }
                }
                return
            }
            else ->
            {
                AdLog.log("onADClicked")
                (target as InterstitialAdLoader).apply {
                    // Both the holder and its callback must exist. Before onADReceive creates the
                    // holder, clicks are dropped silently.
                    if (adHolder != null && adHolder.callback != null)
                    {
                        val lpParams = SparseArray<Any>()
                        a_2.n(60004, lpParams, -99999987, -99999985, Void::class.java)
                        adHolder.callback.apply(lpParams)
                    }
                }
                return
            }
        }
    }

    /**
     * Uses the same pattern as the interstitial branch of onADClicked, with event code 60006.
     * Nothing is sent until onADReceive has created adHolder.
     */
    override fun onADClosed()
    {
        AdLog.log("onADClose")
        (target as InterstitialAdLoader).apply {
            if (adHolder != null && adHolder.callback != null)
            {
                val lpParams = SparseArray<Any>()
                a_2.n(60006, lpParams, -99999987, -99999985, Void::class.java)
                adHolder.callback.apply(lpParams)
            }
        }
    }

    /**
     * Kind 9 notifies a NativeAdBridge. All other kinds, not only 10, expect a MarkerContainer, so
     * a kind-11 dispatcher would also take this branch.
     */
    override fun onADExposed()
    {
        when (kind)
        {
            9 ->
            {
                (target as NativeAdBridge).notifyOnShowAd()
                return
            }
            else ->
            {
                (target as MarkerContainer).apply {
                    if (mGMAd != null)
                    {
                        val lpParams = SparseArray<Any>()
                        a_2.n(1008, lpParams, -99999987, -99999985, Void::class.java)
                        mGMAd.apply(lpParams)
                    }
                }
                return
            }
        }
    }

    /**
     * Uses the same holder-and-callback guard as onADClosed, with event code 60012.
     */
    override fun onADLeftApplication()
    {
        AdLog.log("onADLeftApplication")
        (target as InterstitialAdLoader).apply {
            if (adHolder != null && adHolder.callback != null)
            {
                val lpParams = SparseArray<Any>()
                a_2.n(60012, lpParams, -99999987, -99999985, Void::class.java)
                adHolder.callback.apply(lpParams)
            }
        }
    }

    /**
     * Uses the same holder-and-callback guard as onADClosed, with event code 60011.
     */
    override fun onADOpened()
    {
        AdLog.log("onADOpened")
        (target as InterstitialAdLoader).apply {
            if (adHolder != null && adHolder.callback != null)
            {
                val lpParams = SparseArray<Any>()
                a_2.n(60011, lpParams, -99999987, -99999985, Void::class.java)
                adHolder.callback.apply(lpParams)
            }
        }
    }

    /**
     * Uses the same holder-and-callback guard as onADClosed, with event code 60009.
     */
    override fun onADExposure()
    {
        AdLog.log("onADExposure")
        (target as InterstitialAdLoader).apply {
            if (adHolder != null && adHolder.callback != null)
            {
                val lpParams = SparseArray<Any>()
                a_2.n(60009, lpParams, -99999987, -99999985, Void::class.java)
                adHolder.callback.apply(lpParams)
            }
        }
    }

    /**
     * This event, onADError and the other empty video and render overrides below are accepted and
     * dropped without reaching the target.
     */
    override fun onADStatusChanged()
    {

    }

    override fun onADError(adError: AdError?)
    {

    }

    /**
     * Sends code 1018 with reward fields read from the FullVideoAdBridge target. Key 8017 is
     * always true, and keys 8018 and 8019 carry rewardAmount and rewardName. The map from the SDK
     * is not read.
     */
    override fun onReward(map: MutableMap<String, Any>?)
    {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify")
        (target as FullVideoAdBridge).apply {
            if (mGMAd != null)
            {
                val lpParams = SparseArray<Any>()
                a_2.n(1018, lpParams, -99999987, -99999985, Void::class.java)
                lpParams.put(8017, true)
                lpParams.put(8018, rewardAmount)
                lpParams.put(8019, rewardName)
                mGMAd.apply(lpParams)
            }
        }
    }

    override fun onVideoStart()
    {

    }

    override fun onVideoStart(unifiedInterstitialAD: NativeExpressADView?)
    {

    }

    override fun onVideoPause()
    {

    }

    override fun onVideoPause(unifiedInterstitialAD: NativeExpressADView?)
    {

    }

    override fun onVideoPageOpen()
    {

    }

    override fun onVideoPageOpen(nativeExpressADView: NativeExpressADView?)
    {

    }

    override fun onVideoPageClose()
    {

    }

    override fun onVideoPageClose(nativeExpressADView: NativeExpressADView?)
    {

    }

    /**
     * The plain overload expects an InterstitialVideoLoader, and the NativeExpressADView overload
     * below expects an ExpressAdLoader. Both send code 60005 and check only callback.
     */
    override fun onVideoComplete()
    {
        AdLog.log("onVideoComplete")
        (target as InterstitialVideoLoader).apply {
            if (callback != null)
            {
                val lpParams = SparseArray<Any>()
                a_2.n(60005, lpParams, -99999987, -99999985, Void::class.java)
                callback.apply(lpParams)
            }
        }
    }

    override fun onVideoComplete(nativeExpressADView: NativeExpressADView?)
    {
        AdLog.log("onVideoComplete nativeExpressADView = $nativeExpressADView")
        (target as ExpressAdLoader).apply {
            if (callback != null)
            {
                val lpParams = SparseArray<Any>()
                a_2.n(60005, lpParams, -99999987, -99999985, Void::class.java)
                callback.apply(lpParams)
            }
        }
    }

    override fun onVideoError(adError: AdError?)
    {
        AdLog.log("onVideoError adError = $adError")
        (target as InterstitialVideoLoader).apply {
            if (callback != null)
            {
                val lpParams = SparseArray<Any>()
                // Here code 60010 and the Void class are put under keys -99999987 and -99999985
                // directly. The error is wrapped in a FieldEndNode under key 50006.
                lpParams.put(-99999987, 60010)
                lpParams.put(-99999985, Void::class.java)
                lpParams.put(50006, FieldEndNode(adError))
                callback.apply(lpParams)
            }
        }
    }

    /**
     * Builds the same error payload as the single-argument overload, but for an ExpressAdLoader
     * target. The view argument is only logged.
     */
    override fun onVideoError(nativeExpressADView: NativeExpressADView?, adError: AdError?)
    {
        AdLog.log("onVideoError nativeExpressADView = $nativeExpressADView adError = $adError")
        (target as ExpressAdLoader).apply {
            if (callback != null)
            {
                val lpParams = SparseArray<Any>()
                lpParams.put(-99999987, 60010)
                lpParams.put(-99999985, Void::class.java)
                lpParams.put(50006, FieldEndNode(adError))
                callback.apply(lpParams)
            }
        }
    }

    override fun onVideoLoading()
    {

    }

    override fun onVideoLoading(nativeExpressADView: NativeExpressADView?)
    {

    }

    override fun onVideoReady(length: Long)
    {

    }

    override fun onVideoReady(nativeExpressADView: NativeExpressADView?, length: Long)
    {

    }

    override fun onVideoCached()
    {

    }

    override fun onVideoCached(nativeExpressADView: NativeExpressADView?)
    {

    }

    /**
     * Kind 12 hands the error to NativeAdLoader.notifyError, and kind 13 builds a code-60001
     * payload for a NativeFeedLoader. Any other kind builds the same payload for an
     * InterstitialAdLoader, checking only callback and not adHolder.
     */
    override fun onNoAD(adError: AdError?)
    {
        when (kind)
        {
            12 ->
            {
                AdLog.log("onNoAD adError = $adError")
                NativeAdLoader.notifyError(target as NativeAdLoader, adError)
                return
            }
            13 ->
            {
                AdLog.log("onNoAD adError = $adError")
                (target as NativeFeedLoader).apply {
                    if (callback != null)
                    {
                        val lpParams = SparseArray<Any?>()
                        lpParams.put(-99999987, 60001)
                        // Key -99999985 holds null here, whereas the event methods above put the
                        // Void class. That is why this array is typed SparseArray<Any?>.
                        lpParams.put(-99999985, null)
                        lpParams.put(50006, FieldEndNode(adError))
                        callback.apply(lpParams)
                    }
                }
                return
            }
            else ->
            {
                AdLog.log("adnOnError adError = $adError")
                (target as InterstitialAdLoader).apply {
                    if (callback != null)
                    {
                        val lpParams = SparseArray<Any?>()
                        lpParams.put(-99999987, 60001)
                        lpParams.put(-99999985, null)
                        lpParams.put(50006, FieldEndNode(adError))
                        callback.apply(lpParams)
                    }
                }
                return
            }
        }
    }


    /**
     * Kind 12 delivers a single NativeAdItem built from list[0], and other kinds deliver every
     * entry as NativeFeedItems under key 50015. Both use event code 60000.
     */
    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?)
    {
        when (kind)
        {
            12 ->
            {
                AdLog.log("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
                (target as NativeAdLoader).apply {
                    // A null or empty list sends nothing to the native loader's callback, and
                    // entries after the first are dropped.
                    if (callback != null && list != null && list.size > 0)
                    {
                        val lpParams = SparseArray<Any?>()
                        lpParams.put(-99999987, 60000)
                        lpParams.put(-99999985, null)
                        val nativeUnifiedADData = list[0]
                        val adItem = NativeAdItem()
                        adItem.rendered = false
                        // Each item gets its own AdItemDispatcher. The native path uses 13 and the
                        // feed path 14, so the two item types are routed separately later.
                        adItem.eventListener = AdItemDispatcher(adItem, 13)
                        adItem.adData = nativeUnifiedADData
                        lpParams.put(50005, adItem)
                        callback.apply(lpParams)
                    }
                }
                return
            }
            else ->
            {
                AdLog.log("onADLoaded native list = $list list.size = ${list?.size ?: 0}")
                (target as NativeFeedLoader).apply {
                    // Unlike the kind-12 branch, an empty list still reaches the callback, as an
                    // empty list under key 50015.
                    if (callback != null && list != null)
                    {
                        val lpParams = SparseArray<Any?>()
                        lpParams.put(-99999987, 60000)
                        lpParams.put(-99999985, null)
                        val size = list.size
                        val feedItems = ArrayList<Any>(size)
                        for (nativeUnifiedADData in list)
                        {
                            val feedItem = NativeFeedItem()
                            feedItem.rendered = false
                            feedItem.eventListener = AdItemDispatcher(feedItem, 14)
                            feedItem.adData = nativeUnifiedADData
                            feedItems.add(feedItem)
                        }
                        lpParams.put(50015, feedItems)
                        callback.apply(lpParams)
                    }
                }
                return
            }
        }
    }

    override fun onRenderSuccess()
    {

    }

    override fun onRenderFail()
    {

    }

    /**
     * Creates the BorderSpec holder only on the first receive and reuses it afterwards. Its ad
     * field is therefore set from interstitialAd once and not refreshed later. The event methods
     * above need this holder, so they stay silent until this runs with a callback.
     */
    override fun onADReceive()
    {
        AdLog.log("adn onADReceive")
        (target as InterstitialAdLoader).apply {

            if (callback != null)
            {
                if (adHolder == null)
                {
                    val holder = BorderSpec()
                    holder.ad = interstitialAd
                    adHolder = holder
                }
                val lpParams = SparseArray<Any?>()
                lpParams.put(-99999987, 60008)
                lpParams.put(-99999985, null)
                lpParams.put(50005, adHolder)
                callback.apply(lpParams)
            }
        }
    }

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long)
    {
        // A null target is allowed and makes progress reports a no-op.
        val callback = target as ObaCallback?
        if (callback != null)
        {
            // Reports a whole-number percentage. For example, 50 of 200 bytes gives (50/200)*100 =
            // 25. Any currentSize at or above totalSize reports 100, including 0 of 0, which
            // avoids dividing by zero.
            val progress =
                if (currentSize < totalSize) (currentSize * 1.0f / totalSize * 100.0f).toInt() else 100
            // Exceptions thrown by the progress callback are printed and kept from reaching the
            // upload caller.
            try
            {
                callback.onProgress(progress)
            }catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
    }

    /**
     * Counts down the kind-6 latch the same way as onCanceled and onFailure.
     */
    override fun onSuccess(o: Any?)
    {
        (target as CountDownLatch).countDown()
    }

    override fun onTitleClick(v: View?)
    {

    }

    /**
     * The left button maps to back navigation, and the right button to save on the ImgEditActivity
     * target.
     */
    override fun onLeftClick(v: View?)
    {
        (target as ImgEditActivity).onBackPressed()
    }

    override fun onRightClick(v: View?)
    {
        (target as ImgEditActivity).save()
    }

    override fun onBitmapReady(bitmap: Bitmap?)
    {
        // The target must be a CameraHost whose activity is the ImgOcrTakePicActivity. The
        // captured bitmap, which may be null, is passed straight to the crop screen.
        ImgOcrCropActivity.start((target as com.valtaza.camera.kit.base.CameraHost).activity as ImgOcrTakePicActivity, bitmap)
    }
    /**
     * Failure also counts the latch down, so a waiter is released without learning which outcome
     * occurred.
     */
    override fun onFailure(unused: Exception)
    {
        (target as CountDownLatch).countDown()
    }

    /**
     * Kinds 18 to 20 handle bind-phone, send-code and user-center results. Every other kind
     * handles delete-account results. Each branch reads data with a nullable cast, so a data value
     * of the wrong type throws.
     */
    override fun onResult(code: Int, msg: String?, data: Any?)
    {
        when(kind)
        {
            18->
            {
                val user = data as User?
                (target as BaseBindPhoneFragment).apply {
                    dismissDialog()
                    // A null user means the bind failed, and the server message is shown. On
                    // success, the host activity is popped through a non-null assertion, which
                    // throws if the fragment is detached.
                    if (user == null)
                    {
                        ToastUtils.showShort(msg)
                    } else
                    {
                        this.activity!!.onBackPressed()
                    }
                }
            }
            19->
            {
                val isSuccess = data as Boolean?
                (target as BasePhoneCodeFragment).apply {
                    dismissDialog()
                    // A null result counts as failure.
                    if (isSuccess != null && isSuccess)
                    {
                        // Starts a 60-second resend countdown: the code button is disabled and the
                        // countdown task is posted to the fragment's handler.
                        BasePhoneCodeFragment.setRemainSeconds(this, 60)
                        BasePhoneCodeFragment.getCodeTextView(this).isEnabled = false
                        BasePhoneCodeFragment.getTimerHandler(this).post(BasePhoneCodeFragment.getCountDownTask(this))
                    } else
                    {
                        ToastUtils.showShort(msg)
                    }
                }
            }
            20 ->
            {
                val isSuccess = data as Boolean?
                (target as BaseUserCenterFragment).apply {
                    dismissDialog()
                    if (isSuccess != null && isSuccess)
                    {
                        // After success, user info is fetched again so the center screen can
                        // update.
                        UserModule.userApi().getUserInfo(this, null)
                    } else
                    {
                        ToastUtils.showShort(msg)
                    }
                }
            }
            else->
            {
                val  isSuccess = data as Boolean?
                (target as BaseUserDelAccountFragment).apply {
                    // The confirmation dialog stays open on success, because this branch only
                    // starts the deletion. A new AdEventRouter with kind 23 and this dispatcher
                    // handles the delAccount result.
                    if (isSuccess != null && isSuccess)
                    {
                        UserModule.userApi().delAccount(this, AdEventRouter(this@CallbackDispatcher, 23))
                    } else
                    {
                        dismissDialog()
                        ToastUtils.showShort(msg)
                    }
                }
            }
        }
    }



    /**
     * Converts the weather index to WeatherLivingIndex by serializing it to JSON and parsing it
     * back, so the two types must share field names. Null data is passed on as null, and a null
     * target drops the result.
     */
    override fun onResult(success: Boolean, msg: String?, data: StkWeatherLivingIndex?)
    {
        var newBook: WeatherLivingIndex? = null
        if (data != null)
        {
            newBook = GsonUtils.fromJson(GsonUtils.toJson(data), WeatherLivingIndex::class.java)
        }
        val callback: IReqRetCallback<WeatherLivingIndex>? = target as RetCallback<WeatherLivingIndex>?
        callback?.onResult(success, msg, newBook)
    }


    /**
     * Returns the attribute stored for this type. When the type repeats, it returns the first
     * element of the Vector. A missing type yields null.
     */
    fun getFirstEntry(category: ObjectId): Attribute?
    {
        val temp = (target as Hashtable<Any, Any>).get(category)
        return if (temp is Vector<*>)
        {
            temp.elementAt(0) as Attribute?
        } else temp as Attribute?
    }
    /**
     * Always returns a vector, never null: empty for a missing type, one entry for a single
     * attribute, or every element in insertion order for a repeated type.
     */
    fun getAllEntries(category: ObjectId): EncodableVector
    {
        val attributes = EncodableVector()
        val temp: Any? = (target as Hashtable<Any, Any>).get(category)
        if (temp is Vector<*>)
        {
            val e: Enumeration<*> = temp.elements()
            while (e.hasMoreElements())
            {
                attributes.add(e.nextElement() as Attribute?)
            }
        } else if (temp != null)
        {
            attributes.add(temp as Attribute)
        }
        return attributes
    }

    /**
     * The flag is ignored, and target stays null until a caller assigns it.
     */
    constructor(kind: Int, flag: Boolean)
    {
        this.kind = kind
    }

    /**
     * Stores any target as given. This is the general constructor that pairs a callback role with
     * its receiver.
     */
    constructor(target: Any?, kind: Int)
    {
        this.kind = kind
        this.target = target
    }

    // Groups the set's attributes by type: a single attribute, or a Vector when a type repeats
    constructor(set: SaveImgTask)
    {
        // Kind 17 marks the attribute-table form read by getFirstEntry and getAllEntries.
        kind = 17
        target = Hashtable<Any, Any>()
        for (i in set.elements.indices)
        {
            val attribute = Attribute.of(set.elements[i])
            val type = attribute.type
            val table = target as Hashtable<Any, Any>
            val existing = table.get(type)
            // The first attribute of a type is stored bare. The second one converts the entry into
            // a Vector, and later ones are appended. For example, types A, B, A give {A: [a1, a2],
            // B: b1}.
            if (existing == null)
            {
                table.put(type, attribute)
            } else
            {
                val vector: Vector<Any>
                if (existing is Attribute)
                {
                    vector = Vector()
                    vector.addElement(existing)
                } else
                {
                    vector = existing as Vector<Any>
                }
                vector.addElement(attribute)
                // Putting the vector back is needed only when it is new, but doing it every time
                // is harmless.
                table.put(type, vector)
            }
        }
    }

    constructor(params: KeyParams?, publicKey: Array<ByteArray?>)
    {
        // Checks run in this order: params non-null, no null key, key count equals keyCount, and
        // every key is keyLength bytes long. For example, with keyCount 3 and keyLength 32, three
        // 32-byte arrays pass, and two arrays fail with wrong publicKey size.
        kind = 22
        if (params == null)
        {
            throw NullPointerException("params == null")
        }
        for (i in publicKey.indices)
        {
            if (publicKey[i] == null)
            {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.keyCount)
        {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (i in publicKey.indices)
        {
            if (publicKey[i]!!.size != params.keyLength)
            {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        // The array is stored through Arrays.clone rather than the caller's reference.
        target = Arrays.clone(publicKey)
    }

    /**
     * Kind 4 builds the route set for removeRoute, kind 6 the one-shot latch, and kind 7 the
     * signature factory for createVerifier. Every other kind, including 0 from getInstance, builds
     * a translation helper.
     */
    constructor(kind: Int)
    {
        this.kind = kind
        if (kind == 4)
        {
            target = LinkedHashSet<Route>()
        } else if (kind == 6)
        {
            target = CountDownLatch(1)
        } else if (kind == 7)
        {
            target = SignatureFactory(ServiceProvider(7))
        } else
        {
            // openApiType is static, so these assertions and its assignment run only for the first
            // translation-kind dispatcher in the process.
            if (openApiType == null) {
                val appId = "xxxx"
                val appSecret = "xxxx"
                AssertUtil.assertForNull(OpenApiType.BD_TRANSLATE, "openApiType is null")
                AssertUtil.assertForEmpty(appId, "appId is null or empty")
                AssertUtil.assertForEmpty(appSecret, "appSecret is null or empty")
                openApiType = ServiceProvider(8)
            }
            // Each translation-kind dispatcher gets its own helper, built on a client for the app
            // server base URL.
            target = BdTranslateApiHelper(ApiClient(
                AppServerConst.getBaseUrl()))
        }
    }
    override fun onVideoInit()
    {

    }

    override fun onVideoInit(nativeExpressADView: NativeExpressADView?)
    {

    }
    /**
     * Returns a new 9-element copy, so callers can change it without touching target. The target
     * must hold at least 9 floats.
     */
    fun toMatrixArray(): FloatArray
    {
        val matrixArray = FloatArray(9)
        System.arraycopy(target as FloatArray, 0, matrixArray, 0, matrixArray.size)
        return matrixArray
    }
    /**
     * Treats the matrix as scale plus translation and returns a new dispatcher holding the
     * inverse. For example, scaleX 2 with translation 10 gives scale 0.5 and translation -5.
     * Entries 1, 3, 6 and 7 of the source are not read. A zero scale yields infinite values.
     */
    fun invertMatrix(): CallbackDispatcher
    {
        // The copied values are all overwritten below; only entries 0 and 4 are read from the
        // copy.
        val matrixArray: FloatArray = CallbackDispatcher(toMatrixArray()).toMatrixArray()
        val scaleX = matrixArray[0]
        val scaleY = matrixArray[4]
        val source = target as FloatArray
        matrixArray[0] = 1 / scaleX
        matrixArray[1] = 0f
        matrixArray[2] = source[2] / scaleX * -1
        matrixArray[3] = 0f
        matrixArray[4] = 1 / scaleY
        matrixArray[5] = source[5] / scaleY * -1
        matrixArray[6] = 0f
        matrixArray[7] = 0f
        matrixArray[8] = 1f

        return CallbackDispatcher(matrixArray)
    }
    /**
     * Kind 26 holds a row-major 3x3 matrix. The input must have at most 9 entries, or the copy
     * throws. Fewer entries leave the trailing slots at zero.
     */
    constructor(matrixArray: FloatArray)
    {
        kind = 26
        target = FloatArray((3 * 3))
        val array = matrixArray.size
        for (i in 0 until array)
        {
            (target as FloatArray)[i] = matrixArray[i]
        }
    }

    /**
     * 翻译文本，本地有缓存时直接返回缓存结果
     *
     * owner:生命周期持有者
     * fromText:原文本
     * fromLan:原文本语言
     * toLan:转换后的目标语言
     * callback：翻译结果的回调
     */
    fun translateCached(owner: LifecycleOwner, fromText: String, fromLan: LanCode, toLan: LanCode, callback: RetCallback<in TranslateRet>)
    {
        // The cache key is the 32-character MD5 of translate: plus the text and the language
        // names. For example, hi from a code named X to one named Y hashes translate:hi-X-Y, so
        // each direction is cached separately.
        val fromLanSuffix = "-" + fromLan.name
        val toLanSuffix = "-" + toLan.name
        val md5FromText = MD5Utils.strToMd5By32("translate:$fromText$fromLanSuffix$toLanSuffix")
        // A cache hit is parsed back from JSON and returned synchronously, before any network call
        // and with the message success.
        val result = SPStaticUtils.getString(md5FromText)
        //本地已有翻译的数据，直接返回
        if (!TextUtils.isEmpty(result))
        {
            Log.i("d", "translate: get from local cache.")
            callback.onResult(true, "success", GsonUtils.fromJson(result, TranslateRet::class.java))
            return
        }
        // On a miss, the request goes to the BdTranslateApiHelper target through a
        // TranslateCacheCallback, which receives the hash key and the caller's callback. The
        // target is that helper only for translation-kind dispatchers such as getInstance's.
        val newCallback = TranslateCacheCallback(md5FromText, callback, 0)
        (target as BdTranslateApiHelper).translate(owner, fromText, fromLan, toLan, newCallback)
    }






}
