/*
 * Writes values as lines to the PrintWriter given at construction.
 */
package stark.common.apis;

import java.io.PrintWriter;

/**
 * Prints lines to a writer.
 */
public class CellNode {

    private final PrintWriter mWriter;

    public CellNode(PrintWriter writer) {
        mWriter = writer;
    }

    /**
     * Prints the value's text and ends the line.
     */
    public void println(Object value) {
        // Nothing is flushed here, so when a line reaches its destination depends on how the
        // writer was set up.
        mWriter.println(value);
    }
}
