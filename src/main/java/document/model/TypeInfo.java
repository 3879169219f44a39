/*
 * Plain holder of a type string and a value string, with a getter for the type.
 */
package document.model;

public final class TypeInfo {

    public String type;
    public String value;

    public final String getType() {
        return this.type;
    }
}
