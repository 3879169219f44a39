/*
 * Turns a list of path strings into banner pages and binds one image per page. Pages with a null
 * or empty path get a fixed drawable, and every other page is loaded by Glide.
 */
package flc.ast.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import flc.ast.R;

/**
 * Banner pages of images: each page shows the image at its path.
 */
public class MyBannerAdapter extends BannerImageAdapter<String> {
    /**
     * Glide.with uses this context, so each load is tied to whatever component the context belongs
     * to.
     */
    private final Context context;

    public MyBannerAdapter(Context context, List<String> paths) {
        // The list passed in is the page data, with one page per entry, empty entries included.
        super(paths);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String path, int position, int size) {
        // An empty path is the "add a page" entry that ends a multi-page scan's pages.
        if (TextUtils.isEmpty(path)) {
            // TextUtils.isEmpty is also true for null, so a null entry shows this icon too.
            holder.imageView.setImageResource(R.drawable.icon_add_page);
            // Returning here means Glide is never handed an empty path.
            return;
        }
        Glide.with(context).load(path).into(holder.imageView);
    }
}
