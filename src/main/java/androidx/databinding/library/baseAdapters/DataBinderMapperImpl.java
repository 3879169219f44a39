/*
 * Gives the merged mapper a member that answers every lookup with nothing, so each lookup falls
 * through to the other registered mappers.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mapper of data binding's adapters library, which data binding's compiler would write: the library has no
 * layouts, so it maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null tells the merged mapper that this mapper does not know the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means no layout matches the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is the "all properties" id, the only one the library declares.
        return localId == 0 ? "_all" : null;
    }
}
