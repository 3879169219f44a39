/*
 * Abstract base that exposes one ImageView and one StkRecycleView of a layout as final fields, set
 * once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelLanguageBinding extends ViewDataBinding {
  public final ImageView selLanBack;

  public final StkRecycleView selLanRv;

  public ActivitySelLanguageBinding(DataBindingComponent bindingComponent, View root, ImageView selLanBack,
      StkRecycleView selLanRv) {
    // Passing 0 tells ViewDataBinding there are no observable local fields to watch.
    super((Object) bindingComponent, root, 0);
    this.selLanBack = selLanBack;
    this.selLanRv = selLanRv;
  }
}
