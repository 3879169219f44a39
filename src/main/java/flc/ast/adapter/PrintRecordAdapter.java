/*
 * List adapter for PrintRecord rows; the constructor registers a StkSingleSpanProvider built with
 * 75 and an IndexedItemProvider built with 8.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import com.valtaza.print.lib.db.PrintRecord;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PrintRecordAdapter extends StkProviderMultiAdapter<PrintRecord> {
    public PrintRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(75));
        addItemProvider(new IndexedItemProvider(8));
    }
}
