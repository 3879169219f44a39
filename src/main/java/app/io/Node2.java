/*
 * Declares visiting and attaching for nodes, with type zero by default.
 */
package app.io;

public interface Node2
{
    void visit(FieldResult p0);

    void attach(Node2 p0);

    default int getType() {
        return 0;
    }
}
