// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HeadingRule extends MarkdownRule {
    public Object atxPattern;

    public Object underlinePattern;
}
