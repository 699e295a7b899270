/*
 * Runs each agent job under Robolectric against the com.quicksdk classes and checks three things:
 * what reaches the game's listener, the QuickSDK-tagged log lines, and the app's own log. Before
 * each test a fresh GameRecorder becomes the listener, the login account is cleared and a new
 * MainActivity builds the agent, whose init has already reported "init 0". The helpers report one
 * fixed role and place orders, and lastLog reads the newest line for a tag.
 */
package com.pellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.channelagent.UserInfo;
import com.pellalix.utility.Debugger;
import com.quicksdk.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

/** Each job as the game runs it: inside MainActivity, through Accessor.Singleton() and its listener. */
@RunWith(RobolectricTestRunner.class)
public class AccessorJobsTest {
    /**
     * The role that reportRole sends, as it is logged: fields sorted by name and every value a
     * string. Zone 3 becomes serverID=3, roleId 7 becomes gameRoleID=7, diamond 50 becomes
     * gameBalance=50 and vip 2 becomes vipLevel=2.
     */
    private static final String ROLE = "GameRoleInfo{gameBalance=50, gameRoleID=7, gameRoleName=Ann,"
            + " gameUserLevel=12, partyName=Guild, roleCreateTime=1600000000, serverID=3, serverName=S3, vipLevel=2}";
    private GameRecorder game;
    private MainActivity activity;
    private Accessor agent;

    @Before
    public void startGame() {
        game = new GameRecorder();
        // User is one shared instance across tests, so its account is reset here; otherwise an
        // account set by one test would sign in during the next.
        User.getInstance().setLoginAccount(null, null);
        // setup() drives onCreate through onResume, so the agent is built and its init result has
        // reached the recorder before any test body runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read only after setup, because the agent exists only once MainActivity.onCreate has run.
        agent = Accessor.Singleton();
    }

    private void reportRole(String behaviour) {
        UserInfo user = new UserInfo();
        user.SetZoneId(3);
        user.SetZoneName("S3");
        user.SetRoleName("Ann");
        user.SetRoleId(7);
        user.SetRoleLevel(12);
        user.SetDiamond(50);
        user.SetVip(2);
        user.SetPartyName("Guild");
        user.SetRoleCreateTime("1600000000");
        // The role is stored before the behaviour fires, so the report that the behaviour causes
        // carries this role.
        agent.OnUserInfoGet(user);
        agent.OnBehaviourTrigger(behaviour);
    }

    private void pay(String orderId, int money) {
        PayRequest request = new PayRequest();
        request.SetOrderId(orderId);
        // Currency is ten times money, so 28 gives 280; the logged order shows only the money, as
        // amount.
        request.SetCurrencyAmount(money * 10);
        request.SetMoneyAmount(money);
        agent.Pay(request);
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Throws IndexOutOfBoundsException when the tag has no log line, because size() - 1 is
        // then -1.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void loginOpensTheSdkOnTheUiThreadAndHandsTheAccountToTheGame() throws Exception {
        User.getInstance().setLoginAccount("u1", "t1");
        long before = System.currentTimeMillis();
        // Login is called from a worker thread, as the game would call it. After join only init
        // has arrived, so the login result must be waiting on the main looper.
        Thread gameThread = new Thread(agent::Login);
        gameThread.start();
        gameThread.join();
        assertEquals(List.of("init 0"), game.events);

        // Idling the main looper runs the posted work, and the account then arrives with Extend's
        // channel type 88 as its only dynamic parameter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("init 0", "login u1 t1 [88]"), game.events);
        // The login timestamp is in milliseconds, so it must lie between the times read before and
        // after the login.
        long time = Long.parseLong(game.login.GetTimeStamp());
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }

    @Test
    public void loginWithNoAccountIsCancelled() {
        // The account was cleared in startGame, so login is cancelled and nothing follows init,
        // neither a login nor a failure.
        agent.Login();
        assertEquals(List.of("init 0"), game.events);
    }

    @Test
    public void switchedAccountIsReplayedByTheNextLoginOnly() {
        User.getInstance().setLoginAccount("a", "ta");
        // A switch reaches the game at once as a logout. The first Login then replays the held
        // account b without asking the SDK, and the Login after it signs in the SDK's own account
        // a again.
        User.getInstance().switchAccount("b", "tb");
        assertEquals(List.of("init 0", "logout 0"), game.events);
        agent.Login();
        agent.Login();
        assertEquals(List.of("init 0", "logout 0", "login b tb [88]", "login a ta [88]"), game.events);
    }

    @Test
    public void logoutReachesTheGame() {
        agent.Logout();
        assertEquals(List.of("init 0", "logout 0"), game.events);
    }

    @Test
    public void roleReportsMarkCreationWithTheTimeInSeconds() {
        // The creation time is compared in seconds, unlike the login timestamp, which is in
        // milliseconds.
        long before = System.currentTimeMillis() / 1000;
        reportRole("CreateRole");
        String created = lastLog("QuickSDK");
        assertTrue(created, created.startsWith("setGameRoleInfo isCreate=true"));
        // Takes the digits after roleCreateTime= from the logged role. On CreateRole they are the
        // current time, not the 1600000000 that the role carries.
        long time = Long.parseLong(created.replaceAll(".*roleCreateTime=(\\d+).*", "$1"));
        assertTrue(time >= before && time <= System.currentTimeMillis() / 1000);

        // LevelUp and RoleLogin both report with isCreate=false and the role's own creation time,
        // exactly as in ROLE.
        for (String behaviour : new String[] {"LevelUp", "RoleLogin"}) {
            reportRole(behaviour);
            assertEquals("setGameRoleInfo isCreate=false " + ROLE, lastLog("QuickSDK"));
        }
        reportRole("Logout");
        // Logout adds no report, so the three lines are those of CreateRole, LevelUp and
        // RoleLogin.
        assertEquals(3, ShadowLog.getLogsForTag("QuickSDK").size());
    }

    @Test
    public void payOrdersWithTheRoleAndTheStandInAnswersUnpaid() {
        reportRole("RoleLogin");
        // Paying 28 for order A1 sends A1 as both cpOrderID and extrasParams, count 1 and goods id
        // 2, together with the stored role.
        pay("A1", 28);
        assertEquals("pay OrderInfo{amount=28, count=1, cpOrderID=A1, extrasParams=A1, goodsID=2,"
                + " goodsName=月卡} " + ROLE, lastLog("QuickSDK"));
        // The failure reaches the app's log under Debugger's tag, with the SDK's message "unpaid"
        // after a fixed prefix.
        assertTrue(lastLog(Debugger.TAG).startsWith("支付失败unpaid"));
    }

    @Test
    public void goodsIdAndNameFollowTheMoneyAmount() {
        reportRole("RoleLogin");
        // Each pair is a money amount and the goods id it should map to; an amount outside the
        // table, such as 99, maps to 0.
        int[][] goodsIds = {{6, 1}, {28, 2}, {30, 3}, {60, 4}, {68, 5}, {98, 6}, {198, 7}, {328, 8},
                {648, 9}, {1000, 10}, {3000, 11}, {5000, 12}, {99, 0}};
        for (int[] goods : goodsIds) {
            pay("B", goods[0]);
            // Only 28 and 60 have goods names of their own; every other amount, 99 included, uses
            // the shared third name.
            String name = goods[0] == 28 ? "月卡" : goods[0] == 60 ? "至尊卡" : "钻石";
            assertTrue(lastLog("QuickSDK"), lastLog("QuickSDK").contains("goodsID=" + goods[1] + ", goodsName=" + name + "}"));
        }
    }

    @Test
    public void backKeyAsksBeforeExiting() {
        // The back key opens a confirm dialog instead of closing, because the agent takes the exit
        // over.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        // The negative button dismisses the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The positive button exits: the activity finishes and the process is killed, which
        // Robolectric records rather than ending the test run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
