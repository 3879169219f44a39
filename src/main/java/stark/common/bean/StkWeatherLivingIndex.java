package stark.common.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * A weather living index, as the app server sends it.
 */
@Keep
public class StkWeatherLivingIndex extends BaseBean {

}
