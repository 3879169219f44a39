/*
 * Callback that receives each original content item together with its clone during copying.
 */
package document.model;

public interface CloneOptions
{
    void visit(ContentItem original, ContentItem clone);
}
