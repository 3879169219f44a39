/*
 * Visits bookmark nodes looking for the given name. In reverse mode it keeps the first matching
 * start and returns 2. Otherwise it records each matching end and counts it down against matching
 * starts seen while an anchor is set. It clears the anchor on reaching it, and an end returns 2
 * once no anchor remains and the count is zero or less.
 */
package document.model;

import app.io.StringUtils;

public final class TextSearch extends DocumentVisitor {
    public final String searchText;
    public final boolean   reverseSearch;
    public  NamedElement anchor;
    public NodeMarker2 lastNode;
    public NamedElement foundRun;
    public int      pendingCount;

    public TextSearch(String text, boolean reverse) {
        this.searchText = text;
        this.reverseSearch = reverse;
        this.anchor = null;
    }

    @Override // document.model.DocumentVisitor
    public final int visitBookmarkEnd(BookmarkEndNode node) {
        if (!this.reverseSearch && StringUtils.areEqual(6, this.searchText, node.name)) {
            this.lastNode = node;
            int i = this.pendingCount - 1;
            this.pendingCount = i;
            if (this.anchor == null && i <= 0) {
                return 2;
            }
        }
        return 0;
    }

    @Override // document.model.DocumentVisitor
    public final int visitBookmarkStart(NamedElement namedElement) {
        if (this.reverseSearch && StringUtils.areEqual(6, this.searchText, namedElement.name)) {
            this.foundRun = namedElement;
            return 2;
        }
        if (!this.reverseSearch) {
            if (StringUtils.areEqual(6, this.searchText, namedElement.name) && this.anchor != null) {
                this.pendingCount++;
            }
            if (this.anchor == namedElement) {
                this.anchor = null;
            }
        }
        return 0;
    }

}
