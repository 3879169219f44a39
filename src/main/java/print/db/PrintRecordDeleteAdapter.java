/*
 * Binds a print record's id into a DELETE by primary key; the record's other fields play no part.
 */
package print.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valtaza.print.lib.db.PrintRecord;

public final class PrintRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<PrintRecord> {
    public PrintRecordDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tb_print` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, PrintRecord entity) {
        // For a record with id 5 the statement runs as DELETE FROM tb_print WHERE id = 5.
        statement.bindLong(1, entity.getId());
    }
}
