/*
 * List adapter for FunKindItem rows; the constructor adds a StkSingleSpanProvider with 25 and an
 * IndexedItemProvider with 4.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import bean.FunKindItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FunKindAdapter extends StkProviderMultiAdapter<FunKindItem> {
    public FunKindAdapter() {
        addItemProvider(new StkSingleSpanProvider(25));
        addItemProvider(new IndexedItemProvider(4));
    }
}
