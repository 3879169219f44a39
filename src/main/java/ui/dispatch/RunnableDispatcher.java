package ui.dispatch;

import camera.CameraSurfaceRef;

import app.http.TimeFormat;

import android.graphics.Bitmap;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.lifecycle.ProcessLifecycleOwner;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valtaza.camera.kit.height.AltimeterHelpDialog;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgocr.ImgOcrCropActivity;
import com.valtaza.imgocr.ImgOcrRetFragment;

import player.PlayerControl;
import player.PlayerHolder;

import flc.ast.ActionHandler;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One posted task routed by kind; the target's runtime type must match the cast for its kind or
 * run() throws ClassCastException.
 */
public final class RunnableDispatcher implements Runnable {
    public final Object target;
    public final int kind;
    // The flag is not used; this form always runs the handler (kind 1).
    public RunnableDispatcher(ActionHandler target, boolean flag) {
        this.kind = 1;
        this.target = target;
    }
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseLoadMoreModule.a((BaseLoadMoreModule) target);
                break;
            case 1:
                ((ActionHandler) target).handle();
                break;
            case 2:
                ((MainThreadDisposable) target).onDispose();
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
                simpleProgress((PlayerHolder) target);
                break;
            case 10:
                {
                    // Hides the control views; the bottom progress bar shows unless the screen mode is 2.
                    JzvdStd std = (JzvdStd) target;
                    // The value 4 is View.INVISIBLE, so the views keep their layout space; 0 below
                    // is View.VISIBLE.
                    std.o.setVisibility(4);
                    std.n.setVisibility(4);
                    std.h.setVisibility(4);
                    if (std.b_3 != 2) {
                        std.B0.setVisibility(0);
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
                    view.canvas.setBitmap(view.paintBitmap);
                    // All-zero ARGB with the canvas's default paint leaves the pixels unchanged
                    // rather than clearing them.
                    view.canvas.drawARGB(0, 0, 0, 0);
                    Bitmap sourceBitmap = view.sourceBitmap;
                    // Drawing a recycled bitmap throws, so the redraw is skipped once the source
                    // is recycled or gone.
                    if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                        view.canvas.drawBitmap(view.sourceBitmap, 0.0F, 0.0F, null);
                    }
                    break;
                }
            case 13:
                ImgOcrCropActivity.onPostedRun((ImgOcrCropActivity) target);
                break;
            // Any kind not listed, including negatives, falls here and is treated as an
            // ImgOcrRetFragment.
            default:
                ImgOcrRetFragment.onPostedRun((ImgOcrRetFragment) target);
        }
    }
    // Updates the player's progress bars and time labels.
    private static void simpleProgress(PlayerHolder playerHolder) {
        long duration;
        PlayerControl playerControl = playerHolder.player;
        long currentPositionWhenPlaying = playerControl.getCurrentPositionWhenPlaying();
        long currentDuration = playerControl.getDuration();
        // A zero duration would divide by zero, so 1 is used only for the percentage; the label
        // below still shows the real value.
        if (currentDuration == 0) {
            duration = 1;
        } else {
            duration = currentDuration;
        }
        // Percentage played, for example 30000 ms of 120000 ms gives 25; the multiply is done in
        // long so large positions don't overflow.
        int progress = (int) ((currentPositionWhenPlaying * 100) / duration);
        JzvdStd std = (JzvdStd) playerControl;
        std.I = currentPositionWhenPlaying;
        // The progress bars are left alone while std.x is set.
        if (!std.x) {
            int pendingSeek = std.f;
            if (pendingSeek != -1) {
                // While the position is still short of a pending seek target, only the bottom bar
                // moves and the labels are left as they are.
                if (pendingSeek > progress) {
                    std.B0.setProgress(progress);
                    return;
                }
                // Once the target is reached the pending seek is cleared and normal updates
                // resume.
                std.f = -1;
            } else {
                std.i.setProgress(progress);
            }
        }
        // A zero position keeps the previous current-time text instead of showing zero.
        if (currentPositionWhenPlaying != 0L) {
            std.k.setText(TimeFormat.formatDuration(currentPositionWhenPlaying));
        }
        std.l.setText(TimeFormat.formatDuration(currentDuration));
        std.B0.setProgress(progress);
    }
}
