/*
 * Forwards PrintHelper's finish notice for a bitmap to the app's callback.
 */
package print;

import androidx.print.PrintHelper;

import com.valtaza.print.lib.PrintFinishCallback;

/**
 * Hands PrintHelper's finish notice for a printed bitmap on to the app's PrintFinishCallback.
 */
public final class PrintBitmapCallbackAdapter implements PrintHelper.OnPrintFinishCallback {
    public final PrintFinishCallback callback;

    /**
     * The callback may be null; it is checked only when onFinish runs.
     */
    public PrintBitmapCallbackAdapter(PrintFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        // A null callback means no completion notice is wanted.
        if (callback != null) {
            callback.onPrintFinish();
        }
    }
}
