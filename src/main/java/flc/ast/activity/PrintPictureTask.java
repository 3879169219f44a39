/*
 * A Runnable that, when run, starts an RxUtil job with a PrintPictureSaveCallback bound to this
 * task, which keeps its PrintPictureActivity.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class PrintPictureTask implements Runnable {
    public final PrintPictureActivity activity;

    public PrintPictureTask(PrintPictureActivity printPictureActivity) {
        this.activity = printPictureActivity;
    }

    @Override
    public final void run() {
        RxUtil.create(new PrintPictureSaveCallback(this));
    }
}
