/*
 * List adapter for MediaInfo rows; the constructor adds a StkSingleSpanProvider given 75 and an
 * IndexedItemProvider given 6.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.MediaInfo;

public class PdfAdapter extends StkProviderMultiAdapter<MediaInfo> {
    public PdfAdapter() {
        addItemProvider(new StkSingleSpanProvider(75));
        addItemProvider(new IndexedItemProvider(6));
    }
}
