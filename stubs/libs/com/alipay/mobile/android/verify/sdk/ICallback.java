// Stand-in for Alipay's identity-verification SDK (com.alipay.mobile.android.verify.sdk): its result callback.
package com.alipay.mobile.android.verify.sdk;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
