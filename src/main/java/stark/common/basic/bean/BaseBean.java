package stark.common.basic.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Base of the data beans: serializable, so a bean can travel in an intent or a bundle.
 */
@Keep
public class BaseBean implements Serializable {

}
