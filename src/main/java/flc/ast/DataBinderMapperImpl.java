/*
 * Turns data-bound layouts into bindings in two steps. getLayoutId reads the tag on a layout's
 * root, such as "layout/activity_home_0", and gives its R.layout id; getDataBinder switches on
 * that id and builds the matching Impl with views found by id under the root. Every case looks
 * views up only under the root it is given, so an id used in several layouts, such as ivImage,
 * cropView, banner, event1Container or tvPrint, never clashes. Unknown tags give 0, unknown ids
 * give null, and the array overload accepts only a single root.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityAdjustBorderBindingImpl;
import flc.ast.databinding.ActivityBackgroundBindingImpl;
import flc.ast.databinding.ActivityConvBindingImpl;
import flc.ast.databinding.ActivityConvRecordBindingImpl;
import flc.ast.databinding.ActivityDiscriminateBindingImpl;
import flc.ast.databinding.ActivityFileRecordBindingImpl;
import flc.ast.databinding.ActivityFileScanResultBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityLookConvImgBindingImpl;
import flc.ast.databinding.ActivityLookFileRecordBindingImpl;
import flc.ast.databinding.ActivityPdfPrintBindingImpl;
import flc.ast.databinding.ActivityPhotoTranResultBindingImpl;
import flc.ast.databinding.ActivityPicturePrintBindingImpl;
import flc.ast.databinding.ActivityPlantRecBindingImpl;
import flc.ast.databinding.ActivityPlantRecMoreBindingImpl;
import flc.ast.databinding.ActivityPlantRecResultBindingImpl;
import flc.ast.databinding.ActivityPrintPictureBindingImpl;
import flc.ast.databinding.ActivityPrintRecordBindingImpl;
import flc.ast.databinding.ActivityPrintWebBindingImpl;
import flc.ast.databinding.ActivitySelIdScanBindingImpl;
import flc.ast.databinding.ActivitySelLanguageBindingImpl;
import flc.ast.databinding.ActivitySelPdfBindingImpl;
import flc.ast.databinding.ActivitySelPictureBindingImpl;
import flc.ast.databinding.ActivityShootBindingImpl;
import flc.ast.databinding.ActivityShootCompBindingImpl;
import flc.ast.databinding.ActivityShootResultBindingImpl;
import flc.ast.databinding.ActivityTextRecResultBindingImpl;
import flc.ast.databinding.ActivityWebPrintBindingImpl;
import flc.ast.databinding.FragmentConvBindingImpl;
import flc.ast.databinding.FragmentPrintBindingImpl;

/**
 * Maps the app's data-bound layouts to their bindings. A binding takes its views in its constructor; they are looked
 * up by id in the inflated layout, following the view-id map of the binding's Impl class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Arguments are positional: each case must list its ids in exactly the Impl constructor's
     * parameter order. Each findViewById result is cast to the type declared there, so a view of
     * another class under an id throws ClassCastException, while an absent id leaves a null field.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_home builds ActivityHomeBindingImpl from flContainer, tvPrint
        // and tvConv; an id not listed, such as 0, reaches the default and gives null.
        switch (layoutId) {
            case R.layout.activity_adjust_border:
                // Ten views. cropView and rotateImageView also occur in activity_print_picture,
                // and cropView in activity_plant_rec, but lookups stay inside this root, so each
                // binding gets its own layout's view.
                return new ActivityAdjustBorderBindingImpl(component, view, view.findViewById(R.id.ivImage),
                        view.findViewById(R.id.adjustIvBack), view.findViewById(R.id.adjustLlRotate),
                        view.findViewById(R.id.cropView), view.findViewById(R.id.rotateImageView),
                        view.findViewById(R.id.adjustIvRotateLeft), view.findViewById(R.id.adjustIvRotateRight),
                        view.findViewById(R.id.adjustTvSave), view.findViewById(R.id.adjustTvPrint),
                        view.findViewById(R.id.adjustTvStep));
            case R.layout.activity_background:
                // Thirty views, the most of any case. From ivWhite on they come in pairs, an
                // option view and then its Selected view (White, Red, L1, L2, I3, I4, I5), so
                // swapping two ids of the same type compiles but wires each view to the other's
                // field.
                return new ActivityBackgroundBindingImpl(component, view, view.findViewById(R.id.backgroundIvBack),
                        view.findViewById(R.id.backgroundMainStickerView),
                        view.findViewById(R.id.backgroundDressStickerView), view.findViewById(R.id.ivPet),
                        view.findViewById(R.id.ivPerson), view.findViewById(R.id.backgroundPetLayout),
                        view.findViewById(R.id.backgroundPetLeftLayout),
                        view.findViewById(R.id.backgroundPetRightLayout),
                        view.findViewById(R.id.backgroundPersonLayout), view.findViewById(R.id.backgroundFlContainer),
                        view.findViewById(R.id.backgroundRvMan), view.findViewById(R.id.backgroundRvWoman),
                        view.findViewById(R.id.ivConfirm), view.findViewById(R.id.backgroundBgView),
                        view.findViewById(R.id.tvLeft), view.findViewById(R.id.tvRight),
                        view.findViewById(R.id.ivWhite), view.findViewById(R.id.backgroundIvWhiteSelected),
                        view.findViewById(R.id.ivRed), view.findViewById(R.id.backgroundIvRedSelected),
                        view.findViewById(R.id.ivL1), view.findViewById(R.id.backgroundIvL1Selected),
                        view.findViewById(R.id.ivL2), view.findViewById(R.id.backgroundIvL2Selected),
                        view.findViewById(R.id.ivI3), view.findViewById(R.id.backgroundIvI3Selected),
                        view.findViewById(R.id.ivI4), view.findViewById(R.id.backgroundIvI4Selected),
                        view.findViewById(R.id.ivI5), view.findViewById(R.id.backgroundIvI5Selected));
            case R.layout.activity_conv:
                // Seven views; the tag "layout/activity_conv_0" gives R.layout.activity_conv,
                // which lands here, and ivBack is also used in activity_sel_picture.
                return new ActivityConvBindingImpl(component, view, view.findViewById(R.id.convIvReturn),
                        view.findViewById(R.id.convIvImage), view.findViewById(R.id.ivBack),
                        view.findViewById(R.id.ivPrint), view.findViewById(R.id.ivSave),
                        view.findViewById(R.id.ivShare), view.findViewById(R.id.convTvConvTitle));
            case R.layout.activity_conv_record:
                // Four views; the tag "layout/activity_conv_record_0" leads here, and is kept
                // apart from "layout/activity_conv_0" because getLayoutId matches whole strings,
                // not prefixes.
                return new ActivityConvRecordBindingImpl(component, view, view.findViewById(R.id.ivAdd),
                        view.findViewById(R.id.convRecordIvBack), view.findViewById(R.id.convRecordRecyclerView),
                        view.findViewById(R.id.convRecordTvTitle));
            case R.layout.activity_discriminate:
                // Three views: the back button, the touch image and the title; a missing id would
                // leave that field null without any error at this point.
                return new ActivityDiscriminateBindingImpl(component, view, view.findViewById(R.id.discriminateIvBack),
                        view.findViewById(R.id.discriminateImageTouch), view.findViewById(R.id.discriminateTvTitle));
            case R.layout.activity_file_record:
                // Five views; event1Container is an id this layout shares with eight others, and
                // each of those cases finds its own copy under its own root.
                return new ActivityFileRecordBindingImpl(component, view, view.findViewById(R.id.event1Container),
                        view.findViewById(R.id.fileRecordIvBack), view.findViewById(R.id.ivDelete),
                        view.findViewById(R.id.fileRecordRvRecord), view.findViewById(R.id.fileRecordEmptyView));
            case R.layout.activity_file_scan_result:
                // Twelve views; the id banner is also used in activity_look_file_record, and each
                // case gets the one under its own root.
                return new ActivityFileScanResultBindingImpl(component, view, view.findViewById(R.id.fileScanIvBack),
                        view.findViewById(R.id.fileScanIvImage), view.findViewById(R.id.fileScanBannerContainer),
                        view.findViewById(R.id.fileScanPageIndicator), view.findViewById(R.id.banner),
                        view.findViewById(R.id.fileScanTvTitle), view.findViewById(R.id.fileScanTvCurrentPage),
                        view.findViewById(R.id.fileScanTvTotalPage), view.findViewById(R.id.flPrint),
                        view.findViewById(R.id.flRecord), view.findViewById(R.id.flSave),
                        view.findViewById(R.id.flShare));
            case R.layout.activity_home:
                // Three views; tvPrint is also an id in activity_shoot_comp, where it is passed
                // seventh rather than second.
                return new ActivityHomeBindingImpl(component, view, view.findViewById(R.id.flContainer),
                        view.findViewById(R.id.tvPrint), view.findViewById(R.id.tvConv));
            case R.layout.activity_look_conv_img:
                // Nine views; this layout's event1Container comes first, as it does in every case
                // that passes that id.
                return new ActivityLookConvImgBindingImpl(component, view, view.findViewById(R.id.event1Container),
                        view.findViewById(R.id.lookConvIvBack), view.findViewById(R.id.lookConvIvImage),
                        view.findViewById(R.id.lookConvTvClose), view.findViewById(R.id.lookConvTvDelete),
                        view.findViewById(R.id.lookConvTvPrint), view.findViewById(R.id.lookConvTvRename),
                        view.findViewById(R.id.lookConvTvShare), view.findViewById(R.id.lookConvTvSave));
            case R.layout.activity_look_file_record:
                // Fifteen views, starting with event5Container rather than event1Container; the
                // two ids are distinct, and a layout lacking the one looked up yields a null
                // field.
                return new ActivityLookFileRecordBindingImpl(component, view, view.findViewById(R.id.event5Container),
                        view.findViewById(R.id.lookRecordIvBack), view.findViewById(R.id.lookRecordIvImage),
                        view.findViewById(R.id.lookRecordLlBanner), view.findViewById(R.id.lookRecordIndicatorLayout),
                        view.findViewById(R.id.banner), view.findViewById(R.id.lookRecordTvClose),
                        view.findViewById(R.id.lookRecordTvDelete), view.findViewById(R.id.lookRecordTvCurrentPage),
                        view.findViewById(R.id.lookRecordTvPrint), view.findViewById(R.id.lookRecordTvRename),
                        view.findViewById(R.id.lookRecordTvTotalPages), view.findViewById(R.id.lookRecordTvSave),
                        view.findViewById(R.id.lookRecordTvShare), view.findViewById(R.id.lookRecordTvName));
            case R.layout.activity_pdf_print:
                // Five views; ivImage here is this layout's own, though the same id is used in
                // activity_adjust_border, activity_picture_print, activity_plant_rec and
                // activity_print_picture.
                return new ActivityPdfPrintBindingImpl(component, view, view.findViewById(R.id.event1Container),
                        view.findViewById(R.id.ivImage), view.findViewById(R.id.pdfPrintIvBack),
                        view.findViewById(R.id.pdfPrintTvPrint), view.findViewById(R.id.pdfPrintTvName));
            case R.layout.activity_photo_tran_result:
                // Eight views; disIvChange, disIvCopy, disLayFrom and disLayTo are interleaved
                // with photoTran ids, so the order follows the constructor, not any grouping by
                // prefix.
                return new ActivityPhotoTranResultBindingImpl(component, view, view.findViewById(R.id.event5Container),
                        view.findViewById(R.id.photoTranIvBack), view.findViewById(R.id.disIvChange),
                        view.findViewById(R.id.photoTranTvResult), view.findViewById(R.id.disIvCopy),
                        view.findViewById(R.id.disLayFrom), view.findViewById(R.id.disLayTo),
                        view.findViewById(R.id.photoTranTvSource));
            case R.layout.activity_picture_print:
                // Four views; the tag "layout/activity_picture_print_0" leads here, while
                // "layout/activity_print_picture_0" is a different layout with twenty-nine views.
                return new ActivityPicturePrintBindingImpl(component, view, view.findViewById(R.id.event1Container),
                        view.findViewById(R.id.ivImage), view.findViewById(R.id.picturePrintImageView),
                        view.findViewById(R.id.picturePrintTextView));
            case R.layout.activity_plant_rec:
                // Four views, including cropView and ivImage, which are looked up under this root
                // only, not in the other layouts that use the same ids.
                return new ActivityPlantRecBindingImpl(component, view, view.findViewById(R.id.ivImage),
                        view.findViewById(R.id.plantRecImageView), view.findViewById(R.id.cropView),
                        view.findViewById(R.id.disLayCal));
            case R.layout.activity_plant_rec_more:
                // Three views; if the two text-view parameters share a type, exchanging their ids
                // would still compile and show each text in the other's place.
                return new ActivityPlantRecMoreBindingImpl(component, view, view.findViewById(R.id.plantMoreImageView),
                        view.findViewById(R.id.plantMoreFirstTextView),
                        view.findViewById(R.id.plantMoreSecondTextView));
            case R.layout.activity_plant_rec_result:
                // Seven views, reached from the tag "layout/activity_plant_rec_result_0", which
                // shares its start with the plant_rec and plant_rec_more tags, yet each maps to
                // its own id.
                return new ActivityPlantRecResultBindingImpl(component, view, view.findViewById(R.id.event1Container),
                        view.findViewById(R.id.plantResultIvBack), view.findViewById(R.id.plantResultIvImage),
                        view.findViewById(R.id.plantResultRvResult), view.findViewById(R.id.plantResultTvName),
                        view.findViewById(R.id.plantResultTvDesc), view.findViewById(R.id.plantResultTvMore));
            case R.layout.activity_print_picture:
                // Twenty-nine views, the second largest case. cropView and rotateImageView are the
                // same ids as in activity_adjust_border, and the Save, Cancel and Confirm controls
                // for cut, rotate and text are interleaved in the constructor's order.
                return new ActivityPrintPictureBindingImpl(component, view, view.findViewById(R.id.printPictureEtText),
                        view.findViewById(R.id.ivImage), view.findViewById(R.id.printPictureIvBack),
                        view.findViewById(R.id.printPictureIvEdit), view.findViewById(R.id.printPictureIvCut),
                        view.findViewById(R.id.printPictureIvText), view.findViewById(R.id.printPictureLlEdit),
                        view.findViewById(R.id.printPictureLlCut), view.findViewById(R.id.printPictureLlText),
                        view.findViewById(R.id.printPictureLlCutPanel),
                        view.findViewById(R.id.printPictureLlTextPanel), view.findViewById(R.id.cropView),
                        view.findViewById(R.id.rotateImageView), view.findViewById(R.id.printPicturePrintContainer),
                        view.findViewById(R.id.printPictureLlEditPanel), view.findViewById(R.id.printPictureRvColor),
                        view.findViewById(R.id.printPictureSbRotate), view.findViewById(R.id.printPictureTvPrint),
                        view.findViewById(R.id.printPictureTvCancelRotate),
                        view.findViewById(R.id.printPictureTvSaveCut), view.findViewById(R.id.printPictureTvCancelCut),
                        view.findViewById(R.id.printPictureTvSaveRotate),
                        view.findViewById(R.id.printPictureTvCancelText),
                        view.findViewById(R.id.printPictureTvSaveText),
                        view.findViewById(R.id.printPictureTvConfirmText), view.findViewById(R.id.printPictureTvEdit),
                        view.findViewById(R.id.printPictureTvCut), view.findViewById(R.id.printPictureTvText),
                        view.findViewById(R.id.printPictureTvSticker));
            case R.layout.activity_print_record:
                // Four views; any of these ids missing from the layout yields a null field, which
                // the screen would meet only when it first uses that view.
                return new ActivityPrintRecordBindingImpl(component, view, view.findViewById(R.id.printRecordIvBack),
                        view.findViewById(R.id.printRecordIvDelete), view.findViewById(R.id.printRecordRvRecord),
                        view.findViewById(R.id.printRecordLlNoData));
            case R.layout.activity_print_web:
                // Three views; this layout is distinct from activity_web_print, whose tag
                // "layout/activity_web_print_0" maps to a case further down.
                return new ActivityPrintWebBindingImpl(component, view, view.findViewById(R.id.printWebUrlEditText),
                        view.findViewById(R.id.printWebGoImage), view.findViewById(R.id.printWebTitleTextView));
            case R.layout.activity_sel_id_scan:
                // Four views, starting with this layout's event1Container, as every case with that
                // id does.
                return new ActivitySelIdScanBindingImpl(component, view, view.findViewById(R.id.event1Container),
                        view.findViewById(R.id.selIdScanScanImage), view.findViewById(R.id.selIdScanIdList),
                        view.findViewById(R.id.selIdScanTipTextView));
            case R.layout.activity_sel_language:
                // Two views, the fewest of any case: the back button and the language list.
                return new ActivitySelLanguageBindingImpl(component, view,
                        view.findViewById(R.id.selLanguageSelLanBack), view.findViewById(R.id.selLanguageSelLanRv));
            case R.layout.activity_sel_pdf:
                // Five views; selPdfEmptyView comes before selPdfTvConfirm, matching the
                // constructor's parameter order.
                return new ActivitySelPdfBindingImpl(component, view, view.findViewById(R.id.event1Container),
                        view.findViewById(R.id.selPdfIvBack), view.findViewById(R.id.selPdfRvPdf),
                        view.findViewById(R.id.selPdfEmptyView), view.findViewById(R.id.selPdfTvConfirm));
            case R.layout.activity_sel_picture:
                // Five views whose ids carry no layout prefix; ivBack also occurs in
                // activity_conv, yet each case finds its own view under its own root.
                return new ActivitySelPictureBindingImpl(component, view, view.findViewById(R.id.ivBack),
                        view.findViewById(R.id.rvPicture), view.findViewById(R.id.bottomBar),
                        view.findViewById(R.id.tvConfirm), view.findViewById(R.id.emptyView));
            case R.layout.activity_shoot:
                // Twenty-three views, the camera view first; with this many positional arguments,
                // a new view in the layout needs both a constructor parameter and a lookup at the
                // same position here.
                return new ActivityShootBindingImpl(component, view, view.findViewById(R.id.cameraView),
                        view.findViewById(R.id.shootIvGuide), view.findViewById(R.id.shootIvSwitch),
                        view.findViewById(R.id.shootIvSize), view.findViewById(R.id.shootIvFlash),
                        view.findViewById(R.id.shootIvClosePanel), view.findViewById(R.id.shootIvShutter),
                        view.findViewById(R.id.shootLlPageMode), view.findViewById(R.id.shootRlPageMode),
                        view.findViewById(R.id.shootRlDocTypes), view.findViewById(R.id.shootRlSizes),
                        view.findViewById(R.id.shootRlSizeInfo), view.findViewById(R.id.shootRlSizePanel),
                        view.findViewById(R.id.shootRvKinds), view.findViewById(R.id.shootRvDocTypes),
                        view.findViewById(R.id.shootRvSizes), view.findViewById(R.id.shootTvMultiPage),
                        view.findViewById(R.id.shootTvSinglePage), view.findViewById(R.id.shootTvTip),
                        view.findViewById(R.id.shootTvSize), view.findViewById(R.id.shootTvSizeName),
                        view.findViewById(R.id.shootTvAlbum), view.findViewById(R.id.shootTvBack));
            case R.layout.activity_shoot_comp:
                // Ten views; tvPrint is shared with activity_home, and the single-side and
                // two-side image and layout ids are passed in the order the constructor lists
                // them.
                return new ActivityShootCompBindingImpl(component, view, view.findViewById(R.id.shootCompIvBack),
                        view.findViewById(R.id.shootCompIvSide1), view.findViewById(R.id.shootCompIvSide2),
                        view.findViewById(R.id.shootCompIvSingle), view.findViewById(R.id.shootCompLlTwoSides),
                        view.findViewById(R.id.shootCompLlOneSide), view.findViewById(R.id.tvPrint),
                        view.findViewById(R.id.shootCompTvSidesTitle), view.findViewById(R.id.shootCompTvSidesDesc),
                        view.findViewById(R.id.shootCompTvTitle));
            case R.layout.activity_shoot_result:
                // Seven views; photoModelView and tvSave carry no layout prefix, but like the
                // others they are found only under this root.
                return new ActivityShootResultBindingImpl(component, view, view.findViewById(R.id.shootResultIvBack),
                        view.findViewById(R.id.shootResultIvFrame), view.findViewById(R.id.shootResultIvFramePage),
                        view.findViewById(R.id.photoModelView), view.findViewById(R.id.shootResultLayoutComp),
                        view.findViewById(R.id.shootResultLayoutResult), view.findViewById(R.id.tvSave));
            case R.layout.activity_text_rec_result:
                // Six views, starting with the event container, reached from the tag
                // "layout/activity_text_rec_result_0".
                return new ActivityTextRecResultBindingImpl(component, view, view.findViewById(R.id.event1Container),
                        view.findViewById(R.id.textRecIvBack), view.findViewById(R.id.textRecIvImage),
                        view.findViewById(R.id.tvCopy), view.findViewById(R.id.textRecTvText),
                        view.findViewById(R.id.tvTran));
            case R.layout.activity_web_print:
                // Four views with the event container first; this is the case for the tag
                // "layout/activity_web_print_0", not the activity_print_web case above.
                return new ActivityWebPrintBindingImpl(component, view, view.findViewById(R.id.event1Container),
                        view.findViewById(R.id.webPrintWebPrintBack), view.findViewById(R.id.webPrintWebPrintTitle),
                        view.findViewById(R.id.webPrintWebPrintWv));
            case R.layout.fragment_conv:
                // Four views for a fragment layout; mapping works the same for fragments as for
                // activities, since only the root view and the layout id are used.
                return new FragmentConvBindingImpl(component, view, view.findViewById(R.id.event5Container),
                        view.findViewById(R.id.firstImage), view.findViewById(R.id.secondImage),
                        view.findViewById(R.id.thirdImage));
            case R.layout.fragment_print:
                // Nine views, the thirtieth and last case; a layout added to the app needs a case
                // here and a matching tag in getLayoutId, or it gets no binding.
                return new FragmentPrintBindingImpl(component, view, view.findViewById(R.id.iv_record),
                        view.findViewById(R.id.qZone), view.findViewById(R.id.facebook),
                        view.findViewById(R.id.instagram), view.findViewById(R.id.wechatMoments),
                        view.findViewById(R.id.idCard), view.findViewById(R.id.visas),
                        view.findViewById(R.id.businessCard), view.findViewById(R.id.officialDocuments));
            default:
                // Reached by 0 from getLayoutId and by any layout not listed, so callers must
                // handle a null binding.
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a merge root, so none binds several root views.
        if (views == null || views.length != 1) {
            return null;
        }
        // Example: an array holding one root with R.layout.activity_home gives the same binding as
        // the single-view overload, and an empty or two-root array gives null.
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a root without a tag gets 0
        // first.
        if (tag == null) {
            return 0;
        }
        // Only whole strings match: "layout/activity_home_0" gives R.layout.activity_home, while
        // "layout/activity_home_1" or "activity_home" gives 0.
        switch (tag) {
            case "layout/activity_adjust_border_0":
                return R.layout.activity_adjust_border;
            case "layout/activity_background_0":
                return R.layout.activity_background;
            case "layout/activity_conv_0":
                return R.layout.activity_conv;
            case "layout/activity_conv_record_0":
                return R.layout.activity_conv_record;
            case "layout/activity_discriminate_0":
                return R.layout.activity_discriminate;
            case "layout/activity_file_record_0":
                return R.layout.activity_file_record;
            case "layout/activity_file_scan_result_0":
                return R.layout.activity_file_scan_result;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_look_conv_img_0":
                return R.layout.activity_look_conv_img;
            case "layout/activity_look_file_record_0":
                return R.layout.activity_look_file_record;
            case "layout/activity_pdf_print_0":
                return R.layout.activity_pdf_print;
            case "layout/activity_photo_tran_result_0":
                return R.layout.activity_photo_tran_result;
            case "layout/activity_picture_print_0":
                return R.layout.activity_picture_print;
            case "layout/activity_plant_rec_0":
                return R.layout.activity_plant_rec;
            case "layout/activity_plant_rec_more_0":
                return R.layout.activity_plant_rec_more;
            case "layout/activity_plant_rec_result_0":
                return R.layout.activity_plant_rec_result;
            case "layout/activity_print_picture_0":
                return R.layout.activity_print_picture;
            case "layout/activity_print_record_0":
                return R.layout.activity_print_record;
            case "layout/activity_print_web_0":
                return R.layout.activity_print_web;
            case "layout/activity_sel_id_scan_0":
                return R.layout.activity_sel_id_scan;
            case "layout/activity_sel_language_0":
                return R.layout.activity_sel_language;
            case "layout/activity_sel_pdf_0":
                return R.layout.activity_sel_pdf;
            case "layout/activity_sel_picture_0":
                return R.layout.activity_sel_picture;
            case "layout/activity_shoot_0":
                return R.layout.activity_shoot;
            case "layout/activity_shoot_comp_0":
                return R.layout.activity_shoot_comp;
            case "layout/activity_shoot_result_0":
                return R.layout.activity_shoot_result;
            case "layout/activity_text_rec_result_0":
                return R.layout.activity_text_rec_result;
            case "layout/activity_web_print_0":
                return R.layout.activity_web_print;
            case "layout/fragment_conv_0":
                return R.layout.fragment_conv;
            case "layout/fragment_print_0":
                return R.layout.fragment_print;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layouts declare no variables; id 0 is the "all properties" id.
        return localId == 0 ? "_all" : null;
    }
}
