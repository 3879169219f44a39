/*
 * Handles RTF destination groups of element types 32 to 39 by building a FixedKindNode2 inside the
 * nearest styled node, and passes every other element type to RtfStateHandler. beginElement resets
 * formatting, pushes the new node as the builder's current container, opens a scope and swaps the
 * node in for any earlier node of the same kind. finishElement closes open tables, ends that scope
 * and pops the container. The two must run as a pair on the same builder, since the container and
 * scope opened in one are unwound in the other.
 */
package document.model;

public final class ControlWordDestination extends RtfStateHandler {
    @Override
    public final void finishElement() {
        // Only the eight destination types are torn down here, and the list matches the one in
        // beginElement, so a type added to one switch must be added to the other.
        switch (this.current().element.getType()) {
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39: {
                final DocumentBuilder rtfHandler = this.parseContext.builder;
                rtfHandler.suppressed = true;
                // tryCloseTable is called until it reports false, so tables opened inside the
                // destination are closed before the current container's kind is checked.
                while (rtfHandler.tryCloseTable()) {}
                if (rtfHandler.currentContainer().getKind() == 4) {
                    final FixedKindNode2 rtfControlState = (FixedKindNode2) rtfHandler.currentContainer();
                    // A destination with no children still gets one paragraph: suppression is
                    // lifted, the paragraph's flags are cleared to 0 and the block is ended.
                    if (rtfControlState.getFirstChild() == null) {
                        rtfHandler.suppressed = false;
                        rtfHandler.currentContext().getParagraph().setFlags(0);
                        rtfHandler.endBlock();
                    }
                    rtfControlState.setCollapsed(false);
                    // The scope is ended before the container is popped, which reverses
                    // beginElement's order of push, then begin.
                    rtfHandler.context.scope.end();
                    rtfHandler.popContainer();
                }
                rtfHandler.suppressed = false;
                return;
            }
            default: {
                super.finishElement();
                return;
            }
        }
    }

    @Override
    public final ElementResult createChildHandler(final ElementNode node) {
        // Child elements of types 81, 82, 84 and 85 are handled by this same instance.
        switch (node.getType()) {
            case 81:
            case 82:
            case 84:
            case 85: {
                return this;
            }
            default: {
                return super.createChildHandler(node);
            }
        }
    }

    @Override
    public final void beginElement(final AttributeEvent event) {
        switch (this.current().element.getType()) {
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39: {
                ((CharFormatState) this.formatState.charFormat).reset();
                ((ParaFormatState) this.formatState.paraFormat).reset();
                final DocumentBuilder rtfHandler = this.parseContext.builder;
                int i;
                // Types 32 and 33 give kind 1, 34 and 35 give 3, 36 gives 0, 37 gives 4, 38 gives
                // 2 and 39 gives 5; the default branch cannot be reached from the outer case list.
                switch (this.current().element.getType()) {
                    case 32:
                    case 33: {
                        i = 1;
                        break;
                    }
                    case 34:
                    case 35: {
                        i = 3;
                        break;
                    }
                    case 36: {
                        i = 0;
                        break;
                    }
                    case 37: {
                        i = 4;
                        break;
                    }
                    case 38: {
                        i = 2;
                        break;
                    }
                    case 39: {
                        i = 5;
                        break;
                    }
                    default: {
                        throw new IllegalStateException("Unexpected destination type.");
                    }
                }
                rtfHandler.suppressed = false;
                if (rtfHandler.currentContainer().getKind() == 1) {
                    rtfHandler.ensureSection();
                }
                StyledNode styledNode;
                // The styled node is the current container when it is of kind 2, otherwise its
                // nearest ancestor of kind 2, and it is used without a null check.
                if (rtfHandler.currentContainer().getKind() == 2) {
                    styledNode = (StyledNode) rtfHandler.currentContainer();
                } else {
                    styledNode = (StyledNode) rtfHandler.currentContainer().findAncestor(2);
                }
                final ParseContext context = rtfHandler.context;
                final FixedKindNode2 rtfControlState = new FixedKindNode2(context.document, i);
                rtfHandler.pushContainer(rtfControlState);
                context.scope.begin();
                final int kind = CharUtils.kindFor(i);
                // an existing node of the same kind is replaced by the new one
                TypedNode rtfControlForType = null;
                // Every child of the styled node is cast to TypedNode, so the styled node may hold
                // only TypedNode children.
                for (ContentItem child = styledNode.firstChild; child != null; child = child.nextSibling) {
                    final TypedNode control = (TypedNode) child;
                    if (control.kind == kind) {
                        rtfControlForType = control;
                        break;
                    }
                }
                if (rtfControlForType != null) {
                    styledNode.removeChild(rtfControlForType, false);
                }
                styledNode.appendNode(rtfControlState);
                return;
            }
            default: {
                super.beginElement(event);
                return;
            }
        }
    }

    public ControlWordDestination(final ParseContext context) {
        super(context);
    }
}
