// Stand-in for the Meizu OpenID device-id SDK: only what the glue code calls.
package openid;

/**
 * The last id read, until when it holds, and the app id it was asked for.
 */
public class MeizuCacheEntry {
    public Object value;
    public long expiresAt;
    public Object appId;
}
