/*
 * Hosts the game in an embedded native HTML5 player and bridges it to a login and payment SDK. On
 * creation it configures the player, registers the named callbacks the game script can call, and
 * starts a background download of an index JSON whose url field names the game to load. The
 * download thread posts that URL through the handler, and startGame then initializes the player
 * with it. Script calls such as _initSdk, _onLogin, _pay and the _onReport ones go to the SDK
 * singleton, SDK results come back through mListener as calls into the script, and every lifecycle
 * callback is also passed on to the SDK.
 */
package com.game.zuijiaps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends Activity {
	private final String TAG = "MainActivity";
	private EgretNativeAndroid nativeAndroid;
	private String cachUrl = "";
	/**
	 * Message code the download thread uses to hand the game URL to the handler; the URL travels
	 * in the message bundle under the key "url".
	 */
	private final int VIEW_INIT_HANDLER = 1001;
	/**
	 * Created during field initialization with no explicit Looper, so it binds to the thread that
	 * constructs the activity, the main thread; startGame therefore runs there even though the
	 * message is sent from the download thread. Returning false leaves the message unconsumed,
	 * which only means Handler's own empty handleMessage is also called.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			if (message.what == VIEW_INIT_HANDLER) {
				Bundle bundle = message.getData();
				String url = bundle.getString("url");
				Log.e("---url2", url);
				startGame(url);
			}
			return false;
		}
	});

	/**
	 * Receives SDK results, but it reaches the SDK only when the script calls _initSdk, so no
	 * login, logout or exit results arrive before that. Every branch acts only on code 0, apart
	 * from onExit's log line.
	 */
	SDKListener mListener = new SDKListener() {
		@Override
		public void onInit(int code) {
			if (code == 0) {
				Log.d(TAG,"sdk初始化成功");
				nativeAndroid.callExternalInterface("_initSdk_success","Get message: initsdk_callback from java");
			}
		}

		@Override
		public void onLogin(Object object, int code) {
			if (code == 0) {
				CallbackInfo callbackInfo = (CallbackInfo) object;
				LogUtil.log("callbackInfo==>>"+ callbackInfo.toString());
				// Builds the login payload as text for the script, not strict JSON: keys sit in
				// single quotes, string values are wrapped in percent signs instead of quotes,
				// status is left bare and channel is fixed. For statusCode 0 and userId 42 it
				// begins {'status':0,'zid':%42%, and goes on the same way.
				String msg = "{" +
						"'status':" + callbackInfo.statusCode + "," +
						"'zid':%" + callbackInfo.userId + "%," +
						"'platformUserId':%" + callbackInfo.platformUserId + "%," +
						"'channel':%sy%," +
						"'timeStamp':%" +callbackInfo.timestamp + "%," +
						"'dToken':%" + callbackInfo.sign + "%," +
						"'desc':%" + callbackInfo.desc + "%," +
						"'channelId':%" + callbackInfo.platformId + "%" +
						"}";
				nativeAndroid.callExternalInterface("_onLogin_",msg);
			}
		}

		@Override
		public void onPay(int code) {
		}

		@Override
		public void onLogout(int code) {
			if (code == 0) {//登出成功
				nativeAndroid.callExternalInterface("_onLogout_success","Get message: _onLogout_success from java");
			}
		}

		@Override
		public void onExit(int code) {
			LogUtil.log("exitcode:"+code);
			if (code == 0) {//退出表示游戏退出
				// Releases the SDK, closes this activity and the splash activity through its
				// static reference, then kills the process.
				QYManager.getInstace().sdkDestroy();
				MainActivity.this.finish();
				SplashActivity.splashActivity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	};

	/**
	 * One shared instance: each getPayInfo call overwrites its fields and returns this same object
	 * rather than a new one.
	 */
	QYPayInfo paymentInfo = new QYPayInfo();
	/**
	 * Copies the script's order fields into paymentInfo; productId is turned into text by
	 * concatenation with an empty string, while notice URL, pay type and multi-charge are fixed
	 * values rather than script input.
	 */
	private QYPayInfo getPayInfo(payDataFromJs paydatajs) {
		paymentInfo.setCpOrderId(paydatajs.getOutOrderid());		//订单号
		paymentInfo.setRoleId(paydatajs.getRoleId());				//角色id
		paymentInfo.setRoleName(paydatajs.getRoleName());			//角色名称
		paymentInfo.setCallBackStr(paydatajs.getCallBackStr());		//回调字符串
		paymentInfo.setProductId(""+paydatajs.getProductId());		//商品ID
		paymentInfo.setMoney(paydatajs.getMoney());					//价格，单位分
		paymentInfo.setNoticeUrl("http://www.baidu.com");			//回调地址

		paymentInfo.setPayType(1);									//支付方式:0表示支付宝支付，1表示微信支付
		paymentInfo.setMoreCharge(0);								//是否开启多充功能,0表示开启，1表示关闭

		paymentInfo.setProductName(paydatajs.getProductName());		//商品名称
		paymentInfo.setRate(paydatajs.getRate());					//充值倍率
		paymentInfo.setGameGold(paydatajs.getGameGold());			//通过充值获得的游戏币总数量
		paymentInfo.setExStr(paydatajs.getExStr());					//扩展字段
		return paymentInfo;
	}

	/**
	 * Maps parsed script data onto a new SDK role record; the SDK info type comes from the numeric
	 * type field, not the infoType string, and gameAccountId is not copied.
	 */
	private RoleInfos getRoleInfo(jsonDataFromJs jsondatafromjs) {
		RoleInfos roleInfos = new RoleInfos();
		Log.d(TAG,"<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<typefromjs1>>  "+jsondatafromjs.getType());
		roleInfos.setInfoType(jsondatafromjs.getType());
		roleInfos.setRoleId(jsondatafromjs.getRoleId());					//角色ID
		roleInfos.setRoleLevel(jsondatafromjs.getRoleLevel());				//角色等级
		roleInfos.setServerId(jsondatafromjs.getServerId());				//区服ID
		roleInfos.setRoleName(jsondatafromjs.getRoleName());				//角色名
		roleInfos.setServerName(jsondatafromjs.getServerName());			//区服名称
		roleInfos.setCreateRoleTime(jsondatafromjs.getCreateRoleTime());	//角色创建时间
		roleInfos.setBalance(jsondatafromjs.getBalance());					//人民币余额
		roleInfos.setPartyName(jsondatafromjs.getPartyName());				//工会名称
		roleInfos.setRoleUpLevelTime(jsondatafromjs.getRoleUpLevelTime());	//角色等级升级时间
		roleInfos.setVip(jsondatafromjs.getVip());							//vip等级
		return roleInfos;
	}

	/**
	 * Builds the same record as getRoleInfo; only the log label differs.
	 */
	private RoleInfos getRoleInfo2(jsonDataFromJs jsondatafromjs) {
		RoleInfos roleInfos = new RoleInfos();
		Log.d(TAG,"<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<typefromjs2>>  "+jsondatafromjs.getType());
		roleInfos.setInfoType(jsondatafromjs.getType());
		roleInfos.setRoleId(jsondatafromjs.getRoleId());					//角色ID
		roleInfos.setRoleLevel(jsondatafromjs.getRoleLevel());				//角色等级
		roleInfos.setServerId(jsondatafromjs.getServerId());				//区服ID
		roleInfos.setRoleName(jsondatafromjs.getRoleName());				//角色名
		roleInfos.setServerName(jsondatafromjs.getServerName());			//区服名称
		roleInfos.setCreateRoleTime(jsondatafromjs.getCreateRoleTime());	//角色创建时间
		roleInfos.setBalance(jsondatafromjs.getBalance());					//人民币余额
		roleInfos.setPartyName(jsondatafromjs.getPartyName());				//工会名称
		roleInfos.setRoleUpLevelTime(jsondatafromjs.getRoleUpLevelTime());	//角色等级升级时间
		roleInfos.setVip(jsondatafromjs.getVip());							//vip等级
		return roleInfos;
	}

	/**
	 * Also identical to getRoleInfo apart from its log label, so the three report channels differ
	 * only in what they log.
	 */
	private RoleInfos getRoleInfo3(jsonDataFromJs jsondatafromjs) {
		RoleInfos roleInfos = new RoleInfos();
		Log.d(TAG,"<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<typefromjs3>>  "+jsondatafromjs.getType());
		roleInfos.setInfoType(jsondatafromjs.getType());
		roleInfos.setRoleId(jsondatafromjs.getRoleId());					//角色ID
		roleInfos.setRoleLevel(jsondatafromjs.getRoleLevel());				//角色等级
		roleInfos.setServerId(jsondatafromjs.getServerId());				//区服ID
		roleInfos.setRoleName(jsondatafromjs.getRoleName());				//角色名
		roleInfos.setServerName(jsondatafromjs.getServerName());			//区服名称
		roleInfos.setCreateRoleTime(jsondatafromjs.getCreateRoleTime());	//角色创建时间
		roleInfos.setBalance(jsondatafromjs.getBalance());					//人民币余额
		roleInfos.setPartyName(jsondatafromjs.getPartyName());				//工会名称
		roleInfos.setRoleUpLevelTime(jsondatafromjs.getRoleUpLevelTime());	//角色等级升级时间
		roleInfos.setVip(jsondatafromjs.getVip());							//vip等级
		return roleInfos;
	}

	/**
	 * Registers the named functions the game script can call, each receiving the script's string
	 * argument. onCreate calls this before starting the download, so every name is in place before
	 * startGame initializes the player.
	 */
	private void setExternalInterfaces() {
		// Echo channel: whatever the script sends comes straight back to it through sendToJS with
		// a prefix.
		nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.d(TAG, "Get messagesendToNative: " + message);
				nativeAndroid.callExternalInterface("sendToJS", "Get message: " + message);
			}
		});

		// The @-prefixed names receive the player's state, error and script error reports; these
		// handlers only log them.
		nativeAndroid.setExternalInterface("@onState", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.e(TAG, "Get @onState: " + message);
			}
		});

		nativeAndroid.setExternalInterface("@onError", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.e(TAG, "Get @onError: " + message);
			}
		});

		nativeAndroid.setExternalInterface("@onJSError", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.e(TAG, "Get @onJSError: " + message);
			}
		});
		// Initializes the SDK with this activity as context; mListener is handed over only here,
		// so SDK results can reach the script only after the script has called this.
		nativeAndroid.setExternalInterface("_initSdk", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.d(TAG, "Get message_initSdk: " + message);
				SdkInitInfo initInfo = new SdkInitInfo();
				initInfo.setmCtx(MainActivity.this);
				QYManager.getInstace().init(initInfo,mListener);
			}
		});
		nativeAndroid.setExternalInterface("_onLogin", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.d(TAG, "Get message_onLogin: " + message);
				QYManager.getInstace().login();
			}
		});
		// Each of the three report channels parses the message as JSON into jsonDataFromJs and
		// sends the resulting role record to the SDK; Gson leaves missing keys null, or 0 for the
		// int fields.
		nativeAndroid.setExternalInterface("_onReport1", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.d(TAG, "Get message_onReport1: " + message);
				Gson gson = new Gson();
				jsonDataFromJs jsondatafromjs = gson.fromJson(message, jsonDataFromJs.class);
				Log.d(TAG,"jsonData_onReport1==>>"+jsondatafromjs);
				QYManager.getInstace().sdkRoleInfo(getRoleInfo(jsondatafromjs));
			}
		});
		nativeAndroid.setExternalInterface("_onReport2", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.d(TAG, "Get message_onReport2: " + message);
				Gson gson = new Gson();
				jsonDataFromJs jsondatafromjs = gson.fromJson(message, jsonDataFromJs.class);
				Log.d(TAG,"jsonData_onReport2==>>"+jsondatafromjs);
				QYManager.getInstace().sdkRoleInfo(getRoleInfo2(jsondatafromjs));
			}
		});
		nativeAndroid.setExternalInterface("_onReport3", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.d(TAG, "Get message_onReport3: " + message);
				Gson gson = new Gson();
				jsonDataFromJs jsondatafromjs = gson.fromJson(message, jsonDataFromJs.class);
				Log.d(TAG,"jsonData_onReport2==>>"+jsondatafromjs);
				QYManager.getInstace().sdkRoleInfo(getRoleInfo3(jsondatafromjs));
			}
		});
		nativeAndroid.setExternalInterface("_pay", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.d(TAG, "Get message_pay: " + message);
				Gson gson = new Gson();
				// Payment data is parsed the same way, and the order built from it is sent to the
				// SDK.
				payDataFromJs paydatafromjs = gson.fromJson(message, payDataFromJs.class);
				Log.d(TAG,"jsonData_pay==>>"+paydatafromjs);
				QYManager.getInstace().pay(getPayInfo(paydatafromjs));
			}
		});
		nativeAndroid.setExternalInterface("_onLogout", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.d(TAG, "Get message_onLogout: " + message);
				QYManager.getInstace().logout();
			}
		});
		nativeAndroid.setExternalInterface("_onSwitchUser", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				Log.d(TAG, "Get message_onSwitchUser: " + message);
				QYManager.getInstace().sdkSwitchUser();
			}
		});

	}

	/**
	 * Called from the handler on the main thread; if the player cannot start with the URL, a toast
	 * tells the user and the content view is left unset.
	 */
	private void startGame(String url){
		if (!nativeAndroid.initialize(url)) {
			Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
			return;
		}

		// Shows the player's root layout as the content; called from the main thread,
		// runOnUiThread runs it at once.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setContentView(nativeAndroid.getRootFrameLayout());
			}
		});

	}

	/**
	 * Fetches the index file on a background thread, saves it under files/assets/index.json, reads
	 * the game URL from it, and hands that URL to the handler. Any failure is printed and told to
	 * the player, and the game does not start.
	 */
	public void DownLoad(final URL url) {
		// Network and file work runs off the main thread, as Android requires for network calls;
		// results go back through the handler or runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				FileOutputStream outs = null;
				HttpURLConnection conn = null;
				try {
//				    下载json数据到本地data/data/com.game.zuijiaps/files/assets/index.json文件中
					String data = getApplicationContext().getFilesDir().getAbsolutePath();
					System.out.println(data);
//				    创建一个文件目录
					File file = new File(data+File.separator+"assets");
					if (!file.exists()){
						file.mkdir();
					}

					//创建指向index.json文件索引
					File jsonFile = new File(file.getAbsolutePath(),"index.json");
					if (jsonFile.exists()){
						System.out.println(data);
					}
//					创建jsonFile的输出流
					outs = new FileOutputStream(jsonFile);
					
					conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					// Only the connect step is bounded, at 5000 ms.
					conn.setConnectTimeout(5000);
					// Any status other than 200 is told to the player as a failed download.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream inputStream = conn.getInputStream();
						byte[] bytes = getData(inputStream);
						
//						写入
						outs.write(bytes);
						System.out.println("下载成功");
						
//						解析json
						String s = new String(bytes);
						Gson gson = new Gson();
						// An empty body makes Gson return null, so the url() call throws and the
						// catch block reports the failure.
						indexData idxdata = gson.fromJson(s,indexData.class);
						System.out.println("Decoded json : " + idxdata.url());
						String new_url = idxdata.url();
						Message msg = new Message();
						msg.what = VIEW_INIT_HANDLER;
						Bundle bundle = new Bundle();
						bundle.putString("url",new_url);
						msg.setData(bundle);
						// Hands the URL to the main thread, where handleMessage calls startGame.
						handler.sendMessage(msg);
						Log.e("---url",new_url);
					} else {
						showDownLoadFailed();
					}
				} catch (Exception e) {
					e.printStackTrace();
					showDownLoadFailed();
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
					try {
						if (outs != null) {
							outs.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	private void showDownLoadFailed() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainActivity.this, "Download game index failed.", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Reads the stream to its end in chunks of up to 5000 bytes and returns all of it; a
	 * 12,000-byte body takes at least three reads, for example 5000, 5000 and 2000. The stream
	 * itself is not closed here.
	 */
	public byte[] getData(InputStream instream) throws Exception {
		byte[] buffer = new byte[5000];
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		int len = -1;
		while ((len = instream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		return outStream.toByteArray();
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		nativeAndroid = new EgretNativeAndroid(this);

		// Without OpenGL ES 2.0 support onCreate stops here, so no interfaces are registered and
		// no download starts.
		if (!nativeAndroid.checkGlEsVersion()) {
			Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
			return;
		}

		// Player settings are applied here, before startGame calls initialize.
		nativeAndroid.config.showFPS = false;
		nativeAndroid.config.fpsLogTime = 30;
		nativeAndroid.config.disableNativeRender = false;
		nativeAndroid.config.clearCache = false;
		nativeAndroid.config.loadingTimeout = 0;
		nativeAndroid.config.immersiveMode = true;
		nativeAndroid.config.useCutout = true;

		Intent intent = getIntent();
		// preloadPath comes from the launching intent and is null if that extra is absent.
		String url = intent.getStringExtra("preloadPath");
		nativeAndroid.config.preloadPath = url;

		setExternalInterfaces();

		// new URL throws the checked MalformedURLException, hence the try; the download thread
		// reports its own errors.
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

				}
			});
			DownLoad(new URL("https://resource.game-cdn.example/indexjks.json"));
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	protected void onPause() {
		super.onPause();

		// Each lifecycle callback forwards to the SDK with this activity, after the superclass
		// call.
		QYManager.getInstace().onPause(this);

//		如果你在游戏启动之后调用它，游戏将会停止。
		nativeAndroid.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		QYManager.getInstace().onResume(this);

//		只有在 游戏暂停之后调用这个方法 才有效。
		nativeAndroid.resume();
	}

	@Override
	protected void onStart() {
		super.onStart();

		QYManager.getInstace().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		QYManager.getInstace().onReStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		QYManager.getInstace().onStop(this);
	}

	/**
	 * super is not called, so Back does not close the activity directly; it starts the SDK's exit
	 * flow, whose result reaches mListener.onExit, and a code of 0 there ends the process.
	 */
	@Override
	public void onBackPressed() {
		QYManager.getInstace().sdkExit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		QYManager.getInstace().sdkDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Passes new intents on to the SDK.
		QYManager.getInstace().onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Passes activity results on to the SDK.
		QYManager.getInstace().onActivityResult(this,requestCode, resultCode, intent);
	}
}
