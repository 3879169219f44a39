/*
 * Integer codes that choose which payment methods are shown and, when both appear, which one comes
 * first.
 */
package com.valtaza.usersysui.lib.base;

import androidx.annotation.Keep;

@Keep
public class UserSysUiConst {
    //全部显示：支付宝优先
    public static final int PMS_SHOW_ALL_ALI_FIRST = 0;
    //不显示支付宝
    public static final int PMS_SHOW_ONLY_WECHAT = 1;
    //不显示微信
    public static final int PMS_SHOW_ONLY_ALIPAY = 2;

    //全部显示：微信优先
    public static final int PMS_SHOW_ALL_WECHAT_FIRST = 3;
}
