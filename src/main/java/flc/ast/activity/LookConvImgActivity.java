/*
 * Shows one converted image, whose path a caller puts in the static imgPath before the page opens.
 * It offers close, delete, rename, print, save-to-album and share on that image. initView wires
 * the buttons and builds the two bottom dialogs once, and the dialogs' own buttons route back into
 * the same onClickCallback. Delete, rename and save each show a progress dialog and then run
 * through RxUtil with a callback object that holds this activity. markSaved sets isSave, and after
 * that a save tap only shows a toast.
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

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLookConvImgBinding;

import java.io.File;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

/**
 * 查看转换图片页面
 */
public class LookConvImgActivity extends BaseAc<ActivityLookConvImgBinding> {

    /**
     * Static, so a caller sets it before starting the page; initData, print and share all read it,
     * and an empty value skips only the image load.
     */
    public static String imgPath="";

    private EditText renameText;
    private Dialog myRenameDialog;
    private Dialog myDeleteDialog;
    /**
     * Becomes true only through markSaved; since it is an instance field, each new page starts
     * unsaved.
     */
    private boolean isSave=false;


    @Override
    public int onCreate() {
        return R.layout.activity_look_conv_img;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);

        mDataBinding.lookConvIvBack.setOnClickListener(new IdClickListener(this, 9));
        mDataBinding.lookConvTvClose.setOnClickListener(this);
        mDataBinding.lookConvTvDelete.setOnClickListener(this);
        mDataBinding.lookConvTvRename.setOnClickListener(this);
        mDataBinding.lookConvTvPrint.setOnClickListener(this);
        mDataBinding.lookConvTvSave.setOnClickListener(this);
        mDataBinding.lookConvTvShare.setOnClickListener(this);
        // Dialogs are built here, before any click, because onClickCallback uses myDeleteDialog,
        // myRenameDialog and renameText without null checks.
        deleteDialog();
        renameDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)){
            return;
        }
        // Glide loads the file asynchronously into the main image view.
        Glide.with(mContext).load(imgPath).into(mDataBinding.lookConvIvImage);
    }

    @Override
    public void onClickCallback(View v) {
        // One dispatcher serves both the page buttons and the dialog buttons, because both dialogs
        // register this activity as their listener; each branch returns, so a click runs one
        // action.
        int id = v.getId();
        if (id == R.id.lookConvTvClose) {
            finish();
            return;
        }

        if (id == R.id.lookConvTvDelete) {
            myDeleteDialog.show();
            return;
        }
        if (id==R.id.cancelTvDelete){
            //取消删除
            myDeleteDialog.dismiss();
            return;
        }
        if (id==R.id.sureTvDelete){
            //确认删除
            myDeleteDialog.dismiss();
            deleteRecord();
            return;
        }

        if (id==R.id.lookConvTvRename){
            // Clears the field each time, so the dialog never shows the previously typed name.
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
            // An empty name stops here with a toast and leaves the dialog open for another try.
            if (TextUtils.isEmpty(renameS)){
                ToastUtils.showShort(R.string.save_file_name);
                return;
            }

            renameRecord(renameS);
            return;
        }

        if (id==R.id.lookConvTvPrint){
            //打印
            Uri uri = UriUtil.path2Uri(mContext, imgPath);
            Printer.printBitmap(this, com.blankj.utilcode.util.FileUtils.getFileName(imgPath), uri);
            return;
        }

        if (id==R.id.lookConvTvSave){
            // A repeat save after markSaved only shows the saved-to-album toast and copies
            // nothing.
            if (isSave){
                ToastUtils.showShort(R.string.saved_to_album);
                return;
            }

            saveToAlbum();
            return;
        }

        if (id==R.id.lookConvTvShare){
            shareFile();
            return;
        }

    }

    //重命名记录
    private void renameRecord(String name) {
        // The progress dialog comes first; the rename work then runs through RxUtil with a
        // callback holding this activity and the new name.
        showDialog(getString(R.string.img_processing));
        RxUtil.create(new RenameFileCallback(this,name));
    }

    //删除记录
    private void deleteRecord() {
        showDialog(getString(R.string.img_processing));
        RxUtil.create(new DeleteFileCallback(this));
    }

    //删除弹窗
    private void deleteDialog() {
        // Bottom-anchored dialog at 90% of screen width, raised 50 pixels from the bottom edge; on
        // a 1080-pixel-wide screen, lp.width is (int)(1080*0.9) = 972.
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
        // Both buttons go to onClickCallback, which tells them apart by the ids cancelTvDelete and
        // sureTvDelete.
        cancelDelete.setOnClickListener(this);
        sureDelete.setOnClickListener(this);
    }


    private void saveToAlbum() {
        showDialog(getString(R.string.save_album_bar));
        RxUtil.create(new CopyConvImageCallback(this));
    }

    /**
     * Static entry point that sets isSave on the given instance, so code outside the activity can
     * mark the page saved.
     */
    public static void markSaved(LookConvImgActivity ac){
        ac.isSave=true;
    }

    //分享文件
    private void shareFile() {
        // A single image is shared through a uri built from imgPath, with a wildcard image type so
        // any image viewer can accept it.
        // Through the app's FileProvider: a file uri may not leave the app.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(imgPath));//路径转化为uri
        //创建分享的Intent
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);//设置分享行为
        share.setType("image/*");//设置分享内容的类型
        share.putExtra(Intent.EXTRA_STREAM, uri);
        //创建分享的Dialog
        share = Intent.createChooser(share, "Share File");
        startActivity(share);//启动分享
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

        // Kept in a field so the confirm branch can read what was typed.
        renameText = view.findViewById(R.id.edRename);
        TextView reDone = view.findViewById(R.id.tvRenameSure);
        TextView reCancel = view.findViewById(R.id.tvRenameCancel);
        reCancel.setOnClickListener(this);
        reDone.setOnClickListener(this);
    }
}
