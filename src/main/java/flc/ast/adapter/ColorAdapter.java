/*
 * Registers two item providers for ColorItem rows: a StkSingleSpanProvider built with 40, then an
 * IndexedItemProvider with index 0. Both are added in the constructor, before any data reaches the
 * adapter.
 */
package flc.ast.adapter;

import app.adapter.IndexedItemProvider;

import bean.ColorItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * List adapter built from a span provider plus the item provider with index 0.
 */
public class ColorAdapter extends StkProviderMultiAdapter<ColorItem> {
    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider(40));
        addItemProvider(new IndexedItemProvider(0));
    }
}
