/*
 * Lists the FileRecord entries stored through SPUtil and lets the user open one or clear them all.
 * onResume reloads the list each time the screen comes back, so changes made on other screens
 * appear here. The delete icon opens a confirm dialog at the bottom of the screen, but only when
 * the list isn't empty. Confirming shows a progress dialog and posts ClearFileRecordRunnable after
 * 1000 ms, and that runnable works through getRecordList and refreshRecordList. Tapping an item
 * passes the chosen record to LookFileRecordActivity through its static bean field.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FileRecordAdapter;
import flc.ast.databinding.ActivityFileRecordBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.IdClickListener;
import bean.FileRecord;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

/**
 * 文件记录
 */
public class FileRecordActivity extends BaseAc<ActivityFileRecordBinding> {
    private FileRecordAdapter recordAdapter;
    /**
     * This is the one list the adapter shows. getFileRecord clears and refills it, and the delete
     * guard reads its size.
     */
    private List<FileRecord> listShow = new ArrayList<>();
    private Dialog myDeleteDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_file_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // The back button uses IdClickListener with code 7, while the delete icon and dialog
        // buttons are handled in onClickCallback.
        mDataBinding.ivBack.setOnClickListener(new IdClickListener(this, 7));
        mDataBinding.ivDelete.setOnClickListener(this);

        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new FileRecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);

        deleteDialog();
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_all, null);
        myDeleteDialog.setContentView(inflate);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // With Gravity.BOTTOM the y offset is measured up from the bottom edge. On a screen 1080
        // px wide the dialog is 972 px wide and sits 50 px above the bottom.
        attributes.width = (int) (dm.widthPixels * 0.9);
        attributes.y = 50;
        window.setAttributes(attributes);
        ((TextView) inflate.findViewById(R.id.tvHint)).setText(R.string.want_delete_all);
        TextView tvCancel = inflate.findViewById(R.id.tvCancel);
        TextView tvConfirm = inflate.findViewById(R.id.tvConfirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The record is passed through a static field, so it has to be set before the next
        // activity starts.
        LookFileRecordActivity.bean = recordAdapter.getItem(position);
        startActivity(LookFileRecordActivity.class);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDelete:
                // With no records loaded, tapping delete does nothing and no dialog opens.
                if (listShow.size() == 0) return;
                myDeleteDialog.show();
                break;
            case R.id.tvCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvConfirm:
                myDeleteDialog.dismiss();
                deleteRecord();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getFileRecord();
    }

    private void getFileRecord() {
        // Clearing first stops entries from being added twice when onResume runs again.
        listShow.clear();
        Type type = new TypeToken<List<FileRecord>>() {
        }.getType();
        List<FileRecord> listSave = (List<FileRecord>) SPUtil.getObject(mContext, type);
        // When the stored list is null or empty, the adapter is not updated. The list is only
        // hidden and the empty view is shown.
        if (listSave != null && listSave.size() > 0) {
            listShow.addAll(listSave);
            recordAdapter.setList(listShow);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    // Accessors used by the callbacks outside this class
    public static List getRecordList(FileRecordActivity activity) {
        return activity.listShow;
    }

    public static void refreshRecordList(FileRecordActivity activity) {
        activity.getFileRecord();
    }

    private void deleteRecord() {
        showDialog(getString(R.string.history_deleting));
        // The progress dialog appears right away, and the clearing happens in
        // ClearFileRecordRunnable one second later.
        new Handler().postDelayed(new ClearFileRecordRunnable(this), 1000);
    }
}
