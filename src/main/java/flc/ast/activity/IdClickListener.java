/*
 * One listener class serves the back buttons of many screens. Each screen passes itself and a
 * fixed kind number, and onClick branches on that number. A screen needing its own back handling
 * gets a case here, and every unknown kind just finishes.
 */
package flc.ast.activity;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of a screen's back button; kind tells the screens apart. Kind 8, the scan result,
 * clears the stored pages before it closes, as its back key does; every other kind closes its
 * screen.
 */
public final class IdClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public IdClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 8:
                // The cast holds only if kind 8 is always built with a FileScanResultActivity. Any
                // other activity with kind 8 throws ClassCastException.
                FileScanResultActivity.doGotoFinish((FileScanResultActivity) this.activity);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
