// Stand-in for the sign-in service's user centre: only what the app's code calls.
package com.valtaza.usersysui.lib.usercenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersysui.lib.R;

/**
 * The more-options dialog of the user centre: log out, or cancel.
 */
public class UserCenterMoreDialog extends Dialog {

    private final Button mLogoutView;

    public UserCenterMoreDialog(Context context) {
        super(context);
        int padding = SizeUtils.dp2px(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        mLogoutView = new Button(context);
        mLogoutView.setText(R.string.usu_logout);
        Button cancelView = new Button(context);
        cancelView.setText(R.string.cancel);
        for (Button button : new Button[]{mLogoutView, cancelView}) {
            button.setOnClickListener(v -> onViewClicked(this, v));
            root.addView(button);
        }
        setContentView(root);
    }

    /**
     * A click in the dialog: log out logs the user out; either way the dialog closes.
     */
    public static void onViewClicked(UserCenterMoreDialog dialog, View view) {
        if (view == dialog.mLogoutView) {
            UserModule.userApi().logout();
        }
        dialog.dismiss();
    }
}
