package ui.dispatch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.lang.reflect.Field;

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
            case 0: {
                // A linear list fills the screen when its last item is not fully in view or its
                // first is not at the top; only then may the next page load.
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                if (manager.findLastCompletelyVisibleItemPosition() + 1 != manager.getItemCount()
                        || manager.findFirstCompletelyVisibleItemPosition() != 0) {
                    enableNextLoad(loadMoreModule);
                }
                break;
            }
            default: {
                // A staggered grid fills the screen when the furthest fully visible item is not
                // the last one.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                int[] positions = manager.findLastCompletelyVisibleItemPositions(new int[manager.getSpanCount()]);
                int last = -1;
                for (int position : positions) {
                    last = Math.max(last, position);
                }
                if (last + 1 != manager.getItemCount()) {
                    enableNextLoad(loadMoreModule);
                }
            }
        }
    }

    /**
     * The module keeps its next-load flag private, so it is set by reflection.
     */
    private static void enableNextLoad(BaseLoadMoreModule module) {
        try {
            Field field = BaseLoadMoreModule.class.getDeclaredField("mNextLoadEnable");
            field.setAccessible(true);
            field.setBoolean(module, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
