/*
 * Gson cannot recover List<FileRecord> from an erased List. This subclass records it in its
 * generic superclass, and owner only holds the callback that created it.
 */
package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import bean.FileRecord;

/**
 * Captures List<FileRecord>, the new list holding only the saved record that FileRecordSaveCallback
 * writes when none is stored, as a runtime Type for Gson conversion.
 */
class NewFileRecordsToken extends TypeToken<List<FileRecord>> {
    final FileRecordSaveCallback owner;

    public NewFileRecordsToken(FileRecordSaveCallback fileRecordSaveCallback) {
        this.owner = fileRecordSaveCallback;
    }
}
