/*
 * A content observer that queries an identifier again when the provider reports a change.
 */
package app.oaid;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the identifier provider: when the id of type key changes, it is queried again for the
 * manager in value.
 */
public final class IdObserver extends ContentObserver {
    public int key;
    public Object value;

    public IdObserver(int key, Handler handler) {
        super(handler);
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Changes that arrive before value is set are ignored.
        if (value != null) {
            // Only the id type is passed, because the query is a static call.
            OaidManager.queryIdFromService(key);
        }
    }
}
