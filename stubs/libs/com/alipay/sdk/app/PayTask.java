// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): billing can't be had here. Every payment answers
// unpaid (resultStatus 6001, the user left the payment) unless a test's own call sets another status.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * pay answers at once without any payment page, unlike the Alipay SDK, whose pay blocks while the
 * user pays.
 */
public class PayTask {
    private static String resultStatus = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the status the next payments answer with ("9000" paid). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * Pays the order; answers "resultStatus={…};memo={…};result={…}".
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        String memo = "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "支付失败";
        String result = "9000".equals(status) ? orderInfo : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + result + "}";
    }
}
