package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * When permission is granted, the PDF list loads through loadPdfData. When it is denied, the list
 * is hidden and the empty view is shown, with 8 being GONE and 0 being VISIBLE, and nothing is
 * loaded.
 */
public final class PdfPermissionCallback extends StkPermissionHelper.ACallback {
    public final SelPdfActivity activity;

    public PdfPermissionCallback(SelPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied(boolean bl) {
        activity.mDataBinding.rvPdf.setVisibility(8);
        activity.mDataBinding.emptyView.setVisibility(0);
    }

    @Override
    public final void onGranted() {
        SelPdfActivity.loadPdfData(this.activity);
    }
}
