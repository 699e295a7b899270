/*
 * Each callback, new intent and activity result goes to the agent only after the platform's own
 * handling, so the agent always sees the Activity already in that state. The static current lets
 * code with no Context, such as Helper, reach the running instance.
 */
package com.pellalix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.quicksdk.MainAgent;

/**
 * The game's Activity. It creates the channel's agent, which Accessor.Singleton() then returns,
 * and forwards its lifecycle and back key to it.
 */
public class MainActivity extends Activity {
    /**
     * Set on every onCreate and never cleared, so Get() returns null before the first onCreate and
     * afterwards the most recently created instance, even once it is destroyed.
     */
    private static MainActivity current;
    private Accessor agent;

    public static MainActivity Get() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        // Constructing the agent registers it as Accessor's singleton through Accessor's
        // constructor; a later onCreate builds a new agent that replaces it there.
        agent = new MainAgent();
        agent.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        agent.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        agent.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        agent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        agent.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        agent.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agent.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        agent.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        agent.onActivityResult(requestCode, resultCode, data);
    }

    // The activity closes only when the agent leaves the exit to it.
    @Override
    public void onBackPressed() {
        if (!agent.OnBackPressed()) super.onBackPressed();
    }
}
