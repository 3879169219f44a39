/*
 * Lists the conversion records stored in the myConvRecord folder under the external-first files
 * path. The list is rebuilt on every resume. Tapping a record opens image files in
 * LookConvImgActivity and any other file in an external PDF viewer through the app's FileProvider.
 * A bottom dialog confirms deleting everything. The deletion itself runs in DeleteRecordTask after
 * a delay, and the static loadRecords lets code outside the package reload the list.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.j_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.ConvRecordItem;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ConvRecordAdapter;
import flc.ast.databinding.ActivityConvRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.runner.DeleteRecordTask;

public class ConvRecordActivity extends BaseAc<ActivityConvRecordBinding> {

    private ConvRecordAdapter recordAdapter;
    private Dialog myDeleteDialog;
    /**
     * Rebuilt by getRecordData. Its size decides whether the delete-all dialog may open.
     */
    private List<ConvRecordItem> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_conv_record;
    }

    @Override
    public void onResume() {
        super.onResume();
        getRecordData();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener( v -> {
            finish();
        });
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new ConvRecordAdapter();
        mDataBinding.recyclerView.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);

        deleteDialog();
    }

    /**
     * Built once in initView. The dialog sits at the bottom, is 90% of the screen width (1080 px
     * gives 972 px) and is raised 50 px. Both buttons route to onClickCallback.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_all, null);
        myDeleteDialog.setContentView(view);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);

        TextView tvDes = view.findViewById(R.id.tvHint);
        tvDes.setText(getString(R.string.want_delete_all));
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                // With no records, the delete-all dialog does not open.
                if (listShow.size() == 0) {
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.tvCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvConfirm:
                // The dialog is dismissed before the delayed delete is scheduled.
                myDeleteDialog.dismiss();
                deleteRecord();
                break;
        }
    }

    private void deleteRecord() {
        showDialog(getString(R.string.history_deleting));
        // The delete runs after a delay of 1000 ms; the runnable can call loadRecords to
        // refresh the list.
        new Handler().postDelayed(new DeleteRecordTask(this, 20), 1000);
    }


    private void getRecordData() {
        // Cleared first so that repeated resumes do not append duplicate rows.
        listShow.clear();
        File convRecordDir = FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/myConvRecord");
        List<File> listFile = FileUtils.listFilesInDirWithFilter(convRecordDir, new j_2(0), false);
        if (listFile.size() > 0) {
            for (File file : listFile) {
                String path = file.getPath();
                String name = file.getName();
                // Modification time is shown to the minute, with seconds dropped.
                String time = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(new Date(file.lastModified()));
                String size = FileUtils.getSize(file);
                ConvRecordItem item = new ConvRecordItem();
                item.path = path;
                item.name = name;
                item.time = time;
                item.size = size;
                listShow.add(item);
            }
        }
        // An empty result hides the list and shows tvTitle in its place. The adapter only receives
        // a list when there is at least one record.
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mDataBinding.tvTitle.setVisibility(View.GONE);
        } else {
            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = recordAdapter.getItem(position).path;
        // Files that ImageUtils recognises as images open in-app through the static imgPath. Every
        // other file is treated as a PDF.
        if (ImageUtils.isImage(path)) {
            LookConvImgActivity.imgPath = path;
            startActivity(LookConvImgActivity.class);
        } else {
            // The viewer reads the PDF through the app's FileProvider: a file uri may not leave
            // the app.
            gotoPreviewDoc(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(path)));
        }
    }

    public static void loadRecords(ConvRecordActivity activity) {
        activity.getRecordData();
    }

    @Override
    public void initData() {
    }

    private void gotoPreviewDoc(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        // The viewer check matches on the PDF MIME type alone. The intent actually started carries
        // only the content uri plus a read grant, so the viewer can open it.
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfo == null || resInfo.isEmpty()) {
            ToastUtils.showShort(R.string.tip_no_pdf_viewer);
        } else {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(uri);
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(viewIntent);
        }
    }
}
