package app.runner;

import android.graphics.Bitmap;

import flc.ast.activity.BackgroundActivity;
import flc.ast.activity.DiscriminateActivity;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Result of the body segmentation that DiscriminateActivity asks for (kind 23): the cut-out person
 * goes on to the background screen; a failure shows the screen's failure dialog, which closes it.
 * It is also the splash hook's completion callback.
 */
public final class HumanSegCallback implements IReqRetCallback<Bitmap> {
    public final Object target;
    public final int kind;

    public HumanSegCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean success, String msg, Bitmap bitmap) {
        DiscriminateActivity activity = (DiscriminateActivity) this.target;
        if (!success || bitmap == null) {
            DiscriminateActivity.startShowDefeat(activity);
            return;
        }
        // BackgroundActivity reads the static field when it starts.
        BackgroundActivity.bitmap = bitmap;
        activity.startActivity(BackgroundActivity.class);
        activity.finish();
    }

    /**
     * The splash step is over: a waiting target, when it is a Runnable, runs next.
     */
    public final void onComplete() {
        if (this.target instanceof Runnable) {
            ((Runnable) this.target).run();
        }
    }
}
