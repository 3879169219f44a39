/*
 * Maps a print record onto an INSERT OR REPLACE into tb_print, binding the five columns in the
 * order the SQL lists them. Null text fields become SQL NULL, and the type goes through the DAO's
 * enum-to-text mapping.
 */
package print.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.print.lib.db.PrintRecord;
import com.valtaza.print.lib.db.PrintRecordDatabase_Impl;

public final class PrintRecordInsertAdapter extends EntityInsertionAdapter<PrintRecord> {
    public final PrintRecordDaoImpl dao;

    public PrintRecordInsertAdapter(PrintRecordDaoImpl dao, PrintRecordDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif turns id 0 into NULL, so SQLite assigns a new AUTOINCREMENT id; any other id is
        // written as given and replaces a row with that id. For example, id 0 adds a fresh row
        // while id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `tb_print` (`id`,`printType`,`name`,`createdTime`,`uriStr`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PrintRecord entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPrintType() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, PrintRecordDaoImpl.typeToString(entity.getPrintType()));
        }
        if (entity.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getName());
        }
        // Bound with no null branch, matching the NOT NULL createdTime column.
        statement.bindLong(4, entity.getCreatedTime());
        if (entity.getUriStr() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getUriStr());
        }
    }
}
