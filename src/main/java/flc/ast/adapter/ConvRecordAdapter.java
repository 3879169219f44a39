/*
 * List adapter for ConvRecordItem rows; the constructor registers a StkSingleSpanProvider built
 * with 75 and an IndexedItemProvider built with 1.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import bean.ConvRecordItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ConvRecordAdapter extends StkProviderMultiAdapter<ConvRecordItem> {
    public ConvRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(75));
        addItemProvider(new IndexedItemProvider(1));
    }
}
