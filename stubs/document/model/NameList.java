// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NameList {
    public app.io.NameIndex names;
}
