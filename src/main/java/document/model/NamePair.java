/*
 * Holds a key string and a value string as public fields, both null until assigned.
 */
package document.model;

public final class NamePair {
    public String value;
    public String key;
}
