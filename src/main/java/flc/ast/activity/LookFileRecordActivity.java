/*
 * Shows a stored file record, passed in through the static bean, as one image or, when there are
 * several paths, as a paged banner with a current/total indicator. The user can close, delete,
 * rename, print, save or share the record. Records are stored as one List of FileRecord in SPUtil.
 * Rename and delete read that whole list, change the entries whose id matches bean.id, and write
 * the list back. Print sends a single path straight to the bitmap printer, while several paths are
 * first combined into a PDF. Dialogs built in initView route their buttons back into
 * onClickCallback.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import bean.FileRecord;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valtaza.pdf.lib.model.PdfUtil;
import com.valtaza.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyBannerAdapter;
import flc.ast.databinding.ActivityLookFileRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

/**
 * 查看文件记录页面
 */
public class LookFileRecordActivity extends BaseAc<ActivityLookFileRecordBinding> {

    /**
     * Must be set before the page opens; a null value makes initData return and leaves the page
     * empty.
     */
    public static FileRecord bean;

    private Dialog myDeleteDialog;
    private Dialog myRenameDialog;
    private EditText renameText;
    /**
     * Becomes true only through markSaved; afterwards, save taps only show a toast.
     */
    private boolean isSave=false;

    @Override
    public int onCreate() {
        return R.layout.activity_look_file_record;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent5(this,mDataBinding.event5Container);

        mDataBinding.lookRecordIvBack.setOnClickListener(new IdClickListener(this, 10));
        mDataBinding.lookRecordTvClose.setOnClickListener(this);
        mDataBinding.lookRecordTvDelete.setOnClickListener(this);
        mDataBinding.lookRecordTvRename.setOnClickListener(this);
        mDataBinding.lookRecordTvPrint.setOnClickListener(this);
        mDataBinding.lookRecordTvShare.setOnClickListener(this);
        mDataBinding.lookRecordTvSave.setOnClickListener(this);
        deleteDialog();
        renameDialog();
    }

    @Override
    public void initData() {
        if (bean==null){
            return;
        }

        mDataBinding.lookRecordTvName.setText(bean.name);
        // More than one path switches to the banner; otherwise the plain image view is shown and
        // the first path is read, so at least one path is expected.
        if (bean.paths.size()>1){
            mDataBinding.lookRecordIvImage.setVisibility(View.GONE);
            mDataBinding.lookRecordLlBanner.setVisibility(View.VISIBLE);
            setData(bean.paths);
        }else {
            mDataBinding.lookRecordIvImage.setVisibility(View.VISIBLE);
            mDataBinding.lookRecordLlBanner.setVisibility(View.GONE);
            // An empty first path leaves the image view blank without calling Glide.
            if (!TextUtils.isEmpty(bean.paths.get(0))){
                Glide.with(this).load(bean.paths.get(0)).into(mDataBinding.lookRecordIvImage);
            }

        }
    }

    //设置轮播图
    private void setData(List<String> urls) {
        MyBannerAdapter adapter = new MyBannerAdapter(mContext, urls);
        mDataBinding.banner.setAdapter(adapter,false);
        mDataBinding.banner.setBannerGalleryEffect(30, 20);
        // Auto-loop is off, so pages change only when the user swipes.
        mDataBinding.banner.isAutoLoop(false);
        mDataBinding.indicatorLayout.setVisibility(View.VISIBLE);
        // The indicator starts at page 1 of urls.size(); with three paths it shows "1" and "/3".
        // Page changes then go to the listener added below, which receives the same list.
        mDataBinding.tvCurrentPage.setText(String.valueOf(1));
        mDataBinding.tvTotalPages.setText("/"+urls.size());
        mDataBinding.banner.addOnPageChangeListener(new app.tasks.MultiTaskHandler(10,this,urls));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.lookRecordTvClose) {
            finish();
            return;
        }

        if (id == R.id.lookRecordTvDelete) {
            myDeleteDialog.show();
            return;
        }
        if (id == R.id.cancelTvDelete){
            //取消删除
            myDeleteDialog.dismiss();
            return;
        }
        if (id == R.id.sureTvDelete){
            //确认删除
            myDeleteDialog.dismiss();
            deleteRecord();
            return;
        }

        if (id==R.id.lookRecordTvRename){
            renameText.setText("");
            myRenameDialog.show();
            return;
        }

        if (id==R.id.tvRenameCancel){
            //重命名取消
            myRenameDialog.dismiss();
            return;
        }
        if (id==R.id.tvRenameSure){
            //重命名确认
            String renameS = renameText.getText().toString();
            if (TextUtils.isEmpty(renameS)){
                ToastUtils.showShort(R.string.save_file_name);
                return;
            }
            // The dialog is dismissed only after the name check passes, so an empty name keeps it
            // open.
            myRenameDialog.dismiss();
            renameRecord(renameS);
            return;
        }

        if (id==R.id.lookRecordTvPrint){
            // Several paths are printed as one PDF through printImgs; a single path goes to the
            // bitmap printer with its file name as the job title.
            if (bean.paths.size()>1){
                printImgs(bean.paths);
            }else{
                Uri uri = UriUtil.path2Uri(mContext, bean.paths.get(0));
                Printer.printBitmap(this, com.blankj.utilcode.util.FileUtils.getFileName(bean.paths.get(0)), uri);
            }

            return;
        }

        if (id==R.id.lookRecordTvSave){
            if (isSave){
                ToastUtils.showShort(R.string.save_history);
                return;
            }

            // Hands the full path list to saveImg, which copies the files in the background.
            saveImg(bean.paths);//保存图片
            return;
        }

        if (id==R.id.lookRecordTvShare){
            //分享
            shareFile(bean.paths);
            return;
        }

    }

    //重命名记录
    private void renameRecord(String name) {
        // The TypeToken lets Gson rebuild the generic List<FileRecord>. Every entry whose id
        // equals bean.id gets the new name, and the list is stored again; bean itself is not
        // changed, only storage and the title.
        List<FileRecord> list=(List<FileRecord>)SPUtil.getObject(mContext,new TypeToken<List<FileRecord>>(){}.getType());
        if (list!=null && list.size()>0){
            for (int i=0;i<list.size();i++){
                if (list.get(i).id.equals(bean.id)){
                    list.get(i).name=name;
                }
            }

            // The list is written back only when a non-empty list was stored.
            SPUtil.putObject(mContext,list,new TypeToken<List<FileRecord>>(){}.getType());
        }

        // The title shows the new name even when no stored list existed.
        mDataBinding.lookRecordTvName.setText(name);
    }

    //删除记录
    private void deleteRecord() {
        // For a record with a matching id, each of its file paths is deleted from disk before its
        // entry is removed from the list.
        List<FileRecord> list=(List<FileRecord>)SPUtil.getObject(mContext,new TypeToken<List<FileRecord>>(){}.getType());
        if (list!=null && list.size()>0){
            for (int i=0;i<list.size();i++){
                if (list.get(i).id.equals(bean.id)){
                    for (int j=0;j<list.get(i).paths.size();j++){
                        //删除存储文件
                        com.blankj.utilcode.util.FileUtils.delete(list.get(i).paths.get(j));
                    }

                    list.remove(i);
                }
            }

            SPUtil.putObject(mContext,list,new TypeToken<List<FileRecord>>(){}.getType());
            // Closes the page only when a stored list existed; otherwise, the page stays open.
            finish();
        }
    }

    //删除弹窗
    private void deleteDialog() {
        // Same bottom dialog setup as rename: 90% of the screen width, with a 50-pixel offset.
        myDeleteDialog=new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_history_delete, null);
        myDeleteDialog.setContentView(view);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9); // 宽度
        lp.y = 50;
        window.setAttributes(lp);

        TextView tvDeleteTitle = view.findViewById(R.id.tvDeleteTitle);
        tvDeleteTitle.setText(R.string.sure_delete);
        TextView sureDelete = view.findViewById(R.id.sureTvDelete);
        TextView cancelDelete = view.findViewById(R.id.cancelTvDelete);
        cancelDelete.setOnClickListener(this);
        sureDelete.setOnClickListener(this);
    }

    /**
     * Static entry point that sets isSave on the given instance from outside the activity.
     */
    public static void markSaved(LookFileRecordActivity ac){
        ac.isSave=true;
    }

    //保存图片
    private void saveImg(List<String> urls) {
        // The progress dialog comes first; the copy then runs through RxUtil with a callback
        // holding this activity and the paths.
        showDialog(getString(R.string.save_album_bar));
        RxUtil.create(new CopyLookRecordImagesCallback(this,urls));
    }

    //分享文件
    private void shareFile(List<String> filePathList) {
        // Every path goes out in one ACTION_SEND_MULTIPLE intent, even when there is only one. The
        // wildcard type lets any receiver accept the files.
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("*/*");//all types file

        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : filePathList) {
            File file = new File(path);
            // Each file is wrapped by the app's FileProvider, whose authority is the package name
            // plus ".provider".
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName()+".provider", file);
            uris.add(uri);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

        Intent chooser = Intent.createChooser(shareIntent, "Share files");
        startActivity(chooser);//启动分享
    }

    //打印图片
    private void printImgs(List<String> urls){
        // Combines the image paths into one PDF through PdfUtil.img2Pdf and passes the result to a
        // listener built with this activity and 1.
        PdfUtil.img2Pdf(urls, new PdfPrintListener(this,1));
    }

    //重命名弹窗
    private void renameDialog() {
        // Same 90% width, bottom gravity and 50-pixel offset as the delete dialog.
        myRenameDialog=new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(view);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9); // 宽度
        lp.y = 50;
        window.setAttributes(lp);
        renameText = view.findViewById(R.id.edRename);
        TextView reDone = view.findViewById(R.id.tvRenameSure);
        TextView reCancel = view.findViewById(R.id.tvRenameCancel);
        reCancel.setOnClickListener(this);
        reDone.setOnClickListener(this);
    }
}
