/*
 * Runs when an image print from a uri ends: it stores an IMG record, then forwards the notice to
 * the wrapped callback.
 */
package print;

import android.net.Uri;

import androidx.print.PrintHelper;

import com.valtaza.print.lib.Printer;
import com.valtaza.print.lib.db.PrintDbHelper;
import com.valtaza.print.lib.db.PrintType;

/**
 * Finish notice for an image printed from its Uri: the job is stored as an IMG print record,
 * then the wrapped PrintHelper callback (if any) is told.
 */
public final class PrintUriCallbackAdapter implements PrintHelper.OnPrintFinishCallback {
    public final String jobName;
    public final Uri uri;
    public final PrintHelper.OnPrintFinishCallback callback;

    public PrintUriCallbackAdapter(String jobName, Uri uri, PrintHelper.OnPrintFinishCallback callback) {
        this.jobName = jobName;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        // A null uri skips the record, but the wrapped callback below is still called.
        if (uri != null) {
            // The record is stored under jobName, before the wrapped callback runs.
            PrintDbHelper.insert(Printer.createPrintRecord(PrintType.IMG, jobName, uri));
        }
        if (callback != null) {
            callback.onFinish();
        }
    }
}
