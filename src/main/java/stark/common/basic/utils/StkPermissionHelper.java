/*
 * Wraps utilcode's PermissionUtils in a builder. permission expands the app's own image-and-video
 * alias into real permissions, reqPermissionDesc and callback store their values, and request
 * starts the library request. When a description is set, the library's explain step shows a dialog
 * first: OK goes on to the system prompt, and cancel stops and reports a denial. The library's
 * result is reduced to onGranted, or to onDenied with a never-ask-again flag.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A runtime permission request: the permissions, a description that is shown before the system
 * asks, and a callback. For example:
 * <pre>
 * StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(desc)
 *         .callback(callback).request();
 * </pre>
 * {@link #ACCESS_IMAGE_VIDEO} stands for the permissions that read images and videos on the
 * device's SDK level.
 */
public class StkPermissionHelper {

    /**
     * Not a platform permission: permission replaces it, so it never reaches the system.
     */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    /**
     * Result of a request.
     */
    public abstract static class ACallback {

        /**
         * All permissions are granted.
         */
        public abstract void onGranted();

        /**
         * Some permission is not granted; neverAskAgain when the user told the system not to ask
         * again.
         */
        public abstract void onDenied(boolean neverAskAgain);
    }

    /**
     * Already expanded, and set once per helper.
     */
    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                // On API 33 and above the alias becomes READ_MEDIA_IMAGES plus READ_MEDIA_VIDEO,
                // and below that it becomes READ_EXTERNAL_STORAGE. So
                // permission(ACCESS_IMAGE_VIDEO, CAMERA) gives three entries on 33 and two below
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                // Other strings pass through unchanged, duplicates included.
                list.add(permission);
            }
        }
        return new StkPermissionHelper(list.toArray(new String[0]));
    }

    /**
     * The description shown to the user before the permissions are asked for.
     */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        PermissionUtils utils = PermissionUtils.permission(mPermissions)
                .callback((isAllGranted, granted, deniedForever, denied) -> {
                    // Without a callback the result is dropped.
                    if (mCallback == null) {
                        return;
                    }
                    if (isAllGranted) {
                        mCallback.onGranted();
                    } else {
                        // Any permission denied forever sets neverAskAgain, even if others were
                        // denied only once.
                        mCallback.onDenied(!deniedForever.isEmpty());
                    }
                });
        // An empty description skips the explain step, so the system prompt comes straight away.
        if (!TextUtils.isEmpty(mDesc)) {
            utils.explain(this::showDesc);
        }
        utils.request();
    }

    /**
     * Shows the description with a cancel and an OK button over the request's activity.
     */
    private void showDesc(UtilsTransActivity activity, List<String> denied,
                          PermissionUtils.OnExplainListener.ShouldRequest shouldRequest) {
        Dialog dialog = new Dialog(activity);
        // Not cancelable, so the user must press one of the two buttons for the request to go on
        // or stop.
        dialog.setCancelable(false);
        int padding = SizeUtils.dp2px(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView descView = new TextView(activity);
        descView.setText(mDesc);
        root.addView(descView);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        // Cancel is added before OK, and END gravity right-aligns the pair.
        for (int id : new int[]{android.R.id.button2, android.R.id.button1}) {
            Button button = new Button(activity);
            button.setId(id);
            button.setText(id == android.R.id.button1 ? android.R.string.ok : android.R.string.cancel);
            button.setOnClickListener(v -> {
                // The dialog closes before the request resumes or stops, and a cancel is reported
                // here as onDenied(false).
                dialog.dismiss();
                onViewClicked(shouldRequest, v);
                if (v.getId() != android.R.id.button1 && mCallback != null) {
                    mCallback.onDenied(false);
                }
            });
            buttons.addView(button);
        }
        root.addView(buttons);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * A click in the description: OK (android.R.id.button1) goes on to ask for the permissions,
     * any other view gives up the request.
     */
    public static void onViewClicked(PermissionUtils.OnExplainListener.ShouldRequest shouldRequest, View view) {
        shouldRequest.start(view.getId() == android.R.id.button1);
    }
}
