/*
 * Renders list rows for one of four adapters, chosen by the type given at construction: 0 for
 * ID-photo entries, 1 for plant recognition results, 2 for goods, and any other value for
 * about-page entries. getLayoutId and convert switch on the same type. Each branch casts the
 * adapter field to its matching class to read that adapter's state, so the adapter passed in must
 * be of that class or a ClassCastException follows.
 */
package app.adapter;

import bean.IdPhotoItem;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.more.about.DefAboutItemAdapter;
import com.valtaza.more.entity.AboutItem;
import com.valtaza.usersys.lib.goods.bean.GoodsBean;
import com.valtaza.usersysui.lib.vip.BaseGoodsAdapter;

import flc.ast.R;
import flc.ast.adapter.IdPhotoAdapter;
import flc.ast.adapter.PlantRecResultAdapter;

import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class AdapterItemProvider extends BaseItemProvider {
    public final StkProviderMultiAdapter adapter;
    public final int type;

    public AdapterItemProvider(StkProviderMultiAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    /**
     * Every branch returns 1, so the view type never varies with type.
     */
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
                return R.layout.item_id_photo;
            case 1:
                return R.layout.item_plant_result;
            case 2:
                // Type 2 takes its layout from the goods adapter itself, so the adapter must be a
                // BaseGoodsAdapter.
                return ((BaseGoodsAdapter) this.adapter).getLayoutId();
            default:
                return R.layout.item_more_about;
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        switch (this.type) {
            case 0:
                IdPhotoItem idPhotoItem = (IdPhotoItem) item;
                baseViewHolder.setText(R.id.tvIdPhotoName, idPhotoItem.name);
                baseViewHolder.setImageResource(R.id.ivIdPhoto, idPhotoItem.imageRes);
                if (idPhotoItem.selected) {
                    baseViewHolder.setBackgroundResource(R.id.rlIdPhoto, R.drawable.img_selected_frame);
                } else {
                    // Clearing the background matters because holders are recycled: a row that was
                    // bound as selected would otherwise keep the frame.
                    baseViewHolder.getView(R.id.rlIdPhoto).setBackground(null);
                }
                // In selectable mode the hint and line views are hidden, otherwise both are shown;
                // each path sets both views so a recycled row always matches the current mode.
                if (((IdPhotoAdapter) this.adapter).isSelectable) {
                    baseViewHolder.getView(R.id.tvIdPhotoHint).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tvIdPhotoLine).setVisibility(View.GONE);
                    return;
                }
                baseViewHolder.getView(R.id.tvIdPhotoHint).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tvIdPhotoLine).setVisibility(View.VISIBLE);
                return;
            case 1:
                ImgPlantRet imgPlantRet = (ImgPlantRet) item;
                PlantRecResultAdapter plantRecResultAdapter = (PlantRecResultAdapter) this.adapter;
                // TextUtils.isEmpty treats null as empty, so only a non-empty keyword is loaded,
                // and the keyword string itself is the source handed to Glide.
                if (!TextUtils.isEmpty(plantRecResultAdapter.searchKeyword)) {
                    Glide.with(getContext()).load(plantRecResultAdapter.searchKeyword).into((ImageView) baseViewHolder.getView(R.id.ivPlantResult));
                }
                // Shows the name, a line break, then score times 100 with one decimal, e.g. a
                // score of 0.873 gives 87.3%; String.format here uses the default locale, so the
                // decimal separator can vary.
                baseViewHolder.setText(R.id.tvPlantResult, imgPlantRet.name + "\n" + String.format("%.1f", new Object[]{Double.valueOf(imgPlantRet.score * 100.0d)}) + "%");
                return;
            case 2:
                // Goods rows are bound entirely by the goods adapter's own convert.
                GoodsBean goodsBean = (GoodsBean) item;
                ((BaseGoodsAdapter) this.adapter).convert(baseViewHolder, goodsBean);
                return;
            default:
                baseViewHolder.setText(com.valtaza.more.R.id.tvItemTitle, ((AboutItem) item).getTitle());
                // hide the divider on the last item
                baseViewHolder.setVisible(com.valtaza.more.R.id.aboutDivider, baseViewHolder.getAdapterPosition() != ((DefAboutItemAdapter) this.adapter).getRealDataCount() - 1);
                return;
        }
    }
}
