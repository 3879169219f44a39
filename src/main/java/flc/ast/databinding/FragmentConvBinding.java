/*
 * Abstract binding for a fragment layout that exposes one StkRelativeLayout and three ImageViews
 * as final fields, assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentConvBinding extends ViewDataBinding {
  public final StkRelativeLayout layConv;

  public final ImageView ivTransfer;

  public final ImageView ivWord;

  public final ImageView ivTitle;

  public FragmentConvBinding(DataBindingComponent bindingComponent, View root, StkRelativeLayout layConv,
      ImageView ivTransfer, ImageView ivWord, ImageView ivTitle) {
    // Zero local fields means this binding tracks no observable object.
    super((Object) bindingComponent, root, 0);
    this.layConv = layConv;
    this.ivTransfer = ivTransfer;
    this.ivWord = ivWord;
    this.ivTitle = ivTitle;
  }
}
