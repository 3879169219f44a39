// Stand-in for a missing part of the document engine: the import flags that MHTML import holds.
package document;

public interface Flags {
}
