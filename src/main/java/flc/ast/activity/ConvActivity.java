/*
 * Converts one file named by the static filePath. When isPdf is set, a PDF is turned into images;
 * otherwise an image is turned into a PDF. Both directions go through PdfUtil with a
 * ConvResultListener, in mode 1 or mode 0. The output path reaches this activity through
 * setSavePath, and share and print read it from there. Saving to the conversion record runs
 * ConvRecordCallback through RxUtil, and markSaved blocks a second save.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.pdf.lib.model.PdfUtil;
import com.valtaza.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.databinding.ActivityConvBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ConvActivity extends BaseAc<ActivityConvBinding> {

    /**
     * Both static inputs must be set before this screen starts. initData reads them once.
     */
    public static boolean isPdf;//是否为pdf文件
    public static String filePath = "";//文件路径

    /**
     * Output file path, filled through setSavePath. Share and print use it as given, and it starts
     * empty.
     */
    private String savePath = "";
    /**
     * Set by markSaved. After that, the save button only shows a toast.
     */
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_conv;
    }

    @Override
    public void initView() {
        mDataBinding.ivReturn.setOnClickListener((View.OnClickListener) v -> {
            finish();
        });
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivPrint.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty treats both null and "" as empty. In that case nothing is converted
        // and the title keeps its layout text.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        mDataBinding.tvConvTitle.setText(getString(isPdf ? R.string.img_conv_title_pdf_to_img : R.string.img_conv_title_img_to_pdf));
        if (isPdf) {
            //把pdf转图片
            Uri uri = UriUtil.path2Uri(mContext, filePath);
            pdfConvImg(uri);
        } else {
            //将图片生成pdf
            imgConvPdf();
        }
    }

    private void imgConvPdf() {
        // img2Pdf takes a list, but only the single input path is passed.
        List<String> paths = new ArrayList<>();
        paths.add(filePath);
        PdfUtil.img2Pdf(paths, new ConvResultListener(this, 0));
    }

    private void pdfConvImg(Uri uri) {
        PdfUtil.pdf2Img(uri, new ConvResultListener(this, 1));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // ivBack opens HomeActivity, while ivReturn only finishes this screen.
                startActivity(HomeActivity.class);
                break;
            case R.id.ivShare:
                shareFile();
                break;
            case R.id.ivSave:
                if (isSave) {
                    ToastUtils.showShort(R.string.img_saved_already);
                } else {
                    saveToRecord();
                }
                break;
            case R.id.ivPrint:
                printFile();
                break;
        }
    }

    //保存到转换记录
    private void saveToRecord() {
        showDialog(getString(R.string.ui_save_wait));
        RxUtil.create(new ConvRecordCallback(this));
    }

    /**
     * 打印文件
     */
    private void printFile() {
        Uri uri = UriUtil.path2Uri(mContext, savePath);
        // isPdf means the output is an image, so it is printed as a bitmap. A PDF output is
        // printed as a document.
        if (isPdf) {
            Printer.printBitmap(this, FileUtils.getFileName(savePath), uri);
        } else {
            Printer.printDoc(this, FileUtils.getFileName(savePath), uri);
        }
    }

    private void shareFile() {
        // Another app reads the file through the app's FileProvider: a file uri may not leave the
        // app.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(savePath));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // The MIME type follows the output: PDF input yields images, and image input yields a PDF.
        intent.setType(isPdf ? "image/*" : "application/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        startActivity(Intent.createChooser(intent, "Share File"));
    }

    /**
     * Static accessors let other classes in the package read and set the output path and the saved
     * flag.
     */
    public static String getSavePath(ConvActivity activity) {
        return activity.savePath;
    }

    public static void setSavePath(ConvActivity activity, String savePath) {
        activity.savePath = savePath;
    }

    public static void markSaved(ConvActivity activity) {
        activity.isSave = true;
    }
}
