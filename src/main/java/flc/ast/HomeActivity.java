/*
 * Shows one of two tab fragments at a time in a single container and never destroys the hidden
 * one. A click on either label goes through onClickCallback to showPrint or showConv. Each finds
 * its fragment, reusing the cached field or the copy the fragment manager holds under the
 * class-name tag, or else creates it. showFragment then commits one hide/show transaction, and
 * setTab recolours the labels. currentFragment is the shared state that tells showFragment what to
 * hide, and it changes only after a commit.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ConvFragment;
import flc.ast.fragment.PrintFragment;

/**
 * The main screen: two tabs, print (PrintFragment, page type 2) and convert (ConvFragment, page
 * type 3), shown one at a time in flContainer. The print tab opens first.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private PrintFragment printFragment;
    private ConvFragment convFragment;
    /**
     * Null until the first showFragment call, including after the activity is recreated, even when
     * the manager has already restored both fragments.
     */
    private Fragment currentFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvPrint.setOnClickListener(this);
        mDataBinding.tvConv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showPrint();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvPrint) {
            showPrint();
        } else if (id == R.id.tvConv) {
            showConv();
        }
    }

    private void showPrint() {
        if (printFragment == null) {
            // After recreation the manager restores fragments added under their class-name tag.
            // Looking them up first stops a second copy from being added on top of the restored
            // one.
            printFragment = (PrintFragment) getSupportFragmentManager().findFragmentByTag(PrintFragment.class.getName());
        }
        if (printFragment == null) {
            printFragment = new PrintFragment();
        }
        showFragment(printFragment);
        setTab(true);
    }

    private void showConv() {
        if (convFragment == null) {
            convFragment = (ConvFragment) getSupportFragmentManager().findFragmentByTag(ConvFragment.class.getName());
        }
        if (convFragment == null) {
            convFragment = new ConvFragment();
        }
        showFragment(convFragment);
        setTab(false);
    }

    /**
     * Adds the fragment the first time it is shown and hides the other, so each tab keeps its
     * state while the other is on screen.
     */
    private void showFragment(Fragment fragment) {
        // Tapping the tab that is already shown commits no transaction and leaves the label
        // colours as they are.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            // Runs only on the first show. For example, if ConvFragment was restored visible and
            // showPrint runs, Conv is hidden here, or both would overlap in flContainer.
            for (Fragment added : getSupportFragmentManager().getFragments()) {
                if (added != fragment && (added instanceof PrintFragment || added instanceof ConvFragment)) {
                    transaction.hide(added);
                }
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag is the class name, the same key showPrint and showConv pass to
            // findFragmentByTag.
            transaction.add(mDataBinding.flContainer.getId(), fragment, fragment.getClass().getName());
        }
        // Does not throw if the activity state has already been saved, but then the change may be
        // lost on restore.
        transaction.commitAllowingStateLoss();
        // Recorded after the commit so the next call hides this fragment.
        currentFragment = fragment;
    }

    /**
     * The chosen tab's label is blue, the other dark, as in the camera screen's tabs.
     */
    private void setTab(boolean isPrint) {
        mDataBinding.tvPrint.setTextColor(Color.parseColor(isPrint ? "#1572E4" : "#171717"));
        mDataBinding.tvConv.setTextColor(Color.parseColor(isPrint ? "#171717" : "#1572E4"));
    }
}
