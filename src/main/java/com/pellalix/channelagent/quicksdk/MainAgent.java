/*
 * Connects the game's channel-agent interface, Accessor, to QuickSDK. onCreate registers a
 * notifier for each SDK event and then initialises the SDK. Those notifiers turn SDK results into
 * Accessor callbacks, while game requests such as Login, Logout, Pay and behaviour triggers become
 * SDK calls. Role and order data are built from the UserInfo passed in through OnUserInfoGet, so
 * that must run before Pay or any behaviour trigger, and Pay also needs an earlier behaviour
 * trigger. An account switch is held until the next Login call replays it, and Activity lifecycle
 * events are forwarded to the SDK after the base class handles them.
 */
package com.pellalix.channelagent.quicksdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;
import com.pellalix.channelagent.LoginData;
import com.pellalix.channelagent.PayRequest;
import com.pellalix.utility.Debugger;
import com.pellalix.utility.Helper;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class MainAgent extends Accessor {
    /**
     * Account received from a switch-account callback; hasSwitchUser marks it as not yet handed to
     * the game, and Login consumes it.
     */
    private UserInfo switchUser;
    private boolean hasSwitchUser = false;
    String PRO_CODE = "YOUR_PRO_CODE";// 游戏的PRO_CODE
    String PRO_ID = "YOUR_PRO_ID";// 游戏的PRO_ID

    static private boolean log = true;

    /**
     * Static so SplashActivity can log through it too; messages reach Debugger only while log is
     * true.
     */
    static void cLogd(String msg) {
        if (log) Debugger.LogD(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuickSDK.getInstance().setIsLandScape(true);//如果是竖屏时,setIsLandScape(false)
        // Notifiers are set before init so the results init reports, including the InitNotifier
        // success that triggers InitCallBack, already have handlers in place.
        initQkNotifiers();
        Sdk.getInstance().init(MainActivity.Get(), PRO_CODE, PRO_ID);
        Sdk.getInstance().onCreate(MainActivity.Get());
    }

    private void initQkNotifiers() {
        // 设置初始化回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                cLogd("初始化成功");
                // Only success is forwarded to the game; a failed init is logged and no callback
                // reaches Accessor.
                Accessor.Singleton().InitCallBack("0");
            }

            @Override
            public void onFailed(String message, String trace) {
                cLogd("初始化失败:" + message + "," + trace);
            }
        });
        // 设置登录回调
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userinfo) {


                cLogd("登陆成功：" + userinfo + "," + userinfo.getUID());

                // An SDK login reaches the game through gameLogin, the same path a replayed switch
                // user takes.
                gameLogin(userinfo);
            }

            @Override
            public void onFailed(String message, String trace) {

                cLogd("登陆失败：" + message + "," + trace);

            }

            @Override
            public void onCancel() {

                cLogd("登陆取消");
            }
        });
        // 设置退登回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                cLogd("登出成功");
                Accessor.Singleton().LogoutCallBack("0");
            }

            @Override
            public void onFailed(String message, String trace) {
                cLogd("登出失败" + message + "," + trace);
            }
        });
        // 设置切换账号回调
        QuickSDK.getInstance().setSwitchAccountNotifier(
                new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userinfo) {


                        // The new account is not reported as a login here. The game is told it was
                        // logged out, and its next Login call hands this stored user to gameLogin
                        // instead of opening the SDK login UI.
                        switchUser = userinfo;
                        hasSwitchUser = true;
                        cLogd("账号切换：" + userinfo + "," + userinfo.getUID());

                        Accessor.Singleton().LogoutCallBack("0");
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        cLogd("账号切换失败" + message + "," + trace);
                    }

                    @Override
                    public void onCancel() {
                        cLogd("账号切换取消");
                    }
                });
        // 设置支付回调
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String message, String trace, String exp) {
                // Payment results are only logged; none of these callbacks passes anything to
                // Accessor.
                cLogd("支付成功" + message + "," + trace + "," + exp);
            }

            @Override
            public void onFailed(String message, String trace, String exp) {
                cLogd("支付失败" + message + "," + trace + "," + exp);
            }

            @Override
            public void onCancel(String message) {
                cLogd("支付取消" + message);
            }
        });

        // 设置定制退出
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                cLogd("游戏退出成功");
                // Both branches of onExitPressed end in Sdk.exit, so this is where the application
                // actually quits.
                Helper.ExitApplication();
            }

            @Override
            public void onFailed(String message, String trace) {
                cLogd("游戏退出失败" + message + "," + trace);
            }
        });
    }

    @Override
    public void Init() {

    }

    @Override
    public void Login() {
        cLogd("开始登陆...");
        // hasSwitchUser is cleared before use, so the stored user is replayed only once per
        // account switch.
        if (hasSwitchUser) {
            hasSwitchUser = false;
            gameLogin(switchUser);
        } else {
            // The SDK login UI is posted to the UI thread; its result comes back later through
            // LoginNotifier, not from this call.
            MainActivity.Get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(MainActivity.Get());
                }
            });
        }
    }

    /**
     * Builds the LoginData for the game from an SDK user: the UID as account id, the SDK token,
     * the current time in milliseconds as a decimal string, and the channel type as a dynamic
     * parameter.
     */
    private void gameLogin(UserInfo userinfo) {
        LoginData data = new LoginData();
        final int channelType = Extend.getInstance().getChannelType();// 渠道号
        data.SetAccountId(userinfo.getUID());
        data.SetToken(userinfo.getToken());
        data.SetTimeStamp(String.valueOf(System.currentTimeMillis()));
        data.AddDynamicParams(String.valueOf(channelType));

        cLogd("渠道号："+channelType);
        cLogd("渠道号："+String.valueOf(channelType));

        Accessor.Singleton().LoginCallBack(data);
    }

    @Override
    public void Logout() {
        cLogd("开始登出...");
        // The outcome arrives through LogoutNotifier, which forwards a success to LogoutCallBack.
        User.getInstance().logout(MainActivity.Get());
    }

    @Override
    public void Charge(String ProductNo, String ProductName, int paySum) {

    }

    /**
     * getRoleInfo reads userInfo and userbehavior, so OnUserInfoGet and an earlier
     * OnBehaviourTrigger must have run before a payment.
     */
    @Override
    public void Pay(PayRequest payRequest) {
        // 向支付系统传入玩家信息
        GameRoleInfo gameRole = getRoleInfo();
        OrderInfo order = getOrderInfo(payRequest);

        // Success, failure or cancel is reported later to PayNotifier rather than returned here.
        Payment.getInstance().pay(MainActivity.Get(),order,gameRole);
    }

    /**
     * The money amount sets both the price and, through getProductId, the product ID. For a
     * request of 28, the name becomes 月卡 and the ID "2"; for 98, it stays 钻石 with ID "6". The
     * count sent is always 1, while the currency amount and balance are only logged. The game's
     * order ID goes out both as the CP order ID and as the extras parameter.
     */
    private OrderInfo getOrderInfo(PayRequest payRequest) {
        // 充值信息
        String orderId = payRequest.GetOrderId();
        String productName = "钻石";
        int productCount = payRequest.GetCurrencyAmount();
        int money = payRequest.GetMoneyAmount();
        String productId = getProductId(payRequest.GetMoneyAmount());
        int balance = userInfo.GetDiamond();// 玩家当前余额
        String extra = orderId;// 额外参数

        // 替换产品名称
        if (money == 28) productName = "月卡";
        // These two amounts are sold as cards and not as diamonds. They are the same amounts
        // getProductId maps to IDs 2 and 4.
        if (money == 60) productName = "至尊卡";

        // 初始化订单实例
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(orderId);// 订单号
        orderInfo.setGoodsName(productName);// 商品名称
        orderInfo.setCount(1);// 商品数量
        orderInfo.setAmount(money);// 商品金额
        orderInfo.setGoodsID(productId);// 商品ID
        orderInfo.setExtrasParams(extra);// 扩展参数

        cLogd("支付信息:\n" +
                "orderId:" + orderId + "\n" +
                "productName:" + productName + "\n" +
                "productCount:" + productCount + "\n" +
                "money:" + money + "\n" +
                "balance:" + balance + "\n" +
                "productId:" + productId + "\n" +
                "ext:" + extra + "\n");
        return orderInfo;
    }

    // 按支付金额映射商品ID，未知金额为0
    private String getProductId(int payAmount) {
        // For example, 648 yields "9", and 100, which has no case, keeps 0 and yields "0".
        int productId = 0;

        switch (payAmount) {
            case 6:
                productId = 1;
                break;
            case 28:
                productId = 2;
                break;
            case 30:
                productId = 3;
                break;
            case 60:
                productId = 4;
                break;
            case 68:
                productId = 5;
                break;
            case 98:
                productId = 6;
                break;
            case 198:
                productId = 7;
                break;
            case 328:
                productId = 8;
                break;
            case 648:
                productId = 9;
                break;
            case 1000:
                productId = 10;
                break;
            case 3000:
                productId = 11;
                break;
            case 5000:
                productId = 12;
                break;
        }

        return String.valueOf(productId);
    }

    /**
     * Name of the last behaviour passed to OnBehaviourTrigger; getRoleInfo checks it to decide
     * whether the role was just created.
     */
    private String userbehavior;

    @Override
    public void OnBehaviourTrigger(String behaviourName) {
        // Stored before the switch so that getRoleInfo, called below, sees the current behaviour.
        // Names other than the three cases are still recorded but cause no SDK call.
        userbehavior = behaviourName;
        switch (behaviourName) {
            case "CreateRole":
                cLogd("创建角色...");
                // Only CreateRole passes true and calls the SDK on the calling thread; the other
                // two cases pass false and post to the UI thread.
                User.getInstance().setGameRoleInfo(MainActivity.Get(), getRoleInfo(), true);
                break;
            case "LevelUp":
                cLogd("角色升级...");
                MainActivity.Get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        User.getInstance().setGameRoleInfo(MainActivity.Get(), getRoleInfo(), false);
                    }
                });
                break;
            case "RoleLogin":
                cLogd("角色登陆...");
                MainActivity.Get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        User.getInstance().setGameRoleInfo(MainActivity.Get(), getRoleInfo(), false);
                    }
                });
                break;
        }
    }

    /**
     * Copies the fields of userInfo into a GameRoleInfo, turning numbers into strings; userInfo
     * must already have been set through OnUserInfoGet.
     */
    private GameRoleInfo getRoleInfo() {
        // 角色信息
        GameRoleInfo gameRole = new GameRoleInfo();
        int serverId = userInfo.GetZoneId();
        String serverName = userInfo.GetZoneName();
        String roleName = userInfo.GetRoleName();
        int roleId = userInfo.GetRoleId();// 游戏角色ID
        int balance = userInfo.GetDiamond();// 玩家当前余额
        int vip = userInfo.GetVip();// vip等级
        int level = userInfo.GetRoleLevel();// 游戏角色等级
        String partyName = userInfo.GetPartyName();// 玩家所在的公会

        String gameRoleCTime;// 游戏角色创建时间，单位为秒
        if (userbehavior.equals("CreateRole")) {
            // Seconds are taken as the first 10 digits of the millisecond clock, which holds while
            // that value has 13 digits: 1234567890123 gives "1234567890".
            gameRoleCTime = String.valueOf(System.currentTimeMillis()).substring(0, 10);
            gameRole.setRoleCreateTime(gameRoleCTime);
            cLogd("当前roleCreateTime:" + gameRoleCTime);
        } else {
            // Any behaviour other than CreateRole reuses the creation time the game supplied.
            gameRoleCTime = userInfo.GetRoleCreateTime();// 游戏角色创建时间，单位为秒
            gameRole.setRoleCreateTime(gameRoleCTime);
        }

        gameRole.setServerID(String.valueOf(serverId));// 游戏区服ID
        gameRole.setServerName(serverName);// 游戏区服名称
        gameRole.setGameRoleName(roleName);// 游戏角色名称
        gameRole.setGameRoleID(String.valueOf(roleId));// 游戏角色ID
        gameRole.setGameBalance(String.valueOf(balance));// 玩家当前余额
        gameRole.setVipLevel(String.valueOf(vip));// vip等级
        gameRole.setGameUserLevel(String.valueOf(level));// 游戏角色等级
        gameRole.setPartyName(partyName);// 玩家所在的公会
        cLogd("角色信息:\n" +
                "serverId:" + serverId + "\n" +
                "serverName:" + serverName + "\n" +
                "roleName:" + roleName + "\n" +
                "roleId:" + roleId + "\n" +
                "roleLevel:" + level + "\n" +
                "vipLevel:" + vip + "\n" +
                "partyName:" + partyName + "\n" +
                "roleCreateTime1:" + userInfo.GetRoleCreateTime() + "\n" +
                "System.currentTimeMillis:" + System.currentTimeMillis() + "\n");
        return gameRole;
    }

    @Override
    protected boolean onExitPressed() {
        // If the SDK shows its own exit dialog, it is opened directly. Otherwise the game asks for
        // confirmation first, and only the positive button calls exit. Either way, the quit itself
        // happens in ExitNotifier.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(MainActivity.Get());// QuickSDK定制的退出界面
        } else {
            new AlertDialog.Builder(MainActivity.Get())
                    .setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(MainActivity.Get());// QuickSDK定制的退出界面
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show();
        }
        // The base result is returned in both branches.
        return super.onExitPressed();
    }

    @Override
    public void OnUserInfoGet(com.pellalix.channelagent.UserInfo userInfo) {
        // Kept for getRoleInfo and getOrderInfo, which read this reference on each call.
        this.userInfo = userInfo;
    }

    private com.pellalix.channelagent.UserInfo userInfo;

    @Override
    public void onStart() {
        // Each lifecycle method below lets the Accessor base handle the event first, then forwards
        // it to the SDK with the main activity.
        super.onStart();
        Sdk.getInstance().onStart(MainActivity.Get());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(MainActivity.Get());
    }


    @Override
    public void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(MainActivity.Get());
    }

    @Override
    public void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(MainActivity.Get());
    }

    @Override
    public void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(MainActivity.Get());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(MainActivity.Get());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(MainActivity.Get(), requestCode, resultCode, data);
    }

    @Override
    public boolean SDKHasUpdateVoid() {
        return false;
    }

    @Override
    public String AgentId() {
        return "qk1";
    }

}
