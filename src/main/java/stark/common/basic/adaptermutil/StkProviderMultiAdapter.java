/*
 * Lets a list mix real items with blank spacers. Null entries map to the type of the blank
 * provider, and every other entry maps to one shared type.
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * A list adapter made of item providers (see {@link #addItemProvider}): each item shows with the
 * item provider added last, a null item with the {@link StkSingleSpanProvider}.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /**
     * Stays the blank type until a provider that is not blank is added, so with none, every item
     * shows blank.
     */
    private int mItemType = StkSingleSpanProvider.ITEM_TYPE;

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (!(provider instanceof StkSingleSpanProvider)) {
            // The provider added last wins: adding type 1 and then type 2 shows every non-null
            // item with type 2.
            mItemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? StkSingleSpanProvider.ITEM_TYPE : mItemType;
    }
}
