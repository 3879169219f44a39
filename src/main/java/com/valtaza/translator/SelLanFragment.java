/*
 * Builds a plain list of the selectable languages in code, with no layout file, and turns a tap
 * into an activity result: the tapped LanCode goes into an Intent, which is set as RESULT_OK
 * before the host activity finishes.
 */
package com.valtaza.translator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.translator.util.LanCodeStore;

import flc.ast.adapter.SelLanguageAdapter;

import stark.common.other.LanCode;

/**
 * Lists the languages one can translate to; a tap gives the language back to the screen that
 * asked, under {@link #EXTRA_LAN_CODE}, and closes it.
 */
public class SelLanFragment extends Fragment {

    /**
     * The calling screen reads the chosen LanCode from its result Intent under this key.
     */
    public static final String EXTRA_LAN_CODE = "LANGUAGE";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        SelLanguageAdapter adapter = new SelLanguageAdapter();
        adapter.setList(LanCodeStore.getSelectableLanCodes());
        // The first lambda argument is ignored; the item comes from the adapter built here, at the
        // clicked position.
        adapter.setOnItemClickListener((a, view, position) -> selLanCodeAndFinish(adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Gives the language back as the screen's result and closes the screen.
     */
    public void selLanCodeAndFinish(LanCode lanCode) {
        Activity activity = getActivity();
        // getActivity gives null once the fragment is detached, so a late tap does nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_LAN_CODE, lanCode);
        // The result has to be set before finish, or the calling screen would not receive it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
