/*
 * Base for selection screens. It keeps the checked media in mSelectedList, in the order they were
 * checked, and mirrors that in each entity's checked flag. Fragments call toggleSelect when a
 * check box is tapped. Subclasses react through onSelectionChanged and end with
 * finishWithSelection, which returns the paths.
 */
package com.valtaza.picselect.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.picselect.R;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the media selection screens: the media the user has checked, at most the number the
 * caller gives in {@link #EXTRA_MAX_COUNT}, and the paths of the checked media as the result, in
 * {@link #EXTRA_RESULT_PATHS}.
 */
public abstract class BaseSelectActivity extends FragmentActivity {

    public static final String EXTRA_MAX_COUNT = "maxCount";
    public static final String EXTRA_RESULT_PATHS = "resultPaths";

    /**
     * Kept in step with each entity's checked flag by toggleSelect. The same instances go in and
     * out.
     */
    protected final List<SelectMediaEntity> mSelectedList = new ArrayList<>();

    /**
     * Checks or unchecks the entity; returns false when it stays as it was because the most media
     * are already checked.
     */
    public boolean toggleSelect(SelectMediaEntity entity) {
        if (entity.isChecked()) {
            entity.setChecked(false);
            // SelectMediaEntity does not override equals, so the removal matches by identity.
            mSelectedList.remove(entity);
        } else {
            // The limit is read from the launching intent on each call and defaults to 9. For
            // example, with a maximum of 3 and 3 already checked, a fourth tap shows a toast and
            // returns false.
            if (mSelectedList.size() >= getIntent().getIntExtra(EXTRA_MAX_COUNT, 9)) {
                ToastUtils.showShort(R.string.picselect_max_reached);
                return false;
            }
            entity.setChecked(true);
            mSelectedList.add(entity);
        }
        // Reached only when the state actually changed; a refused check returns before this.
        onSelectionChanged();
        return true;
    }

    /**
     * Called after the user checked or unchecked a medium.
     */
    protected void onSelectionChanged() {
    }

    /**
     * Gives the paths of the checked media, in the order they were checked, back to the caller.
     */
    protected void finishWithSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (SelectMediaEntity entity : mSelectedList) {
            // getPath gives the private copy when one has been set, else the media's own path.
            paths.add(entity.getPath());
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(EXTRA_RESULT_PATHS, paths);
        // RESULT_OK is set even when nothing was checked, with an empty list.
        setResult(RESULT_OK, intent);
        finish();
    }
}
