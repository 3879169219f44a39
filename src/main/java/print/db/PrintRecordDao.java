/*
 * Declares the Room write operations on print records; conflict strategy 1 is Room's REPLACE,
 * which the SQL spells as INSERT OR REPLACE and UPDATE OR REPLACE.
 */
package print.db;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import com.valtaza.print.lib.db.PrintRecord;

import java.util.List;

public interface PrintRecordDao {
    @Insert(onConflict = 1)
    void insert(PrintRecord printRecord);
    @Delete
    void delete(List<PrintRecord> printRecordList);
    @Update(onConflict = 1)
    void update(PrintRecord printRecord);
}
