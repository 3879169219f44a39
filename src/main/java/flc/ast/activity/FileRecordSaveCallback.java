/*
 * Saves a scan as a file record. doBackground copies each given image into myFileRecord under a
 * fresh .jpg name. accept builds one FileRecord holding those copies plus a time, name and detail
 * text, and appends it to the records stored with SPUtil. It then dismisses the dialog, shows a
 * toast, marks the activity saved and opens FileRecordActivity. ClearFileRecordRunnable empties
 * this same folder when all records are cleared.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import bean.FileRecord;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public final class FileRecordSaveCallback implements RxUtil.Callback {
    public final FileScanResultActivity activity;
    public final List<String> paths;

    public FileRecordSaveCallback(FileScanResultActivity fileScanResultActivity, List<String> list) {
        this.activity = fileScanResultActivity;
        this.paths = list;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        // The copies made in doBackground, which the record keeps.
        List<String> copies = (List<String>) obj;
        ArrayList newRecords = new ArrayList();
        String time = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        FileRecord fileRecord = new FileRecord();
        fileRecord.time = time;
        // The name adds only the yyyyMM-dd pattern to the prefix, so records made on the same day
        // share a name.
        fileRecord.name = activity.getString(R.string.img_record_name_prefix) + new SimpleDateFormat("yyyyMM-dd").format(new Date(System.currentTimeMillis()));
        // Each timestamp comes from its own currentTimeMillis call, so across a second boundary
        // time and detail can differ by one second.
        fileRecord.detail = activity.getString(R.string.img_record_time_prefix) + " " + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        fileRecord.paths = copies;
        newRecords.add(fileRecord);
        List storedRecords = (List) SPUtil.getObject(activity.mContext, new StoredFileRecordsToken(this).getType());
        // With nothing stored yet, a fresh one-record list is written; otherwise the record goes
        // at the end of the stored list and the whole list is rewritten, keeping records oldest
        // first.
        if (storedRecords == null || storedRecords.size() <= 0) {
            SPUtil.putObject(activity.mContext, newRecords, new NewFileRecordsToken(this).getType());
        } else {
            storedRecords.addAll(newRecords);
            SPUtil.putObject(activity.mContext, storedRecords, new AppendedFileRecordsToken(this).getType());
        }
        activity.dismissDialog();
        ToastUtils.showShort(R.string.ui_saved_to_records);
        FileScanResultActivity.markSaved(activity);
        // The record list is where saved scans are kept, so it opens with the new record.
        activity.startActivity(FileRecordActivity.class);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList copies = new ArrayList();
        // Each file is copied to a newly generated ".jpg" path. The result of the copy is not
        // checked before the copy's path is added.
        for (String path : this.paths) {
            // A path is generated per file so every copy gets its own name, even when two source
            // files share one.
            String copy = FileUtil.generateFilePath("/myFileRecord", ".jpg");
            FileUtils.copy(path, copy);
            copies.add(copy);
        }
        observableEmitter.onNext(copies);
    }
}
