/*
 * Base screen that builds its whole layout in code: a back view on top and a vertical list filling
 * the rest. Subclasses only supply the lines through getMoreItems, which is called once in
 * onCreate. On each tap, the line is looked up by its adapter position and its action is run with
 * this activity.
 */
package com.valtaza.more;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.valtaza.more.entity.MoreItem;

import java.util.List;

/**
 * Lists the lines a subclass gives under a title bar; a tap on a line runs its action, a tap on
 * the back view leaves.
 */
public abstract class MoreInfoActivity extends FragmentActivity {

    /**
     * The lines to list.
     */
    protected abstract List<MoreItem> getMoreItems();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 12 dp converted to pixels for the current screen density, and used on all four sides of
        // the back view.
        int padding = SizeUtils.dp2px(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView backView = new TextView(this);
        backView.setText(R.string.back);
        backView.setPadding(padding, padding, padding, padding);
        backView.setOnClickListener(v -> onBackPressed());
        root.addView(backView);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MoreItemAdapter adapter = new MoreItemAdapter();
        adapter.setList(getMoreItems());
        // The item is fetched at tap time, so the action is that of whatever line sits at that
        // position in the adapter's data.
        adapter.setOnItemClickListener((a, view, position) -> adapter.getItem(position).action(this));
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the vertical space left under the back
        // view.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
