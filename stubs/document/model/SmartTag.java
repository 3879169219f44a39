// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SmartTag {
    public String element;

    public CustomXmlProperties properties;

    public String uri;
}
