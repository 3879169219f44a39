package app.adapter;

import bean.IdPhotoItem;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.more.about.DefAboutItemAdapter;
import com.valtaza.more.entity.AboutItem;
import com.valtaza.usersys.lib.goods.bean.GoodsBean;
import com.valtaza.usersysui.lib.vip.BaseGoodsAdapter;

import flc.ast.adapter.IdPhotoAdapter;
import flc.ast.adapter.PlantRecResultAdapter;

import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The adapter passed in must match the type: IdPhotoAdapter for 0, PlantRecResultAdapter for 1,
 * BaseGoodsAdapter for 2 and DefAboutItemAdapter otherwise. A mismatch throws ClassCastException
 * on first use.
 */
public final class AdapterItemProvider extends BaseItemProvider {
    public final StkProviderMultiAdapter adapter;
    public final int type;

    public AdapterItemProvider(StkProviderMultiAdapter stkProviderMultiAdapter, int i) {
        this.type = i;
        this.adapter = stkProviderMultiAdapter;
    }

    @Override
    public final int getItemViewType() {
        switch (this.type) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (this.type) {
            case 0:
                return 2131559782;
            case 1:
                return 2131559790;
            case 2:
                // Type 2 takes its layout and binding from the goods adapter, so both stay in step
                // with it.
                return ((BaseGoodsAdapter) this.adapter).getLayoutId();
            default:
                return 2131559787;
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.type) {
            case 0:
                IdPhotoItem idPhotoItem = (IdPhotoItem) obj;
                baseViewHolder.setText(2131363677, idPhotoItem.name);
                baseViewHolder.setImageResource(2131362322, idPhotoItem.imageRes);
                if (idPhotoItem.selected) {
                    // Unselected items clear the background, so a recycled holder does not keep
                    // the highlight.
                    baseViewHolder.setBackgroundResource(2131363338, 2131232015);
                } else {
                    baseViewHolder.getView(2131363338).setBackground(null);
                }
                // Both views are hidden while the adapter is in selectable mode and shown
                // otherwise.
                if (((IdPhotoAdapter) this.adapter).isSelectable) {
                    baseViewHolder.getView(2131363678).setVisibility(8);
                    baseViewHolder.getView(2131363679).setVisibility(8);
                    return;
                }
                baseViewHolder.getView(2131363678).setVisibility(0);
                baseViewHolder.getView(2131363679).setVisibility(0);
                return;
            case 1:
                ImgPlantRet imgPlantRet = (ImgPlantRet) obj;
                PlantRecResultAdapter plantRecResultAdapter = (PlantRecResultAdapter) this.adapter;
                // The image comes from the adapter's search keyword, not the result. With an empty
                // keyword nothing is loaded, and a recycled view keeps its last image.
                if (!TextUtils.isEmpty(plantRecResultAdapter.searchKeyword)) {
                    Glide.with(getContext()).load(plantRecResultAdapter.searchKeyword).into((ImageView) baseViewHolder.getView(2131362342));
                }
                // The score is scaled to a percent with one decimal, so 0.8734 gives 87.3%.
                // String.format uses the default locale, so the decimal mark may be a comma.
                baseViewHolder.setText(2131363733, imgPlantRet.name + "\n" + String.format("%.1f", new Object[]{Double.valueOf(imgPlantRet.score * 100.0d)}) + "%");
                return;
            case 2:
                GoodsBean goodsBean = (GoodsBean) obj;
                ((BaseGoodsAdapter) this.adapter).convert(baseViewHolder, goodsBean);
                return;
            default:
                baseViewHolder.setText(2131363790, ((AboutItem) obj).getTitle());
                // hide the divider on the last item
                baseViewHolder.setVisible(2131365036, baseViewHolder.getAdapterPosition() != ((DefAboutItemAdapter) this.adapter).getRealDataCount() - 1);
                return;
        }
    }
}
