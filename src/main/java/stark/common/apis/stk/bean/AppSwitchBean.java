/*
 * A value of 2 counts as on just as 1 does, since only 0 is off.
 */
package stark.common.apis.stk.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * A switch of the app server: on when its value is not 0.
 */
@Keep
public class AppSwitchBean extends BaseBean {

    public int value;
}
