package app.adapter;

import entity.ColorItem;
import entity.ConvRecordItem;
import entity.DressItem;
import entity.FileRecord;
import entity.FunKindItem;
import entity.IdScanItem;

import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.camera.kit.height.AltimeterRetItem;
import com.valtaza.camera.kit.height.HeightTipItem;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.print.lib.db.PrintRecord;
import com.valtaza.usersysui.lib.base.UsuTemplateType;

import java.util.Date;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.view.CircleRelativeLayout;
import stark.common.other.LanCode;

/**
 * Picks one item layout and binding by type. Types 0 to 11 are fixed, and any other value uses the
 * plain-text default.
 */
public final class IndexedItemProvider extends BaseItemProvider {
    public final int type;

    public IndexedItemProvider(int i) {
        this.type = i;
    }

    /**
     * Every type, unknown ones included, reports view type 1.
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
            case 3:
                return 1;
            case 4:
                return 1;
            case 5:
                return 1;
            case 6:
                return 1;
            case 7:
                return 1;
            case 8:
                return 1;
            case 9:
                return 1;
            case 10:
                return 1;
            case 11:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (this.type) {
            case 0:
                return 2131559777;
            case 1:
                return 2131559778;
            case 2:
                return 2131559779;
            case 3:
                return 2131559780;
            case 4:
                return 2131559781;
            case 5:
                return 2131559783;
            case 6:
                return 2131559788;
            case 7:
                return 2131559789;
            case 8:
                return 2131559791;
            case 9:
                return 2131559785;
            case 10:
                return 2131559773;
            case 11:
                return 2131559774;
            // The default layout follows the user-system template type, so it can differ between
            // runs when that setting changes.
            default:
                if (UserSysEventProxy.getInstance().getUsuTemplateType() == UsuTemplateType.TYPE_1.ordinal()) {
                    return 2131559797;
                }
                return 2131559796;
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Each case casts obj to its own item class. An item of another class for this type throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ColorItem colorItem = (ColorItem) obj;
                ((CircleRelativeLayout) baseViewHolder.getView(2131362011)).setColor(Color.parseColor(colorItem.color));
                if (colorItem.selected) {
                    baseViewHolder.getView(2131363626).setVisibility(0);
                    return;
                } else {
                    // INVISIBLE (4) keeps the marker's space, unlike GONE (8) used by the other
                    // cases, so this row does not shift when selected.
                    baseViewHolder.getView(2131363626).setVisibility(4);
                    return;
                }
            case 1:
                ConvRecordItem convRecordItem = (ConvRecordItem) obj;
                baseViewHolder.setText(2131363633, convRecordItem.name);
                baseViewHolder.setText(2131363632, convRecordItem.primaryParam + "  " + convRecordItem.secondaryParam);
                String str = convRecordItem.imagePath;
                // When the check fails, a fixed drawable is set, so a recycled holder never keeps
                // an earlier row's image.
                if (ImageUtils.isImage(str)) {
                    Glide.with(getContext()).load(str).into((ImageView) baseViewHolder.getView(2131362304));
                } else {
                    baseViewHolder.setImageResource(2131362304, 2131230911);
                }
                return;
            case 2:
                DressItem dressItem = (DressItem) obj;
                baseViewHolder.setImageResource(2131362309, dressItem.imageRes);
                if (dressItem.selected) {
                    baseViewHolder.getView(2131363113).setVisibility(0);
                    return;
                } else {
                    baseViewHolder.getView(2131363113).setVisibility(8);
                    return;
                }
            case 3:
                FileRecord fileRecord = (FileRecord) obj;
                // imagePaths must hold at least one path; an empty list throws
                // IndexOutOfBoundsException here.
                Glide.with(getContext()).load(fileRecord.imagePaths.get(0)).into((ImageView) baseViewHolder.getView(2131362313));
                baseViewHolder.setText(2131363652, fileRecord.name);
                // The count is concatenated with "" because an int passed to setText would be read
                // as a string resource id.
                baseViewHolder.setText(2131363654, fileRecord.size);
                baseViewHolder.setText(2131363653, fileRecord.imagePaths.size() + "");
                return;
            case 4:
                FunKindItem funKindItem = (FunKindItem) obj;
                baseViewHolder.setText(2131363665, funKindItem.name);
                if (funKindItem.selected) {
                    baseViewHolder.setTextColor(2131363665, Color.parseColor("#1572E4"));
                    baseViewHolder.getView(2131362317).setVisibility(0);
                    return;
                }
                // #AARRGGBB form: alpha 0x50 is 80 of 255, about 31% opacity, over the same dark
                // base.
                baseViewHolder.setTextColor(2131363665, Color.parseColor("#50171717"));
                baseViewHolder.getView(2131362317).setVisibility(8);
                return;
            case 5:
                IdScanItem idScanItem = (IdScanItem) obj;
                baseViewHolder.setText(2131363683, idScanItem.idCode);
                baseViewHolder.setText(2131363682, idScanItem.name);
                baseViewHolder.setText(2131363681, idScanItem.subtitle);
                return;
            case 6:
                MediaInfo mediaInfo = (MediaInfo) obj;
                baseViewHolder.setText(2131363719, mediaInfo.getName());
                long dateModified = mediaInfo.getDateModified();
                // Pattern yyyy-MM-dd HH:mm gives 16 characters, for example 2020-01-02 03:04, then
                // two spaces and the size.
                baseViewHolder.setText(2131363718, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(new Date(dateModified)) + "  " + ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 2));
                if (mediaInfo.isSelected()) {
                    baseViewHolder.getView(2131363720).setVisibility(0);
                    return;
                } else {
                    baseViewHolder.getView(2131363720).setVisibility(8);
                    return;
                }
            case 7:
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) obj;
                Glide.with(getContext()).load(selectMediaEntity.getPath()).into((ImageView) baseViewHolder.getView(2131362337));
                if (selectMediaEntity.isChecked()) {
                    baseViewHolder.getView(2131363727).setVisibility(0);
                    return;
                } else {
                    baseViewHolder.getView(2131363727).setVisibility(8);
                    return;
                }
            case 8:
                PrintRecord printRecord = (PrintRecord) obj;
                baseViewHolder.setText(2131363758, printRecord.getName());
                long createdTime = printRecord.getCreatedTime();
                // The second line is the creation time followed by a value derived from the
                // record's URI string; that string must parse as a Uri.
                baseViewHolder.setText(2131363757, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(new Date(createdTime)) + "  " + FileUtils.getSize(UriUtils.uri2File(Uri.parse(printRecord.getUriStr()))));
                return;
            case 9:
                baseViewHolder.setText(2131363689, ((LanCode) obj).getName());
                return;
            case 10:
                HeightTipItem height = (HeightTipItem) obj;
                // getAdapterPosition can be -1 when the holder is not bound to a position; then
                // the three-tip branch runs and the footer view stays hidden.
                int adapterPosition = baseViewHolder.getAdapterPosition();
                baseViewHolder.setText(2131363790, height.title);
                baseViewHolder.setImageResource(2131362376, height.iconRes);
                TextView textView = (TextView) baseViewHolder.getView(2131363782);
                // the first item shows two tips, the others three
                int number = adapterPosition == 0 ? 2 : 3;
                // The spans are built for textView and set on it by create().
                SpanUtils htmlParserUtil = SpanUtils.with(textView);
                // Each tip starts with its number and "、", for example "1、", followed by a shared
                // string and a string chosen by tip index.
                for (int i = 0; i < number; i++) {
                    htmlParserUtil.append((i + 1) + "、");
                    htmlParserUtil.append(ResUtil.getStr(2131820637));
                    // With two tips, the first and last strings of the three-tip list are used, so
                    // both layouts end with the same last tip.
                    if (number == 2) {
                        if (i == 0) {
                            htmlParserUtil.append(ResUtil.getStr(2131820636));
                        } else {
                            htmlParserUtil.append(ResUtil.getStr(2131820658));
                        }
                    } else if (i == 0) {
                        htmlParserUtil.append(ResUtil.getStr(2131820645));
                    } else if (i == 1) {
                        htmlParserUtil.append(ResUtil.getStr(2131820636));
                    } else {
                        htmlParserUtil.append(ResUtil.getStr(2131820658));
                    }
                    // The color applies to the text appended just before it (the string chosen by
                    // tip index); the text after it is not red.
                    htmlParserUtil.setForegroundColor(Color.parseColor("#FF0000"));
                    htmlParserUtil.append(", ");
                    if (number == 2) {
                        if (i == 0) {
                            htmlParserUtil.append(ResUtil.getStr(2131820657));
                        } else {
                            htmlParserUtil.append(ResUtil.getStr(2131820635));
                        }
                    } else if (i == 0) {
                        htmlParserUtil.append(ResUtil.getStr(2131820639));
                    } else if (i == 1) {
                        htmlParserUtil.append(ResUtil.getStr(2131820657));
                    } else {
                        htmlParserUtil.append(ResUtil.getStr(2131820635));
                    }
                    htmlParserUtil.appendImage(2131231292);
                    // Tips are separated by a blank line, but none follows the last one. Three
                    // tips give two separators.
                    if (i != number - 1) {
                        htmlParserUtil.append("\n\n");
                    }
                }
                htmlParserUtil.create();
                // The extra view is shown only on the first item.
                baseViewHolder.getView(2131365039).setVisibility(adapterPosition == 0 ? 0 : 8);
                return;
            case 11:
                AltimeterRetItem altimeterRetItem = (AltimeterRetItem) obj;
                baseViewHolder.setText(2131363713, altimeterRetItem.name);
                baseViewHolder.setText(2131363797, altimeterRetItem.value);
                return;
            default:
                ((TextView) baseViewHolder.getView(2131363628)).setText((String) obj);
                return;
        }
    }
}
