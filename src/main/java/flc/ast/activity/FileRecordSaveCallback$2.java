package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import bean.FileRecord;

/**
 * Captures List<FileRecord> as a runtime Type for Gson conversion.
 */
class FileRecordSaveCallback$2 extends TypeToken<List<FileRecord>> {
    final FileRecordSaveCallback owner;

    public FileRecordSaveCallback$2(FileRecordSaveCallback fileRecordSaveCallback) {
        this.owner = fileRecordSaveCallback;
    }
}
