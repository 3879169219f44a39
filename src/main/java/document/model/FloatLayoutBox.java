/*
 * A layout element that tracks floating items for its host. positionFloats maps a text position to
 * the child node from which layout resumes, stores it in currentFloat, trims the page's left and
 * right float lists and sets the horizontal offset. Field commands 4, 5 and 6 apply float edits or
 * reflow the page. updateFlags clears currentFloat when the superclass does not take the flags,
 * and getChildCache lazily builds a path clipped at cursorPos.
 */
package document.model;

import app.io.Child;
import app.io.FloatMath;
import app.io.Guard;
import app.io.ListUtil;
import app.io.Path;
import app.render.PageLayout;
import java.util.ArrayList;

/**
 * 浮动布局容器
 */
// 模块: 文档模型 | 类型: 容器
// 职责: 管理浮动元素的布局
public final class FloatLayoutBox extends ElementNode2 implements BoxContainer {

    /**
     * Node chosen by the last positionFloats run, possibly null; cleared whenever updateFlags
     * falls through to its own handling.
     */
    public Context2 currentFloat;

    public LayoutBox firstBox;

    public FloatLayoutBox() {
    }

    /**
     * When the superclass has no container, the host's container is used instead.
     */
    @Override
    public final ContainerBox getContainer() {
        ContainerBox container = super.getContainer();
        if (container == null) {
            FlowNode flow = (FlowNode) this.parentFlow;
            if (flow != null) {
                flow.getClass();
            }
            container = ((HostNode) getHost()).container;
        }
        return container;
    }

    @Override
    public final boolean allowsChildren() {
        return false;
    }

    /**
     * The inset comes from colSpan for right-to-left hosts and from verticalMerge otherwise; the
     * width is the style's leftBorderWidth.
     */
    public final void positionFloats(int position) {
        CellStyle style = (CellStyle) ((HostNode) getHost()).getCellInfo().style;
        int width = ((CellStyle) ((HostNode) getHost()).getCellInfo().style).leftBorderWidth;
        int inset;
        if (((HostNode) getHost()).isRtl()) {
            inset = style.colSpan;
        } else {
            inset = style.verticalMerge;
        }

        int end = position + inset;
        boolean empty = getItemList().isEmpty2();
        int measured = -1;
        Context2 target;
        if (!empty) {
            ArrayList list = new ArrayList<>();
            Context2 node = this.anchorNode;
            int start = -1;

            // 从锚点向前收集候选节点及其偏移
            while (node != null) {
                // A plain node adds its own start. A float adds its parentPart at that start plus
                // the summed part lengths back to contentPart, but only after a plain node has set
                // start, and the walk then skips the float's parts. Example: plain start 40 and
                // float parts of lengths 3 and 5 give offset 48.
                FloatingLayout floating = FloatingLayout.create(node);
                if (floating == null) {
                    start = node.getStart();
                    ListUtil.add(list, new Candidate(node, start, false));
                    node = node.findPrevLeaf();
                    continue;
                }
                if (start >= 0) {
                    Context2 part = floating.parentPart;
                    int length = 0;

                    while (true) {
                        length += part.getLength();
                        if (part == floating.contentPart) {
                            break;
                        }

                        part = part.findPrevLeaf();
                    }

                    ListUtil.add(list, new Candidate(floating.parentPart, length + start, true));
                }
                node = floating.contentPart.findPrevLeaf();
            }

            int size = list.size();
            boolean hasFloating = false;
            int index = 0;

            // Takes the first candidate, in backward-walk order, whose offset exceeds position;
            // the result is discarded unless a float candidate was among those examined.
            while (true) {
                if (index >= size) {
                    target = null;
                    break;
                }

                Object item = list.get(index);
                index++;
                Candidate candidate = (Candidate) item;
                hasFloating |= candidate.flag;
                if (candidate.offset > position) {
                    target = candidate.node;
                    break;
                }
            }

            if (!hasFloating) {
                target = null;
            }
        } else {
            target = null;
        }

        // Without a candidate, nothing changes when cursorPos is already at or before position.
        // Otherwise cursorPos moves to the start of the last child starting at or before position,
        // and target becomes the next child.
        if (target == null) {
            if (cursorPos <= position) {
                return;
            }
            target = getFirstChild();
            cursorPos = target.getStart();

            boolean atFirst = true;

            while (target != null && target.getStart() <= position) {
                cursorPos = target.getStart();
                target = getNextMember(target);
                atFirst = false;
            }

            // If that next child is a TableRow, it is measured against the remaining distance
            // unless it is fixed, the list is non-empty and its fixed length exceeds that
            // distance. A positive result advances cursorPos and moves target to the following
            // row.
            if (!atFirst) {
                TableRow row = target instanceof TableRow ? (TableRow) target : null;
                if (row != null) {
                    int remaining = position - cursorPos;
                    if (getItemList().isEmpty2() || !row.isFixed() || row.getFixedLength() <= remaining) {
                        measuring = true;
                        measured = Analysis.measureRow(row, remaining);
                        measuring = false;
                    }

                    if (measured > 0) {
                        cursorPos += measured;
                        Analysis.updateRow((TableRow) row.nextRow);
                        target = (TableRow) row.nextRow;
                    }
                }
            } else if (Analysis.isLastRow(anchorNode)) {
                cursorPos = 0;
                target = getFirstChild();
            } else if (anchorNode.getNodeType() == 8) {
                if (!getItemList().isEmpty2()) {
                    anchorNode.getStart();
                    position = cursorPos;
                    target = anchorNode.findPrevLeaf();
                } else {
                    target = null;
                }
            }
        }

        // Example for left-to-right: width 200, position 30, cursorPos 20 and inset 5 give offset
        // 175; right-to-left uses min(end, inset).
        this.offset = ((HostNode) getHost()).isRtl() ? Math.min(end, inset) : width - Math.min(position, cursorPos) - inset;
        if (target != null) {
            ItemList[] floatLists = new ItemList[2];
            PageHost layout = getLayout();
            PageLayout floatLayout = layout.getFloatLayout(false);
            floatLists[0] = layout.getLeftFloats(false);
            floatLists[1] = layout.getRightFloats(false);

            // For each existing float list, floats are counted from the front while a forward leaf
            // walk from their part, or its container for impact code 25604, ends or meets the
            // previous counted part before reaching target. The list is closed up to the first
            // uncounted float, and the counted ones are reset.
            for (int listIndex = 0; listIndex < 2; listIndex++) {
                ItemList floats = floatLists[listIndex];
                if (floats != null) {
                    FlowItem flowItem = (FlowItem) target;
                    Context2 previous = null;
                    int count = 0;
                    ArrayList items;

                    // 统计位于目标节点之前的浮动项
                    outer:
                    while (true) {
                        items = floats.items;
                        if (count >= items.size()) {
                            break;
                        }

                        FloatingLayout floating = (FloatingLayout) items.get(count);
                        Context2 part = floating.parentPart;
                        part.validate();
                        if (floating.getImpactCode() == 25604) {
                            part = part.getContainer();
                        }

                        Context2 node = part;

                        while (true) {
                            if (node == null || node == previous) {
                                count++;
                                previous = part;
                                continue outer;
                            }
                            if (node == flowItem) {
                                break;
                            }

                            node = node.findNextLeaf();
                        }
                        break;
                    }

                    if (count < items.size()) {
                        floats.closeUntil(floats.getItem(count).owner, floatLayout, false);
                    }

                    for (int i = 0; i < count; i++) {
                        floats.getItem(i).reset();
                    }
                }
            }
        }

        currentFloat = target;
    }

    /**
     * Ignored while detached. Code 4 edits one float with node type 1024, code 5 applies a batch
     * list and code 6 reflows the container as a PageHost.
     */
    @Override
    public final void onFieldCommand(FieldCommand command) {
        if (!isAttached()) {
            return;
        }

        int code = command.code;
        Object[] args = command.args;
        switch (code) {
            case 4:
                FloatingLayout floating = (FloatingLayout) args[0];
                applyRunEdit(FloatingLayout.resolve(floating, floating.parentPart), getLayout().getFloatLayout(true), 1024);
                break;
            case 5:
                applyBatchEdit((ArrayList) args[0], getLayout().getFloatLayout(true));
                break;
            case 6:
                FloatCommands.reflow((PageHost) getContainer());
                break;
            default:
                break;
        }
    }

    /**
     * currentFloat survives only when the superclass handles the flags; otherwise bit 2 is also
     * forwarded to the layout.
     */
    @Override
    public final boolean updateFlags(int flags) {
        if (super.updateFlags(flags)) {
            return true;
        } else {
            currentFloat = null;
            if ((flags & 2) != 0) {
                getLayout().updateFlags(flags);
            }

            return false;
        }
    }

    /**
     * Built once, so the clip reflects cursorPos at the first call; this method never rebuilds a
     * non-null cache.
     */
    @Override
    public final Child getChildCache() {
        if (cache == null) {
            Path path = FormulaUtil.createPath(this, false);
            path.clip = Guard.wrap(FloatMath.toValue(FormulaUtil.offsetAt(this, cursorPos)));
            cache = path;
        }

        return cache;
    }

    @Override
    public final void refreshLayout() {
    }

    @Override
    public final int getNodeType() {
        return 1024;
    }
}
