/*
 * Print tab: it makes sure a myTemporary folder exists under the external-first files path, wires
 * nine views to one click handler and maps each click to a target screen. Every entry except the
 * record button first goes through UserSysEventProxy.payEventWithFreeNumOfTimes with key PLAY_2
 * and count 3, and the screen opens only from its callback. Targets receive their settings through
 * static fields written just before startActivity.
 */
package flc.ast.fragment;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.R;
import flc.ast.activity.PrintRecordActivity;
import flc.ast.activity.PrintWebActivity;
import flc.ast.activity.SelPdfActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.activity.ShootActivity;
import flc.ast.databinding.FragmentPrintBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.UserSysEventProxy;

public class PrintFragment extends BaseNoModelFragment<FragmentPrintBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_print;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        // createOrExistsDir leaves an existing folder as it is, so repeating this on each initData
        // only creates the folder the first time.
        FileUtils.createOrExistsDir(FileUtils.getFileByPath(PathUtils.getFilesPathExternalFirst() + "/myTemporary"));
    }

    @Override
    public void initView() {
        
        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.wechatMoments.setOnClickListener(this);
        mDataBinding.qZone.setOnClickListener(this);
        mDataBinding.idCard.setOnClickListener(this);
        mDataBinding.visas.setOnClickListener(this);
        mDataBinding.facebook.setOnClickListener(this);
        mDataBinding.businessCard.setOnClickListener(this);
        mDataBinding.instagram.setOnClickListener(this);
        mDataBinding.officialDocuments.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.qZone:
                // The callback argument is never inspected, so whenever the proxy calls back, the
                // screen opens.
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(mActivity, "PLAY_2",
                    3, success -> startSelPicture());
                break;
            case R.id.facebook:
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(mActivity, "PLAY_2",
                    3, success -> startSelPdf());
                break;
            case R.id.instagram:
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(mActivity, "PLAY_2",
                    3, success -> startWeb());
                break;
            case R.id.wechatMoments:
                // Four card-type entries share transaction 5 and differ only in idKind 1, 2, 3 and
                // 0. The documents entry uses transaction 6 with idKind 0.
                gotoShoot(5, 1);
                break;
            case R.id.idCard:
                gotoShoot(5, 2);
                break;
            case R.id.visas:
                gotoShoot(5, 3);
                break;
            case R.id.businessCard:
                gotoShoot(5, 0);
                break;
            case R.id.officialDocuments:
                gotoShoot(6, 0);
                break;
            case R.id.iv_record:
                startActivity(PrintRecordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps startShoot in the same PLAY_2 gate. The lambda captures both arguments, so the
     * callback opens the shoot screen with the values chosen at click time.
     */
    private void gotoShoot(int transaction, int idKind) {
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(mActivity, "PLAY_2",
            3, success -> startShoot(transaction, idKind));
    }

    private void startShoot(int transaction, int idKind) {
        // Both static fields are set before startActivity because they are the only settings
        // handed to ShootActivity here.
        ShootActivity.kind = transaction;
        ShootActivity.idKind = idKind;
        startActivity(ShootActivity.class);
    }

    private void startSelPicture() {
        SelPictureActivity.kind = 1;
        startActivity(SelPictureActivity.class);
    }

    private void startSelPdf() {
        SelPdfActivity.kind = 1;
        startActivity(SelPdfActivity.class);
    }

    private void startWeb() {
        startActivity(PrintWebActivity.class);
    }
}
