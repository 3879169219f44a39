/*
 * Starts the album save of a BackgroundActivity by passing RxUtil.create a new AlbumSaveCallback,
 * which reads the activity through this runnable.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class AlbumSaveRunnable implements Runnable {
    public final BackgroundActivity activity;

    public AlbumSaveRunnable(BackgroundActivity backgroundActivity) {
        this.activity = backgroundActivity;
    }

    @Override
    public final void run() {
        RxUtil.create(new AlbumSaveCallback(this));
    }
}
