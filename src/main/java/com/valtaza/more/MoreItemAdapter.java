/*
 * Binds MoreItem lines to the item_more_about layout, with the BaseQuickAdapter's list as its
 * data.
 */
package com.valtaza.more;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.more.entity.MoreItem;

/**
 * The lines of the more-info screen, each with a divider but the last.
 */
public class MoreItemAdapter extends BaseQuickAdapter<MoreItem, BaseViewHolder> {

    public MoreItemAdapter() {
        super(R.layout.item_more_about);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreItem item) {
        holder.setText(R.id.tvItemTitle, item.getTitle());
        // The divider is hidden only when the position equals size minus one. For example, with 3
        // lines, positions 0 and 1 show it and 2 does not.
        holder.setVisible(R.id.aboutDivider, holder.getBindingAdapterPosition() != getData().size() - 1);
    }
}
