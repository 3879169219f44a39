package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * doBackground runs off the UI thread: it passes the given list to MediaLoader.loadDoc and emits
 * what it returns. accept then gets that result, dismisses the activity's progress dialog, and
 * either fills the PDF adapter or shows the empty view. The visibility values 0 and 8 are
 * View.VISIBLE and View.GONE.
 */
public final class PdfLoadTask implements RxUtil.Callback {
    public final SelPdfActivity activity;
    public final ArrayList list;

    public PdfLoadTask(SelPdfActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object object) {
        List list = (List) object;
        // The dialog is dismissed in both branches. A null or empty result hides the list and
        // shows the empty view.
        activity.dismissDialog();
        if (list != null && list.size() > 0) {
            SelPdfActivity.getPdfAdapter(activity).setList(list);
            activity.mDataBinding.rvPdf.setVisibility(0);
            activity.mDataBinding.emptyView.setVisibility(8);
        } else {
            activity.mDataBinding.rvPdf.setVisibility(8);
            activity.mDataBinding.emptyView.setVisibility(0);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaLoader.loadDoc(this.list));
    }
}
