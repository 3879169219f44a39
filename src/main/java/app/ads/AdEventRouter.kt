/*
 * Routes callbacks from many unrelated sources to one wrapped object: ad SDK events (reward video,
 * banner, interstitial, native and feed ads), OSS delete results, permission answers, title-bar
 * and list clicks, and request results. Each instance holds an untyped target and an integer
 * agentType; a callback casts target to the type its branch expects and forwards the event, mostly
 * as a SparseArray keyed by numbers that goes to a callback on the target. The same class also
 * writes tag-length-value bytes into a ByteArrayOutputStream target: writeIdentifier, writeLength
 * and writeBytes build each element, and writeTagged, writeSequence and writeElements build on
 * them. The companion object creates instances for encoding, a shared singleton holding a
 * MemoryCache, and a holder of a pending task list for dispatchPending. Before any callback fires,
 * the target must already hold the type that the callback's agentType branch casts to.
 */
package app.ads

import action.Action

import adapter.AdErrorWrapper
import adapter.BannerAd
import adapter.BannerLoader
import app.runner.DeleteRecordTask
import adapter.FeedAd
import adapter.InterstitialLoader
import adapter.IteratorWrapper
import adapter.NativeUnifiedAd

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

import app.ads.bridge.CallbackDispatcher

import asn1.BorderSpec
import asn1.Document
import asn1.Encodable
import asn1.Primitive

import callback.CallbackRouter

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import com.alipay.sdk.app.AuthTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.valtaza.imgocr.ImgOcrTakePicActivity
import com.valtaza.more.CommonMoreInfoActivity
import com.valtaza.picselect.activity.PictureSelectActivity
import com.valtaza.picselect.fragment.SelectVideoFragment
import com.valtaza.usersys.lib.UserModule
import com.valtaza.usersys.lib.oss.ObaCallback
import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment
import com.valtaza.usersysui.lib.base.BaseUserDelAccountFragment

import dispatch.HandlerTask

import event.EventCallback

import flc.ast.activity.PhotoTranResultActivity
import flc.ast.databinding.ActivityPhotoTranResultBinding

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Enumeration
import java.util.HashMap

import listener.ItemClickListener

import logging.AdLogger

import mediation.ColorSizeSeekListener
import mediation.FullVideoAdBridge

import node.FieldEndNode

import okhttp3.Call
import okhttp3.EventListener

import requests.RetCallback

import runtime.AppContext

import splash.SplashAdLoader

import stark.common.apis.stk.AppSwitchApi
import stark.common.apis.stk.bean.AppSwitchBean
import stark.common.basic.device.DeviceCheckUtil
import stark.common.basic.retrofit.INewReqRetCallback
import stark.common.basic.retrofit.IReqRetCallback
import stark.common.core.appconfig.AppConfigManager
import stark.common.core.splash.ADBaseSplashActivity
import stark.common.other.bean.TranslateRet

import titlebar.TitleBarListener

import trace.TraceLog

import value.IntValue

import wrapper.ValueWrapper

/**
 * Because it implements all these interfaces, one object can be registered as whichever listener a
 * caller needs. An instance still answers correctly only through the methods whose cast matches
 * its target; calls through any other interface throw on the cast or take an unrelated branch.
 */
open class AdEventRouter : Action, EventListener.Factory, RetCallback<Any?>,
    OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>, SplashAdLoader,
    UnifiedBannerADListener, UnifiedInterstitialMediaListener, NativeADEventListener, UnifiedInterstitialADListener,
    RewardVideoADListener, EventCallback, INewReqRetCallback<Any?>, FieldEndNode, TitleBarListener, ItemClickListener, PermissionUtils.SimpleCallback {

    // Selects which kind of target this instance wraps and which callback branch runs.
    @JvmField
    val agentType: Int

    /**
     * Its runtime type depends on which constructor or factory built the instance. Each method
     * casts it to the type it expects, so a mismatch fails with a cast exception at the first use,
     * not when the value is assigned.
     */
    @JvmField
    var target: Any? = null

    /**
     * The value 10 appears in none of the when branches below, so an instance built here reaches
     * only the else branches of the callbacks.
     */
    constructor() {
        agentType = 10
        target = ValueWrapper(IntValue(7))
    }

    /**
     * Target starts as null. getInstance and createWithHandler assign it right after construction;
     * a callback that casts it to a non-null type before then throws.
     */
    constructor(agentType: Int) {
        this.agentType = agentType
    }

    constructor(target: Any?, agentType: Int) {
        this.agentType = agentType
        this.target = target
    }

    /**
     * agentType is fixed at 11 here and only the string becomes the target.
     */
    constructor(target: String?, map: HashMap<*, *>?) {
        agentType = 11
        this.target = target
    }

    /**
     * Works only when target is an AuthTask; any other target throws on the cast.
     */
    override fun perform() {
        AuthTask.a(target as AuthTask)
    }

    /**
     * Each read builds a new Document over the same stream with 0, the argument ofEncoding passes
     * for "DER". Target must be the ByteArrayOutputStream.
     */
    val derEncoder: Document
        get() = Document(target as ByteArrayOutputStream, 0)

    /**
     * The same listener object is returned for every Call, so one listener receives the events of
     * all calls made through this factory.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * The fragment must be attached to a PictureSelectActivity; a detached fragment gives a null
     * activity and the cast throws.
     */
    override fun onItemClick(position: Int, item: Any?) {
        ((target as SelectVideoFragment)
            .activity as PictureSelectActivity)
            .goPreview(1, position)
    }

    /**
     * Delegates entirely to the wrapped splash loader.
     */
    override fun isAvailable(): Boolean {
        return (target as SplashAdLoader).isAvailable()
    }

    /**
     * Same as derEncoder but with 1, the argument ofEncoding passes for "DL". The declared type is
     * AdEventRouter, which the Document value satisfies, as in ofEncoding.
     */
    val dlEncoder: AdEventRouter
        get() = Document(target as ByteArrayOutputStream, 1)

    override fun showAd(
        activity: ADBaseSplashActivity?, adContainer: FrameLayout?,
        adPositionId: String?, adBack: CallbackRouter?,
    ) {
        val appConfig: AppConfigManager = AppConfigManager.getInstance()
        // The wrapped loader shows the ad only when all three checks pass. Any failed check skips
        // it, and adBack.proceed() is called at once instead.
        if (!appConfig.isAdDisabled(activity) && appConfig.isAdEnabled() && DeviceCheckUtil.isRealUserDevice()) {
            (target as SplashAdLoader).showAd(activity, adContainer, adPositionId, adBack)
            return
        }
        // A null adBack throws here, but only on the path where the ad is skipped.
        adBack!!.proceed()
    }

    /**
     * Each reward-video callback here casts target to DeleteRecordTask whatever agentType is, and
     * does nothing until both a reward ad and its callback exist.
     */
    override fun onADClick() {
        AdLogger.log("adn onADClick")
        val rewardAd = (target as DeleteRecordTask).rewardAd
        if (rewardAd != null && rewardAd.callback != null) {
            val msg: SparseArray<Any?> = SparseArray<Any?>()
            // The empty array is handed to a_2.n with the event number and the two negative keys,
            // and afterwards delivered to the ad's callback.
            com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                60004, msg, -99999987, -99999985, Void::class.java
            )
            rewardAd.callback.apply(msg)
        }
    }

    /**
     * Branches by agentType: 12 is a mediation bridge, 14 a banner loader, 15 a native ad, 16 an
     * iterator wrapper, 17 an interstitial loader. Every other value, for example 13, falls to the
     * else branch and casts to FeedAd.
     */
    override fun onADClicked() {
        when (agentType) {
            12 -> {
                val bridge: MediationBaseAdBridge = target as ColorSizeSeekListener
                if (bridge.mGMAd != null) {
                    val msg: SparseArray<Any> = SparseArray<Any>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        1009, msg, -99999987, -99999985, Void::class.java
                    )
                    // The bridge branches send numbers in the 1000 range to mGMAd, while the
                    // loader branches send numbers in the 60000 range to their wrapper callbacks.
                    bridge.mGMAd.apply(msg)
                }
            }

            14 -> {
                AdLogger.log("onADClicked ")
                val bannerAd = (target as BannerLoader).bannerAd
                if (bannerAd != null && bannerAd.callback != null) {
                    val msg: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60004, msg, -99999987, -99999985, Void::class.java
                    )
                    bannerAd.callback.apply(msg)
                }
            }

            15 -> {
                AdLogger.log("onADClicked")
                (target as NativeUnifiedAd).notifyClick()
            }

            16 -> {
                AdLogger.log("onADClicked")
                (target as IteratorWrapper).notifyClick()
            }

            17 -> {
                AdLogger.log("onADClicked")
                val interstitialAd = (target as InterstitialLoader).interstitialAd
                if (interstitialAd != null && interstitialAd.callback != null) {
                    val message: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60004, message, -99999987, -99999985, Void::class.java
                    )
                    interstitialAd.callback.apply(message)
                }
            }

            else -> {
                AdLogger.log("onADClicked")
                (target as FeedAd).notifyClick()
            }
        }
    }

    /**
     * Mirrors onADClick, with 60006 as the event number instead of 60004.
     */
    override fun onADClose() {
        AdLogger.log("adn onADClose")
        val rewardAd = (target as DeleteRecordTask).rewardAd
        if (rewardAd != null && rewardAd.callback != null) {
            val msg: SparseArray<Any?> = SparseArray<Any?>()
            com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                60006, msg, -99999987, -99999985, Void::class.java
            )
            rewardAd.callback.apply(msg)
        }
    }

    /**
     * The else branch covers every agentType other than 12 and 14, including 15 and 16, and casts
     * target to InterstitialLoader.
     */
    override fun onADClosed() {
        when (agentType) {
            12 -> {
                val bridge: MediationBaseAdBridge = target as ColorSizeSeekListener
                if (bridge.mGMAd != null) {
                    val msg: SparseArray<Any> = SparseArray<Any>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        1014, msg, -99999987, -99999985, Void::class.java
                    )
                    bridge.mGMAd.apply(msg)
                }
            }

            14 -> {
                AdLogger.log("onADClosed ")
                val bannerAd = (target as BannerLoader).bannerAd
                if (bannerAd != null && bannerAd.callback != null) {
                    val msg: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60006, msg, -99999987, -99999985, Void::class.java
                    )
                    bannerAd.callback.apply(msg)
                }
            }

            else -> {
                AdLogger.log("onADClose")
                val interstitialAd = (target as InterstitialLoader).interstitialAd
                if (interstitialAd != null && interstitialAd.callback != null) {
                    val message: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60006, message, -99999987, -99999985, Void::class.java
                    )
                    interstitialAd.callback.apply(message)
                }
            }
        }
    }

    /**
     * Error and expose events from this interface are dropped. Failure handling in this class is
     * in onError, onNoAD and onVideoError.
     */
    override fun onADError(error: AdError?) {}

    override fun onADExpose() {}

    /**
     * Uses 15 for native ads and 16 for iterator wrappers; any other agentType is treated as a
     * FeedAd. Each branch sends 60009 only if the target's callback is set.
     */
    override fun onADExposed() {
        when (agentType) {
            15 -> {
                AdLogger.log("onADExposed")
                val nativeAd = target as NativeUnifiedAd
                if (nativeAd.callback != null) {
                    val msg: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60009, msg, -99999987, -99999985, Void::class.java
                    )
                    nativeAd.callback.apply(msg)
                }
            }

            16 -> {
                AdLogger.log("onADExposed")
                val iteratorWrapper = target as IteratorWrapper
                if (iteratorWrapper.callback != null) {
                    val msg: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60009, msg, -99999987, -99999985, Void::class.java
                    )
                    iteratorWrapper.callback.apply(msg)
                }
            }

            else -> {
                AdLogger.log("onADExposed")
                val feedAd = target as FeedAd
                if (feedAd.callback != null) {
                    val msg: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60009, msg, -99999987, -99999985, Void::class.java
                    )
                    feedAd.callback.apply(msg)
                }
            }
        }
    }

    /**
     * For the bridge (12) the number is 1008. Banner and interstitial targets get 60009, the same
     * number onADExposed sends.
     */
    override fun onADExposure() {
        when (agentType) {
            12 -> {
                val bridge: MediationBaseAdBridge = target as ColorSizeSeekListener
                if (bridge.mGMAd != null) {
                    val msg: SparseArray<Any> = SparseArray<Any>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        1008, msg, -99999987, -99999985, Void::class.java
                    )
                    bridge.mGMAd.apply(msg)
                }
            }

            14 -> {
                AdLogger.log("onADExposure ")
                val bannerAd = (target as BannerLoader).bannerAd
                if (bannerAd != null && bannerAd.callback != null) {
                    val msg: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60009, msg, -99999987, -99999985, Void::class.java
                    )
                    bannerAd.callback.apply(msg)
                }
            }

            else -> {
                AdLogger.log("onADExposure")
                val interstitialAd = (target as InterstitialLoader).interstitialAd
                if (interstitialAd != null && interstitialAd.callback != null) {
                    val message: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60009, message, -99999987, -99999985, Void::class.java
                    )
                    interstitialAd.callback.apply(message)
                }
            }
        }
    }

    /**
     * Only agentType 12 and 14 react. Every other instance ignores this event.
     */
    override fun onADLeftApplication() {
        when (agentType) {
            12 -> {
                val bridge: MediationBaseAdBridge = target as ColorSizeSeekListener
                if (bridge.mGMAd != null) {
                    val msg: SparseArray<Any> = SparseArray<Any>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        1016, msg, -99999987, -99999985, Void::class.java
                    )
                    bridge.mGMAd.apply(msg)
                }
            }

            14 -> {
                AdLogger.log("onADLeftApplication ")
                val bannerAd = (target as BannerLoader).bannerAd
                if (bannerAd != null && bannerAd.callback != null) {
                    val msg: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60012, msg, -99999987, -99999985, Void::class.java
                    )
                    bannerAd.callback.apply(msg)
                }
            }
        }
    }

    /**
     * Builds the load message by putting the three entries directly, with the reward ad as a third
     * entry.
     */
    override fun onADLoad() {
        AdLogger.log("adn onADLoad")
        val adLoaderWrapper = target as DeleteRecordTask
        // Without a callback the method returns before prepare(), so prepare() is never run for an
        // unobserved loader.
        if (adLoaderWrapper.callback == null) return
        adLoaderWrapper.prepare()
        val msg: SparseArray<Any?> = SparseArray<Any?>()
        msg.put(-99999987, 60000)
        msg.put(-99999985, null)
        // rewardAd is read after prepare() has run, so the message carries whatever prepare() left
        // in it.
        msg.put(50005, adLoaderWrapper.rewardAd)
        adLoaderWrapper.callback!!.apply(msg)
    }

    override fun onADOpened() {}

    override fun onADReceive() {
        when (agentType) {
            12 -> {
                val bannerBridge = target as ColorSizeSeekListener
                // callbackFired is shared with onNoAD. Whichever event arrives first sets it, so
                // the mediation loader is told of at most one success or failure per bridge.
                if (!bannerBridge.callbackFired) {
                    bannerBridge.callbackFired = true
                    val bannerView: UnifiedBannerView? = bannerBridge.bannerView
                    val loader = bannerBridge.loader
                    if (bannerView != null) {
                        // Price data is set only when a banner view exists. With client bidding
                        // the eCPM is set; with multi-bidding the eCPM level is set; with neither,
                        // no price is set.
                        if (loader.mediationLoader.isClientBidding()) {
                            val ecpm = bannerBridge.bannerView.getECPM()
                            // A non-positive eCPM is recorded as 0.0. For example, -1 becomes 0.0
                            // and 350 becomes 350.0.
                            bannerBridge.setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (loader.mediationLoader.isMultiBidding()) {
                            bannerBridge.setCpmLevel(bannerBridge.bannerView.getECPMLevel())
                        }
                    }
                    // Success is reported even when bannerView is null, just without price data.
                    loader.mediationLoader.notifyAdSuccess(bannerBridge, bannerBridge.mGMAd)
                }
            }

            14 -> {
                AdLogger.log("onADReceive")
                val adLoaderWrapper = target as BannerLoader
                if (adLoaderWrapper.callback == null) return
                val bannerView = adLoaderWrapper.bannerView
                // With no banner view, bannerAd keeps its previous value, possibly null, and that
                // value is what the message carries under 50005.
                if (bannerView != null) {
                    val adInfo: BannerAd = BannerAd()
                    adInfo.bannerView = bannerView
                    adLoaderWrapper.bannerAd = adInfo
                }
                val msg: SparseArray<Any?> = SparseArray<Any?>()
                msg.put(-99999987, 60008)
                msg.put(-99999985, null)
                msg.put(50005, adLoaderWrapper.bannerAd)
                adLoaderWrapper.callback.apply(msg)
            }

            else -> {
                AdLogger.log("adn onADReceive")
                val adLoaderWrapper = target as InterstitialLoader
                if (adLoaderWrapper.callback == null) return
                // As in onADLoad, prepare() runs before interstitialAd is read into the message.
                adLoaderWrapper.prepare()
                val msg: SparseArray<Any?> = SparseArray<Any?>()
                msg.put(-99999987, 60008)
                msg.put(-99999985, null)
                msg.put(50005, adLoaderWrapper.interstitialAd)
                adLoaderWrapper.callback.apply(msg)
            }
        }
    }

    /**
     * Sends 60002 to the reward ad's callback, under the same guards as onADClick.
     */
    override fun onADShow() {
        AdLogger.log("adn onADShow")
        val rewardAd = (target as DeleteRecordTask).rewardAd
        if (rewardAd != null && rewardAd.callback != null) {
            val msg: SparseArray<Any?> = SparseArray<Any?>()
            com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                60002, msg, -99999987, -99999985, Void::class.java
            )
            rewardAd.callback.apply(msg)
        }
    }

    override fun onADStatusChanged() {}

    /**
     * Shows a string resource as a short toast, then closes the OCR capture activity.
     */
    override fun onDenied() {
        ToastUtils.showShort(2131821461)
        (target as ImgOcrTakePicActivity).finish()
    }

    /**
     * Same message shape as onADLoad, but with 60001, and the error wrapped under 50006. A null
     * adError is still wrapped and sent.
     */
    override fun onError(adError: AdError?) {
        AdLogger.log("adnOnError adError = " + adError)
        val adLoaderWrapper = target as DeleteRecordTask
        if (adLoaderWrapper.callback == null) return
        val msg: SparseArray<Any?> = SparseArray<Any?>()
        msg.put(-99999987, 60001)
        msg.put(-99999985, null)
        msg.put(50006, AdErrorWrapper(adError))
        adLoaderWrapper.callback!!.apply(msg)
    }

    /**
     * The OSS exceptions are not passed on; the callback only hears onFail() with no arguments.
     */
    override fun onFailure(
        ossRequest: DeleteObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?,
    ) {
        // The nullable cast lets a null target pass, and then nothing is reported.
        val objCallback: ObaCallback? = target as ObaCallback?
        if (objCallback != null) {
            objCallback.onFail()
        }
    }

    /**
     * Called once the permission is granted, and hands control back to the activity.
     */
    override fun onGranted() {
        (target as ImgOcrTakePicActivity).handleAfterGrantedPermission()
    }

    /**
     * The left title-bar button acts as the back button of the hosting activity.
     */
    override fun onLeftClick(view: View?) {
        (target as CommonMoreInfoActivity).onBackPressed()
    }

    /**
     * For 12 the bridge's loader is told of the failure. For 14 failure handling is left to
     * BannerLoader.notifyLoadFailed. Any other value treats target as an InterstitialLoader and
     * sends 60001 with the wrapped error.
     */
    override fun onNoAD(adError: AdError?) {
        when (agentType) {
            12 -> {
                val bannerBridge = target as ColorSizeSeekListener
                if (!bannerBridge.callbackFired) {
                    bannerBridge.callbackFired = true
                    // When adError is null, code -1 and a fixed message text are sent instead.
                    bannerBridge.loader.mediationLoader.notifyAdFailed(
                        if (adError != null) adError.getErrorCode() else -1,
                        if (adError != null) adError.getErrorMsg() else "\u4f4d\u7f6e\u9519\u8bef"
                    )
                }
            }

            14 -> {
                AdLogger.log("onNoAD adError = " + adError)
                BannerLoader.notifyLoadFailed(target as BannerLoader, adError)
            }

            else -> {
                AdLogger.log("adnOnError adError = " + adError)
                val adLoaderWrapper = target as InterstitialLoader
                if (adLoaderWrapper.callback == null) return
                val msg: SparseArray<Any?> = SparseArray<Any?>()
                msg.put(-99999987, 60001)
                msg.put(-99999985, null)
                msg.put(50006, AdErrorWrapper(adError))
                adLoaderWrapper.callback.apply(msg)
            }
        }
    }

    override fun onRenderFail() {}

    override fun onRenderSuccess() {}

    /**
     * agentType 6 resolves a remote on/off switch and reports it as a Boolean; every other value
     * shows a translation result.
     */
    override fun onResult(mainClickBtn: Boolean, msg: String?, data: Any?) {
        when (agentType) {
            6 -> {
                val appSwitchBean: AppSwitchBean? = data as AppSwitchBean?
                val hasTrySwitch = AppSwitchApi.getCacheKey("getFreeNumUseSwitch")
                var isOn = false
                // Starts as true, so if there is neither a fresh bean nor a cached one, the switch
                // is reported as on.
                var hasSwitch: Boolean = true
                if (appSwitchBean != null) {
                    val beanStr: String = GsonUtils.toJson(appSwitchBean)
                    SPStaticUtils.put(hasTrySwitch, beanStr)
                    if (appSwitchBean.value != 0) {
                        isOn = true
                    }
                    // For example, a fresh bean with value 0 is cached and gives false, and value
                    // 2 gives true.
                    hasSwitch = isOn
                } else {
                    // With no fresh bean, the last cached JSON under the same key is used. An
                    // empty or missing string leaves hasSwitch at true.
                    val appSwitchBeanStr: String? = SPStaticUtils.getString(hasTrySwitch)
                    if (!TextUtils.isEmpty(appSwitchBeanStr)) {
                        val bean: AppSwitchBean =
                            GsonUtils.fromJson(
                                appSwitchBeanStr,
                                AppSwitchBean::class.java
                            )
                        if (bean.value != 0) {
                            isOn = true
                        }
                        hasSwitch = isOn
                    }
                }
                // The resolved Boolean replaces the original data; msg and mainClickBtn are passed
                // through unchanged.
                @Suppress("UNCHECKED_CAST")
                val resultCallback = target as IReqRetCallback<Any?>?
                if (resultCallback != null) {
                    resultCallback.onResult(mainClickBtn, msg, hasSwitch)
                }
            }

            else -> {
                val ret: TranslateRet? = data as TranslateRet?
                val translateActivity = target as PhotoTranResultActivity
                // The dialog is dismissed first, so it closes even when the result is null or
                // empty and the text view stays as it was.
                translateActivity.dismissDialog()
                if (ret != null && !TextUtils.isEmpty(ret.getResult())) {
                    (translateActivity.mDataBinding as ActivityPhotoTranResultBinding).tvResult.setText(ret.getResult())
                }
            }
        }
    }

    /**
     * Same guards as the other reward callbacks. The reward map is added under 50010 after the
     * a_2.n call, and a null map is stored as is.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        TraceLog.log("adn onReward map = ", map)
        val rewardAd = (target as DeleteRecordTask).rewardAd
        if (rewardAd != null && rewardAd.callback != null) {
            val msg: SparseArray<Any?> = SparseArray<Any?>()
            com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                60007, msg, -99999987, -99999985, Void::class.java
            )
            msg.put(50010, map)
            rewardAd.callback.apply(msg)
        }
    }

    override fun onRightClick(view: View?) {}

    /**
     * Reports the object key of the deleted request. A null request throws at ossRequest!!.
     */
    override fun onSuccess(ossRequest: DeleteObjectRequest?, result: DeleteObjectResult?) {
        val objCallback: ObaCallback? = target as ObaCallback?
        if (objCallback != null) {
            objCallback.onSuccess(ossRequest!!.getObjectKey())
        }
    }

    override fun onTitleClick(view: View?) {}

    /**
     * agentType 17 handles interstitial loaders; every other value handles reward loaders. Both
     * run prepare() before reading the ad into a 60003 message, and both return early when no
     * callback is set.
     */
    override fun onVideoCached() {
        when (agentType) {
            17 -> {
                AdLogger.log("adn onVideoCached")
                val adLoaderWrapper = target as InterstitialLoader
                if (adLoaderWrapper.callback == null) return
                adLoaderWrapper.prepare()
                val msg: SparseArray<Any?> = SparseArray<Any?>()
                msg.put(-99999987, 60003)
                msg.put(-99999985, null)
                msg.put(50005, adLoaderWrapper.interstitialAd)
                adLoaderWrapper.callback.apply(msg)
            }

            else -> {
                AdLogger.log("adn onVideoCached")
                val adLoaderWrapper = target as DeleteRecordTask
                if (adLoaderWrapper.callback == null) return
                adLoaderWrapper.prepare()
                val msg: SparseArray<Any?> = SparseArray<Any?>()
                msg.put(-99999987, 60003)
                msg.put(-99999985, null)
                msg.put(50005, adLoaderWrapper.rewardAd)
                adLoaderWrapper.callback!!.apply(msg)
            }
        }
    }

    /**
     * agentType 13 sends 1026 to a full-video bridge's mGMAd; every other value sends 60005 to the
     * reward ad's callback.
     */
    override fun onVideoComplete() {
        when (agentType) {
            13 -> {
                MediationApiLog.i(
                    "TMe",
                    "GdtFullVideoLoader onVideoComplete"
                )
                val gdtFullVideoLoader: MediationBaseAdBridge = target as FullVideoAdBridge
                if (gdtFullVideoLoader.mGMAd != null) {
                    val msg: SparseArray<Any> = SparseArray<Any>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        1026, msg, -99999987, -99999985, Void::class.java
                    )
                    gdtFullVideoLoader.mGMAd.apply(msg)
                }
            }

            else -> {
                AdLogger.log("adn onVideoComplete")
                val rewardAd = (target as DeleteRecordTask).rewardAd
                if (rewardAd != null && rewardAd.callback != null) {
                    val msg: SparseArray<Any?> = SparseArray<Any?>()
                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
                        60005, msg, -99999987, -99999985, Void::class.java
                    )
                    rewardAd.callback.apply(msg)
                }
            }
        }
    }

    /**
     * Casts to FullVideoAdBridge whatever agentType is. It returns without sending anything if
     * mGMAd or adError is null.
     */
    override fun onVideoError(adError: AdError?) {
        MediationApiLog.i(
            "TMe",
            "GdtFullVideoLoader onVideoError"
        )
        val gdtFullVideoLoader: MediationBaseAdBridge = target as FullVideoAdBridge
        if (gdtFullVideoLoader.mGMAd == null || adError == null) {
            return
        }
        val adapterError: SparseArray<Any> = SparseArray<Any>()
        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(
            1021, adapterError, -99999987, -99999985, Void::class.java
        )
        // The error text goes under 8015 and the code under 8014, in addition to the entries the
        // a_2.n call set up.
        adapterError.put(8015, adError.getErrorMsg())
        adapterError.put(8014, adError.getErrorCode())
        gdtFullVideoLoader.mGMAd.apply(adapterError)
    }

    /**
     * The remaining video lifecycle hooks take no action.
     */
    override fun onVideoInit() {}

    override fun onVideoLoading() {}

    override fun onVideoPageClose() {}

    override fun onVideoPageOpen() {}

    override fun onVideoPause() {}

    override fun onVideoReady(time: Long) {}

    override fun onVideoStart() {}

    /**
     * ByteArrayOutputStream.write(int) keeps only the low 8 bits, so writeByte(0x181) stores 0x81.
     */
    @Throws(IOException::class)
    fun writeByte(b: Int) {
        val bOut = target as ByteArrayOutputStream
        bOut.write(b)
    }

    /**
     * An offset or length outside the array throws IndexOutOfBoundsException from the stream.
     */
    @Throws(IOException::class)
    fun writeBytes(bs: ByteArray?, off: Int, len: Int) {
        val bOut = target as ByteArrayOutputStream
        bOut.write(bs, off, len)
    }

    /**
     * Each element must be Encodable and is written with its tag. A null enumeration throws before
     * anything is written.
     */
    @Throws(IOException::class)
    fun writeElements(e: Enumeration<*>?) {
        while (e!!.hasMoreElements()) {
            val element: Any? = e.nextElement()
            writeEncodable((element as Encodable).toPrimitive(), true)
        }
    }

    /**
     * Writes the tag (optional), then the length, then the content. For example, tag 0x04 with
     * three bytes gives 04 03 followed by those bytes. A null array throws after the tag byte is
     * already written.
     */
    @Throws(IOException::class)
    fun writeTagged(withTag: Boolean, tag: Int, bytes: ByteArray?) {
        if (withTag) {
            writeByte(tag)
        }
        writeLength(bytes!!.size)
        writeBytes(bytes, 0, bytes.size)
    }

    @Throws(IOException::class)
    fun writeSequence(withTag: Boolean, tag: Int, objs: Array<out Encodable>?) {
        if (withTag) {
            writeByte(tag)
        }

        // BER uses an indefinite length followed by an end of content marker.
        writeByte(0x80)
        for (i in objs!!.indices) {
            writeEncodable(objs[i].toPrimitive(), true)
        }
        writeByte(0x00)
        writeByte(0x00)
    }

    /**
     * agentType 0x18, which is 24, delegates to the target's own text; any other value uses the
     * default Object text.
     */
    override fun toString(): String {
        when (agentType) {
            0x18 -> {
                return target!!.toString()
            }
        }
        return super.toString()
    }

    /**
     * write the message length.
     *
     * @param length if greater than 0x7f the length will be encoded
     */
    @Throws(IOException::class)
    fun writeLength(length: Int) {
        // Long form: one byte gives the count of length bytes with the high bit set, then the
        // length follows big-endian. For example, 300 needs two bytes (300 ushr 8 is 1, then 0),
        // giving 82 01 2C; 128 gives 81 80.
        if (length > 127) {
            var `val` = length
            var size = 1
            while (true) {
                `val` = `val` ushr 8
                if (`val` == 0) {
                    break
                }
                size++
            }
            writeByte((size or 0x80).toByte().toInt())
            // Shifts run from the highest byte down to shift 0, and toByte keeps each byte's low 8
            // bits.
            for (i in (size - 1) * 8 downTo 0 step 8) {
                writeByte((length shr i).toByte().toInt())
            }
            return
        }
        // Lengths 0 to 127 take the short form, one byte, so 127 is written as 7F.
        writeByte(length.toByte().toInt())
    }

    /**
     * A null object throws before any byte is written.
     */
    @Throws(IOException::class)
    fun writeObject(obj: BorderSpec?) {
        writeEncodable(obj!!.toPrimitive(), true)
    }

    /**
     * The primitive gets this router as its output, along with the tag flag.
     */
    @Throws(IOException::class)
    fun writeEncodable(encodable: Primitive?, withTag: Boolean) {
        encodable!!.encode(this, withTag)
    }

    @Throws(IOException::class)
    fun writeIdentifier(tagClass: Int, tagNo: Int, isConstructed: Boolean) {
        if (!isConstructed) {
            return
        }

        // Tag numbers 0 to 30 fit in the low five bits of a single identifier byte; 20, for
        // example, becomes tagClass or 20.
        if (tagNo < 31) {
            writeByte(tagClass or tagNo)
            return
        }
        // 0x1f in the low bits marks that the tag number follows in further bytes. Numbers 31 to
        // 127 take exactly one further byte.
        writeByte(tagClass or 0x1f)

        if (tagNo < 128) {
            writeByte(tagNo)
            return
        }
        // Five bytes of 7 bits hold 35 bits, enough for any non-negative Int tag number. The bytes
        // are filled from the end backwards.
        val stack = ByteArray(5)
        var pos = 4
        var tag = tagNo

        // The last byte holds the low 7 bits without the high bit.
        stack[pos] = (tag and 0x7f).toByte()

        // Base-128 encoding, high bit set on every byte but the last.
        do {
            tag = tag shr 7
            stack[--pos] = (tag and 0x7f or 0x80).toByte()
        } while (tag > 127)

        // For example, tag number 200: the last byte is 200 and 0x7f = 0x48; 200 shr 7 is 1,
        // stored as 0x81; 1 is not above 127, so the loop stops and 81 48 is written.
        writeBytes(stack, pos, 5 - pos)
    }

    /**
     * agentType 21 handles the login check on the modify-phone screen; every other value handles
     * the reply to account deletion on a dispatcher whose own target is the fragment.
     */
    override fun onResult(ret: Int, msg: String?, data: Any?) {
        when (agentType) {
            21 -> {
                // A null data value throws here.
                val loginOK: Boolean = (data as Boolean?)!!
                val modifyPhoneFragment = target as BaseModifyPhoneFragment
                if (!loginOK) {
                    modifyPhoneFragment.dismissDialog()
                    ToastUtils.showShort(msg)
                } else {
                    // The user-info request is answered by a new router wrapping this instance
                    // with agentType 19.
                    UserModule.userApi().getUserInfo(modifyPhoneFragment, CallbackRouter(this, 19))
                }
            }

            else -> {
                val isLogoutSuc: Boolean? = data as Boolean?
                val dispatcher = target as CallbackDispatcher
                (dispatcher.target as BaseUserDelAccountFragment).dismissDialog()
                // Only an exact true counts as success; null behaves like false and shows msg as a
                // toast.
                if (isLogoutSuc != null && isLogoutSuc) {
                    UserModule.userApi().logout()
                    (dispatcher.target as BaseUserDelAccountFragment).getActivity()!!.finish()
                } else {
                    ToastUtils.showShort(msg)
                }
            }
        }
    }

    /**
     * Target must be the task list from createWithHandler. Each task is posted to its own handler.
     */
    fun dispatchPending() {
        @Suppress("UNCHECKED_CAST")
        val pending = target as ArrayList<HandlerTask>
        val ctx: Context? = AppContext.context
        for (task: HandlerTask in pending) {
            // Each post is wrapped separately, so a task with a null handler or a failing post is
            // skipped and the rest are still posted.
            try {
                task.handler.post(task)
            } catch (ignore: Throwable) {
            }
        }
    }

    companion object {
        @JvmField
        var instance: AdEventRouter? = null

        /**
         * The comparison is exact and case-sensitive: "der" or any other string gets a plain
         * router with agentType 9 over the stream.
         */
        @JvmStatic
        fun ofEncoding(out: ByteArrayOutputStream, encoding: String): AdEventRouter {
            if (encoding == "DER") {
                return Document(out, 0)
            } else if (encoding == "DL") {
                return Document(out, 1)
            }

            return AdEventRouter(out, 9)
        }

        @JvmStatic
        fun getInstance(): AdEventRouter? {
            if (instance == null) {
                // The second null check inside the lock means that when two threads race past the
                // first check, only one router is created.
                synchronized(AdEventRouter::class.java) {
                    if (instance == null) {
                        val router = AdEventRouter(0)
                        // The cache gets an eighth of the maximum heap.
                        val allocSize: Int = (Runtime.getRuntime()
                            .maxMemory() / 8).toInt()
                        // For example, a maxMemory of 268,435,456 bytes gives 33,554,432, the
                        // value handed to MemoryCache.
                        router.target = MemoryCache(allocSize)
                        instance = router
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun createWithHandler(handler: Handler?): AdEventRouter {
            val router: AdEventRouter = AdEventRouter(4)
            // The list starts with one task that holds the given handler; dispatchPending later
            // posts it to that handler.
            val pending = ArrayList<HandlerTask>(3)
            router.target = pending
            val entry: HandlerTask = HandlerTask()
            entry.handler = handler
            pending.add(entry)
            return router
        }
    }
}
