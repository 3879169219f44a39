/*
 * The two keys go together: the secret key is paired with the API key to get an access token.
 */
package stark.common.apis.stk.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * The keys of a service: its API key and secret key.
 */
@Keep
public class KmKeyInfo extends BaseBean {

    public String apiKey;
    public String secretKey;
}
