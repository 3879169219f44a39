package app.dedup;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.entity.LogEntry;

import app.core.AppContextHolder;

/**
 * Writes a {@link LogEntry} into the {@code duplicatelog} table.
 *
 * <p>Inserts {@code path} and the entry's own {@code insert_time}.
 * Extended by {@link DuplicateLogStore}, which adds path-based
 * deduplication in front of the insert.
 */
public abstract class LogWriterBase {

    /**
     * Does nothing if {@code database} or {@code object} is null; database
     * errors are swallowed.
     */
    public void insert(SQLiteDatabase database, Object object) {
        if (database == null || object == null) {
            return;
        }
        try {
            // An object that is not a LogEntry throws here and the catch absorbs it, so no row is
            // written.
            LogEntry cacheBean = (LogEntry) object;
            ContentValues contentValues = new ContentValues();
            contentValues.put("path", cacheBean.path);
            // The time comes from the entry, not the clock, and DuplicateLogStore trims by this
            // column.
            contentValues.put("insert_time", cacheBean.insertTime);
            database.insert("duplicatelog", null, contentValues);
        } catch (Exception e) {
            Context context = AppContextHolder.appContext;
        }
    }
}
