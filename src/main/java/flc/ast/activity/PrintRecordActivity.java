/*
 * Lists saved PDF print records and lets the user open one or delete them all. getRecordData
 * reloads listShow from PrintDbHelper on every onResume and switches between the list and an
 * empty-state layout. The delete icon opens a confirm dialog built once in initView. Confirming
 * shows a wait dialog and posts DeleteRecordTask after one second. That task can reach listShow
 * and the reload through the static getDeleteList and loadRecords.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.print.lib.db.PrintDbHelper;
import com.valtaza.print.lib.db.PrintRecord;
import com.valtaza.print.lib.db.PrintType;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PrintRecordAdapter;
import flc.ast.databinding.ActivityPrintRecordBinding;

import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.IdClickListener;
import app.runner.DeleteRecordTask;

public class PrintRecordActivity extends BaseAc<ActivityPrintRecordBinding> {

    private Dialog myDeleteDialog;

    /**
     * Holds the records currently shown. It is reused across reloads by clearing and refilling it,
     * and getDeleteList exposes it outside the class.
     */
    private List<PrintRecord> listShow = new ArrayList<>();
    private PrintRecordAdapter recordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_print_record;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new IdClickListener(this, 18));
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new PrintRecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);

        deleteDialog();
    }

    /**
     * Left empty because records are loaded in onResume, which also runs after the first start.
     */
    @Override
    public void initData() {

    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_all, null);
        myDeleteDialog.setContentView(v);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans 90% of the screen width, sits at the bottom, and is raised by 50 px.
        // For example, on a screen 1080 px wide the dialog is 972 px wide.
        params.width = (int) (d.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);
        ((TextView) v.findViewById(R.id.tvHint)).setText(R.string.want_delete_all);

        TextView dialogCancel = v.findViewById(R.id.tvCancel);
        TextView dialogOk = v.findViewById(R.id.tvConfirm);
        dialogCancel.setOnClickListener(this);
        dialogOk.setOnClickListener(this);
    }

    private void deleteRecord() {
        showDialog(getString(R.string.history_deleting));
        // Deletion runs one second later on a Handler tied to the UI thread's looper, and the wait
        // dialog is shown in the meantime.
        new Handler().postDelayed(new DeleteRecordTask(this, 22), 1000);
    }

    private void getRecordData() {
        listShow.clear();
        List<PrintRecord> records = PrintDbHelper.getByType(PrintType.PDF);
        listShow.addAll(records);
        // An empty result shows the no-data layout and hides the list; in that case the adapter is
        // not updated.
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.llNoData.setVisibility(View.GONE);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.llNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getRecordData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.printRecordIvDelete:
                // With nothing listed, the delete icon does nothing, so the dialog never appears
                // for an empty list.
                if (listShow.size() == 0) return;
                myDeleteDialog.show();
                break;
            case R.id.tvCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.tvConfirm:
                // The confirm dialog is dismissed before deleteRecord shows its wait dialog.
                myDeleteDialog.dismiss();
                deleteRecord();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        PrintRecord item = recordAdapter.getItem(position);
        // Each record stores its location as a string, which is parsed back into a Uri here.
        gotoPreviewDoc(Uri.parse(item.getUriStr()));
    }

    private void gotoPreviewDoc(Uri uri) {
        // First checks, using an intent that carries only a type, that some installed activity can
        // view PDFs. If none is found, a toast is shown and nothing starts.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, 0);
        if (resInfoList == null || resInfoList.isEmpty()) {
            ToastUtils.showShort(R.string.tip_no_pdf_viewer);
            return;
        }
        // The intent actually started carries the record's Uri and a read grant, so the viewing
        // app can open it.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(uri);
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(viewIntent);
    }

    public static List<PrintRecord> getDeleteList(PrintRecordActivity printRecordActivity) {
        return printRecordActivity.listShow;
    }

    public static void loadRecords(PrintRecordActivity printRecordActivity) {
        printRecordActivity.getRecordData();
    }
}
