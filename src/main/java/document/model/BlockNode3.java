/*
 * A delimiter of type 5 that no other search can match, and that looks forward along its next
 * chain for a delimiter that accepts it.
 */
package document.model;

public final class BlockNode3 extends Container2 {
    @Override
    public final boolean accepts(Delimiter paramEmphasisNode) {
        return false;
    }

    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final Delimiter findAncestor() {
        Delimiter node = this.next;

        while(node != null) {
            if (this.hasParent()) {
                node = node.next;
            } else if (node.getType() == 5) {
                break;
            } else {
                Delimiter limit;
                // skip over a closed pair, giving up if another type-5 node lies inside it
                if (node.isPaired() && node.partner.end < node.start && -2147483644 <= node.getWeight()) {
                    limit = node.partner;

                    while(true) {
                        if (node == limit) {
                            break;
                        }

                        if (node.getType() == 5) {
                            return null;
                        }

                        node = node.next;
                    }
                } else if (node.accepts(this)) {
                    return node;
                }

                node = node.next;
            }
        }

        return null;
    }

    @Override
    public final boolean hasNoParent() {
        return !this.hasParent();
    }

    public BlockNode3(Parent parent, int a, int b, int c) {
        super(parent, a, b, c);
    }
}
