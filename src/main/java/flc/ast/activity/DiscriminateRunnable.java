package flc.ast.activity;

/**
 * type 0 starts recognition. Any other value dismisses the activity's dialog and closes the
 * activity.
 */
public final class DiscriminateRunnable implements Runnable {
    public final int type;
    public final DiscriminateActivity activity;

    public DiscriminateRunnable(DiscriminateActivity discriminateActivity, int i) {
        this.type = i;
        this.activity = discriminateActivity;
    }

    @Override
    public final void run() {
        DiscriminateActivity discriminateActivity;
        int i = this.type;
        switch (i) {
            case 0:
                DiscriminateActivity.startDistHuman(this.activity);
                return;
            default:
                discriminateActivity = this.activity;
                DiscriminateActivity.getDefeatDialog(discriminateActivity).dismiss();
                discriminateActivity.finish();
                return;
        }
    }
}
