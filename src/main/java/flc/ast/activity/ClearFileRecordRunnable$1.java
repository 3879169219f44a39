package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import bean.FileRecord;

/**
 * Captures List<FileRecord> as a runtime Type for Gson conversion.
 */
class ClearFileRecordRunnable$1 extends TypeToken<List<FileRecord>> {
    final ClearFileRecordRunnable owner;

    public ClearFileRecordRunnable$1(ClearFileRecordRunnable clearFileRecordRunnable) {
        this.owner = clearFileRecordRunnable;
    }
}
