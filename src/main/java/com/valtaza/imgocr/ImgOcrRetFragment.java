/*
 * Builds a text field over a copy button in code, takes the text from its arguments and fills the
 * field in a posted step after the view is created. The copy button copies whatever the field
 * holds at that moment, edits included.
 */
package com.valtaza.imgocr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Shows the recognised text, which the user may correct and copy.
 */
public class ImgOcrRetFragment extends Fragment {

    private static final String ARG_TEXT = "text";

    private EditText mTextView;

    /**
     * The text travels in the arguments, so the fragment gets it back when it is recreated.
     */
    public static ImgOcrRetFragment newInstance(String text) {
        ImgOcrRetFragment fragment = new ImgOcrRetFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mTextView = new EditText(inflater.getContext());
        mTextView.setGravity(Gravity.TOP);
        // Weight 1 with zero height lets the field take all the height the button leaves.
        root.addView(mTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button copyView = new Button(inflater.getContext());
        copyView.setText(R.string.copy);
        copyView.setOnClickListener(v -> {
            ClipboardUtils.copyText(mTextView.getText());
            ToastUtils.showShort(R.string.img_copied);
        });
        root.addView(copyView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filling the field is posted so it runs after the view has been attached and laid out.
        view.post(() -> onPostedRun(this));
    }

    /**
     * Once the page is laid out: shows the text with the cursor at its end, or says that no text
     * was found.
     */
    public static void onPostedRun(ImgOcrRetFragment fragment) {
        String text = fragment.requireArguments().getString(ARG_TEXT);
        // Empty or missing text leaves the field blank and only shows a toast.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(R.string.tip_no_text_found);
            return;
        }
        fragment.mTextView.setText(text);
        // Puts the cursor at the end so further typing appends.
        fragment.mTextView.setSelection(text.length());
    }
}
