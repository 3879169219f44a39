/*
 * Continues PlantRecActivity's flow when the stat event reports OK, by starting the cropped-image
 * save through runSaveImgCut.
 */
package flc.ast.activity;

import stark.common.basic.event.IEventStat;

public final class StatOkCallback implements IEventStat.IStatEventCallback {
    public final PlantRecActivity activity;

    public StatOkCallback(PlantRecActivity plantRecActivity) {
        this.activity = plantRecActivity;
    }

    @Override // stark.common.basic.event.IEventStat.IStatEventCallback
    public final void onStatOKCb() {
        PlantRecActivity.runSaveImgCut(this.activity);
    }
}
