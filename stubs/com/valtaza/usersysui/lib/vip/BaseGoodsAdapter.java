// Stand-in for the sign-in service's member centre: only what the app's code calls.
package com.valtaza.usersysui.lib.vip;

import app.adapter.AdapterItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.usersys.lib.goods.bean.GoodsBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The goods of the VIP centre: a subclass gives the item layout and binds each goods item to it.
 */
public abstract class BaseGoodsAdapter extends StkProviderMultiAdapter<GoodsBean> {
    public BaseGoodsAdapter() {
        addItemProvider(new AdapterItemProvider(this, 2));
    }

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder holder, GoodsBean goods);
}
