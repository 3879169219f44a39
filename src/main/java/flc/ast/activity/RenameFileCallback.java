/*
 * Renames the file at LookConvImgActivity's static imgPath in the background to the given name,
 * keeping its extension. It then dismisses the dialog, shows a renamed toast and finishes the
 * activity. The toast and finish happen even when no rename took place.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class RenameFileCallback implements RxUtil.Callback {
    public final LookConvImgActivity activity;
    public final String name;

    public RenameFileCallback(LookConvImgActivity lookConvImgActivity, String name) {
        this.activity = lookConvImgActivity;
        this.name = name;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.ui_renamed);
        activity.finish();
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        String ext = FileUtils.getFileExtension(LookConvImgActivity.imgPath);
        String path = LookConvImgActivity.imgPath;
        // The file's extension is kept: renaming "a/scan.png" with name "doc" gives "doc.png" in
        // folder "a".
        String newName = this.name + "." + ext;
        File file = FileUtils.getFileByPath(path);
        // Nothing is renamed when the file is missing, when the new name is blank per StringUtils.isSpace, or
        // when the name is unchanged.
        if (file != null && file.exists() && !StringUtils.isSpace(newName) && !newName.equals(file.getName())) {
            File newFile = new File(file.getParent() + File.separator + newName);
            // When a file with the new name already exists the rename is skipped; the result of
            // renameTo is not checked either.
            if (!newFile.exists()) {
                file.renameTo(newFile);
            }
        }
        observableEmitter.onNext("");
    }
}
