/*
 * Subclassing TypeToken keeps List<TextHolder> in the class's generic superclass, which Gson reads
 * because a plain List type loses it. The token itself does not use owner.
 */
package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.adapter.TextHolder;

/**
 * Captures List<TextHolder>, the banner's image list that BannerAddImageListener stores, as a
 * runtime Type for Gson conversion.
 */
class BannerImageListToken extends TypeToken<List<TextHolder>> {
    final BannerAddImageListener owner;

    public BannerImageListToken(BannerAddImageListener bannerAddImageListener) {
        this.owner = bannerAddImageListener;
    }
}
