// Stand-in for QuickSDK's PayNotifier.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String message, String trace, String exp);
    void onFailed(String message, String trace, String exp);
    void onCancel(String message);
}
