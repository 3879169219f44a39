/*
 * Previews the image whose path a caller puts in the static imgPath before the page opens, and
 * prints it as a bitmap on request, using its file name as the job title.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valtaza.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicturePrintBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.UriUtil;

/**
 * 图片打印页面
 */
public class PicturePrintActivity extends BaseAc<ActivityPicturePrintBinding> {

    public static String imgPath="";

    @Override
    public int onCreate() {
        return R.layout.activity_picture_print;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent1(this,mDataBinding.rootLayout);

        mDataBinding.imageView.setOnClickListener(new IdClickListener(this, 13));
        mDataBinding.textView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An empty path leaves the preview blank; otherwise, Glide loads the file into the touch
        // image view.
        if (TextUtils.isEmpty(imgPath)){
            return;
        }
        Glide.with(this).load(imgPath).into(mDataBinding.touchImage);
    }


    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.picturePrintTextView) {
            //打印图片
            Uri uri = UriUtil.path2Uri(mContext, imgPath);
            Printer.printBitmap(this, com.blankj.utilcode.util.FileUtils.getFileName(imgPath), uri);
            return;
        }
    }
}
