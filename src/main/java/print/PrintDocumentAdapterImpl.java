/*
 * Passes a document through the print framework unchanged. onLayout reports a document with an
 * unknown page count, onWrite copies the bytes from the content uri into the print output, and
 * onFinish forwards the end of the job to jobCallback. activity and uri must be set before the
 * framework calls onWrite.
 */
package print;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import androidx.print.PrintHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prints the document at uri as it is: its bytes are copied to the print output. Printer sets the
 * fields before and just after PrintManager.print.
 */
public final class PrintDocumentAdapterImpl extends PrintDocumentAdapter {
    /**
     * These fields are public and mutable. activity and uri are used in onWrite without a null
     * check, so they must be set before the print system writes.
     */
    public Activity activity;
    public String documentName;
    public Uri uri;
    public PrintHelper.OnPrintFinishCallback jobCallback;

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // This is checked before the info is built, so a cancelled layout reports only the
        // cancellation.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The bytes are never parsed, so the page count stays unknown. A null newAttributes counts
        // as a change.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(documentName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        // The document itself does not change with the attributes; only a change asks for a
        // new write.
        callback.onLayoutFinished(info, newAttributes == null || !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // try-with-resources closes both streams on every path, including the early returns below.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            // A null stream ends the write as a failure that names the uri.
            if (in == null) {
                callback.onWriteFailed("Can't open " + uri);
                return;
            }
            // The file is copied in 8 KB chunks: a 20,000-byte file takes reads of 8192, 8192 and
            // 3616 bytes, then -1 ends the loop. A read of 0 bytes keeps the loop going.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) >= 0) {
                // Cancellation is checked once per chunk, after each read; bytes already written
                // stay in the destination.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                out.write(buffer, 0, read);
            }
            // ALL_PAGES is reported whatever pages were asked for, since the whole file was
            // copied.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException | RuntimeException e) {
            // Runtime errors, such as a NullPointerException from an unset activity, also end in
            // onWriteFailed instead of escaping into the print system's call.
            callback.onWriteFailed(e.toString());
        }
    }

    @Override
    public void onFinish() {
        // Printer sets the job callback once print() has returned the job.
        if (jobCallback != null) {
            jobCallback.onFinish();
        }
    }
}
