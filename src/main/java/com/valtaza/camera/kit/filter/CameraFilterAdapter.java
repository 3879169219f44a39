package com.valtaza.camera.kit.filter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.filter.CameraFilterItem;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The camera's filters by name in a row; the chosen one stands out.
 */
public class CameraFilterAdapter extends BaseQuickAdapter<CameraFilterItem, BaseViewHolder> {

    /**
     * The position of the chosen filter.
     */
    public int selectedPosition;

    public CameraFilterAdapter() {
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = SizeUtils.dp2px(12);
        textView.setPadding(padding, padding, padding, padding);
        return createBaseViewHolder(textView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CameraFilterItem item) {
        TextView textView = (TextView) holder.itemView;
        // A filter class is named after what it does, e.g. SepiaFilter.
        textView.setText(item.filter.getClass().getSimpleName().replace("Filter", ""));
        textView.setTextColor(holder.getBindingAdapterPosition() == selectedPosition ? Color.YELLOW : Color.WHITE);
    }
}
