/*
 * Acts as one click listener for many screens: the kind given at construction picks the handler,
 * and target is cast to the type that handler expects. Kind 0 drives a list's load-more footer,
 * and kinds 1 to 10 each pass the click, with the clicked view, to one screen or helper. Any other
 * kind goes to the about screen. A target whose type doesn't fit its kind throws
 * ClassCastException at the first click, not at construction.
 */
package ui.dispatch;

import pay.PayCallback;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.valtaza.camera.kit.angle.AngleMeasureActivity;
import com.valtaza.camera.kit.filter.CameraFilterFragment;
import com.valtaza.imgocr.ImgOcrCropActivity;
import com.valtaza.more.about.DefAboutActivity;
import com.valtaza.usersysui.lib.login.PhoneLoginFragment1;
import com.valtaza.usersysui.lib.usercenter.UserCenterMoreDialog;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.basic.utils.StkPermissionHelper;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Untyped, so only the casts in onClick check that target and kind belong together.
     */
    public final Object target;

    /**
     * Fixed at construction; values outside 0 to 10, negatives included, fall to the default
     * branch.
     */
    public final int kind;
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // A click on the load-more view retries after a failure, loads on after a page,
                // and after the end only when end clicks are enabled.
                BaseLoadMoreModule module = (BaseLoadMoreModule) target;
                LoadMoreStatus status = module.getLoadMoreStatus();
                // Any other status, such as a page already loading, ignores the click, so repeated
                // taps don't start a second load.
                if (status == LoadMoreStatus.Fail || status == LoadMoreStatus.Complete
                        || (module.getEnableLoadMoreEndClick() && status == LoadMoreStatus.End)) {
                    module.loadMoreToLoading();
                }
                break;
            }
            case 1:
                // Raises a pay event with the target as host activity; the clicked view is not
                // passed on.
                UserSysEventProxy.getInstance().payEvent((Activity) target, new PayCallback(0));
                break;
            case 2:
                PhoneLoginFragment1.onViewClicked((PhoneLoginFragment1) target, view);
                break;
            case 3:
                UserCenterMoreDialog.onViewClicked((UserCenterMoreDialog) target, view);
                break;
            case 4:
                AngleMeasureActivity.onViewClicked((AngleMeasureActivity) target, view);
                break;
            case 5:
                CameraFilterFragment.onViewClicked((CameraFilterFragment) target, view);
                break;
            case 6:
                ImgOcrCropActivity.onViewClicked((ImgOcrCropActivity) target, view);
                break;
            case 7:
                BaseNoModelWebViewActivity.onViewClicked((BaseNoModelWebViewActivity) target, view);
                break;
            case 8:
                DefExitAppDialog.onViewClicked((DefExitAppDialog) target, view);
                break;
            case 9:
                StkMinorProtector.onViewClicked((StkMinorProtector) target, view);
                break;
            case 10:
                // Here the target is a permission-request callback, not a screen.
                StkPermissionHelper.onViewClicked((PermissionUtils.OnExplainListener.ShouldRequest) target, view);
                break;
            default:
                // Reached for kind 11 and for every other unlisted value.
                DefAboutActivity.onViewClicked((DefAboutActivity) target, view);
        }
    }
}
