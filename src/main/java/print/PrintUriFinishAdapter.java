/*
 * Forwards PrintHelper's finish notice for an image printed from a uri to the app's callback.
 */
package print;

import android.net.Uri;

import androidx.print.PrintHelper;

import com.valtaza.print.lib.PrintFinishCallback;

/**
 * Finish notice for an image printed from its Uri: keeps the job name and the Uri beside the
 * app's PrintFinishCallback, which it calls when PrintHelper is done.
 */
public final class PrintUriFinishAdapter implements PrintHelper.OnPrintFinishCallback {
    public final String jobName;
    public final Uri uri;
    public final PrintFinishCallback callback;

    public PrintUriFinishAdapter(String jobName, Uri uri, PrintFinishCallback callback) {
        this.jobName = jobName;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        // A null callback means nothing happens when printing finishes; no record is stored here.
        if (callback != null) {
            callback.onPrintFinish();
        }
    }
}
