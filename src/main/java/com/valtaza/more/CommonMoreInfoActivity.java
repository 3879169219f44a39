/*
 * Concrete more-info screen that supplies a single line, titled from resources, which opens the
 * about screen when tapped.
 */
package com.valtaza.more;

import com.valtaza.more.about.DefAboutActivity;
import com.valtaza.more.entity.MoreItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The more-info screen most apps show: the about screen.
 */
public class CommonMoreInfoActivity extends MoreInfoActivity {

    @Override
    protected List<MoreItem> getMoreItems() {
        // A new list is built on each call; the base class asks for it once, during onCreate.
        List<MoreItem> items = new ArrayList<>();
        items.add(new MoreItem(getString(R.string.more_about), DefAboutActivity.class));
        return items;
    }
}
