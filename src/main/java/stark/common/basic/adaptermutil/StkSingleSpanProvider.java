/*
 * Builds its view in code rather than from a layout: a bare View that fills the width and has a
 * fixed height in dp, with nothing to bind.
 */
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The blank item of a {@link StkProviderMultiAdapter}: a null entry of the list shows as an empty
 * space of the given height, one span wide.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    /**
     * View type of the blank items; the item providers of the lists use other types.
     */
    public static final int ITEM_TYPE = -100;

    /**
     * Shared by every blank item of the adapter, so all spacers have one height.
     */
    private final int mHeightDp;

    public StkSingleSpanProvider(int heightDp) {
        mHeightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLayoutId() {
        // There is no layout resource; the view comes from onCreateViewHolder instead.
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // The height is turned into pixels here: 10 dp on a screen of density 3 gives 30 pixels.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(mHeightDp)));
        return new BaseViewHolder(view);
    }

    /**
     * Blank items carry no data, so there is nothing to bind.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
    }
}
