package flc.ast.activity;

import flc.ast.databinding.ActivitySelPdfBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Loads documents from the given list in doBackground and emits them; accept receives that emitted
 * list.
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
        SelPdfActivity activity = this.activity;
        // The progress dialog is dismissed whatever the outcome.
        activity.dismissDialog();
        // A null or empty result shows the empty view and hides the list.
        if (list != null && list.size() > 0) {
            SelPdfActivity.getPdfAdapter(activity).setList(list);
            ((ActivitySelPdfBinding) activity.mDataBinding).rvPdf.setVisibility(0);
            ((ActivitySelPdfBinding) activity.mDataBinding).emptyView.setVisibility(8);
        } else {
            ((ActivitySelPdfBinding) activity.mDataBinding).rvPdf.setVisibility(8);
            ((ActivitySelPdfBinding) activity.mDataBinding).emptyView.setVisibility(0);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaLoader.loadDoc(this.list));
    }
}
