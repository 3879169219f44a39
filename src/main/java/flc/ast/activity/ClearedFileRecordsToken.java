/*
 * Because of erasure, Gson needs this subclass to see List<FileRecord>. Its generic superclass
 * carries the element type, and owner only keeps the creating runnable.
 */
package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import bean.FileRecord;

/**
 * Captures List<FileRecord>, the emptied list of file records that ClearFileRecordRunnable writes,
 * as a runtime Type for Gson conversion.
 */
class ClearedFileRecordsToken extends TypeToken<List<FileRecord>> {
    final ClearFileRecordRunnable owner;

    public ClearedFileRecordsToken(ClearFileRecordRunnable clearFileRecordRunnable) {
        this.owner = clearFileRecordRunnable;
    }
}
