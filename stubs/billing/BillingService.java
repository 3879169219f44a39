// Stand-in for the billing (payment) service behind UserSysEventProxy (not rebuilt): answers unpaid; only a test's own call sets it paid.
package billing;

import android.app.Activity;

public final class BillingService {

    private static boolean sPaid;

    private BillingService() {
    }

    /**
     * For tests only: what the next payment requests answer.
     */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    /**
     * Asks for payment and answers at once: unpaid, unless a test set it paid.
     */
    public static void requestPay(Activity activity, PayResultListener listener) {
        listener.onPayResult(sPaid);
    }

    public interface PayResultListener {

        void onPayResult(boolean paid);
    }
}
