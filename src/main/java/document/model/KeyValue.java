/*
 * Base type holding a public key string and a value string.
 */
package document.model;

public abstract class KeyValue
{
    public String key;
    public String value;
}
