/*
 * Pairs a filter-list entry with its CameraView filter.
 */
package app.filter;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * One entry of the camera filter list: the filter it applies.
 */
public class CameraFilterItem {
    /**
     * Set once, so the entry always applies the same filter.
     */
    public final Filter filter;

    public CameraFilterItem(Filter filter) {
        this.filter = filter;
    }
}
