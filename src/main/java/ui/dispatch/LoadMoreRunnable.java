package ui.dispatch;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * Which constructor is used sets the kind, and argument order alone tells them apart, so swapping
 * the arguments selects the other helper.
 */
public final class LoadMoreRunnable implements Runnable {
    public final BaseLoadMoreModule loadMoreModule;
    public final RecyclerView.LayoutManager layoutManager;

    public final int kind;
    public LoadMoreRunnable(BaseLoadMoreModule loadMoreModule, RecyclerView.LayoutManager layoutManager) {
        this.kind = 0;
        this.loadMoreModule = loadMoreModule;
        this.layoutManager = layoutManager;
    }
    public LoadMoreRunnable(RecyclerView.LayoutManager layoutManager, BaseLoadMoreModule loadMoreModule) {
        this.kind = 1;
        this.layoutManager = layoutManager;
        this.loadMoreModule = loadMoreModule;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseLoadMoreModule.c(layoutManager, loadMoreModule);
                break;
            default:
                BaseLoadMoreModule.d(layoutManager, loadMoreModule);
        }
    }
}
