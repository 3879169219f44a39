/*
 * Serves as Room's open-helper delegate for the print database at schema version 1. It creates and
 * drops the tb_print table, checks the table on disk against the expected shape, and forwards
 * create, open and destructive-migration events to the callbacks registered on the database. Room
 * runs createAllTables before validation and onCreate on a new file, so the CREATE statement and
 * the columns in onValidateSchema must describe the same table.
 */
package print.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valtaza.print.lib.db.PrintRecordDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PrintRecordDbOpenHelper extends RoomOpenHelper.Delegate {
    public final PrintRecordDatabase_Impl database;

    public PrintRecordDbOpenHelper(PrintRecordDatabase_Impl database) {
        // The version handed to Room; the SQL and validator below describe the table at this
        // version.
        super(1);
        this.database = database;
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tb_print`");
        // Callbacks are read after the drop, so they run with the table already gone; a null list
        // is skipped.
        List<? extends RoomDatabase.Callback> callbacks = PrintRecordDatabase_Impl.callbacks(this.database);
        if (callbacks != null) {
            int size = callbacks.size();
            for (int i = 0; i < size; i++) {
                callbacks.get(i).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = PrintRecordDatabase_Impl.callbacks(this.database);
        if (callbacks != null) {
            int size = callbacks.size();
            for (int i = 0; i < size; i++) {
                callbacks.get(i).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The open database is recorded and the invalidation tracker set up before any callback's
        // onOpen runs.
        PrintRecordDatabase_Impl.setOpenedDatabase(this.database, db);
        this.database.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> callbacks = PrintRecordDatabase_Impl.callbacks(this.database);
        if (callbacks != null) {
            int size = callbacks.size();
            for (int i = 0; i < size; i++) {
                callbacks.get(i).onOpen(db);
            }
        }
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // With AUTOINCREMENT, ids of deleted rows are not reused; createdTime is the only NOT NULL
        // column besides the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tb_print` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `printType` TEXT, `name` TEXT, `createdTime` INTEGER NOT NULL, `uriStr` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps a single row, key 42, holding the schema's identity hash, and compares it on
        // later opens to detect a schema that changed without a version change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8750c954e95f4a2b743835fe8e57f8e4')");
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> _columnsTbPrint = new HashMap<>(5);
        // Arguments are name, SQL type, NOT NULL flag, primary-key position and default; id is the
        // first and only primary-key column.
        _columnsTbPrint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTbPrint.put("printType", new TableInfo.Column("printType", "TEXT", false, 0, null, 1));
        _columnsTbPrint.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // Must stay NOT NULL to match the CREATE statement.
        _columnsTbPrint.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        _columnsTbPrint.put("uriStr", new TableInfo.Column("uriStr", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTbPrint = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesTbPrint = new HashSet<>(0);
        TableInfo _infoTbPrint = new TableInfo("tb_print", _columnsTbPrint, _foreignKeysTbPrint, _indicesTbPrint);
        // Reads the live table's columns, foreign keys and indices; validation needs an exact
        // match on all of them.
        TableInfo _existingTbPrint = TableInfo.read(db, "tb_print");
        // Any difference, such as a missing column or changed nullability, rejects the database
        // with a message showing the expected and found shapes.
        if (!_infoTbPrint.equals(_existingTbPrint)) {
            return new RoomOpenHelper.ValidationResult(false, "tb_print(com.valtaza.print.lib.db.PrintRecord).\n Expected:\n" + _infoTbPrint + "\n Found:\n" + _existingTbPrint);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
