/*
 * Tracks running counters for a multi-level numbering sequence, with one slot per item in the body
 * section's font set. The constructor seeds each counter one below its start value. advance steps
 * the counter at the requested level, fills in skipped levels, restarts deeper levels when moving
 * to a shallower one, and records visited levels in a bit mask. A LevelCursor built over the
 * positions array rebases values when levels change. remaining reports a level's counter minus its
 * baseline, and copy gives an independent tracker with its own arrays, seen set and cursor.
 */
package document.model;

import app.io.IdSet;
import numbering.LevelCursor;

public final class TextPositionTracker {
    public int[] baseline;
    public LevelCursor cursorMap;
    public int lastIndex;
    public int lastPos;
    public int lastSet;
    public int mask;
    public int[] positions;
    public IdSet seen;
    public BodySection sourceCursor;
    public StyleNode source;

    public TextPositionTracker(BodySection bodySection) {
        this.source = bodySection.resolveNode();
        this.sourceCursor = bodySection;
        this.seen = new IdSet();
        this.lastIndex = -1;
        // positions and baseline get one slot per font-set item. This constructor leaves baseline
        // at zero.
        this.positions = new int[this.sourceCursor.getFontSet().items.size()];
        this.baseline = new int[this.sourceCursor.getFontSet().items.size()];
        this.mask = 0;
        this.cursorMap = new LevelCursor(this.positions, this.sourceCursor);
        int n2 = 0;
        while (n2 < this.positions.length) {
            // Seeded one below the start value so that the first advance at a level yields it: a
            // start of 1 gives 0, which advance raises to 1.
            this.positions[n2] = bodySection.getIntValue(n2) - 1;
            ++n2;
        }
    }

    /**
     * Leaves every field unset; copy fills them.
     */
    public TextPositionTracker() {
    }

    public final TextPositionTracker copy() {
        TextPositionTracker textPositionTracker = new TextPositionTracker();
        textPositionTracker.source = this.source;
        textPositionTracker.sourceCursor = this.sourceCursor;
        textPositionTracker.seen = new IdSet();
        // The seen entries are copied into a new set, so offsets added to the copy don't reach
        // this tracker.
        textPositionTracker.seen.map.putAll(this.seen.map);
        textPositionTracker.lastIndex = this.lastIndex;
        textPositionTracker.lastSet = this.lastSet;
        textPositionTracker.positions = new int[this.positions.length];
        System.arraycopy(this.positions, 0, textPositionTracker.positions, 0, this.positions.length);
        textPositionTracker.baseline = new int[this.baseline.length];
        System.arraycopy(this.baseline, 0, textPositionTracker.baseline, 0, this.baseline.length);
        textPositionTracker.mask = this.mask;
        // The copy's cursor is a new LevelCursor over the copy's own positions array, rather than
        // carrying over this cursor's state.
        textPositionTracker.cursorMap = new LevelCursor(textPositionTracker.positions, textPositionTracker.sourceCursor);
        return textPositionTracker;
    }

    public final void advance(BodySection bodySection, int requestedLevel, boolean recordLast) {
        bodySection.resolveNode();
        this.sourceCursor = bodySection;
        // Clamped to the last font-set item: with 3 items, a request for level 7 uses level 2.
        int level = Math.min(requestedLevel, bodySection.getFontSet().items.size() - 1);
        // The first time a section offset is seen with an override at this level, the counter
        // restarts one below getIntValue(level). Later calls for the same offset skip this step.
        if (!this.seen.map.containsKey(bodySection.offset) && bodySection.findOverride(level) != null) {
            this.seen.add(bodySection.offset);
            this.positions[level] = bodySection.getIntValue(level) - 1;
        }
        this.positions[level]++;
        // Levels between the last visited level and this one are each stepped once. With a
        // non-zero mask, only items whose parent index is not -1 are stepped. From the initial
        // lastIndex of -1, advancing to level 2 steps levels 0 and 1 as well.
        for (int i = this.lastIndex + 1; i < level; ++i) {
            if (this.sourceCursor.getFontSet().getItem(i).getParentIndex() != -1 || this.mask == 0) {
                this.positions[i]++;
            }
        }
        // The cursor adjustment runs only when some level was already visited, the level has
        // changed and the section has children.
        if (this.mask != 0 && level != this.lastIndex && bodySection.children.items.size() > 0) {
            LevelCursor levelCursor = this.cursorMap;
            int previous = this.lastIndex;
            bodySection.children.items.size();
            if (levelCursor.anchor < 0) {
                levelCursor.anchor = previous;
            }
            // Moving shallower starts at the new level. Moving deeper starts one past the previous
            // level, so a move from 1 to 3 starts at 2.
            int from = level < previous ? level : previous + 1;
            if (levelCursor.limit > from && from != levelCursor.anchor) {
                for (int i = from; i < levelCursor.limit; ++i) {
                    ColumnSpec columnSpec = bodySection.findBaseOverride(i);
                    if (columnSpec == null || bodySection.findOverride(i) != null) {
                        columnSpec = null;
                    }
                    if (columnSpec != null) {
                        int[] values = levelCursor.values;
                        // Keeps the distance from the section's start value and rebases it on the
                        // override: value 5 with start 1 and override level 10 becomes 14.
                        int offset = values[i] - bodySection.getIntValue(i);
                        values[i] = columnSpec.level + offset;
                    }
                }
                // Later calls with the same from skip this loop, because limit is no longer
                // greater than from.
                levelCursor.limit = from;
            }
        }
        // On a move to a shallower level, each deeper level whose parent index is at least the new
        // level is reset one below its restart value. The restart value is the base override's
        // level when there is no direct override, and getIntValue otherwise.
        if (level < this.lastIndex) {
            for (int i = level + 1; i < this.positions.length; ++i) {
                if (this.sourceCursor.getFontSet().getItem(i).getParentIndex() >= level) {
                    ColumnSpec columnSpec = bodySection.findBaseOverride(i);
                    if (columnSpec == null || bodySection.findOverride(i) != null) {
                        columnSpec = null;
                    }
                    this.positions[i] = columnSpec != null ? columnSpec.level : bodySection.getIntValue(i);
                    this.positions[i]--;
                }
            }
        }
        // Mask example: with mask 0b1011 and level 1, the OR keeps 0b1011, and ANDing with (1 <<
        // 2) - 1 = 0b11 leaves 0b11. The + binds before the shift, so 1 << level + 1 means 1 <<
        // (level + 1).
        this.lastIndex = level;
        if (recordLast) {
            this.lastSet = level;
        }
        // mark the current level and clear all deeper levels
        this.mask = (this.mask | 1 << level) & (1 << level + 1) - 1;
    }

    public final int remaining(int level) {
        // Clamped as in advance; the result is the counter minus its baseline.
        level = Math.min(level, this.sourceCursor.getFontSet().items.size() - 1);
        return this.positions[level] - this.baseline[level];
    }
}
