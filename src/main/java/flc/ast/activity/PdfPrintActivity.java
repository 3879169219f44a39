/*
 * Shows a PDF whose path a caller puts in the static filePath before the page opens. The title
 * shows its file name, and PdfUtil.pdf2Img converts it, with the output going to a listener built
 * with this activity and 2. The print button sends the PDF file itself to the printer as a
 * document.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valtaza.pdf.lib.model.PdfUtil;
import com.valtaza.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPdfPrintBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.UriUtil;

/**
 * pdf打印页面
 */
public class PdfPrintActivity extends BaseAc<ActivityPdfPrintBinding> {

    public static String filePath="";

    @Override
    public int onCreate() {
        return R.layout.activity_pdf_print;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);

        mDataBinding.pdfPrintIvBack.setOnClickListener(new IdClickListener(this, 11));
        mDataBinding.pdfPrintTvPrint.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An empty path skips both the title and the conversion.
        if (TextUtils.isEmpty(filePath)){
            return;
        }
        mDataBinding.pdfPrintTvName.setText(com.blankj.utilcode.util.FileUtils.getFileName(filePath));
        pdfConvImg(UriUtil.path2Uri(mContext,filePath));
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.pdfPrintTvPrint) {
            //打印pdf
            Uri uri = UriUtil.path2Uri(mContext, filePath);
            Printer.printDoc(this, com.blankj.utilcode.util.FileUtils.getFileName(filePath), uri);
            return;
        }
    }

    //pdf转图片
    private void pdfConvImg(Uri uri){
        PdfUtil.pdf2Img(uri, new PdfPrintListener(this,2));
    }
}
