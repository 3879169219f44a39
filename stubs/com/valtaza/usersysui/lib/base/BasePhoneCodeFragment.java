// Stand-in for the sign-in service's phone code screens: only what the app's code calls.
package com.valtaza.usersysui.lib.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ads.bridge.CallbackDispatcher;
import app.runner.DeleteRecordTask;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersysui.lib.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * A user-system page that asks for a code sent to a phone number. After a code is sent its "get
 * code" view counts down from 60 seconds, disabled, and is enabled again at the end.
 */
public abstract class BasePhoneCodeFragment extends BaseNoModelFragment<ViewDataBinding> {

    private int mRemainSeconds;
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCountDownTask = new DeleteRecordTask(this, 10);

    /**
     * The view the user taps to get a code; it shows the countdown.
     */
    protected abstract TextView getCodeView();

    /**
     * Asks the user system to send a code to the phone number and, once it is sent, starts the
     * countdown.
     */
    protected void sendPhoneCode(String phone) {
        showDialog(getString(R.string.usu_sending_code));
        UserModule.userApi().getPhoneCode(this, phone, new CallbackDispatcher(this, 19));
    }

    public static int getRemainSeconds(BasePhoneCodeFragment fragment) {
        return fragment.mRemainSeconds;
    }

    public static void setRemainSeconds(BasePhoneCodeFragment fragment, int seconds) {
        fragment.mRemainSeconds = seconds;
    }

    public static TextView getCodeTextView(BasePhoneCodeFragment fragment) {
        return fragment.getCodeView();
    }

    public static Handler getTimerHandler(BasePhoneCodeFragment fragment) {
        return fragment.mTimerHandler;
    }

    /**
     * The task that counts one second down and posts itself again until the count is over.
     */
    public static Runnable getCountDownTask(BasePhoneCodeFragment fragment) {
        return fragment.mCountDownTask;
    }

    @Override
    public void onDestroyView() {
        mTimerHandler.removeCallbacks(mCountDownTask);
        super.onDestroyView();
    }
}
