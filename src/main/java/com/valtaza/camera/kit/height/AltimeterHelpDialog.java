package com.valtaza.camera.kit.height;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IndexedItemProvider;

import com.valtaza.camera.kit.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * How to measure with the altimeter: the tips for measuring a distance and a height.
 */
public class AltimeterHelpDialog extends Dialog {

    public AltimeterHelpDialog(Context context) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        StkProviderMultiAdapter<HeightTipItem> adapter = new StkProviderMultiAdapter<>();
        adapter.addItemProvider(new IndexedItemProvider(10));
        adapter.addData(new HeightTipItem(context.getString(R.string.ck_measure_distance), R.drawable.ic_height_tip));
        adapter.addData(new HeightTipItem(context.getString(R.string.ck_measure_height), R.drawable.ic_height_tip));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    @Override
    public void show() {
        super.show();
        // The window's size can be set once it is shown.
        getWindow().getDecorView().post(() -> onPostedRun(this));
    }

    /**
     * Widens the shown dialog to the width of the screen.
     */
    public static void onPostedRun(AltimeterHelpDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
