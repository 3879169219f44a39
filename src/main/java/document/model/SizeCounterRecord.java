/*
 * Record container whose static helper walks a record tree depth first, counting leaf records and
 * tracking their highest level in a RecordStats.
 */
package document.model;

public final class SizeCounterRecord extends ContainerNode2 {
    public int maxLevel;
    public SizeCounterRecord() {
        super(61442);
    }

    /**
     * Leaves with flag 0x8 are skipped entirely, while 0x400 leaves raise maxLevel but are not
     * counted; children that are containers are walked recursively.
     */
    public static void accumulateStats(final ContainerNode2 container, final RecordStats stats) {
        int i = 0;
        while (i < container.children.items.size()) {
            final RecordNode frame = container.children.getFrame(i);
            if (frame instanceof LeafRecord) {
                final LeafRecord record = (LeafRecord)frame;
                final int flags = record.flags;
                if ((flags & 0x8) == 0x0 && (flags & 0x400) == 0x0) {
                    ++stats.count;
                }
                if ((flags & 0x8) == 0x0) {
                    stats.maxLevel = Math.max(stats.maxLevel, record.level);
                }
            }
            if (frame instanceof ContainerNode2) {
                accumulateStats((ContainerNode2) frame, stats);
            }
            ++i;
        }
    }
}
