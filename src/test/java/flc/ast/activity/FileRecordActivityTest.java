/*
 * Builds FileRecordActivity twice in one test. The first is built with nothing saved and shows
 * that delete-all then opens no dialog. The second is built after two records are stored under
 * Devices.FILE_RECORDS. After tvConfirm is clicked in its dialog, the stored list, the
 * myFileRecord folder and the empty view are checked.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import bean.FileRecord;
import flc.ast.R;
import stark.common.basic.utils.SPUtil;

/**
 * The record list's rules: one row a record; delete-all asks first, then empties the list and the
 * records' folder.
 */
@RunWith(RobolectricTestRunner.class)
public class FileRecordActivityTest {

    @Test
    public void deleteAllEmptiesListAndFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built before any record is stored, so its list is empty.
        FileRecordActivity empty = Robolectric.buildActivity(FileRecordActivity.class).setup().get();
        empty.mDataBinding.ivDelete.performClick();
        assertNull("nothing to delete, nothing asked", ShadowDialog.getLatestDialog());

        // Stored before the second build, so that activity's setup sees both records.
        SPUtil.putObject(app, new ArrayList<>(Arrays.asList(Devices.fileRecord("scan", 0xFFFF0000),
                Devices.fileRecord("letter", 0xFF0000FF))), Devices.FILE_RECORDS);
        FileRecordActivity records = Robolectric.buildActivity(FileRecordActivity.class).setup().get();
        // Idling lets the RecyclerView lay out, which getChildCount needs in order to count its
        // rows.
        ShadowLooper.idleMainLooper();
        // Both rows show.
        assertEquals(2, records.mDataBinding.rvRecord.getChildCount());
        records.mDataBinding.ivDelete.performClick();
        // Deletion is only triggered through the dialog's tvConfirm, so the dialog must exist at
        // this point.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        List<FileRecord> left = SPUtil.getObject(app, Devices.FILE_RECORDS);
        assertEquals(0, left.size());
        // File.list returns null for a missing folder, so this passes only if myFileRecord still
        // exists and is empty.
        assertEquals(0, new File(PathUtils.getFilesPathExternalFirst() + "/myFileRecord").list().length);
        assertEquals(View.VISIBLE, records.mDataBinding.emptyView.getVisibility());
    }
}
