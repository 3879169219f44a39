// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionProps {
    public boolean cellEnd;

    public int depth;

    public boolean enabled;

    public boolean nestedRowEnd;

    public boolean rowEnd;
}
