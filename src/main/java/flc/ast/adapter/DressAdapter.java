/*
 * List adapter for DressItem rows; its constructor adds two providers, a StkSingleSpanProvider
 * given 72 and an IndexedItemProvider given 2.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import bean.DressItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DressAdapter extends StkProviderMultiAdapter<DressItem> {
    public DressAdapter() {
        addItemProvider(new StkSingleSpanProvider(72));
        addItemProvider(new IndexedItemProvider(2));
    }
}
