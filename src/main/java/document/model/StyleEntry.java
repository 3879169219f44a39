/*
 * Plain holder pairing a StyleOps property set with a DocumentWriter definition.
 */
package document.model;

public final class StyleEntry {

    public StyleOps style;
    public DocumentWriter definition;

}
