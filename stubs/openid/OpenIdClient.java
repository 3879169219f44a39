// Stand-in for the Meizu OpenID device-id SDK: only what the glue code calls.
package openid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

/**
 * The Meizu OpenID provider client. Support is whether the provider's package is installed.
 */
public final class OpenIdClient {
    private static final OpenIdClient INSTANCE = new OpenIdClient();
    public final MeizuCacheEntry cache = new MeizuCacheEntry();
    private Boolean supported;

    public static OpenIdClient getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSupported(Context context, boolean forceQuery) {
        if (supported == null || forceQuery) {
            try {
                context.getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
                supported = true;
            } catch (PackageManager.NameNotFoundException e) {
                supported = false;
            }
        }
        return supported;
    }

    public synchronized void refreshSupport(Context context) {
        supported = null;
    }

    /**
     * The provider's answer: code, value and expiry columns of the first row.
     */
    public static IdItem parseResult(Cursor cursor) {
        IdItem item = new IdItem();
        if (cursor.moveToFirst()) {
            int code = cursor.getColumnIndex("code");
            int value = cursor.getColumnIndex("value");
            int expired = cursor.getColumnIndex("expired");
            item.code = code >= 0 ? cursor.getInt(code) : 0;
            item.id = value >= 0 ? cursor.getString(value) : null;
            item.expiresAt = expired >= 0 ? cursor.getLong(expired) : 0L;
        }
        return item;
    }

    public static final class IdItem {
        public int code;
        public String id;
        public long expiresAt;
    }
}
