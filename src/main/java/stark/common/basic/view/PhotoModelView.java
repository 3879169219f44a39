/*
 * Creates its own center-cropped image view as the bottom layer of a FrameLayout and exposes it
 * for loading the photo.
 */
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A frame for a photo: the photo's image view (see {@link #getTfImgView()}) fills it, under
 * whatever the layout puts on top, such as a guide.
 */
public class PhotoModelView extends FrameLayout {

    private final ImageView mTfImgView;

    public PhotoModelView(Context context) {
        this(context, null);
    }

    public PhotoModelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTfImgView = new ImageView(context);
        // CENTER_CROP fills the frame while keeping the aspect ratio, cropping whatever overflows.
        mTfImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts it below children added later, such as those inflated from XML.
        addView(mTfImgView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The image view that shows the photo.
     */
    public ImageView getTfImgView() {
        return mTfImgView;
    }
}
