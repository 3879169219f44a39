/*
 * In UserSysEventProxy the argument is always true; a failed payment gives no call at all.
 */
package stark.common.basic.event.usersys;

/**
 * Called when a paid action may run: it is a free use, or it was paid for. It is not called when
 * the payment did not go through.
 */
public interface IPayEventCallback {

    void onPayOk(boolean success);
}
