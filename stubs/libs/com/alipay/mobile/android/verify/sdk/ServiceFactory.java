// Stand-in for Alipay's identity-verification SDK (com.alipay.mobile.android.verify.sdk): a face-verification
// sign-in service can't be had here. Every verification answers not verified (resultStatus 6001, the user left it)
// unless a test's own call sets another status.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class ServiceFactory {
    private static final ServiceFactory INSTANCE = new ServiceFactory();
    private static String resultStatus = "6001";

    private ServiceFactory() {
    }

    public static ServiceFactory build() {
        return INSTANCE;
    }

    /** For tests only: the status the next verifications answer with ("9000" verified). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** The code of this verification kind, sent to the server that issues the certifyId. */
    public String getBizCode(Context context) {
        return "FACE_SDK";
    }

    /**
     * Starts a verification: request holds "url", "certifyId" and "bizCode"; the callback gets "resultStatus" on the
     * main thread.
     */
    public void startService(Activity activity, Map<String, Object> request, ICallback callback) {
        Map<String, String> response = new HashMap<>();
        response.put("resultStatus", resultStatus);
        response.put("certifyId", String.valueOf(request.get("certifyId")));
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
    }
}
