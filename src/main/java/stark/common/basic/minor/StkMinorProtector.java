/*
 * Builds a notice dialog in code: the text sits over a single OK button, and that button is the
 * only way to close it.
 */
package stark.common.basic.minor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * The notice to minors: it shows its text until the user confirms it.
 */
public class StkMinorProtector extends Dialog {

    public StkMinorProtector(Activity activity, String notice) {
        super(activity);
        // Back presses and outside touches do not dismiss it, so the notice stays until the user
        // confirms it.
        setCancelable(false);
        int padding = SizeUtils.dp2px(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView noticeView = new TextView(activity);
        noticeView.setText(notice);
        root.addView(noticeView);
        Button button = new Button(activity);
        button.setId(android.R.id.button1);
        button.setText(android.R.string.ok);
        // The button routes through the static onViewClicked, passing this dialog.
        button.setOnClickListener(v -> onViewClicked(this, v));
        root.addView(button);
        setContentView(root);
    }

    /**
     * The user confirmed the notice.
     */
    public static void onViewClicked(StkMinorProtector protector, View view) {
        // The view is not used, so any click sent through this method closes the dialog.
        protector.dismiss();
    }
}
