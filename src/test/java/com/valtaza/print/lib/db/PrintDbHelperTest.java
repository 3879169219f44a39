/*
 * Checks PrintDbHelper on a fresh database each test. insert stores records, getByType keeps one
 * PrintType and orders by created time descending, delete removes the records it is given, and
 * getAll counts what remains.
 */
package com.valtaza.print.lib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.valtaza.print.lib.Printer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import print.db.PrintRecordDbHolder;

/**
 * The print-record database: records by type, newest first, and deleted by their ids.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintDbHelperTest {

    @Before
    public void setUp() {
        // The database is held for the process; each test starts with its own.
        PrintRecordDbHolder.instance = null;
    }

    @Test
    public void byTypeNewestFirstAndDelete() {
        // Times 1000, 3000 and 2000 go in out of order, so c.pdf (2000) coming before a.pdf (1000)
        // shows the order is by time, not by insertion.
        PrintDbHelper.insert(record(PrintType.PDF, "a.pdf", 1000L));
        PrintDbHelper.insert(record(PrintType.IMG, "b.png", 3000L));
        PrintDbHelper.insert(record(PrintType.PDF, "c.pdf", 2000L));

        List<PrintRecord> pdfs = PrintDbHelper.getByType(PrintType.PDF);
        assertEquals(2, pdfs.size());
        assertEquals("c.pdf", pdfs.get(0).getName());
        assertEquals("file:///c.pdf", pdfs.get(0).getUriStr());
        assertEquals(2000L, pdfs.get(0).getCreatedTime());
        assertEquals(PrintType.PDF, pdfs.get(0).getPrintType());
        // The id is read back from the database, so a stored record must carry a positive one.
        assertTrue(pdfs.get(0).getId() > 0);
        assertEquals("a.pdf", pdfs.get(1).getName());
        assertEquals("b.png", PrintDbHelper.getByType(PrintType.IMG).get(0).getName());

        // The record passed is the one read back, with its database id. Afterwards one PDF and one
        // image remain, 2 in all.
        PrintDbHelper.delete(Collections.singletonList(pdfs.get(1)));
        pdfs = PrintDbHelper.getByType(PrintType.PDF);
        assertEquals(1, pdfs.size());
        assertEquals("c.pdf", pdfs.get(0).getName());
        assertEquals(2, PrintDbHelper.getAll().size());
    }

    private static PrintRecord record(PrintType type, String name, long time) {
        PrintRecord record = Printer.createPrintRecord(type, name, Uri.parse("file:///" + name));
        record.setCreatedTime(time);
        return record;
    }
}
