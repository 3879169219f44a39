/*
 * List adapter for FileRecord rows that registers a StkSingleSpanProvider built with 140 and an
 * IndexedItemProvider built with 3.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import bean.FileRecord;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FileRecordAdapter extends StkProviderMultiAdapter<FileRecord> {
    public FileRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(140));
        addItemProvider(new IndexedItemProvider(3));
    }
}
