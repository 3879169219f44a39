/*
 * Maps a print record onto an UPDATE OR REPLACE of the tb_print row with the same id, writing all
 * five columns from the record with the same null and type handling as the insert adapter.
 */
package print.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.print.lib.db.PrintRecord;
import com.valtaza.print.lib.db.PrintRecordDatabase_Impl;

public final class PrintRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<PrintRecord> {
    public final PrintRecordDaoImpl dao;

    public PrintRecordUpdateAdapter(PrintRecordDaoImpl dao, PrintRecordDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a constraint conflict delete the clashing row instead of failing the
        // update.
        return "UPDATE OR REPLACE `tb_print` SET `id` = ?,`printType` = ?,`name` = ?,`createdTime` = ?,`uriStr` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PrintRecord entity) {
        // Positions 1 to 5 follow the SET list in order; the id is bound again at 6 for the WHERE
        // clause.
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
        statement.bindLong(4, entity.getCreatedTime());
        if (entity.getUriStr() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getUriStr());
        }
        // Both id bindings read getId, so a record with id 9 runs as SET id = 9 … WHERE id = 9 and
        // keeps its key.
        statement.bindLong(6, entity.getId());
    }
}
