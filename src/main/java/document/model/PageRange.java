package document.model;

import app.io.ArrayUtils;
import app.io.Bounds2;
import app.io.NumberFormatter;
import app.io.PackedLong;
import app.io.RawSource;
import app.io.StringEscaper;
import app.io.StringMatcher;
import app.io.StringUtils;

/**
 * Pair of integer values (first and last) tagged with a type; among others
 * represents set of pages defined by interval of indices.
 */
public class PageRange {
    public static final PageRange ZERO = new PageRange(0, 0, 0);
    public static final PageRange MAX_RANGE = new PageRange(Integer.MAX_VALUE, Integer.MAX_VALUE, 0);
    public static final PageRange ALIGN_TOP_LEFT = new PageRange(20, 4, 1);
    public static final PageRange ALIGN_TOP_CENTER = new PageRange(20, 6, 1);
    public static final PageRange ALIGN_TOP_RIGHT = new PageRange(20, 7, 1);
    public static final PageRange ALIGN_MIDDLE = new PageRange(20, 5, 1);
    public static final PageRange ALIGN_DEFAULT = new PageRange(19, 0, 1);
    public static final PageRange FIRST = new PageRange();
    public static final PageRange SECOND = new PageRange();
    public static final PageRange THIRD = new PageRange();
    public static final PageRange FOURTH = new PageRange();
    public static final PageRange FIFTH = new PageRange();
    public final int type;
    public int first;
    public int last;
    public int mode;
    public int colorIndex;

    /**
     * Initializes new instance of the PageRange class with specified parameters.
     */
    public PageRange(int first, int last, int type) {
        this.type = type;
        this.first = first;
        this.last = last;
    }

    /**
     * Initializes new instance of the PageRange class with specified type only.
     *
     * @param type Type value.
     */
    public PageRange(int type, byte marker) {
        this.type = type;
    }

    /**
     * Initializes new instance from a combined index: first is the index modulo 9, last is the index divided by 9.
     *
     * @param pageCount Combined index.
     */
    public PageRange(int pageCount) {
        this.type = 9;
        // The combined index 20 gives first = 2 and last = 2. Negative input gives non-positive
        // parts, because Java division truncates toward zero.
        this.first = pageCount % 9;
        this.last = pageCount / 9;
    }

    /**
     * Initializes new instance of the PageRange class.
     */
    public PageRange() {
        this.type = 12;
        this.first = 0;
        this.last = 0;
    }

    /**
     * Initializes new instance of the PageRange class with specified pages.
     *
     * @param from Index of start page.
     * @param to   Index of last page.
     */
    public PageRange(int from, int to) {
        this.type = 2;
        // Zero is accepted, although the message says positive. A range where to equals from is
        // also allowed.
        if (from < 0) {
            throw new IllegalArgumentException("Page index must be positive.\r\nParameter name: from");
        } else if (to < from) {
            throw new IllegalArgumentException("Index of the last page in range must not be less than the index of the first page.\r\nParameter name: to");
        } else {
            this.first = from;
            this.last = to;
        }
    }

    /**
     * Initializes new instance of the PageRange class using specified container.
     */
    public PageRange(ContainerBox targetContainer) {
        this.type = 0;
        int kind = targetContainer.getBoxType();
        int index = 1;
        int cellCount = 0;
        int nEdge = Integer.MAX_VALUE;
        // Page-like kinds 1 and 2 use the one-based page index, kind 16 uses 0, and every other
        // kind uses Integer.MAX_VALUE.
        this.first = kind != 1 && kind != 2 ? kind != 16 ? Integer.MAX_VALUE : 0 : targetContainer.getPage().getIndex() + 1;

        int boxType = targetContainer.getBoxType();
        if (boxType == 2) {
            // Counts boxes from the page's first child up to this container, one-based. The loop
            // assumes the container is reachable from there.
            for (LayoutBox box = (LayoutBox) targetContainer.getPage().firstChild; box != targetContainer; box = (LayoutBox) box.findNextLeaf()) {
                ++index;
            }
            nEdge = index;
        } else if (boxType == 16) {
            for (Context2 cell = (TableCellLayout) targetContainer; cell != null; cell = (TableCellLayout) cell.nextLink) {
                ++cellCount;
            }
            nEdge = cellCount;
        }

        this.last = nEdge;
    }

    public static PageRange fromAttributes(StringMatcher attributes) {
        int horizontal = 0;
        if (attributes.indexOfKey("horzAlign") >= 0) {
            String value = (String) attributes.get("horzAlign");
            // Horizontal alignment defaults to 0 and vertical to 1 when the attribute is absent.
            horizontal = alignment.HorizontalAlignment.parse(2, value);
        }

        int vertical = 1;
        if (attributes.indexOfKey("vertAlign") >= 0) {
            String value = (String) attributes.get("vertAlign");
            vertical = alignment.VerticalAlignment.parse(2, value);
        }

        PageRange range = new PageRange(4, (byte) 0);
        range.first = horizontal;
        range.last = vertical;
        return range;
    }

    public int count() {
        return this.last - this.first;
    }

    /**
     * Formats string representation of current state of the object.
     */
    public String format() {
        StringBuilder result = new StringBuilder();

        // The default branch falls into case 1, so a step of 3 prints "3n". Zero prints nothing,
        // and -1 prints "-n".
        switch (this.first) {
            default: {
                app.locale.Culture culture = NumberFormatter.culture;
                String temp = Integer.toString(this.first);
                if (temp != null) {
                    result.append(temp);
                }
            }
            case 1: {
                result.append('n');
                break;
            }
            case 0: {
                break;
            }
            case -1: {
                result.append("-n");
                break;
            }
        }

        // The offset is printed when it is nonzero or when there is no step. For example, first=2
        // and last=1 give "2n+1".
        if (this.last != 0 || this.first == 0) {
            if (this.last > 0 && this.first != 0) {
                result.append('+');
            }
            app.locale.Culture culture = NumberFormatter.culture;
            StringEscaper.appendTo(Integer.toString(this.last), result);
        }

        return result.toString();
    }

    /**
     * Determines whether the zero-based index matches the step and offset of this range.
     */
    public boolean matches(int page) {
        // Checks page = step*k + (last-1) for some k of the step's sign. For example, first=2 and
        // last=1 match pages 0, 2 and 4.
        int key = page - (this.last - 1);
        if (this.first > 0) {
            return key >= 0 && key % this.first == 0;
        }
        if (this.first < 0) {
            return key <= 0 && key % this.first == 0;
        }
        return key == 0;
    }

    /**
     * Determines if current range goes before given range.
     *
     * @param other Other range to check for order.
     */
    public boolean isBefore(PageRange other, TreeNode2 refItem) {
        return this.first < other.first || this.first == other.first && this.last < other.last;
    }

    public boolean allows(PageRange range, ChildList line) {
        return false;
    }

    /**
     * Gets index of the last page in range.
     */
    public int endIndex() {
        // With no step, a default step is added to last.
        return this.first == 0 ? this.last + Defaults.step : this.last + this.first;
    }

    public void write(RawSource target) {
        target.writeInt(this.first);
        target.writeInt(this.last);
    }

    public void read(RawSource source) {
        this.first = source.readInt();
        this.last = source.readInt();
    }

    /**
     * Transforms page range in accordance with operation on target node.
     */
    public void apply(ContentItem node) {
        switch (node.getNodeType()) {
            case 22:
                // Kind 22 moves both bounds up by one. Kind 24 moves first down, and moves last
                // down unless the flag node is flipped and still open.
                ++this.last;
                ++this.first;
                return;
            case 23:
                if (!((GroupNode) node).isClosed()) {
                    --this.last;
                }
                break;
            case 24: {
                FlagNode flagNode = (FlagNode) node;
                if (!flagNode.flipped || flagNode.isClosed()) {
                    --this.last;
                }

                --this.first;
                return;
            }
            default:
                break;
        }

    }

    /**
     * Aligns the specified frame.
     */
    public Bounds2 align(long size, Bounds2 frame) {
        // Align horizontally.
        float x = Float.NaN;
        switch (this.first) {
            case 0:
                // The low 32 bits of size hold the width as float bits; the width is centered
                // within the frame.
                x = frame.left + (frame.width - Float.intBitsToFloat((int) size)) / 2.0F;
                break;
            case 1:
            case 2:
                x = frame.left;
                break;
            case 3:
                x = frame.left + (frame.width - Float.intBitsToFloat((int) size));
                break;
            default:
                throw new IllegalStateException("Unexpected alignment.");
        }

        // Align vertically.
        float y = Float.NaN;
        switch (this.last) {
            case 0:
                // Vertical case 0 aligns to the bottom, case 1 centers, and cases 2 and 3 align to
                // the top.
                y = frame.top + (frame.height - PackedLong.getSecond(size));
                break;
            case 1:
                y = frame.top + (frame.height - PackedLong.getSecond(size)) / 2.0F;
                break;
            case 2:
            case 3:
                y = frame.top;
                break;
            default:
                throw new IllegalStateException("Unexpected alignment.");
        }

        Bounds2 result = new Bounds2(ArrayUtils.pack(x, y), size);
        return result;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 12:
                String result;
                if (this.first == 0 && this.last == 0) {
                    result = "-";
                } else {
                    result = StringUtils.format("{0}, {1}", this.first, this.last);
                }

                return result;
            default:
                return super.toString();
        }
    }
}
