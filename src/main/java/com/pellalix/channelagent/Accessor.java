/*
 * Keeps one agent and one game listener in static fields: the subclass constructor claims the
 * singleton, SetListener installs the listener, and the three CallBack methods pass results from
 * the agent to it. Requests from the game arrive through the abstract methods, and the lifecycle
 * hooks do nothing unless a subclass overrides them. SetListener must run before any agent calls a
 * CallBack, because each CallBack calls listener directly.
 */
package com.pellalix.channelagent;

import android.content.Intent;
import android.os.Bundle;

/**
 * Bridge between the game and a channel SDK. The channel's agent extends it; the game calls the
 * running agent through Singleton() and hears back through the Listener it sets.
 */
public abstract class Accessor {
    /** The game's side: receives the results that the agent hands on. */
    public interface Listener {
        void OnInit(String code);

        void OnLogin(LoginData data);

        void OnLogout(String code);
    }

    /**
     * The latest agent constructed; each new subclass instance replaces the one before.
     */
    private static Accessor singleton;
    private static Listener listener;

    protected Accessor() {
        singleton = this;
    }

    public static Accessor Singleton() {
        return singleton;
    }

    public static void SetListener(Listener gameListener) {
        listener = gameListener;
    }

    /**
     * Each CallBack hands its value on unchanged, on whatever thread the agent calls it from,
     * because nothing here switches threads.
     */
    public void InitCallBack(String code) {
        listener.OnInit(code);
    }

    public void LoginCallBack(LoginData data) {
        listener.OnLogin(data);
    }

    public void LogoutCallBack(String code) {
        listener.OnLogout(code);
    }

    public abstract void Init();

    public abstract void Login();

    public abstract void Logout();

    public abstract void Charge(String ProductNo, String ProductName, int paySum);

    public abstract void Pay(PayRequest payRequest);

    public abstract void OnBehaviourTrigger(String behaviourName);

    public abstract void OnUserInfoGet(UserInfo userInfo);

    public abstract boolean SDKHasUpdateVoid();

    public abstract String AgentId();

    /** The back key reaches the agent here; true when the agent has taken the exit over. */
    public boolean OnBackPressed() {
        return onExitPressed();
    }

    /**
     * Returns true by default, so without an override MainActivity's own back handling never runs;
     * an agent that wants the normal close must return false.
     */
    protected boolean onExitPressed() {
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onRestart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void onNewIntent(Intent intent) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
