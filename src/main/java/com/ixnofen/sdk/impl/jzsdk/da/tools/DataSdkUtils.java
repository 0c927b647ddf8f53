/*
 * Collects app and device identifiers and builds the common parameter set that goes with SDK
 * requests. Small readers fetch the package version code and name, manifest meta-data, phone
 * identifiers, the Android ID and the Wi-Fi MAC. Each one catches its failures and returns a
 * fallback value instead of throwing. getBaseParameter and getBaseJSONObject assemble the same
 * fields, one as a String map and the other as an InitInfo model serialized by Gson into a
 * JSONObject. Both also read the SDK app id, the platform value and the OAID from the JZSDK and
 * JZSDKImplApplication singletons.
 */
package com.ixnofen.sdk.impl.jzsdk.da.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.SDKTools;
import com.ixnofen.sdk.impl.jzimp.game.JZSDKImplApplication;
import com.ixnofen.sdk.impl.jzsdk.da.model.InitInfo;
import com.ixnofen.sdk.utils.ConfigWrapper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public  class DataSdkUtils {
    /**
     * Reads one entry from the application's manifest meta-data. A missing key gives the text
     * "null" through String.valueOf, while any lookup failure, including an absent meta-data
     * bundle, is printed and returns a null reference.
     */
    public static String getMetaData(Context context, String metaKey){
        ApplicationInfo info = null;
        String value = null;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            value = String.valueOf(info.metaData.get(metaKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * Converts the integer versionCode to a decimal string, so 112 becomes "112"; if the package
     * lookup fails the result stays "".
     */
    public static String getVersionCode(Context context){
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String versionCode = "";
        try {
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns versionName exactly as the package manager reports it, which can be null; the ""
     * default is kept only when the package lookup fails.
     */
    public static String getVersionName(Context context){
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取IMEI码
     */
    public static final String getIMEI(Context context) {
        String ms_szIMEI = "";
        // From Android 10 (Q) on, a synthetic id replaces the telephony call. Below that, the
        // device id is read only when READ_PHONE_STATE is granted, otherwise "" is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ms_szIMEI = getIMEINew(context);
        } else {
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    ms_szIMEI = tm.getDeviceId();
                    // Maps null to "" so the parameter builders below never store a null device
                    // id.
                    if (ms_szIMEI == null) {
                        ms_szIMEI = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ms_szIMEI;
    }

    // Pseudo device id built from the digits of Build field lengths
    public static  String getIMEINew(Context context){
        // The result is "35" followed by thirteen digits, each the length of one Build field
        // modulo 10, so it is always 15 characters. For example, a MODEL of "Pixel 6" (7 chars)
        // contributes 7 and a BRAND of "google" contributes 6. It depends only on build constants,
        // so devices with the same build values produce the same string.
        String m_szDevIDShort = "35" + Build.BOARD.length()%10 + Build.BRAND.length()%10 + Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 + Build.DISPLAY.length()%10 + Build.HOST.length()%10 + Build.ID.length()%10 + Build.MANUFACTURER.length()%10 + Build.MODEL.length()%10 + Build.PRODUCT.length()%10 + Build.TAGS.length()%10 + Build.TYPE.length()%10 + Build.USER.length()%10 ;
        return m_szDevIDShort ;
    }

    /**
     * 获取IMSI码
     */
    public static String getIMSI(Activity context) {
        // 获取手机的IMSI码
        String IMSI = "";
        // Without READ_PHONE_STATE the telephony call is skipped and "" is returned; a null
        // subscriber id is also turned into "".
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                IMSI = telephonyManager.getSubscriberId();
                if (null == IMSI) {
                    IMSI = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return IMSI;
    }

    /**
     * 获取系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备厂商
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备ID
     */
    public static String getDeviceId(Context context) {
        // Runs the same computation as getIMEI, so the "imei" and "deviceId" fields built below
        // carry the same value.
        return getIMEI(context);
    }

    /**
     * 获取Mac地址
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // Returns the literal text "null", not a null reference, when the Wi-Fi service or
        // connection info is missing or the address is null or empty.
        String mac = "null";
        if (wifiInfo != null) {
            mac = wifiInfo.getMacAddress();
            mac = mac == null ? "null" : mac.equals("") ? "null" : mac;
        }
        return mac;
    }

    public static String getAndroidId(Context context){
        // A null or empty Android ID falls back to "0".
        String ANDROID_ID = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        if(ANDROID_ID == null) {
            ANDROID_ID = "0";
        } else if("".equals(ANDROID_ID)) {
            ANDROID_ID = "0";
        }
        return ANDROID_ID;
    }
    /**
     * Builds a new map on each call and passes action unchanged to getPf. Values gated by
     * READ_PHONE_STATE come back as "" when that permission is not granted.
     */
    public static HashMap<String,String> getBaseParameter(Context context, ConfigWrapper.Action... action){
        HashMap<String,String> basemap = new HashMap<>();
        basemap.put("sdkappid",JZSDK.getInstance().getSdkAppId());
        basemap.put("pf",JZSDK.getInstance().getPf(action));
        basemap.put("imei",DataSdkUtils.getIMEI(context));
        basemap.put("deviceId",getDeviceId(context));
        basemap.put("osVersion",getSystemVersion());
        basemap.put("osModel",getSystemModel());
        basemap.put("osBrand",getDeviceBrand());
        basemap.put("osNetMode",NetWorkUtils.getAPNType2(context));
        basemap.put("gameVersion",getVersionName(context));
        basemap.put("gamePackage",context.getPackageName());
        basemap.put("gameVersionCode",getVersionCode(context));
        // getBaseJSONObject writes the same fixed value, so the two builders must be kept in step.
        basemap.put("jhsdkVersion", "112");
        basemap.put("sdkVersion", SDKTools.getMetaData(context,"sdkLogicVersionCode"));
        basemap.put("androidid", DataSdkUtils.getAndroidId(context));
        basemap.put("oaid", JZSDKImplApplication.getOaid());
        return basemap;
    }

    /**
     * Holds the same fields as getBaseParameter, set one by one on an InitInfo model before
     * serialization.
     */
    public static JSONObject getBaseJSONObject(Context context, ConfigWrapper.Action... action){
        InitInfo initInfo = new InitInfo();
        String sdkappid = JZSDK.getInstance().getSdkAppId();
        String pf = JZSDK.getInstance().getPf(action);
        String imei = DataSdkUtils.getIMEI(context);
        String deviceId = getDeviceId(context);
        String osModel = getSystemModel();
        String osBrand = getDeviceBrand();
        String osVersion = getSystemVersion();
        String osNetMode = NetWorkUtils.getAPNType2(context);
        String gameVersion = getVersionName(context);
        String gamePackage = context.getPackageName();
        initInfo.setSdkappid(sdkappid);
        initInfo.setPf(pf);
        initInfo.setImei(imei);
        initInfo.setDeviceId(deviceId);
        initInfo.setOsModel(osModel);
        initInfo.setOsBrand(osBrand);
        initInfo.setOsVersion(osVersion);
        initInfo.setOsNetMode(osNetMode);
        initInfo.setGameVersion(gameVersion);
        initInfo.setGamePackage(gamePackage);
        initInfo.setGameVersionCode(getVersionCode(context));
        initInfo.setJhsdkVersion("112");
        initInfo.setSdkVersion(SDKTools.getMetaData(context,"sdkLogicVersionCode"));
        initInfo.setAndroidid(DataSdkUtils.getAndroidId(context));
        initInfo.setOaid(JZSDKImplApplication.getOaid());

        Gson gson = new Gson();
        JSONObject jsonObject = null;
        // Gson serializes the model, and the text is then parsed again into an org.json object.
        // With Gson's defaults, null fields such as a null versionName are left out of the output.
        // If parsing fails, the exception is printed and null is returned.
        String basejson = gson.toJson(initInfo,InitInfo.class);
        try {
            jsonObject = new JSONObject(basejson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

}
