/*
 * Runs when a PDF print job ends: it stores a PDF record for a job that finished normally, then
 * tells the app's callback.
 */
package print;

import android.net.Uri;
import android.print.PrintJob;

import androidx.print.PrintHelper;

import com.valtaza.print.lib.PrintFinishCallback;
import com.valtaza.print.lib.Printer;
import com.valtaza.print.lib.db.PrintDbHelper;
import com.valtaza.print.lib.db.PrintType;

/**
 * Called by PrintDocumentAdapterImpl when the print system is done with a PDF: a job that was not
 * cancelled or failed is stored as a PDF print record, then the app's callback is told.
 */
public final class PrintJobCallbackAdapter implements PrintHelper.OnPrintFinishCallback {
    /**
     * printJob and uri may be null; then no record is stored, but the app's callback still runs.
     */
    public final PrintJob printJob;
    public final String docName;
    public final String jobName;
    public final Uri uri;
    public final PrintFinishCallback callback;

    public PrintJobCallbackAdapter(PrintJob printJob, String docName, String jobName, Uri uri,
                                   PrintFinishCallback callback) {
        this.printJob = printJob;
        this.docName = docName;
        this.jobName = jobName;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        // A job the user cancelled in the print dialog, or one that failed, leaves no record.
        if (printJob != null && uri != null && !printJob.isCancelled() && !printJob.isFailed()) {
            // The record is of type PDF and is built from docName and uri.
            PrintDbHelper.insert(Printer.createPrintRecord(PrintType.PDF, docName, uri));
        }
        // The app's callback runs whether or not a record was stored, and always after the store.
        if (callback != null) {
            callback.onPrintFinish();
        }
    }
}
