/*
 * Clears every saved file record for FileRecordActivity. It empties the myFileRecord folder under
 * the external-first files path and clears the in-memory record list. It then stores the now empty
 * list with SPUtil and refreshes the screen.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.util.List;

import bean.FileRecord;

import stark.common.basic.utils.SPUtil;

public final class ClearFileRecordRunnable implements Runnable {
    public final FileRecordActivity activity;

    public ClearFileRecordRunnable(FileRecordActivity fileRecordActivity) {
        this.activity = fileRecordActivity;
    }

    @Override
    public final void run() {
        activity.dismissDialog();
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/myFileRecord"));
        FileRecordActivity.getRecordList(activity).clear();
        // The empty list is written back so the stored records agree with the emptied folder.
        SPUtil.putObject(activity.mContext, FileRecordActivity.getRecordList(activity), new ClearedFileRecordsToken(this).getType());
        FileRecordActivity.refreshRecordList(activity);
    }
}
