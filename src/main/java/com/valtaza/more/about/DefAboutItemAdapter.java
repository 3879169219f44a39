/*
 * Multi-type adapter for the about lines. It registers a single item provider at construction and
 * counts its lines from the data list.
 */
package com.valtaza.more.about;

import app.adapter.AdapterItemProvider;

import com.valtaza.more.entity.AboutItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The lines of the about screen, each with a divider but the last.
 */
public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {
    public DefAboutItemAdapter() {
        // The provider is built with this adapter and the value 3, as given.
        addItemProvider(new AdapterItemProvider(this, 3));
    }

    /**
     * The number of about lines, headers and footers left out.
     */
    public int getRealDataCount() {
        return getData().size();
    }
}
