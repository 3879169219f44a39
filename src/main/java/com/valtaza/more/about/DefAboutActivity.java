/*
 * Builds the about screen in code: a back view over a list of two lines, the app name and a
 * version line. Both lines are added to the adapter before it is attached. The back view's click
 * goes through the static onViewClicked, which identifies the view by comparing it with the stored
 * field.
 */
package com.valtaza.more.about;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valtaza.more.R;
import com.valtaza.more.entity.AboutItem;

/**
 * The about screen: the app's name and version.
 */
public class DefAboutActivity extends FragmentActivity {

    /**
     * Kept so that onViewClicked can tell the back view from other views by identity.
     */
    private TextView mBackView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = SizeUtils.dp2px(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mBackView = new TextView(this);
        mBackView.setText(R.string.back);
        mBackView.setPadding(padding, padding, padding, padding);
        // The click is routed to the static handler with this activity passed in explicitly.
        mBackView.setOnClickListener(v -> onViewClicked(this, v));
        root.addView(mBackView);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DefAboutItemAdapter adapter = new DefAboutItemAdapter();
        adapter.addData(new AboutItem(AppUtils.getAppName()));
        // The app's version name fills the format argument of the more_version string.
        adapter.addData(new AboutItem(getString(R.string.more_version, AppUtils.getAppVersionName())));
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 makes the list fill the space left under the back view.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * A click on the screen: the back view leaves it.
     */
    public static void onViewClicked(DefAboutActivity activity, View view) {
        // Any other view passed in is ignored, and the screen stays open.
        if (view == activity.mBackView) {
            activity.finish();
        }
    }
}
