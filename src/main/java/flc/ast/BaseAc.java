/*
 * Every item click from an adapter that uses this screen as its listener is forwarded unchanged to
 * onItemClickCallback, which does nothing unless a subclass overrides it.
 */
package flc.ast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens: a data-bound screen (see {@link BaseNoModelActivity}) that is also
 * the item click listener of its lists: an item click goes to {@link #onItemClickCallback}.
 */
public abstract class BaseAc<B extends ViewDataBinding> extends BaseNoModelActivity<B>
        implements OnItemClickListener {

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    /**
     * Empty by default, so a screen without lists needs no override; override it to react to item
     * clicks.
     */
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
