package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import bean.FileRecord;

/**
 * Captures List<FileRecord>, the stored list of file records that FileRecordSaveCallback reads
 * back, as a runtime Type for Gson conversion.
 */
class StoredFileRecordsToken extends TypeToken<List<FileRecord>> {
    final FileRecordSaveCallback owner;

    public StoredFileRecordsToken(FileRecordSaveCallback fileRecordSaveCallback) {
        this.owner = fileRecordSaveCallback;
    }
}
