/*
 * Runs each write in its own transaction on the database and hands the SQL to one adapter per
 * operation. typeToString is the enum-to-text mapping that the insert and update adapters use to
 * fill the printType column.
 */
package print.db;

import androidx.room.RoomDatabase;

import com.valtaza.print.lib.db.PrintRecord;
import com.valtaza.print.lib.db.PrintRecordDatabase_Impl;
import com.valtaza.print.lib.db.PrintType;

import java.util.List;

public final class PrintRecordDaoImpl implements PrintRecordDao {
    public final PrintRecordDatabase_Impl database;
    public final PrintRecordInsertAdapter insertAdapter;
    public final PrintRecordDeleteAdapter deleteAdapter;
    public final PrintRecordUpdateAdapter updateAdapter;

    public PrintRecordDaoImpl(PrintRecordDatabase_Impl printRecordDb) {
        this.database = printRecordDb;
        // The insert and update adapters get this DAO as well as the database; the delete adapter
        // needs only the database because it binds just the id.
        this.insertAdapter = new PrintRecordInsertAdapter(this, printRecordDb);
        this.deleteAdapter = new PrintRecordDeleteAdapter(printRecordDb);
        this.updateAdapter = new PrintRecordUpdateAdapter(this, printRecordDb);
    }

    // Converts a print type to the text stored in the printType column.
    public static String typeToString(PrintType printType) {
        if (printType == null) {
            return null;
        }
        switch (printType) {
            case IMG:
                return "IMG";
            case PDF:
                return "PDF";
            case HTML:
                return "HTML";
            default:
                // Any constant other than IMG, PDF and HTML lands here, so an insert or update of
                // a record with such a type throws.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + printType);
        }
    }

    @Override
    public final void insert(PrintRecord printRecord) {
        RoomDatabase roomDatabase = this.database;
        // Throws before any work if called from inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(printRecord);
            // Success is marked only once the adapter has returned; if it throws, endTransaction
            // in the finally rolls the write back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void delete(List<PrintRecord> printRecordList) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Deletes each listed record by its id; an empty list deletes nothing, and an id with
            // no row matches nothing.
            this.deleteAdapter.handleMultiple(printRecordList);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void update(PrintRecord printRecord) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Changes only the row whose id equals the record's id; with no such row nothing
            // changes and no error is raised.
            this.updateAdapter.handle(printRecord);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
