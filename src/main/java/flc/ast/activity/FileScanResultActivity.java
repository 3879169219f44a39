package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.valtaza.pdf.lib.model.PdfUtil;
import com.valtaza.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyBannerAdapter;
import flc.ast.databinding.ActivityFileScanResultBinding;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flc.ast.activity.IdClickListener;
import pagechange.PageChangeListener;
import app.adapter.TextHolder;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

/**
 * Shows the result of a scan. In single mode it shows the image at imgPath. When isMore is set, it
 * shows a banner of the images stored as a TextHolder list through SPUtil, followed by imgPath.
 * The save, share, record and print buttons each build a path list with the stored images first
 * and imgPath last. Save and record run in the background through RxUtil callbacks while a
 * progress dialog is shown, and printing several images first turns them into a PDF with PdfUtil.
 * Leaving the screen through gotoFinish stores an empty list in place of the old one, so the next
 * multi-image scan starts empty.
 */
public class FileScanResultActivity extends BaseAc<ActivityFileScanResultBinding> {

    public static String imgPath = "";

    /**
     * Static flag that picks single or multi mode. It must be set, along with imgPath, before the
     * activity starts.
     */
    public static boolean isMore = false;
    /**
     * Holds the stored images, and is filled only in multi mode. Outside callbacks read it through
     * getImageList, and gotoFinish clears it.
     */
    private List<TextHolder> listPath = new ArrayList<>();
    /**
     * Set through markSaved. Once true, Save only calls ToastUtils.showShort and copies nothing.
     */
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_file_scan_result;
    }

    @Override
    public void initData() {
        if (isMore) {
            mDataBinding.tvTitle.setText(R.string.img_scan_result_multi);
            mDataBinding.ivImage.setVisibility(View.GONE);
            mDataBinding.bannerContainer.setVisibility(View.VISIBLE);

            List<String> pathList = new ArrayList<>();
            Type type = new TypeToken<List<TextHolder>>() {
            }.getType();
            List<TextHolder> data = (List<TextHolder>) SPUtil.getObject(mContext, type);

            // A null or empty stored list leaves only the current image in the banner.
            if (data != null && data.size() != 0) {
                listPath.addAll(data);

                for (TextHolder textHolder : listPath) {
                    pathList.add(textHolder.text);
                }
            }

            pathList.add(imgPath);
            // Example: stored images A and B with imgPath C give [A, B, C]. Reversed, that is [C,
            // B, A], so the newest image comes first. An empty entry is then added to make [C, B,
            // A, ""], and setData leaves that entry out of the page total.
            Collections.reverse(pathList);
            pathList.add("");

            setData(pathList);
        } else {
            mDataBinding.tvTitle.setText(R.string.img_scan_result_single);
            mDataBinding.ivImage.setVisibility(View.VISIBLE);
            mDataBinding.bannerContainer.setVisibility(View.GONE);

            // In single mode an empty path shows no image.
            if (TextUtils.isEmpty(imgPath)) return;

            Glide.with(this).load(imgPath).into(mDataBinding.ivImage);
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new IdClickListener(this, 8));
        mDataBinding.flRecord.setOnClickListener(this);
        mDataBinding.flPrint.setOnClickListener(this);
        mDataBinding.flShare.setOnClickListener(this);
        mDataBinding.flSave.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through gotoFinish, so the stored image list is reset there as well.
        gotoFinish();
    }

    private void gotoFinish() {
        listPath.clear();
        Type type = new TypeToken<List<TextHolder>>() {
        }.getType();
        // Storing the now-empty listPath replaces whatever list was stored before.
        SPUtil.putObject(mContext, listPath, type);
        finish();
    }

    // Accessors used by the callbacks outside this class
    public static List getImageList(FileScanResultActivity activity) {
        return activity.listPath;
    }

    public static void markSaved(FileScanResultActivity activity) {
        activity.isSave = true;
    }

    public static void doGotoFinish(FileScanResultActivity activity) {
        activity.gotoFinish();
    }

    private void setData(List<String> paths) {
        MyBannerAdapter bannerAdapter = new MyBannerAdapter(mContext, paths);
        mDataBinding.banner.setAdapter(bannerAdapter, false);
        mDataBinding.banner.setBannerGalleryEffect(30, 20);
        mDataBinding.banner.isAutoLoop(false);

        mDataBinding.pageIndicator.setVisibility(View.VISIBLE);
        mDataBinding.tvCurrentPage.setText("1");
        // The total leaves out the last entry. For [C, B, A, ""] this shows "/3".
        mDataBinding.tvTotalPage.setText("/" + (paths.size() - 1));

        // The page listener gets code 9, and both listeners get the same padded path list as the
        // banner.
        mDataBinding.banner.addOnPageChangeListener(new PageChangeListener(9, this, paths));
        mDataBinding.banner.setOnBannerListener(new BannerAddImageListener(this, paths));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.flSave:
                // After markSaved has run, a second Save only shows a toast and copies nothing.
                if (isSave) {
                    ToastUtils.showShort(R.string.state_saved_already);
                } else {
                    List<String> pathList = new ArrayList<>();
                    // Unlike the banner, these lists keep the stored order with imgPath last. For
                    // A, B and C the list is [A, B, C].
                    if (isMore) {
                        for (TextHolder textHolder : listPath) {
                            pathList.add(textHolder.text);
                        }
                    }

                    pathList.add(imgPath);
                    saveImg(pathList);
                }
                break;
            case R.id.flShare:
                List<String> pathList = new ArrayList<>();
                if (isMore) {
                    for (TextHolder textHolder : listPath) {
                        pathList.add(textHolder.text);
                    }
                }
                pathList.add(imgPath);
                shareFile(pathList);
                break;
            case R.id.flRecord:
                List<String> saves = new ArrayList<>();
                if (isMore) {
                    for (TextHolder textHolder : listPath) {
                        saves.add(textHolder.text);
                    }
                }
                saves.add(imgPath);
                saveRecord(saves);
                break;
            case R.id.flPrint:
                if (isMore) {
                    List<String> picPath = new ArrayList<>();
                    for (TextHolder textHolder : listPath) {
                        picPath.add(textHolder.text);
                    }
                    picPath.add(imgPath);
                    printImgs(picPath);
                } else {
                    Uri uri = UriUtil.path2Uri(mContext, imgPath);
                    // A single image is printed directly from its Uri, with its file name as the
                    // job name.
                    Printer.printBitmap(this, com.blankj.utilcode.util.FileUtils.getFileName(imgPath), uri);
                }
                break;
        }
    }

    private void saveImg(List<String> pathList) {
        showDialog(getString(R.string.ui_save_wait));
        RxUtil.create(new CopyFileImagesCallback(this, pathList));
    }

    private void shareFile(List<String> files) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");

        ArrayList<Uri> uris = new ArrayList<>();
        for (String filePath : files) {
            File file = new File(filePath);
            // The authority is the package name plus ".provider", so it must match a FileProvider
            // declared for the app. getUriForFile throws if the file is outside that provider's
            // configured paths.
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
            uris.add(uri);
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(Intent.createChooser(intent, "Share files"));
    }

    private void printImgs(List<String> pathList) {
        // PdfUtil builds one PDF from all the images, and PdfPrintListener with code 0 gets the
        // result.
        PdfUtil.img2Pdf(pathList, new PdfPrintListener(this, 0));
    }

    private void saveRecord(List<String> pathList) {
        showDialog(getString(R.string.ui_save_wait));
        RxUtil.create(new FileRecordSaveCallback(this, pathList));
    }
}
