/*
 * Ends a plant-recognition request. It closes the waiting dialog first, then either toasts the
 * message or hands the image path and candidates to the result screen through static fields before
 * closing the crop screen.
 */
package identify;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.PlantRecActivity;
import flc.ast.activity.PlantRecResultActivity;

import java.util.List;

import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Result of the plant recognition that PlantRecActivity asks for with the cropped image at
 * imgPath: the candidates go on to the result screen; a failure or an empty answer shows the
 * message. Either way the crop screen's progress dialog is closed.
 */
public final class PlantIdentifyCallback implements IReqRetCallback<List<ImgPlantRet>> {
    public final int kind;
    public final PlantRecActivity activity;
    public final String imgPath;

    public PlantIdentifyCallback(int kind, PlantRecActivity activity, String imgPath) {
        this.kind = kind;
        this.activity = activity;
        this.imgPath = imgPath;
    }

    @Override
    public final void onResult(boolean success, String msg, List<ImgPlantRet> result) {
        // This runs before any check, so the dialog closes on every outcome, including the early
        // return below.
        this.activity.dismissDialog();
        // An empty list counts as a failure even when success is true: zero candidates toasts msg
        // and stays on the crop screen.
        if (!success || result == null || result.isEmpty()) {
            ToastUtils.showShort(msg);
            return;
        }
        // PlantRecResultActivity reads both static fields when it starts.
        PlantRecResultActivity.imgPath = this.imgPath;
        PlantRecResultActivity.result = result;
        // The result screen starts only after both static fields are set above; finishing then
        // removes the crop screen, so going back does not return to it.
        this.activity.startActivity(PlantRecResultActivity.class);
        this.activity.finish();
    }
}
