/*
 * Builds its layout in code: the message, with 20 dp padding, above a row of Cancel and OK aligned
 * to the end. Both buttons are routed to the static click handler.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Asks whether to leave the app: OK closes the activity's task, cancel only the dialog.
 */
public class DefExitAppDialog extends Dialog {

    private final Activity mActivity;

    public DefExitAppDialog(Activity activity, String message) {
        super(activity);
        mActivity = activity;
        int padding = SizeUtils.dp2px(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        // Cancel is added before OK, so with the row aligned to the end, OK sits last, at the far
        // edge.
        for (int id : new int[]{android.R.id.button2, android.R.id.button1}) {
            Button button = new Button(activity);
            button.setId(id);
            // The label follows the id, so the standard button ids alone decide which button is
            // OK.
            button.setText(id == android.R.id.button1 ? android.R.string.ok : android.R.string.cancel);
            button.setOnClickListener(v -> onViewClicked(this, v));
            buttons.addView(button);
        }
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * A click in the dialog: OK (android.R.id.button1) leaves the app, any other view closes the
     * dialog.
     */
    public static void onViewClicked(DefExitAppDialog dialog, View view) {
        // The dialog is dismissed first in both cases, so none is left over an activity that is
        // finishing.
        dialog.dismiss();
        if (view.getId() == android.R.id.button1) {
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            dialog.mActivity.finishAffinity();
        }
    }
}
