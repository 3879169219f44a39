package stark.common.apis.base;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * A weather living index, as the weather API gives it.
 */
@Keep
public class WeatherLivingIndex extends BaseBean {

}
