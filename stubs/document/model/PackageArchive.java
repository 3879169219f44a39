// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PackageArchive {
    public util.EntryMap entries;

    public StylesDocument getEntry(String a0) {
        return null;
    }
}
