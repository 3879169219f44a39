/*
 * Handles the result of a body segmentation request on a DiscriminateActivity, and also serves as
 * a completion hook that runs its target.
 */
package app.runner;

import android.content.Intent;
import android.graphics.Bitmap;

import flc.ast.activity.BackgroundActivity;
import flc.ast.activity.DiscriminateActivity;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Kind 23 takes the body segmentation result of a DiscriminateActivity: a cut-out goes on to
 * BackgroundActivity, a failure shows the defeat dialog. As a splash step it only completes.
 */
public final class HumanSegCallback implements IReqRetCallback<Bitmap> {
    public final Object target;
    public final int kind;

    public HumanSegCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success, String msg, Bitmap data) {
        DiscriminateActivity activity = (DiscriminateActivity) target;
        if (success && data != null) {
            // The cut-out is handed over in a static field of BackgroundActivity rather than in
            // the Intent.
            BackgroundActivity.bitmap = data;
            activity.startActivity(new Intent(activity, BackgroundActivity.class));
            // Finishing removes the segmentation screen, so Back from the background screen does
            // not return to it.
            activity.finish();
        } else {
            // A failure, or a success that carries a null bitmap, shows the defeat dialog.
            DiscriminateActivity.startShowDefeat(activity);
        }
    }

    /**
     * The splash step is done; the target, when it is a Runnable, goes on.
     */
    public void onComplete() {
        // A target that is not a Runnable is left as it is.
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
