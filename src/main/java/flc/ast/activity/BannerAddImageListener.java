/*
 * Banner click handler for FileScanResultActivity. A click on the last page appends the static
 * imgPath to the activity's image list, stores the whole list with SPUtil under the
 * BannerImageListToken type, and closes the activity; clicks on other pages do nothing.
 */
package flc.ast.activity;

import com.youth.banner.listener.OnBannerListener;

import app.adapter.TextHolder;

import java.util.List;

import stark.common.basic.utils.SPUtil;

public final class BannerAddImageListener implements OnBannerListener {
    public final FileScanResultActivity activity;
    /**
     * The banner's page list; only its size is read, to find the last page.
     */
    public final List list;

    public BannerAddImageListener(FileScanResultActivity fileScanResultActivity, List list) {
        this.activity = fileScanResultActivity;
        this.list = list;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        // only the last banner page adds the current image
        if (position == this.list.size() - 1) {
            // With an empty page list the last index is -1, so no position matches and nothing is
            // stored.
            List imageList = FileScanResultActivity.getImageList(activity);
            TextHolder imageItem = new TextHolder();
            imageItem.text = FileScanResultActivity.imgPath;
            imageList.add(imageItem);
            SPUtil.putObject(activity.mContext, FileScanResultActivity.getImageList(activity), new BannerImageListToken(this).getType());
            activity.finish();
        }
    }
}
