/*
 * Specialises SelectAllFragment only through two hooks that return constants, true from
 * isVideoOnly and 1 from getPreviewType; everything else comes from the base class.
 */
package com.valtaza.picselect.fragment;

/**
 * The videos on the device, newest first, in a grid: a tap on a video shows it, a tap on its
 * check box checks it.
 */
public class SelectVideoFragment extends SelectAllFragment {

    @Override
    protected boolean isVideoOnly() {
        return true;
    }

    /**
     * The type of this page for goPreview: 1 for videos.
     */
    @Override
    protected int getPreviewType() {
        return 1;
    }
}
