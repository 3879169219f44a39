// Stand-in for the XPopup library, which Maven Central does not serve: only what the glue code calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup with a text field; a() is the posted step that puts the focus in the field.
 */
public class InputConfirmPopupView extends FrameLayout {
    public final EditText editText;

    public InputConfirmPopupView(Context context) {
        super(context);
        editText = new EditText(context);
        addView(editText);
    }

    public static void a(InputConfirmPopupView view) {
        view.editText.requestFocus();
    }
}
