/*
 * Answers the merged mapper's lookups for the camera kit's single bound layout: a layout id or tag
 * leads to a binding built over the views found by their ids.
 */
package com.valtaza.camera.kit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.camera.kit.databinding.ActivityCkCameraBindingImpl;

/**
 * Maps this library's data-bound layout to its binding, whose views are looked up by id in the
 * inflated layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id gives null, so the merged mapper goes on to its other mappers.
        if (layoutId == R.layout.activity_ck_camera) {
            // The views are passed in the order of the binding constructor's parameters, and an id
            // missing from the layout gives null for that view.
            return new ActivityCkCameraBindingImpl(component, view, view.findViewById(R.id.ckCameraView),
                    view.findViewById(R.id.ckFlFilter), view.findViewById(R.id.ckSbExposure),
                    view.findViewById(R.id.ckTvBack), view.findViewById(R.id.ckTvFilter),
                    view.findViewById(R.id.ckTvRecord), view.findViewById(R.id.ckTvRecordTime),
                    view.findViewById(R.id.ckTvTakePicture));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The layout has no merge root, so it never binds several root views.
        if (views == null || views.length != 1) {
            return null;
        }
        // A single root view is bound as in the one-view case.
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Maps the tag carried by the inflated root back to the layout id, and gives 0 for any
        // other tag.
        return "layout/activity_ck_camera_0".equals(tag) ? R.layout.activity_ck_camera : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layout declares no variables: the only id is BR._all, 0.
        return localId == 0 ? "_all" : null;
    }
}
