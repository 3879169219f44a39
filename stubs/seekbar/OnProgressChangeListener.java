// Stand-in for a seek bar view library, which Maven Central does not serve: only what the glue code calls.
package seekbar;

public interface OnProgressChangeListener {
    void onProgressChanged(ProgressSeekBar seekBar, float progress, boolean fromUser);
}
