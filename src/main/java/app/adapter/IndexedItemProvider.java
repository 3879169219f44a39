/*
 * Binds list rows for twelve item kinds plus a fallback, chosen by the type fixed at construction:
 * colour swatches, conversion records, dress choices, file records, function tabs, ID scans, PDF
 * files, pictures, print records, languages, altimeter tips and altimeter values. Any other type
 * shows a plain string in a user-system template row. getLayoutId and convert switch on the same
 * type, so a type's layout and its binding code belong together, and adding a kind means adding a
 * case to both. The provider holds no adapter and reads only the item, the holder and shared
 * resources.
 */
package app.adapter;

import bean.ColorItem;
import bean.ConvRecordItem;
import bean.DressItem;
import bean.FileRecord;
import bean.FunKindItem;
import bean.IdScanItem;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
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

import flc.ast.R;

import java.util.Date;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.view.CircleRelativeLayout;
import stark.common.other.LanCode;

public final class IndexedItemProvider extends BaseItemProvider {
    public final int type;

    /**
     * Values 0 to 11 each have their own layout and binding; any other value takes the fallback in
     * both switches.
     */
    public IndexedItemProvider(int type) {
        this.type = type;
    }

    /**
     * Every type, including the fallback, returns 1.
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
                return R.layout.item_color;
            case 1:
                return R.layout.item_conv_record;
            case 2:
                return R.layout.item_dress;
            case 3:
                return R.layout.item_file_record;
            case 4:
                return R.layout.item_fun_kind;
            case 5:
                return R.layout.item_id_scan;
            case 6:
                return R.layout.item_pdf;
            case 7:
                return R.layout.item_picture;
            case 8:
                return R.layout.item_print_record;
            case 9:
                return R.layout.item_language;
            case 10:
                return com.valtaza.camera.kit.R.layout.item_altitude_tip;
            case 11:
                return com.valtaza.camera.kit.R.layout.item_altitude_value;
            default:
                // The template setting is read from the event proxy on each call; TYPE_1 selects
                // the alternate template layout, and any other value selects the default one.
                if (UserSysEventProxy.getInstance().getUsuTemplateType() == UsuTemplateType.TYPE_1.ordinal()) {
                    return com.valtaza.usersysui.lib.R.layout.item_usu_template_1;
                }
                return com.valtaza.usersysui.lib.R.layout.item_usu_template;
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Each case casts item to its own item class. An item of another class for this type throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ColorItem colorItem = (ColorItem) item;
                ((CircleRelativeLayout) baseViewHolder.getView(R.id.colorView)).setColor(Color.parseColor(colorItem.color));
                // INVISIBLE keeps the badge's space in the layout, unlike the GONE used by the
                // other selectable rows here.
                if (colorItem.selected) {
                    baseViewHolder.getView(R.id.tvColorSelected).setVisibility(View.VISIBLE);
                    return;
                } else {
                    baseViewHolder.getView(R.id.tvColorSelected).setVisibility(View.INVISIBLE);
                    return;
                }
            case 1:
                ConvRecordItem convRecordItem = (ConvRecordItem) item;
                baseViewHolder.setText(R.id.tvConvRecordName, convRecordItem.name);
                // Time and size are joined with two spaces and shown exactly as stored; no
                // formatting happens here.
                baseViewHolder.setText(R.id.tvConvRecordInfo, convRecordItem.time + "  " + convRecordItem.size);
                String path = convRecordItem.path;
                // ImageUtils.isImage judges the path: image files are loaded as their own
                // thumbnail, and other files get the placeholder, which also replaces any image
                // left in a recycled view.
                if (ImageUtils.isImage(path)) {
                    Glide.with(getContext()).load(path).into((ImageView) baseViewHolder.getView(R.id.ivConvRecord));
                } else {
                    baseViewHolder.setImageResource(R.id.ivConvRecord, R.drawable.bg_image_placeholder);
                }
                return;
            case 2:
                DressItem dressItem = (DressItem) item;
                baseViewHolder.setImageResource(R.id.ivDress, dressItem.imageRes);
                // GONE removes the badge's space when unselected, and setting it on both paths
                // resets recycled rows.
                if (dressItem.selected) {
                    baseViewHolder.getView(R.id.llDressSelected).setVisibility(View.VISIBLE);
                    return;
                } else {
                    baseViewHolder.getView(R.id.llDressSelected).setVisibility(View.GONE);
                    return;
                }
            case 3:
                FileRecord fileRecord = (FileRecord) item;
                // paths must hold at least one path; an empty list throws
                // IndexOutOfBoundsException here.
                Glide.with(getContext()).load(fileRecord.paths.get(0)).into((ImageView) baseViewHolder.getView(R.id.ivFileRecord));
                baseViewHolder.setText(R.id.tvFileRecordName, fileRecord.name);
                baseViewHolder.setText(R.id.tvFileRecordSize, fileRecord.detail);
                // The count is the number of paths, e.g. three paths show "3".
                baseViewHolder.setText(R.id.tvFileRecordCount, fileRecord.paths.size() + "");
                return;
            case 4:
                FunKindItem funKindItem = (FunKindItem) item;
                baseViewHolder.setText(R.id.tvFunKind, funKindItem.name);
                if (funKindItem.selected) {
                    // Selected tabs get the first colour and a visible underline, unselected tabs
                    // the second colour with the underline gone; each path sets both properties so
                    // recycled rows reset.
                    baseViewHolder.setTextColor(R.id.tvFunKind, Color.parseColor("#1572E4"));
                    baseViewHolder.getView(R.id.ivFunKindLine).setVisibility(View.VISIBLE);
                    return;
                }
                baseViewHolder.setTextColor(R.id.tvFunKind, Color.parseColor("#50171717"));
                baseViewHolder.getView(R.id.ivFunKindLine).setVisibility(View.GONE);
                return;
            case 5:
                IdScanItem idScanItem = (IdScanItem) item;
                // idCode is shown in tvIdScanSize, and all three texts are set as stored.
                baseViewHolder.setText(R.id.tvIdScanSize, idScanItem.idCode);
                baseViewHolder.setText(R.id.tvIdScanName, idScanItem.name);
                baseViewHolder.setText(R.id.tvIdScanNote, idScanItem.subtitle);
                return;
            case 6:
                MediaInfo mediaInfo = (MediaInfo) item;
                baseViewHolder.setText(R.id.tvPdfName, mediaInfo.getName());
                long dateModified = mediaInfo.getDateModified();
                // new Date takes dateModified as milliseconds since the epoch; the time is
                // formatted as yyyy-MM-dd HH:mm, then two spaces, then the size scaled to a
                // fitting unit with two decimal places.
                baseViewHolder.setText(R.id.tvPdfInfo, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(new Date(dateModified)) + "  " + ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 2));
                if (mediaInfo.isSelected()) {
                    baseViewHolder.getView(R.id.tvPdfCheck).setVisibility(View.VISIBLE);
                    return;
                } else {
                    baseViewHolder.getView(R.id.tvPdfCheck).setVisibility(View.GONE);
                    return;
                }
            case 7:
                SelectMediaEntity selectMediaEntity = (SelectMediaEntity) item;
                // The picture path goes straight to Glide, and the check badge follows isChecked.
                Glide.with(getContext()).load(selectMediaEntity.getPath()).into((ImageView) baseViewHolder.getView(R.id.ivPicture));
                if (selectMediaEntity.isChecked()) {
                    baseViewHolder.getView(R.id.tvPictureCheck).setVisibility(View.VISIBLE);
                    return;
                } else {
                    baseViewHolder.getView(R.id.tvPictureCheck).setVisibility(View.GONE);
                    return;
                }
            case 8:
                PrintRecord printRecord = (PrintRecord) item;
                baseViewHolder.setText(R.id.tvPrintRecordName, printRecord.getName());
                long createdTime = printRecord.getCreatedTime();
                // The size comes from FileUtils.getSize on the file UriUtils resolves from the
                // stored URI string, so that lookup runs on every bind.
                baseViewHolder.setText(R.id.tvPrintRecordInfo, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm").format(new Date(createdTime)) + "  " + FileUtils.getSize(UriUtils.uri2File(Uri.parse(printRecord.getUriStr()))));
                return;
            case 9:
                baseViewHolder.setText(R.id.tvLanguage, ((LanCode) item).getName());
                return;
            case 10:
                HeightTipItem tip = (HeightTipItem) item;
                // The holder's adapter position decides both how many tips the text holds and
                // whether the footer shows.
                int adapterPosition = baseViewHolder.getAdapterPosition();
                baseViewHolder.setText(com.valtaza.camera.kit.R.id.tvItemTitle, tip.title);
                baseViewHolder.setImageResource(com.valtaza.camera.kit.R.id.ivTipIcon, tip.iconRes);
                TextView textView = (TextView) baseViewHolder.getView(com.valtaza.camera.kit.R.id.tvTipText);
                // the first item shows two tips, the others three
                int number = adapterPosition == 0 ? 2 : 3;
                // The spans are built for textView and set on it by create().
                SpanUtils spans = SpanUtils.with(textView);
                // Each pass appends a number such as 1、, a shared lead string, a red string, a
                // comma, a second string and an icon. With two tips the red strings are tip_2 then
                // tip_7 and the second strings tip_6 then tip_1; with three they are tip_5, tip_2,
                // tip_7 and tip_4, tip_6, tip_1.
                for (int i = 0; i < number; i++) {
                    spans.append((i + 1) + "、");
                    spans.append(ResUtil.getStr(R.string.height_tip_3));
                    if (number == 2) {
                        if (i == 0) {
                            spans.append(ResUtil.getStr(R.string.height_tip_2));
                        } else {
                            spans.append(ResUtil.getStr(R.string.height_tip_7));
                        }
                    } else if (i == 0) {
                        spans.append(ResUtil.getStr(R.string.height_tip_5));
                    } else if (i == 1) {
                        spans.append(ResUtil.getStr(R.string.height_tip_2));
                    } else {
                        spans.append(ResUtil.getStr(R.string.height_tip_7));
                    }
                    // The color applies to the text appended just before it (the string chosen by
                    // tip index); the text after it is not red.
                    spans.setForegroundColor(Color.parseColor("#FF0000"));
                    spans.append(", ");
                    if (number == 2) {
                        if (i == 0) {
                            spans.append(ResUtil.getStr(R.string.height_tip_6));
                        } else {
                            spans.append(ResUtil.getStr(R.string.height_tip_1));
                        }
                    } else if (i == 0) {
                        spans.append(ResUtil.getStr(R.string.height_tip_4));
                    } else if (i == 1) {
                        spans.append(ResUtil.getStr(R.string.height_tip_6));
                    } else {
                        spans.append(ResUtil.getStr(R.string.height_tip_1));
                    }
                    spans.appendImage(com.valtaza.camera.kit.R.drawable.ic_height_tip);
                    // No blank-line separator follows the last tip, so the text ends with its
                    // icon.
                    if (i != number - 1) {
                        spans.append("\n\n");
                    }
                }
                spans.create();
                // Only position 0 shows the footer, and setting GONE for the rest resets recycled
                // views.
                baseViewHolder.getView(com.valtaza.camera.kit.R.id.tipFooter).setVisibility(adapterPosition == 0 ? View.VISIBLE : View.GONE);
                return;
            case 11:
                AltimeterRetItem altimeterRetItem = (AltimeterRetItem) item;
                baseViewHolder.setText(com.valtaza.camera.kit.R.id.tvValueName, altimeterRetItem.name);
                // Name and value are set as they are, with no units or formatting added here.
                baseViewHolder.setText(com.valtaza.camera.kit.R.id.tvValue, altimeterRetItem.value);
                return;
            default:
                ((TextView) baseViewHolder.getView(com.valtaza.usersysui.lib.R.id.tvContent)).setText((String) item);
                return;
        }
    }
}
