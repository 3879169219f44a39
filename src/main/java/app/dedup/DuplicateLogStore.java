package app.dedup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.entity.LogEntry;

import app.core.AppContextHolder;

/**
 * Stores a {@link LogEntry} in the {@code duplicatelog} table only when its
 * path is not there yet. After each insert it deletes the rows ranked
 * 501 to 1500 by newest {@code insert_time}.
 */
public final class DuplicateLogStore extends LogWriterBase {

    /**
     * @return {@code true} if {@code path} already exists in the
     * {@code duplicatelog} table; {@code false} for a null database, an
     * empty path, or a failed query.
     */
    public final boolean isDuplicate(SQLiteDatabase database, String path) {
        // A null database or empty path counts as not a duplicate, so the insert goes on to the
        // base writer, which skips a null database itself.
        if (database == null || TextUtils.isEmpty(path)) {
            return false;
        }
        int count = 0;
        try {
            Cursor cursor = database.query(
                    "duplicatelog", null, "path=?", new String[]{path}, null, null, null);
            // Any matching row makes the path a duplicate; the count stays 0 if the query throws.
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Context context = AppContextHolder.appContext;
        }
        return count > 0;
    }

    @Override
    public void insert(SQLiteDatabase database, Object object) {
        insert(database, (LogEntry) object);
    }

    public void insert(SQLiteDatabase database, LogEntry cacheBean) {
        // A stored path returns before the trim, so only real inserts delete old rows.
        if (cacheBean == null || isDuplicate(database, cacheBean.path)) {
            return;
        }
        super.insert(database, cacheBean);
        try {
            // Keeps the 500 newest rows; a table above 1500 rows keeps its oldest rows after this
            // pass, and later inserts trim them.
            database.execSQL("delete from duplicatelog where _id in (select _id from duplicatelog order by insert_time desc limit 1000 offset 500)");
        } catch (Exception e) {
            Context context = AppContextHolder.appContext;
        }
    }
}
