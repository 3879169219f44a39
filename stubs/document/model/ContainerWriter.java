// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContainerWriter {

    public static void writeContainer(Object a0, Object a1, WordMlExporter a2) {
    }
}
