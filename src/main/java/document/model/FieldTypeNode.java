/*
 * Extends a field node with behaviour chosen by fieldCode. Each override switches on the code and
 * handles some codes itself, passing the rest to FieldNodeBase. Most answers come from the owning
 * FieldHost: its field id, entry count, result text, lock state and sequence value. getCategory
 * maps the host's field id to a small category number. accept sends the node to the matching
 * LayoutUtils visit method.
 */
package document.model;

import app.io.ListUtil;
import app.io.LongMath;

public final class FieldTypeNode extends FieldNodeBase {
    public final int fieldCode;

    public FieldTypeNode(FieldHost host, String text, int fieldCode) {
        super(host, text);
        this.fieldCode = fieldCode;
    }

    @Override
    public long getNumericValue() {
        switch (this.fieldCode) {
        case 5: {
            // For code 5 the host's sequence value is fetched once and stored in cachedValue.
            // Later calls return the stored number until valueCached is reset.
            if (!this.valueCached) {
                this.cachedValue = LongMath.toLong(ListUtil.atLeast(getHost().getSequenceValue(), 0));
                this.valueCached = true;
            }
            return this.cachedValue;
        }
        default:
            return super.getNumericValue();
        }
    }

    @Override
    public boolean hasResult() {
        switch (this.fieldCode) {
        case 4:
            // For code 4, a result exists only when the host has at least one entry.
            return getHost().getEntryCount() > 0;
        default:
            return super.hasResult();
        }
    }

    @Override
    public boolean hasContent() {
        switch (this.fieldCode) {
        case 0:
            // For code 0 a locked host never has content. Otherwise there is content when the
            // result text is non-empty and does not start with '\0', or when the host has any
            // entry. For example, result text "\0x" with zero entries gives false.
            return !getHost().isLocked() && (getHost().getResultText().length() != 0 && getHost().getResultText().charAt(0) != '\0' || getHost().getEntryCount() != 0);
        case 4:
            // For code 4 this is true for every field id except 9754. That id counts only when it
            // has entries.
            return getHost().getFieldId() != 9754 || getHost().getEntryCount() > 0;
        default:
            return super.hasContent();
        }
    }

    @Override
    public boolean isExpandable() {
        switch (this.fieldCode) {
        case 0:
            // A single-character text is never expandable, even when the host is combined.
            return this.text.length() > 1 && getHost().isCombined();
        default:
            return super.isExpandable();
        }
    }

    public int getCategory() {
        // For example, 21639 gives 10, 21779 gives 2, 21513 and 21514 give 0, and 10528 and 21788
        // give 1. An id not named here gives 3.
        int fieldId = getHost().getFieldId();
        if (fieldId == 21857) {
            Kind kind = ((FieldHost) this.owner).getOwnerDocument().getOwner();
            // outside a loop this id is treated like 21537
            if (!(kind instanceof LoopKind)) {
                // After this rewrite the id matches none of the explicit checks, so it falls
                // through to category 3.
                fieldId = 21537;
            }
        }
        if (fieldId != 10528) {
            if (fieldId == 21577 || fieldId == 21586 || fieldId == 21595) {
                return 4;
            }
            if (fieldId == 21639) {
                return 10;
            }
            if (fieldId == 21779) {
                return 2;
            }
            if (fieldId != 21788) {
                if (fieldId != 21513 && fieldId != 21514) {
                    switch (fieldId) {
                        case 21857:
                            return 5;
                        case 21858:
                            return 6;
                        case 21859:
                            return 8;
                        case 21860:
                            return 7;
                        case 21861:
                            return 9;
                        default:
                            return 3;
                    }
                }
                return 0;
            }
        }
        return 1;
    }

    @Override
    public final void accept(LayoutUtils visitor) {
        switch (this.fieldCode) {
        case 0: {
            visitor.visitResultField(this);
            return;
        }
        case 1: {
            visitor.visitCodeField(this);
            return;
        }
        case 2: {
            visitor.visitLinkField(this);
            return;
        }
        case 3: {
            ReferenceHost host = (ReferenceHost) (FieldHost) this.owner;
            // For code 3 the reference visit is skipped only when the field id is 21577 and its
            // options are checked.
            if (21577 != host.getFieldId() || !host.getOptions().isChecked()) {
                visitor.visitReferenceField(this);
            }
            return;
        }
        case 4: {
            visitor.visitFormField(this);
            return;
        }
        default: {
            // Any code not handled above is treated as a sequence field. It is visited only when
            // the owner, cast to SequenceHost, is not null.
            if ((SequenceHost) (FieldHost) this.owner != null) {
                visitor.visitSequenceField(this);
            }
            return;
        }
        }
    }
}
