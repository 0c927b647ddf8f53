/*
 * Connects the AllMainRequest framework to the JZSDK user, pay and role plugins through one shared
 * instance. doThridInit registers the SDK notifiers and then starts the SDK. Login, pay, exit and
 * logout calls start SDK actions whose results come back through those notifiers, so init has to
 * run first. A successful login sends the user id and token to checkTokenByServer, while a failed
 * or cancelled login posts to the handler, which asks whether to retry. sdkRoleInfo keeps the
 * latest role in a static field that doThirdPay reads, and sends role events to JZRole; lifecycle
 * calls are passed straight to JZSDK.
 */
package com.obmebex.sdkall.sdk.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.user.UserInfo;
import com.obmebex.sdkall.constants.Constants;
import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.UserInfos;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.response.LoginResponse;
import com.obmebex.sdkall.response.Response;
import com.obmebex.sdkall.utils.LogUtil;
import com.obmebex.sdkall.utils.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QYRequest extends AllMainRequest {
    /**
     * The one shared instance, built by the first getInstance call.
     */
    private static QYRequest instance;
    public boolean isLogin = false;
    public static final String TAG = QYRequest.class.getSimpleName();
    /**
     * These role fields are overwritten each time sdkRoleInfo submits a role event.
     */
    private String roleName;
    private String roleId;
    private String roleLevel;
    private String roleServerName;
    private String roleServerId;
    private String roleVip;
    private String roleBalance;
    /**
     * Order id of the latest payment started by doThirdPay.
     */
    private String orderId;
    /**
     * SDK user id from the latest login or account switch.
     */
    private String tUserId;
    /**
     * Latest role passed to sdkRoleInfo; doThirdPay reads it, so a role must be reported before
     * any payment.
     */
    public static RoleInfos roleInfos;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * object, so the login retry dialogs are shown on that thread.
     */
    Handler handler = new mHandle();
    private Map<String, String> appInfo;

    /**
     * Turns login outcomes into a retry prompt: what 0 follows a cancelled login, what 1 a failed
     * one, and any other value is ignored. Both prompts cast mCtx to Activity, so the context must
     * be an Activity.
     */
    public class mHandle extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**
                 * 重新登录
                 */
                case 0:
                    new AlertDialog.Builder((Activity) QYRequest.mCtx)
                            .setTitle("登录取消").setMessage("是否重新登录")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retrying only restarts the SDK login. Its result comes back
                                    // through the LoginNotifier set in doThridInit, which can post
                                    // to this handler again.
                                    JZUser.getInstance().login();

                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // Declining ends the app by killing its own process, and no listener
                            // is told of an exit.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }).show();
                    break;

                /**
                 * 重新登录
                 */
                case 1:
                    new AlertDialog.Builder((Activity) QYRequest.mCtx)
                            .setTitle("登录失败").setMessage("是否重新登录")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    JZUser.getInstance().login();

                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }).show();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Private, so instances come only from getInstance. Turns off the debug and log flags and
     * stores the value that Utils.getMeTaData returns for com_game_channel into the static
     * Constants.channel.
     */
    private QYRequest(Context mCtx) {
        super(mCtx);
        Constants.getInstance().setDebug(false);
        Constants.getInstance().setLogFalg(false);
        Constants.channel = Utils.getMeTaData(mCtx, "com_game_channel");
    }

    public static QYRequest getInstance(Context mCtx) {
        LogUtil.log("------- QuanYouRequest getInstance -------");
        // Lazy creation without locking; once the object exists, later calls return it and ignore
        // their context argument.
        if (instance == null) {
            instance = new QYRequest(mCtx);
        }
        return instance;
    }

    @Override
    public void loadData2(int what, Response response) {
        hideDialog();
        LogUtil.log("----------- TargetRequest callback -----------");
        LogUtil.log("response code:" + response.getCode() + " | msg:" + response.getMessage() + " | what:" + what);
        CallbackInfo info = new CallbackInfo();
        LoginResponse loginResponse = (LoginResponse) response;
        UserInfos args = loginResponse.getData().getArgs();
        LogUtil.log("args-->>" + args.toString());
        if (response.getCode() == 15) {//成功
            info.userId = args.getUserId();
            info.platformUserId = "";
            LogUtil.log("check token back--->>>" + info.userId + " | " + info.platformUserId);
            getTargetsdkListener().onLoginSuccess(info);
        } else {
            getTargetsdkListener().onLoginFail(response.getMessage(), response.getCode());
        }
    }

    @Override
    public void loadEmptyData2(int what, Response response) {
        hideDialog();
        LogUtil.log("loadEmptyData response code:" + response.getCode() + " | msg:" + response.getMessage() + " | what:" + what);
    }

    /**
     * Wraps the SDK user id and token as JSON inside an Args and passes it to checkTokenByServer
     * in the superclass.
     */
    private void checkToken(String userid, String token) {
        Args arg = new Args();
        arg.args = getJsonStr(userid, token);
        checkTokenByServer(arg);
    }

    /**
     * For userId 123 and token abc this returns {"userid":"123","token":"abc"}; if building the
     * JSON throws, it returns an empty string, which checkToken still sends.
     */
    private String getJsonStr(String userId, String token) {
        String resultJsonStr = "";
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userid", userId);
            jsonObj.put("token", token);
            resultJsonStr = jsonObj.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return resultJsonStr;
    }

    @Override
    public void doThirdLogin(OnThirdSdkListener listener) {
        JZUser.getInstance().login();
    }

    @Override
    public void doThridExit(final OnThirdSdkListener listener) {
        if (JZUser.getInstance().isSupport("exit")) {
            Log.d("JZSDK", "进入SDK退出的流程");
            JZUser.getInstance().exit();
        } else {
            Log.d("JZSDK", "进行游戏退出的流程");
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setTitle("退出确认");
            builder.setMessage("主公，现在还早，要不要再玩一会？");
            builder.setCancelable(true);
            builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The listener is told first, because System.exit does not return.
                    listener.onExitSuccess();
                    System.exit(0);
                }
            });
            builder.show();
        }
    }

    @Override
    public void hideFlaot(Activity mCtx) {
    }

    @Override
    public void doThridInit(final OnThirdSdkListener listener) {
        JZSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                LogUtil.log("------- 初始化成功返回 --------");
                listener.onInitSucces();
            }

            @Override
            public void onFailed(String errorCode, String message) {
                LogUtil.log("------- 初始化失败返回 --------");
                // The SDK's errorCode and message are dropped; the listener always gets fail and
                // -1.
                listener.onInitFail("fail", -1);
            }

        });
        JZSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A switched account first reports the old one as logged out and is then checked
                // like a normal login; a failed or cancelled switch does nothing.
                JZSDK.getInstance().onLogoutSuccess();
                tUserId = userInfo.getUserid();
                Log.e("----", "登录成功---" + tUserId);
                checkToken(userInfo.getUserid(), userInfo.getToken());

            }

            @Override
            public void onFailed(String errorcode, String message) {

            }

            @Override
            public void onCancel() {

            }

        });
        JZSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // tUserId keeps the SDK user id; the check itself happens in checkToken.
                tUserId = userInfo.getUserid();
                Log.e("----", "登录成功---" + tUserId);
                checkToken(userInfo.getUserid(), userInfo.getToken());

            }

            @Override
            public void onFailed(String errorcode, String message) {

                // Posting to the handler builds the retry dialog on the handler's thread; 1
                // selects the failure prompt.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onCancel() {

                // 0 selects the cancelled-login prompt.
                handler.sendEmptyMessage(0);
            }
        });

        JZSDK.getInstance().setPayNotifier(new PayNofitier() {

            @Override
            public void onSuccess(String cpOrderID, String order, String extension) {
                Log.d("JZSDK", "支付成功");
                // Reports the callback's own cpOrderID, the order id doThirdPay sent with this
                // payment, so overlapping payments each report their own order.
                getTargetsdkListener().onPaySuccess(cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String errorcode, String message) {
                Log.d("JZSDK", "支付失败-message = " + errorcode);
                Log.d("JZSDK", "支付失败-trace = " + message);
                Log.d("JZSDK", "支付失败-cpOrderID = " + cpOrderID);
                // errorcode and message are only logged; the listener gets a fixed text and -1,
                // and a cancel below is reported the same way with its own text.
                getTargetsdkListener().onPayFail("支付失败", -1);
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.d("JZSDK", "支付取消");
                getTargetsdkListener().onPayFail("支付取消", -1);
            }
        });
        JZSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                listener.onExitSuccess();
                // Exit succeeds by ending the VM right after the listener is told.
                System.exit(0);
            }

            @Override
            public void onFailed(String errorCode, String message) {
                listener.onExitFail("退出失败", -1);
            }
        });


        JZSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.d("JZSDK", "注销成功");
                listener.onLogoutSuccess();
            }

            @Override
            public void onFailed(String errorInfo, String message) {
                // A failed logout is only logged, so the listener hears nothing.
                Log.d("JZSDK", "注销失败");
            }
        });


        // Casts mCtx, so the context first given to getInstance must be an Activity.
        JZSDK.getInstance().init((Activity) mCtx); //游戏初始化
        JZSDK.getInstance().onCreate();
    }

    @Override
    public boolean isexitbyExitView() {
        return true;
    }

    @Override
    public void onActivityResult(Activity mCtx, int requestCode, int resultCode, Intent data) {
        JZSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity mCtx, Intent intent) {
        JZSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onReStart(Activity mCtx) {
        JZSDK.getInstance().onRestart();
    }

    @Override
    public void onStart(Activity mCtx) {
        JZSDK.getInstance().onStart();
    }

    @Override
    public void onPause(Activity mCtx) {
        JZSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity mCtx) {
        JZSDK.getInstance().onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        JZSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The SDK sees the permission result before the superclass handles it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume(Activity mCtx) {
        JZSDK.getInstance().onResume();
    }

    @Override
    public void sdkDestroy() {
        JZSDK.getInstance().onDestroy();
    }

    @Override
    public void sdkRoleInfo(RoleInfos roleInfos) {
        super.sdkRoleInfo(roleInfos);
        if (roleInfos != null) {
            QYRequest.roleInfos = roleInfos;
            switch (roleInfos.getInfoType()) {
                case 0: // 创建角色
                    // Each branch copies the role into the instance fields and fills the SDK
                    // RoleInfo. Gender, power, party ids, profession and balance are sent as fixed
                    // 0 values, while party name, create time and VIP come from the game.
                    if (roleInfos.getServerId() != null) {
                        roleId = roleInfos.getRoleId();
                        roleServerId = roleInfos.getServerId();
                        roleServerName = roleInfos.getServerName();
                        roleName = roleInfos.getRoleName();
                        roleLevel = roleInfos.getRoleLevel();
                        roleVip = roleInfos.getVip();
                        roleBalance = roleInfos.getBalance();
                        String zoneId = "0";
                        String roleType = "1";// 1.新建 2.登入 3.升级
                        String gender = "0";// 游戏角色性别（小于等于0为未知）
                        String proffice = "0";// 游戏角色职业ID
                        String proffice_name = "0";// 游戏角色职业名(传null或0)
                        String pSID = "0";//工会战队ID
                        String pStone = "0";//钻石数目
                        String partyRoleId = "0";//工会角色roleid
                        String partyRoleName = "0";//工会角色名
                        String power = "0";//游戏角色战斗力，如无可传空


                        RoleInfo role = new RoleInfo();
                        role.setRoletype(roleType);
                        role.setFriendlist(zoneId);
                        role.setGameRoleBalance(pStone);
                        role.setGameRoleGender(gender);
                        role.setGameRoleID(roleInfos.getRoleId());
                        role.setGameRoleLevel(roleInfos.getRoleLevel());
                        role.setGameRoleName(roleInfos.getRoleName());
                        role.setGameRolePower(power);
                        role.setPartyId(pSID);
                        role.setPartyName(roleInfos.getPartyName());
                        role.setPartyRoleName(partyRoleName);
                        role.setPartyRoleId(partyRoleId);
                        role.setProfession(proffice);
                        role.setProfessionId(proffice_name);
                        role.setRoleCreateTime(roleInfos.getCreateRoleTime());
                        role.setServerID(roleInfos.getServerId());
                        role.setServerName(roleInfos.getServerName());
                        role.setVipLevel(roleInfos.getVip());
                        role.setPointValue("0");

                        JZRole.getInstance().submitGameRoleInfo(role);

                        System.out.println("设置role.setFriendlist为" + zoneId + "-0");
                    }
                    break;
                case 1: // 进入游戏
                    if (roleInfos.getServerId() != null) {
                        roleId = roleInfos.getRoleId();
                        roleServerId = roleInfos.getServerId();
                        roleServerName = roleInfos.getServerName();
                        roleName = roleInfos.getRoleName();
                        roleLevel = roleInfos.getRoleLevel();
                        roleVip = roleInfos.getVip();
                        roleBalance = roleInfos.getBalance();
                        String zoneId = "0";
                        String roleType = "2";// 1.新建 2.登入 3.升级
                        String gender = "0";// 游戏角色性别（小于等于0为未知）
                        String proffice = "0";// 游戏角色职业ID
                        String proffice_name = "0";// 游戏角色职业名(传null或0)
                        String pSID = "0";//工会战队ID
                        String pStone = "0";//钻石数目
                        String partyRoleId = "0";//工会角色roleid
                        String partyRoleName = "0";//工会角色名
                        String power = "0";//游戏角色战斗力，如无可传空


                        RoleInfo role = new RoleInfo();
                        role.setRoletype(roleType);
                        role.setFriendlist(zoneId);
                        role.setGameRoleBalance(pStone);
                        role.setGameRoleGender(gender);
                        role.setGameRoleID(roleInfos.getRoleId());
                        role.setGameRoleLevel(roleInfos.getRoleLevel());
                        role.setGameRoleName(roleInfos.getRoleName());
                        role.setGameRolePower(power);
                        role.setPartyId(pSID);
                        role.setPartyName(roleInfos.getPartyName());
                        role.setPartyRoleName(partyRoleName);
                        role.setPartyRoleId(partyRoleId);
                        role.setProfession(proffice);
                        role.setProfessionId(proffice_name);
                        role.setRoleCreateTime(roleInfos.getCreateRoleTime());
                        role.setServerID(roleInfos.getServerId());
                        role.setServerName(roleInfos.getServerName());
                        role.setVipLevel(roleInfos.getVip());
                        role.setPointValue("0");

                        JZRole.getInstance().submitGameRoleInfo(role);

                        System.out.println("设置role.setFriendlist为" + zoneId + "-1");
                    }
                    break;
                case 2: // 角色升级
                    if (roleInfos.getServerId() != null) {
                        roleId = roleInfos.getRoleId();
                        roleServerId = roleInfos.getServerId();
                        roleServerName = roleInfos.getServerName();
                        roleName = roleInfos.getRoleName();
                        roleLevel = roleInfos.getRoleLevel();
                        roleVip = roleInfos.getVip();
                        roleBalance = roleInfos.getBalance();
                        String zoneId = "0";
                        String roleType = "3";// 1.新建 2.登入 3.升级
                        String gender = "0";// 游戏角色性别（小于等于0为未知）
                        String proffice = "0";// 游戏角色职业ID
                        String proffice_name = "0";// 游戏角色职业名(传null或0)
                        String pSID = "0";//工会战队ID
                        String pStone = "0";//钻石数目
                        String partyRoleId = "0";//工会角色roleid
                        String partyRoleName = "0";//工会角色名
                        String power = "0";//游戏角色战斗力，如无可传空


                        RoleInfo role = new RoleInfo();
                        role.setRoletype(roleType);
                        role.setFriendlist(zoneId);
                        role.setGameRoleBalance(pStone);
                        role.setGameRoleGender(gender);
                        role.setGameRoleID(roleInfos.getRoleId());
                        role.setGameRoleLevel(roleInfos.getRoleLevel());
                        role.setGameRoleName(roleInfos.getRoleName());
                        role.setGameRolePower(power);
                        role.setPartyId(pSID);
                        role.setPartyName(roleInfos.getPartyName());
                        role.setPartyRoleName(partyRoleName);
                        role.setPartyRoleId(partyRoleId);
                        role.setProfession(proffice);
                        role.setProfessionId(proffice_name);
                        role.setRoleCreateTime(roleInfos.getCreateRoleTime());
                        role.setServerID(roleInfos.getServerId());
                        role.setServerName(roleInfos.getServerName());
                        role.setVipLevel(roleInfos.getVip());
                        role.setPointValue("0");

                        JZRole.getInstance().submitGameRoleInfo(role);

                        System.out.println("设置role.setFriendlist为" + zoneId + "-2");
                    }
                    break;
                default:
                    LogUtil.log("The InfoType is null");
            }
        }
    }

    @Override
    public void sdkSwitchUser() {
        getTargetsdkListener().onLogoutSuccess();

    }

    @Override
    public String getTargetPlatgormId() {
        return "500042";
    }

    @Override
    public void showFlaot(Activity mCtx) {
    }

    @Override
    public String getSDKVersionName() {
        return "2.2.1";
    }

    @Override
    public void setcurrentmCtx(Activity currentmCtx) {
    }

    @Override
    public void doThirdPay(QYPayInfo payInfo, final ChargeResult chargeResult, OnThirdSdkListener listener) {
        PayParams params = new PayParams();
        params.setBuyNum(1);
        params.setCoinNum(0);
        params.setExtension(payInfo.getCallBackStr());
        Log.e("goodsName", chargeResult.goodsDesc);
        LogUtil.log("prodectId = " + payInfo.getProductId());
        LogUtil.log("prodectName = " + payInfo.getProductName());
        // Money is in fen, as PayParams' price is, e.g. 600 for 6 yuan.
        params.setPrice(payInfo.getMoney());
        params.setProductId(payInfo.getProductId());
        params.setProductName(payInfo.getProductName());
        // The product name is also used as the description.
        params.setProductDesc(payInfo.getProductName());
        //请游戏传递真实数据
        params.setRoleId(roleInfos.getRoleId());
        params.setRoleLevel(Integer.parseInt(roleInfos.getRoleLevel()));
        params.setRoleName(roleInfos.getRoleName());
        params.setServerId(roleInfos.getServerId());
        params.setServerName(roleInfos.getServerName());
        // An empty or null VIP is sent as 0.
        if (TextUtils.isEmpty(roleInfos.getVip())) {
            params.setVip("0");
        } else {
            params.setVip(roleInfos.getVip());
        }

        // 支付成功回调时上报此订单号
        orderId = chargeResult.orderId;
        params.setOrderID(chargeResult.orderId);
        Log.e("roleInfos", roleInfos.toString());
        Log.e("params", params.getProductName() + params.getProductId() + params.getPrice() + "");
        Log.e("params.toString", params.toString());
        JZPay.getInstance().pay(params);
    }

    @Override
    public void doThridLogout(OnThirdSdkListener listener) {
        if (JZUser.getInstance().isSupport("logout")) {
            Log.d("JZSDK", "进入SDK帐号注销的流程");
            JZUser.getInstance().logout();
        } else {
            Log.d("JZSDK", "进行游戏的帐号注销的流程");
            listener.onLogoutSuccess();
        }
    }
}
