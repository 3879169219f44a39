/*
 * Gson-mapped token reply whose field names are the JSON keys, preserved by @Keep. Only expires_in
 * can be changed, and TokenStore changes it before caching the whole object as JSON.
 */
package stark.common.other.bean.baidu;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * Reply of the Baidu AI token service: the access token and how long it lasts, or an error.
 */
@Keep
public class BdAiTokenRet extends BaseBean {

    private String access_token;
    /**
     * Seconds the token lasts, as the service sends it; the token store keeps the expiry time in
     * milliseconds here instead.
     */
    private long expires_in;
    /**
     * error is filled from the reply but has no getter, so callers see only error_description.
     */
    private String error;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getError_description() {
        return error_description;
    }
}
