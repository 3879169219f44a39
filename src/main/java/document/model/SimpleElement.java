/*
 * Container of type code 8 and priority 1 that processes every element it visits, keeps the visit
 * going and accepts no attributes.
 */
package document.model;

public final class SimpleElement extends Container
{
    public SimpleElement() { }

    @Override public byte getTypeCode() { return 8; }

    @Override public boolean visitElement(Element el) { process(el); return true; }

    @Override public boolean acceptsAttribute(int attrCode, String localName) { return false; }

    @Override public int getPriority() { return 1; }
}
