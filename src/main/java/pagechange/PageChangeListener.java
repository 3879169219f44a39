/*
 * Updates the scan result's page counter each time the banner settles on a page, reading the
 * binding from the activity on every call.
 */
package pagechange;

import com.youth.banner.listener.OnPageChangeListener;

import flc.ast.activity.FileScanResultActivity;
import flc.ast.databinding.ActivityFileScanResultBinding;

import java.util.List;

/**
 * Page counter of the scan result's banner (kind 9): shows the page number over the page count.
 * The banner's last page is the "add a page" entry, which the count leaves out.
 */
public final class PageChangeListener implements OnPageChangeListener {
    public final int kind;
    public final FileScanResultActivity activity;
    public final List paths;

    public PageChangeListener(int kind, FileScanResultActivity activity, List paths) {
        this.kind = kind;
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final void onPageSelected(int position) {
        ActivityFileScanResultBinding binding = this.activity.mDataBinding;
        // Positions start at 0, so position 0 shows "1".
        binding.tvCurrentPage.setText("" + (position + 1));
        // With five entries in paths (four pages plus the add entry), the total reads "/4".
        binding.tvTotalPage.setText("/" + (this.paths.size() - 1));
    }

    /**
     * Only the page selection matters; scroll progress and scroll state are ignored.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
