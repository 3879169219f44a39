// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SpecialChar {

    public SpecialChar(DocumentBase a0, char a1, ChartProperties a2) {
    }
}
