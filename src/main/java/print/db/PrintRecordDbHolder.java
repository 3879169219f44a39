/*
 * Holds a print-record database reference and a static slot for a shared holder; the class assigns
 * neither field itself.
 */
package print.db;

import com.valtaza.print.lib.db.PrintRecordDatabase;

public final class PrintRecordDbHolder {
    public PrintRecordDatabase database;
    public static PrintRecordDbHolder instance;
}
