/*
 * Packs many small posted tasks into one Runnable: the kind picks the task, and target is cast to
 * whatever that task acts on. The tasks include calling a list's load-more listener, running a
 * handler, disposing a subscription, camera, popup and player steps, redrawing a mosaic canvas,
 * and posted steps of the OCR screens. Kinds outside 0 to 13 go to the OCR result fragment. Two
 * tasks reach private or protected library members by reflection and rethrow any reflection
 * failure as IllegalStateException.
 */
package ui.dispatch;

import camera.CameraSurfaceRef;

import android.graphics.Bitmap;
import android.view.View;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valtaza.camera.kit.height.AltimeterHelpDialog;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgocr.ImgOcrCropActivity;
import com.valtaza.imgocr.ImgOcrRetFragment;

import player.PlayerHolder;

import flc.ast.ActionHandler;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RunnableDispatcher implements Runnable {
    /**
     * Each case casts this, so a target that doesn't fit its kind fails with ClassCastException
     * only when run.
     */
    public final Object target;
    public final int kind;
    // The flag is not used; this form always runs the handler (kind 1).
    public RunnableDispatcher(ActionHandler target, boolean flag) {
        this.kind = 1;
        this.target = target;
    }
    /**
     * Callers must pair target and kind correctly; nothing here checks the pairing.
     */
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Calls the module's load-more listener if one is set; with none set, nothing
                // happens.
                callLoadMoreListener((BaseLoadMoreModule) target);
                break;
            case 1:
                ((ActionHandler) target).handle();
                break;
            case 2:
                // Calls the disposable's protected onDispose hook on whatever thread runs this
                // task.
                callOnDispose((MainThreadDisposable) target);
                break;
            case 3:
                ((CameraStateRegistry.OnOpenAvailableListener) target).onOpenAvailable();
                break;
            case 4:
                DeferrableSurfaces.d((CameraSurfaceRef) target);
                break;
            case 5:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                break;
            case 6:
                InputConfirmPopupView.a((InputConfirmPopupView) target);
                break;
            case 7:
                XPopupUtils.a((Runnable) target);
                break;
            case 8:
                AltimeterHelpDialog.onPostedRun((AltimeterHelpDialog) target);
                break;
            case 9:
                // Refreshes the progress display of the held player.
                simpleProgress((PlayerHolder) target);
                break;
            case 10:
                {
                    // Hides the control views; the bottom progress bar shows unless the screen mode is 2.
                    JzvdStd std = (JzvdStd) target;
                    std.bottomContainer.setVisibility(View.INVISIBLE);
                    std.topContainer.setVisibility(View.INVISIBLE);
                    std.startButton.setVisibility(View.INVISIBLE);
                    if (std.screen != Jzvd.SCREEN_TINY) {
                        std.bottomProgressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            case 11:
                ((Disposable) target).dispose();
                break;
            case 12:
                {
                    // Clears the paint canvas and redraws the source bitmap onto it.
                    MosaicPaintView view = (MosaicPaintView) target;
                    // Points the canvas at the paint bitmap, so the draws below land there.
                    view.canvas.setBitmap(view.paintBitmap);
                    view.canvas.drawARGB(0, 0, 0, 0);
                    Bitmap sourceBitmap = view.sourceBitmap;
                    // Drawing a recycled bitmap throws, so a missing or recycled source is skipped
                    // and the paint bitmap keeps no source image.
                    if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                        view.canvas.drawBitmap(view.sourceBitmap, 0.0F, 0.0F, null);
                    }
                    break;
                }
            case 13:
                ImgOcrCropActivity.onPostedRun((ImgOcrCropActivity) target);
                break;
            default:
                ImgOcrRetFragment.onPostedRun((ImgOcrRetFragment) target);
        }
    }

    /**
     * The module keeps its load-more listener private, so it is read by reflection.
     */
    private static void callLoadMoreListener(BaseLoadMoreModule module) {
        try {
            Field field = BaseLoadMoreModule.class.getDeclaredField("mLoadMoreListener");
            field.setAccessible(true);
            // An unset listener reads as null, which is handled below.
            OnLoadMoreListener listener = (OnLoadMoreListener) field.get(module);
            if (listener != null) {
                listener.onLoadMore();
            }
        } catch (ReflectiveOperationException e) {
            // A field that can't be found or read fails at run time, with the reflection error as
            // cause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * onDispose is protected: the main-thread half of dispose() reaches it by reflection.
     */
    private static void callOnDispose(MainThreadDisposable disposable) {
        try {
            Method method = MainThreadDisposable.class.getDeclaredMethod("onDispose");
            method.setAccessible(true);
            // An exception thrown inside onDispose arrives wrapped in InvocationTargetException
            // and is rethrown as IllegalStateException like the lookup errors.
            method.invoke(disposable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Updates the player's progress bars and time labels.
    private static void simpleProgress(PlayerHolder playerHolder) {
        long duration;
        Jzvd playerControl = playerHolder.player;
        long currentPositionWhenPlaying = playerControl.getCurrentPositionWhenPlaying();
        long currentDuration = playerControl.getDuration();
        // A zero duration becomes 1 only for the division; onProgress still receives the real
        // duration of 0.
        if (currentDuration == 0) {
            duration = 1;
        } else {
            duration = currentDuration;
        }
        // The percentage is computed in long before narrowing: position 30000 of duration 120000
        // gives 3000000 / 120000 = 25.
        int progress = (int) ((currentPositionWhenPlaying * 100) / duration);
        // Throws ClassCastException if the held player is a plain Jzvd rather than a JzvdStd.
        JzvdStd std = (JzvdStd) playerControl;
        // The player moves its bars and time labels itself, unless the user is dragging the bar
        // or a seek target is still ahead.
        std.onProgress(progress, currentPositionWhenPlaying, currentDuration);
    }
}
