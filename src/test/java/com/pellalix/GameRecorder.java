/*
 * Records each listener call as one string in arrival order, such as "login u1 t1 [88]", where the
 * bracketed part is the dynamic parameter list. Constructing one makes it Accessor's listener,
 * replacing any earlier one, and login keeps the last LoginData.
 */
package com.pellalix;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.LoginData;

import java.util.ArrayList;
import java.util.List;

/** The game's listener in the tests: records what reaches it. */
class GameRecorder implements Accessor.Listener {
    final List<String> events = new ArrayList<>();
    LoginData login;

    GameRecorder() {
        Accessor.SetListener(this);
    }

    @Override
    public void OnInit(String code) {
        events.add("init " + code);
    }

    @Override
    public void OnLogin(LoginData data) {
        login = data;
        events.add("login " + data.GetAccountId() + " " + data.GetToken() + " " + data.GetDynamicParams());
    }

    @Override
    public void OnLogout(String code) {
        events.add("logout " + code);
    }
}
