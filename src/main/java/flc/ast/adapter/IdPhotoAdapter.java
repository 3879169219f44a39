/*
 * List adapter for IdPhotoItem rows; its AdapterItemProvider is given this adapter and 0, so the
 * provider holds a reference to the public isSelectable flag, which starts false.
 */
package flc.ast.adapter;

import app.adapter.AdapterItemProvider;

import bean.IdPhotoItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class IdPhotoAdapter extends StkProviderMultiAdapter<IdPhotoItem> {
    public boolean isSelectable = false;

    public IdPhotoAdapter() {
        addItemProvider(new StkSingleSpanProvider(90));
        addItemProvider(new AdapterItemProvider(this, 0));
    }
}
