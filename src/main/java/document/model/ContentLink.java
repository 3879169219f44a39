/*
 * Plain holder for a content link's address, naming, position, identifier, store and version
 * values.
 */
package document.model;

public final class ContentLink {
    public String url;
    public String name;
    public String description;
    public int position;
    public String id;
    public int storeType;
    public String store;
    public String version;
}
