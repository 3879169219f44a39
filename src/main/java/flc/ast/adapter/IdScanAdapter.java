/*
 * List adapter for IdScanItem rows that registers a StkSingleSpanProvider with 55 and an
 * IndexedItemProvider with 5.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import bean.IdScanItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class IdScanAdapter extends StkProviderMultiAdapter<IdScanItem> {
    public IdScanAdapter() {
        addItemProvider(new StkSingleSpanProvider(55));
        addItemProvider(new IndexedItemProvider(5));
    }
}
