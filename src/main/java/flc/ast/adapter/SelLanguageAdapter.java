/*
 * List adapter for LanCode rows that adds a StkSingleSpanProvider given 50 and an
 * IndexedItemProvider given 9.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.other.LanCode;

public class SelLanguageAdapter extends StkProviderMultiAdapter<LanCode> {
    public SelLanguageAdapter() {
        addItemProvider(new StkSingleSpanProvider(50));
        addItemProvider(new IndexedItemProvider(9));
    }
}
