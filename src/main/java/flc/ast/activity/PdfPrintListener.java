/*
 * Shared PDF listener for several screens; type chooses which activity the stored BaseAc is cast
 * to. onStart shows a loading dialog on that screen. The creation onEnd dismisses it and, on
 * success, sends the new PDF to printing through Printer.printDoc. The image onEnd previews the
 * first rendered page in PdfPrintActivity. A type that does not match the activity passed in
 * throws a ClassCastException at the cast.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.valtaza.pdf.lib.model.IPdf2ImgListener;
import com.valtaza.pdf.lib.model.IPdfCreateListener;
import com.valtaza.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.R;

import java.io.File;
import java.util.List;

public final class PdfPrintListener implements IPdfCreateListener, IPdf2ImgListener {
    /**
     * In onStart 0 means FileScanResultActivity, 1 LookFileRecordActivity, 2 PdfPrintActivity and
     * any other value ShootCompActivity.
     */
    public final int type;
    /**
     * Held as BaseAc so one listener class serves all these screens; each callback casts it
     * according to type.
     */
    public final BaseAc activity;

    public PdfPrintListener(BaseAc baseAc, int type) {
        this.type = type;
        this.activity = baseAc;
    }

    @Override // com.valtaza.pdf.lib.model.IPdfCreateListener
    public final void onStart() {
        // For example type 2 shows the dialog on a PdfPrintActivity, while 3, any larger value or
        // a negative one targets ShootCompActivity.
        switch (type) {
            case 0:
                FileScanResultActivity fileScanResultActivity = (FileScanResultActivity) this.activity;
                fileScanResultActivity.showDialog(fileScanResultActivity.getString(R.string.tip_loading));
                return;
            case 1:
                LookFileRecordActivity lookFileRecordActivity = (LookFileRecordActivity) this.activity;
                lookFileRecordActivity.showDialog(lookFileRecordActivity.getString(R.string.tip_loading));
                return;
            case 2:
                PdfPrintActivity pdfPrintActivity = (PdfPrintActivity) this.activity;
                pdfPrintActivity.showDialog(pdfPrintActivity.getString(R.string.tip_loading));
                return;
            default:
                ShootCompActivity shootCompActivity = (ShootCompActivity) this.activity;
                shootCompActivity.showDialog(shootCompActivity.getString(R.string.tip_loading));
                return;
        }
    }

    /**
     * This is called once a PDF is created and sends it to the printer; a failed creation only
     * dismisses the dialog. Type 2 takes the default branch here and is cast to ShootCompActivity.
     */
    @Override // com.valtaza.pdf.lib.model.IPdfCreateListener
    public final void onEnd(boolean success, String pdfPath) {
        switch (type) {
            case 0:
                FileScanResultActivity fileScanResultActivity = (FileScanResultActivity) this.activity;
                fileScanResultActivity.dismissDialog();
                if (!success) {
                    return;
                }
                // The print job is named after the file's base name, and UriUtils.file2Uri
                // supplies the file's content for the print.
                Printer.printDoc(fileScanResultActivity, FileUtils.getFileNameNoExtension(pdfPath), UriUtils.file2Uri(new File(pdfPath)));
                return;
            case 1:
                LookFileRecordActivity lookFileRecordActivity = (LookFileRecordActivity) this.activity;
                lookFileRecordActivity.dismissDialog();
                if (!success) {
                    return;
                }
                // Same print step as type 0, run on LookFileRecordActivity.
                Printer.printDoc(lookFileRecordActivity, FileUtils.getFileNameNoExtension(pdfPath), UriUtils.file2Uri(new File(pdfPath)));
                return;
            default:
                ShootCompActivity shootCompActivity = (ShootCompActivity) this.activity;
                shootCompActivity.dismissDialog();
                if (!success) {
                    return;
                }
                Printer.printDoc(shootCompActivity, FileUtils.getFileNameNoExtension(pdfPath), UriUtils.file2Uri(new File(pdfPath)));
                return;
        }
    }

    @Override // com.valtaza.pdf.lib.model.IPdf2ImgListener
    public final void onEnd(int pageCount, List<String> imgPaths) {
        // This cast ignores type, so the activity must be a PdfPrintActivity whenever this
        // callback fires.
        PdfPrintActivity pdfPrintActivity = (PdfPrintActivity) this.activity;
        pdfPrintActivity.dismissDialog();
        // A null or empty image list only closes the dialog, with no toast and no change to the
        // preview.
        if (imgPaths == null || imgPaths.size() == 0) {
            return;
        }
        // Only the first page is shown; pageCount is not used.
        Glide.with(pdfPrintActivity.mContext).load(imgPaths.get(0)).into(pdfPrintActivity.mDataBinding.ivImage);
    }
}
