package app.io;

public final class MetafileRecorder {
    public StateFactory slots;
    public int nextIndex;
    public boolean useSlots;

    /**
     * Chooses an index for the record and stores the record there. With slots on and at most 19
     * slots in use, the index comes from the counter with the high bit set; for example, nextIndex
     * 5 gives 0x80000005. With more slots in use, the record keeps its own index. With slots off,
     * the first empty slot is reused, or the record is appended at the end. A null record with
     * slots off takes the next counter value.
     */
    public final void addRecord(WmfObject record) {
        int i;
        if (this.useSlots) {
            if (this.slots.size() <= 19) {
                i = this.nextIndex++ | -2147483648;
                record.setIndex(i);
            } else {
                i = record.getIndex();
            }
        } else if (record != null) {
            int slot = -1;
            // The scan stops at the first empty slot. Meeting an invalid slot before that throws.
            for (i = 0; i < this.slots.size(); i++) {
                if (!this.slots.isValid(i)) {
                    throw new IllegalStateException("WMF Objects find slot error");
                } else if (this.slots.get(i) == null) {
                    slot = i;
                    break;
                }
            }
            if (slot == -1) {
                slot = this.slots.size();
            }
            i = slot;
        } else {
            i = this.nextIndex;
            this.nextIndex = i + 1;
        }
        this.slots.set(false, record, i);
    }

    public final void addBrush(ByteState color) {
        // An empty colour produces a hollow brush instead of a solid one.
        addRecord(color.isEmpty() ? new HollowBrush() : new SolidBrush(color));
    }

    public final void addText(String text) {
        TextRecord textRecord = new TextRecord(this.useSlots);
        textRecord.text = text;
        addRecord(textRecord);
    }

    public final void addPen(ByteState color) {
        WmfPen pen = new WmfPen();
        // For an empty colour, pen.update runs after the style is set, and the colour field is
        // left untouched.
        if (ByteState.areEqual(color, ByteState.EMPTY)) {
            pen.style = 5;
            pen.update();
        } else {
            pen.color = color;
        }
        addRecord(pen);
    }

    public final void delete(int i) {
        if (this.useSlots) {
            // Indices with the high bit set are not kept in the slot table
            if ((-2147483648 & i) == 0) {
                this.slots.remove(i);
            }
        } else {
            // With slots off, the slot is emptied rather than removed, so addRecord can reuse it.
            this.slots.set(false, null, i);
        }
    }

    public final WmfObject getObject(int i) {
        return (WmfObject) this.slots.get(i);
    }
}
