/*
 * Records entries into two queues registered in the holder's cached field 1, choosing each entry
 * by its arrival index. Entry and entry-block visits both funnel into record, which copies the
 * entry into each queue whose filters allow it.
 */
package document.model;

import app.io.Entry;
import app.io.EntryBlock;
import app.io.EntryRecord;
import app.io.IndexFilter;
import app.io.ListUtil;
import app.io.Path3;

public final class PairedRecorder extends ValueHolder {
    public int count;
    public final Path3[] queues = new Path3[2];
    public final IndexFilter[] primaryFilters, secondaryFilters;

    public PairedRecorder () { super(5);
        Path3 path;

        for (int a = 0; a < queues.length; a++) {
            path = new Path3(0); queues[a] = path; ListUtil.add(getCachedField(1).body.items, queues[a]); }

        primaryFilters = new IndexFilter[queues.length];
        // Filters start null; each primary filter must be set before record runs, while a null
        // secondary filter is skipped.
        secondaryFilters = new IndexFilter[queues.length];
    }

    @Override
    public final void visitEntry (int type, EntryRecord op) { record(op); }

    @Override
    public final void visitEntryBlock (int type, EntryBlock peer, int delta) { record(peer); }

    public final void record (Entry previous) {
        Entry source;

        int i = 0;
        while (i < queues.length) {
            if (primaryFilters[i].accepts(count)) { ListUtil.add(queues[i].items, previous.copy()); }
            else if (secondaryFilters[i] != null) {
                if (secondaryFilters[i].accepts(count)) {
                    // Copies that match the secondary filter go to the front of the queue.
                    source = previous.copy(); source.reset();
                    queues[i].items.add(0, source); }
            }

            i++; }

        // Counting after the loop makes the first entry index 0 for every queue.
        count++;
    }
}
