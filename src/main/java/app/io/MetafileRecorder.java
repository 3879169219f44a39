/*
 * Assigns table indices to metafile objects and stores the objects in a StateFactory. addRecord is
 * the single entry point: the brush, text and pen helpers build objects and hand them to it.
 * delete releases indices by the same useSlots rule.
 */
package app.io;

public final class MetafileRecorder {
    public StateFactory slots;
    public int nextIndex;
    public boolean useSlots;

    public final void addRecord(WmfObject record) {
        int index;
        // In slot mode, while the table holds 20 entries or fewer, a new index is nextIndex with
        // the sign bit set. For example, nextIndex 3 yields Integer.MIN_VALUE | 3 and nextIndex
        // becomes 4. Above 20 entries, the record's own index is kept.
        if (this.useSlots) {
            if (this.slots.size() <= 19) {
                index = this.nextIndex++ | Integer.MIN_VALUE;
                record.setIndex(index);
            } else {
                index = record.getIndex();
            }
        } else if (record != null) {
            // Otherwise the first empty slot is reused, or the table size when none is free.
            // Indices freed by delete are therefore taken again before the table grows.
            int slot = -1;
            for (index = 0; index < this.slots.size(); index++) {
                if (!this.slots.isValid(index)) {
                    throw new IllegalStateException("WMF Objects find slot error");
                } else if (this.slots.get(index) == null) {
                    slot = index;
                    break;
                }
            }
            if (slot == -1) {
                slot = this.slots.size();
            }
            index = slot;
        } else {
            // A null record takes nextIndex and advances it without scanning.
            index = this.nextIndex;
            this.nextIndex = index + 1;
        }
        this.slots.set(false, record, index);
    }

    public final void addBrush(ByteState color) {
        addRecord(color.isEmpty() ? new HollowBrush() : new SolidBrush(color));
    }

    public final void addText(String text) {
        TextRecord textRecord = new TextRecord(this.useSlots);
        textRecord.text = text;
        addRecord(textRecord);
    }

    public final void addPen(ByteState color) {
        WmfPen pen = new WmfPen();
        if (ByteState.areEqual(color, ByteState.EMPTY)) {
            pen.style = 5;
            pen.update();
        } else {
            pen.color = color;
        }
        addRecord(pen);
    }

    public final void delete(int index) {
        if (this.useSlots) {
            // Indices with the high bit set are not kept in the slot table
            if ((Integer.MIN_VALUE & index) == 0) {
                this.slots.remove(index);
            }
        } else {
            // Setting the slot to null frees it for the scan in addRecord.
            this.slots.set(false, null, index);
        }
    }

    public final WmfObject getObject(int index) {
        return (WmfObject) this.slots.get(index);
    }
}
