package document.model;

/**
 * Callback invoked once per visited box.
 */
public interface ElementVisitor
{
    void visit(Box box);
}
