/*
 * Shows the captured document pages from the static listPath according to the static kind, and
 * prints them. Kinds 0, 1 and 3 show two sides with a title and description, so listPath needs at
 * least two entries; kind 2 shows one page. To print, kind 2 sends its single page straight as a
 * bitmap, while the other kinds are turned into a PDF first and handled by a PdfPrintListener.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.valtaza.pdf.lib.model.PdfUtil;
import com.valtaza.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootCompBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.UriUtil;

public class ShootCompActivity extends BaseAc<ActivityShootCompBinding> {

    public static int kind;
    /**
     * The list is static, so it is shared across instances. Its entries are file paths that Glide
     * loads.
     */
    public static List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_comp;
    }

    @Override
    public void initView() {
        mDataBinding.shootCompIvBack.setOnClickListener(new IdClickListener(this, 26));
        mDataBinding.tvPrint.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A kind outside 0 to 3 leaves both layouts as laid out.
        switch (kind) {
            case 0:
                setData(getString(R.string.view_comp_1_id_card), getString(R.string.view_comp_1_id_card_desc));
                break;
            case 1:
                setData(getString(R.string.view_comp_2_household), getString(R.string.view_comp_2_household_desc));
                break;
            case 2:
                mDataBinding.shootCompTvTitle.setText(getString(R.string.view_comp_3_passport));
                Glide.with(this).load(listPath.get(0)).into(mDataBinding.shootCompIvSingle);
                mDataBinding.shootCompLlTwoSides.setVisibility(View.GONE);
                mDataBinding.shootCompLlOneSide.setVisibility(View.VISIBLE);
                break;
            case 3:
                setData(getString(R.string.view_comp_4_licence), getString(R.string.view_comp_4_licence_desc));
                break;
        }
    }

    private void setData(String title, String desc) {
        mDataBinding.shootCompTvSidesTitle.setText(title);
        mDataBinding.shootCompTvSidesDesc.setText(desc);
        // listPath.get(1) throws IndexOutOfBoundsException when fewer than two paths were set.
        Glide.with(this).load(listPath.get(0)).into(mDataBinding.shootCompIvSide1);
        Glide.with(this).load(listPath.get(1)).into(mDataBinding.shootCompIvSide2);
        mDataBinding.shootCompLlTwoSides.setVisibility(View.VISIBLE);
        mDataBinding.shootCompLlOneSide.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvPrint) {
            if (kind == 2) {
                String name = com.blankj.utilcode.util.FileUtils.getFileName(listPath.get(0));
                Printer.printBitmap(this, name, UriUtil.path2Uri(mContext, listPath.get(0)));
            } else {
                // For kinds other than 2, every path in listPath goes into the PDF, not only the
                // two shown.
                printImgs(listPath);
            }
        }
    }

    private void printImgs(List<String> srcImgs) {
        PdfUtil.img2Pdf(srcImgs, new PdfPrintListener(this, 3));
    }
}
