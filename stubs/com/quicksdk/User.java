// Stand-in for QuickSDK's User: its login screen signs in the account given by setLoginAccount.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    private static final User instance = new User();
    private UserInfo account;

    public static User getInstance() {
        return instance;
    }

    /** Gives the login screen the account to sign in; a null uid gives none, and login is cancelled. */
    public void setLoginAccount(String uid, String token) {
        account = uid == null ? null : new UserInfo(uid, token);
    }

    public void login(Activity activity) {
        if (account == null) {
            QuickSDK.getInstance().loginNotifier.onCancel();
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(account);
        }
    }

    /** Switches to another account, as the SDK's own account screen would. */
    public void switchAccount(String uid, String token) {
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo(uid, token));
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        Log.d("QuickSDK", "setGameRoleInfo isCreate=" + isCreate + " " + role);
    }
}
