/*
 * Lists PDF files for the user to pick one, then opens either a conversion screen or a print
 * screen with that file. initData only asks for storage access, and the static loadPdfData and
 * getPdfAdapter helpers let the permission callback and the load task start the scan and fill the
 * list. A tap moves a single highlight and records the path. The confirm button passes that path
 * on through static fields of the next screen, which is chosen by the static kind.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PdfAdapter;
import flc.ast.databinding.ActivitySelPdfBinding;

import java.util.ArrayList;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelPdfActivity extends BaseAc<ActivitySelPdfBinding> {
    private PdfAdapter pdfAdapter;
    private int oldPosition = 0;
    /**
     * Read only on confirm: 0 opens ConvActivity in PDF mode, 1 opens PdfPrintActivity, and any
     * other value makes confirm do nothing.
     */
    public static int kind;
    private String filePath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pdf;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.selPdfTvConfirm) {
            // filePath stays empty until a row is tapped, so confirming before that only shows the
            // error toast.
            if (TextUtils.isEmpty(filePath)) {
                ToastUtils.showShort(R.string.select_file_error);
                return;
            }
            if (kind == 0) {
                // The path is handed over in static fields rather than in the intent, so they must
                // be set before startActivity.
                ConvActivity.isPdf = true;
                ConvActivity.filePath = filePath;
                startActivity(ConvActivity.class);
            } else if (kind == 1) {
                PdfPrintActivity.filePath = filePath;
                startActivity(PdfPrintActivity.class);
            }
        }
    }

    private void getPermission() {
        StkPermissionHelper
            .permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.img_storage_permission))
            .callback(new PdfPermissionCallback(this))
            .request();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.selPdfIvBack.setOnClickListener(new IdClickListener(this, 22));

        mDataBinding.selPdfTvConfirm.setOnClickListener(this);

        mDataBinding.rvPdf.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        pdfAdapter = new PdfAdapter();
        mDataBinding.rvPdf.setAdapter(pdfAdapter);
        pdfAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previous row is cleared before the new one is set, which keeps exactly one
        // highlight. For example, with oldPosition 2 a tap on row 5 rebinds rows 2 and 5 and
        // leaves oldPosition at 5. Tapping the same row clears it and then selects it again.
        pdfAdapter.getItem(oldPosition).setSelected(false);
        pdfAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        pdfAdapter.getItem(position).setSelected(true);
        pdfAdapter.notifyItemChanged(position);

        filePath = pdfAdapter.getItem(position).getPath();
    }

    private void getPdfData() {
        showDialog(getString(R.string.loading));

        ArrayList<String> mediaTypes = new ArrayList<>();
        // Only the PDF MIME type is passed to PdfLoadTask. The loading dialog opened above is not
        // closed anywhere in this class.
        mediaTypes.add("application/pdf");
        RxUtil.create(new PdfLoadTask(this, mediaTypes));
    }

    // Accessors for the load task and the permission callback.
    public static PdfAdapter getPdfAdapter(SelPdfActivity activity) {
        return activity.pdfAdapter;
    }

    public static void loadPdfData(SelPdfActivity activity) {
        activity.getPdfData();
    }
}
