package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import app.ads.MediaQueryUtil;

import stark.common.basic.utils.RxUtil;

/**
 * doBackground calls MediaQueryUtil.loadMedia with the activity's context and 1, then emits the
 * list it returns. accept puts a non-empty result into the picture adapter and shows the grid and
 * the bottom bar. An empty result hides both and shows the empty view. This callback dismisses no
 * dialog.
 */
public final class SelPictureLoadCallback implements RxUtil.Callback {
    public final SelPictureActivity activity;

    public SelPictureLoadCallback(SelPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        List list = (List) object;
        if (list.size() > 0) {
            SelPictureActivity.getPictureAdapter(activity).setList(list);
            activity.mDataBinding.rvPicture.setVisibility(0);
            activity.mDataBinding.bottomBar.setVisibility(0);
            activity.mDataBinding.emptyView.setVisibility(8);
        } else {
            activity.mDataBinding.rvPicture.setVisibility(8);
            activity.mDataBinding.bottomBar.setVisibility(8);
            activity.mDataBinding.emptyView.setVisibility(0);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaQueryUtil.loadMedia(this.activity.mContext, 1));
    }
}
