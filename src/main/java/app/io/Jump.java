/*
 * Bookmark child carrying a name, a path and a created value; accept hands it back to the
 * visitor's visit overload.
 */
package app.io;

public final class Jump extends Child {

    public String name;
    public String path;
    public long created;

    @Override
    public final void accept(BookmarkHandle visitor) {
        visitor.visit(this);
    }
}
