// Stand-in for the sign-in service's screens: only what the app's code calls.
package com.valtaza.usersysui.lib.base;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Base of the user-system page that shows the signed-in user's account; a subclass gives its layout
 * and views.
 */
public abstract class BaseUserCenterFragment extends BaseNoModelFragment<ViewDataBinding> {
}
