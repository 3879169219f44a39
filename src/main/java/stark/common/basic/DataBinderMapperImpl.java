/*
 * Every lookup comes back empty: bindings, layout ids found by tag and BR names alike, so no
 * layout resolves through this mapper.
 */
package stark.common.basic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding mapper of this library, which has no bound layouts of its own: it knows no layout,
 * binding or BR id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A null result for a single root view means this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is not a valid resource id, so no tag maps to a layout here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
