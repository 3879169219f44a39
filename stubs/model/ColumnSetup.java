// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ColumnSetup {
    public java.util.ArrayList columns;
}
