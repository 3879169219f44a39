/*
 * Applies the seek bar's position as the RotateImageView's angle only when the user lifts their
 * finger, not during the drag. For example, a bar released at 90 sets rotateAngle to 90, and
 * invalidate triggers a redraw with that angle.
 */
package flc.ast.activity;

import android.widget.SeekBar;

import com.valtaza.imgedit.view.RotateImageView;

public final class RotateSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PrintPictureActivity activity;

    public RotateSeekListener(PrintPictureActivity printPictureActivity) {
        this.activity = printPictureActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        RotateImageView rotateImageView = this.activity.mDataBinding.rotateImageView;
        rotateImageView.rotateAngle = seekBar.getProgress();
        rotateImageView.invalidate();
    }
}
