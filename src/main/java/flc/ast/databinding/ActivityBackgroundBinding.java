/*
 * Collects thirty views of one screen into public final fields: two sticker views, several layout
 * groups, two recycler lists, and a row of option views that each have a twin named ...Selected.
 * Nothing is bound from variables. Whoever holds the binding must show, hide and choose among
 * these views through the fields. The constructor fixes every reference, so the set cannot change
 * later.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.StickerView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the ID photo with a new background colour or picture and an outfit (layout
 * activity_background), set once in the constructor.
 */
public abstract class ActivityBackgroundBinding extends ViewDataBinding {
    public final ImageView ivBack;
    /**
     * mainStickerView and dressStickerView are two distinct StickerView instances. Code that adds
     * or reads stickers must pick the right one, since the binding does not link them.
     */
    public final StickerView mainStickerView;
    public final StickerView dressStickerView;
    /**
     * ivPet and ivPerson are StkLinearLayout containers, not image views, despite the prefix.
     */
    public final StkLinearLayout ivPet;
    public final StkLinearLayout ivPerson;
    /**
     * The pet group is kept both as a whole and as its left and right parts, each in its own
     * field. personLayout has no such split.
     */
    public final StkLinearLayout petLayout;
    public final StkLinearLayout petLeftLayout;
    public final StkLinearLayout petRightLayout;
    public final StkLinearLayout personLayout;
    public final StkRelativeLayout flContainer;
    /**
     * rvMan and rvWoman are separate RecyclerViews. The binding sets neither an adapter nor a
     * layout manager, so each list shows nothing until the caller gives it both.
     */
    public final StkRecycleView rvMan;
    public final StkRecycleView rvWoman;
    /**
     * ivConfirm and bgView are TextViews, whatever their prefix suggests.
     */
    public final TextView ivConfirm;
    public final TextView bgView;
    public final TextView tvLeft;
    public final TextView tvRight;
    /**
     * From here on, the option views come in pairs: a plain view and its ...Selected twin. The
     * binding never toggles either one, so keeping one of each pair visible is left to the caller.
     */
    public final TextView ivWhite;
    public final TextView ivWhiteSelected;
    public final TextView ivRed;
    public final TextView ivRedSelected;
    /**
     * The series runs ivL1, ivL2 and then ivI3 to ivI5. Code must use these exact names, because
     * the letter changes partway through.
     */
    public final TextView ivL1;
    public final TextView ivL1Selected;
    public final TextView ivL2;
    public final TextView ivL2Selected;
    public final TextView ivI3;
    public final TextView ivI3Selected;
    public final TextView ivI4;
    public final TextView ivI4Selected;
    public final TextView ivI5;
    public final TextView ivI5Selected;

    /**
     * All thirty views arrive by position, and eighteen of them in a row are TextViews. A
     * misordered argument compiles and silently binds the wrong view. The cast to Object selects
     * the superclass constructor that takes an Object component.
     */
    public ActivityBackgroundBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack,
            StickerView mainStickerView, StickerView dressStickerView, StkLinearLayout ivPet,
            StkLinearLayout ivPerson, StkLinearLayout petLayout, StkLinearLayout petLeftLayout,
            StkLinearLayout petRightLayout, StkLinearLayout personLayout, StkRelativeLayout flContainer,
            StkRecycleView rvMan, StkRecycleView rvWoman, TextView ivConfirm, TextView bgView, TextView tvLeft,
            TextView tvRight, TextView ivWhite, TextView ivWhiteSelected, TextView ivRed, TextView ivRedSelected,
            TextView ivL1, TextView ivL1Selected, TextView ivL2, TextView ivL2Selected, TextView ivI3,
            TextView ivI3Selected, TextView ivI4, TextView ivI4Selected, TextView ivI5, TextView ivI5Selected) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Views are stored exactly as passed, without null checks, and the final fields keep them
        // for the binding's life.
        this.ivBack = ivBack;
        this.mainStickerView = mainStickerView;
        this.dressStickerView = dressStickerView;
        this.ivPet = ivPet;
        this.ivPerson = ivPerson;
        this.petLayout = petLayout;
        this.petLeftLayout = petLeftLayout;
        this.petRightLayout = petRightLayout;
        this.personLayout = personLayout;
        this.flContainer = flContainer;
        this.rvMan = rvMan;
        this.rvWoman = rvWoman;
        this.ivConfirm = ivConfirm;
        this.bgView = bgView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.ivWhite = ivWhite;
        this.ivWhiteSelected = ivWhiteSelected;
        this.ivRed = ivRed;
        this.ivRedSelected = ivRedSelected;
        this.ivL1 = ivL1;
        this.ivL1Selected = ivL1Selected;
        this.ivL2 = ivL2;
        this.ivL2Selected = ivL2Selected;
        this.ivI3 = ivI3;
        this.ivI3Selected = ivI3Selected;
        this.ivI4 = ivI4;
        this.ivI4Selected = ivI4Selected;
        this.ivI5 = ivI5;
        this.ivI5Selected = ivI5Selected;
    }
}
