package com.valtaza.camera.kit.filter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraFilterListener;
import app.filter.CameraFilterItem;
import app.tasks.MultiTaskHandler;

import com.blankj.utilcode.util.SizeUtils;
import com.otaliastudios.cameraview.filter.Filters;
import com.valtaza.camera.kit.R;

/**
 * The filter panel of the camera: a tap on a filter chooses it and shows the camera through it;
 * close hides the panel.
 */
public class CameraFilterFragment extends Fragment {

    /**
     * The camera screen that the chosen filter goes to; without one a filter is only marked.
     */
    public CameraFilterListener mListener;

    private TextView mCloseView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mCloseView = new TextView(inflater.getContext());
        mCloseView.setText(R.string.close);
        mCloseView.setTextColor(Color.WHITE);
        int padding = SizeUtils.dp2px(12);
        mCloseView.setPadding(padding, padding, padding, padding);
        mCloseView.setOnClickListener(v -> onViewClicked(this, v));
        root.addView(mCloseView);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
        CameraFilterAdapter adapter = new CameraFilterAdapter();
        for (Filters filters : Filters.values()) {
            adapter.addData(new CameraFilterItem(filters.newInstance()));
        }
        adapter.setOnItemClickListener(new MultiTaskHandler(1, this, adapter));
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView);
        return root;
    }

    /**
     * A click on the panel: close hides it.
     */
    public static void onViewClicked(CameraFilterFragment fragment, View view) {
        if (view == fragment.mCloseView) {
            fragment.getParentFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }
}
