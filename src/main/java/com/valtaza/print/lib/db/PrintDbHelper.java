/*
 * Static access to the print-record table, backed by a Room database named print.db that is built
 * lazily. dao() builds the shared database holder once, under a lock on the holder class. Writes
 * go through the DAO, while the two readers bind their own RoomSQLiteQuery and map rows through
 * queryRecords. Queries may run on the main thread, and a schema version change drops and rebuilds
 * the database instead of migrating it. Both readers return rows newest first by createdTime.
 */
package com.valtaza.print.lib.db;

import print.db.PrintRecordDbHolder;
import print.db.PrintRecordDao;
import print.db.PrintRecordDaoImpl;

import android.database.Cursor;

import androidx.annotation.Keep;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印DB操作
 */
@Keep
public class PrintDbHelper {
    /**
     * Every call takes the class lock. The first caller builds the database and stores it in
     * PrintRecordDbHolder.instance, and later callers reuse that instance.
     */
    private static PrintRecordDao dao() {
        PrintRecordDbHolder holder;
        synchronized (PrintRecordDbHolder.class) {
            if (PrintRecordDbHolder.instance == null) {
                PrintRecordDbHolder newHolder = new PrintRecordDbHolder();
                newHolder.database = Room.databaseBuilder(Utils.getApp(), PrintRecordDatabase.class, "print.db")
                        .allowMainThreadQueries().fallbackToDestructiveMigration().build();
                PrintRecordDbHolder.instance = newHolder;
            }
            holder = PrintRecordDbHolder.instance;
        }
        // The database creates its DAO on first request and returns the same one afterwards.
        return holder.database.getDao();
    }

    /**
     * The cast relies on the generated database returning a PrintRecordDaoImpl from getDao.
     */
    public static void insert(PrintRecord record) {
        ((PrintRecordDaoImpl) dao()).insert(record);
    }

    public static void delete(List<PrintRecord> records) {
        ((PrintRecordDaoImpl) dao()).delete(records);
    }

    public static void update(PrintRecord record) {
        ((PrintRecordDaoImpl) dao()).update(record);
    }

    public static List<PrintRecord> getAll() {
        PrintRecordDaoImpl daoImpl = (PrintRecordDaoImpl) dao();
        // The query has no placeholders, so the argument count is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tb_print order by createdTime desc", 0);
        return queryRecords(daoImpl.database, query);
    }

    public static List<PrintRecord> getByType(PrintType printType) {
        PrintRecordDaoImpl daoImpl = (PrintRecordDaoImpl) dao();
        // The query has one placeholder. A null type binds SQL NULL, and printType==NULL matches
        // no row, so the list comes back empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tb_print where printType==? order by createdTime desc", 1);
        if (printType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, PrintRecordDaoImpl.typeToString(printType));
        }
        return queryRecords(daoImpl.database, query);
    }

    // Runs the query and maps every row to a PrintRecord; the cursor and query are always released.
    private static List<PrintRecord> queryRecords(RoomDatabase database, RoomSQLiteQuery query) {
        // Room refuses a blocking query while a suspending transaction is open on the database.
        database.assertNotSuspendingTransaction();
        // Passing false asks for the cursor as-is rather than a copied one, and there is no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Each column lookup throws if the table lacks that column, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int printTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "printType");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int createdTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            int uriStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uriStr");
            // The row count sizes the list up front.
            List<PrintRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PrintRecord record = new PrintRecord();
                record.setId(cursor.getInt(idIndex));
                // An unrecognised type string throws from toPrintType and aborts the whole read;
                // the finally block still closes the cursor and releases the query.
                record.setPrintType(toPrintType(cursor.getString(printTypeIndex)));
                // Name and uriStr are nullable columns, so NULL is checked before reading a
                // string.
                record.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                record.setCreatedTime(cursor.getLong(createdTimeIndex));
                record.setUriStr(cursor.isNull(uriStrIndex) ? null : cursor.getString(uriStrIndex));
                records.add(record);
            }
            return records;
        } finally {
            cursor.close();
            // Release gives the query object back to Room's pool, so it must not be used after
            // this.
            query.release();
        }
    }

    /**
     * Matching is exact and case-sensitive: "PDF" becomes PrintType.PDF, while "pdf" throws. A
     * null column value gives a null type.
     */
    private static PrintType toPrintType(String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "IMG":
                return PrintType.IMG;
            case "PDF":
                return PrintType.PDF;
            case "HTML":
                return PrintType.HTML;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }
}
