/*
 * Holds a start and end position together with a style path.
 */
package document.model;

import app.io.Path2;

public final class RangeInfo {
    public int end;
    public int start;
    public Path2 style;
}
