// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PrintTicketWriter {
    public static void writeEmptyTicket(document.model.RawXmlWriter a0) {
    }

    public static void writeJobTicket(document.model.RawXmlWriter a0, Object a1, boolean a2) {
    }
}
