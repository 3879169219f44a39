// Stand-in for a seek bar view library, which Maven Central does not serve: only what the glue code calls.
package seekbar;

import android.content.Context;
import android.widget.SeekBar;

/**
 * A seek bar whose listener gets the progress as a float.
 */
public class ProgressSeekBar extends SeekBar {
    public float maxProgress = 100f;

    public ProgressSeekBar(Context context) {
        super(context);
    }
}
