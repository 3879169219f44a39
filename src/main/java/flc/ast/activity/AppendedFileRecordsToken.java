/*
 * Erasure leaves no element type on a plain List. Subclassing TypeToken keeps List<FileRecord> in
 * the generic superclass, where Gson reads it. The token itself never reads owner.
 */
package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import bean.FileRecord;

/**
 * Captures List<FileRecord>, the stored list with the saved record appended that
 * FileRecordSaveCallback writes, as a runtime Type for Gson conversion.
 */
class AppendedFileRecordsToken extends TypeToken<List<FileRecord>> {
    final FileRecordSaveCallback owner;

    public AppendedFileRecordsToken(FileRecordSaveCallback fileRecordSaveCallback) {
        this.owner = fileRecordSaveCallback;
    }
}
