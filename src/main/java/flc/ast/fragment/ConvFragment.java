/*
 * Conversion tab: it supplies its layout and page type 3, reports a stat event for the layConv
 * view and registers itself as click listener on three image views. Clicks are routed by view id
 * to the PDF picker, the picture picker or the conversion record screen.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.ConvRecordActivity;
import flc.ast.activity.SelPdfActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.databinding.FragmentConvBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class ConvFragment extends BaseNoModelFragment<FragmentConvBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_conv;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
     
    }

    @Override
    public void initView() {
        
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.layConv);
        mDataBinding.ivTitle.setOnClickListener(this);
        mDataBinding.ivTransfer.setOnClickListener(this);
        mDataBinding.ivWord.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {

        switch (v.getId()) {
            case R.id.firstImage:
                // The static kind is written before the screen starts. PrintFragment sets 1 for
                // the same two pickers, so this value is what differs between the two entry
                // points.
                SelPdfActivity.kind = 0;
                startActivity(SelPdfActivity.class);
                break;
            case R.id.secondImage:
                SelPictureActivity.kind = 0;
                startActivity(SelPictureActivity.class);
                break;
            case R.id.thirdImage:
                startActivity(ConvRecordActivity.class);
                break;
            default:
                break;
        }
    }

}
