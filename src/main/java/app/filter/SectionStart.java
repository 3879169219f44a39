package app.filter;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * One entry of the camera filter list: the filter it applies.
 */
public class SectionStart {
    public final Filter filter;

    public SectionStart(Filter filter) {
        this.filter = filter;
    }
}
