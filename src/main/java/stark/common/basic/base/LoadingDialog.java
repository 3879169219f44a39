/*
 * Built in code as a horizontal row: a spinner, then the text padded 20 dp from it. show reuses an
 * instance, so each screen keeps at most one such dialog.
 */
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * The progress dialog of the base screens: a spinner and a text; the user cannot cancel it.
 */
class LoadingDialog extends Dialog {

    private final TextView mTextView;

    LoadingDialog(Context context) {
        super(context);
        // The back key does not close it; only dismiss does.
        setCancelable(false);
        int padding = SizeUtils.dp2px(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context));
        mTextView = new TextView(context);
        // Left padding only, which spaces the text from the spinner.
        mTextView.setPadding(padding, 0, 0, 0);
        root.addView(mTextView);
        setContentView(root);
    }

    void setText(String text) {
        mTextView.setText(text);
    }

    /**
     * Shows the dialog with the text, reusing the one given when there is one.
     */
    static LoadingDialog show(Context context, LoadingDialog dialog, String text) {
        // A null dialog makes a new one bound to the given context.
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        dialog.setText(text);
        // When it is already showing, it just takes the new text, so a second showDialog updates
        // the dialog rather than stacking another.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }
}
