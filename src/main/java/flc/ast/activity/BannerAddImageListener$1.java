package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.adapter.TextHolder;

/**
 * Captures List<TextHolder> as a runtime Type for Gson conversion.
 */
class BannerAddImageListener$1 extends TypeToken<List<TextHolder>> {
    final BannerAddImageListener owner;

    public BannerAddImageListener$1(BannerAddImageListener bannerAddImageListener) {
        this.owner = bannerAddImageListener;
    }
}
