/*
 * Deferred action for DiscriminateActivity, chosen by type. 0 calls startDistHuman; any other
 * value dismisses the activity's defeat dialog and finishes the activity.
 */
package flc.ast.activity;

public final class DiscriminateRunnable implements Runnable {
    /**
     * Fixed at construction; every value other than 0 takes the closing branch.
     */
    public final int type;
    public final DiscriminateActivity activity;

    public DiscriminateRunnable(DiscriminateActivity discriminateActivity, int type) {
        this.type = type;
        this.activity = discriminateActivity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                DiscriminateActivity.startDistHuman(this.activity);
                return;
            default:
                DiscriminateActivity.getDefeatDialog(activity).dismiss();
                activity.finish();
                return;
        }
    }
}
