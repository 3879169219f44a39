/*
 * List adapter for SelectMediaEntity rows that registers a StkSingleSpanProvider built with 118
 * and an IndexedItemProvider built with 7.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import com.valtaza.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public PictureAdapter() {
        addItemProvider(new StkSingleSpanProvider(118));
        addItemProvider(new IndexedItemProvider(7));
    }
}
