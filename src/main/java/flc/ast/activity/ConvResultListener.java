/*
 * Receives the progress of both conversions ConvActivity starts, PDF creation and PDF-to-image
 * rendering. Both begin with the same running dialog. Each end callback dismisses the dialog,
 * toasts success or failure and loads an image into ivImage. On success it records the result as
 * the activity's save path, which ConvRecordCallback later copies.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.pdf.lib.model.IPdf2ImgListener;
import com.valtaza.pdf.lib.model.IPdfCreateListener;

import flc.ast.R;

import java.util.List;

public final class ConvResultListener implements IPdfCreateListener, IPdf2ImgListener {
    /**
     * Only onStart reads this, and every value shows the same running message there.
     */
    public final int type;
    public final ConvActivity activity;

    public ConvResultListener(ConvActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (this.type) {
            case 0:
                activity.showDialog(activity.getString(R.string.img_conv_running));
                return;
            default:
                activity.showDialog(activity.getString(R.string.img_conv_running));
                return;
        }
    }

    /**
     * The preview always loads ConvActivity.filePath, whatever the result. A failed creation
     * leaves the save path as it was.
     */
    @Override
    public final void onEnd(boolean success, String pdfPath) {
        activity.dismissDialog();
        ToastUtils.showShort(activity.getString(success ? R.string.img_conv_success : R.string.img_conv_failed));
        Glide.with(activity.mContext).load(ConvActivity.filePath).into(activity.mDataBinding.ivImage);
        if (success) {
            ConvActivity.setSavePath(activity, pdfPath);
        }
    }

    @Override
    public void onEnd(int pageCount, List<String> imgPaths) {
        activity.dismissDialog();
        // A null or empty list counts as failure and leaves the save path unchanged.
        if (imgPaths == null || imgPaths.size() == 0) {
            ToastUtils.showShort(R.string.img_conv_failed);
            return;
        }
        ToastUtils.showShort(R.string.img_conv_success);
        // Only the first page is previewed and kept as the save path; for a three-page PDF, pages
        // 2 and 3 are not recorded.
        Glide.with(activity.mContext).load(imgPaths.get(0)).into(activity.mDataBinding.ivImage);
        ConvActivity.setSavePath(activity, imgPaths.get(0));
    }
}
