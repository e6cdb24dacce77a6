/*
 * Bridges string calls between the script side and native code. CallSDKFun parses "Name#Params"
 * strings, handles ShowLog and LayaInited itself, and sends any other name by reflection to
 * MainActivityObj. JSFunCallBack returns strings to script through ConchJNI.RunJS, holding them in
 * JsCallList until LayaInited arrives and then replaying them in order. The class also offers file
 * helpers, a network check and an HTTP version fetch that reports back by posting runnable to
 * VersionLoadHanler. All state is static, so MainActivityObj, LayaCacheDir, VersionUrl,
 * VersionLoadHanler and runnable must be assigned before the calls that read them.
 */
package com.prinodex.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.AndroidHttpClient;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import jpfr.MainActivity;

import layaair.game.browser.ConchJNI;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class GameSDK {
    /**
     * Target of reflective dispatch; if it is null, getClass throws and the failure lands in the
     * catch block like a missing method.
     */
    public static Object MainActivityObj = null;
    public static MainActivity mainActivity = null;
    public static boolean IsLayaInited = false;
    /**
     * Callbacks that arrive before init, kept in arrival order and drained from the front.
     */
    public static ArrayList<String> JsCallList = new ArrayList<>();
    public static String LayaCacheDir = "";
    public static String VersionUrl = "";
    public static String GameVersion = "";
    /**
     * VersionLoadHanler and runnable are dereferenced without a check in GetGameVersion, so both
     * must be set before it runs.
     */
    public static Handler VersionLoadHanler = null;
    public static Runnable runnable = null;
    /**
     * Never reset, so only the first GetGameVersion call that gets a bad result retries.
     */
    private static int reloadNum = 0;

    public static void CallSDKFun(String paramStr) {
        boolean showLog = false;
        Debug.Log("CallSDKFun() paramStr=" + paramStr);
        if (paramStr == null || paramStr.length() < 1) {
            Debug.Log("CallSDKFun() 参数异常");
            return;
        }
        // paramStr has the form "FunName" or "FunName#Params"
        String FunName = paramStr;
        String Params = "";
        // Splits at the first '#' only: "Buy#a#b" gives FunName "Buy" and Params "a#b", while
        // "Buy#" gives empty Params and so the no-argument method.
        int funIndex = paramStr.indexOf('#');
        if (funIndex != -1) {
            FunName = paramStr.substring(0, funIndex);
            Params = paramStr.substring(funIndex + 1, paramStr.length());
        }
        if (FunName.equals("ShowLog")) {
            // Only the exact value "1" enables logging; any other value, or none, disables it.
            if (Params.equals("1")) {
                showLog = true;
            }
            Debug.IsShowLog = showLog;
        } else if (FunName.equals("LayaInited")) {
            IsLayaInited = true;
            String version = "1.2.10.01";
            String filePath = LayaCacheDir + "/version.dat";
            File file = new File(filePath);
            // The literal version is written only when version.dat is absent, so an existing file
            // keeps its contents.
            if (!file.exists() || !file.isFile()) {
                WriteFile(filePath, version);
            }
            Debug.Log("BuildConfig.VERSION_NAME=" + version);
            // IsLayaInited is already true here, so each replayed call goes straight to RunJS
            // instead of being queued again.
            while (JsCallList.size() > 0) {
                String funVal = JsCallList.remove(0);
                JSFunCallBack(funVal);
            }
        } else {
            // Any other name is invoked by reflection on the main activity
            try {
                Object obj = MainActivityObj;
                if (Params.length() > 0) {
                    // getDeclaredMethod finds only methods declared on the runtime class itself,
                    // not inherited ones; a non-empty Params selects the one-String overload.
                    Method m = obj.getClass().getDeclaredMethod(FunName, String.class);
                    m.invoke(obj, Params);
                } else {
                    Method m2 = obj.getClass().getDeclaredMethod(FunName);
                    m2.invoke(obj);
                }
            } catch (Exception e) {
                // A missing method, a null target and an exception thrown by the invoked method
                // all end here with the same message.
                if (Params.length() > 0) {
                    Debug.Log("MainActivity/" + FunName + "('" + Params + "')方法不存在");
                } else {
                    Debug.Log("MainActivity/" + FunName + "()方法不存在");
                }
                Debug.Log(e.toString());
            }
        }
    }

    public static void JSFunCallBack(String paramStr) {
        Debug.Log("JSFunCallBack() paramStr=" + paramStr);
        if (paramStr == null || paramStr.length() < 1) {
            Debug.Log("CallJSFun() 参数异常");
        } else if (!IsLayaInited) {
            // Queued until CallSDKFun("LayaInited") drains the list.
            JsCallList.add(paramStr);
        } else {
            // JSONObject.quote wraps the value in double quotes and escapes it, so a"b becomes the
            // script literal "a\"b".
            String strFun = String.format("getInstance(GameSDK.SDKManager).OnAndroidCallBack(%s)", JSONObject.quote(paramStr));
            ConchJNI.RunJS(strFun);
        }
    }

    public static boolean Delete(String delFile) {
        File file = new File(delFile);
        if (!file.exists()) {
            Debug.Log("删除文件失败:" + delFile + "不存在！");
            return false;
        }
        if (file.isFile()) {
            return deleteSingleFile(delFile);
        }
        return deleteDirectory(delFile);
    }

    public static boolean deleteSingleFile(String filePath$Name) {
        File file = new File(filePath$Name);
        // Short-circuits to false for a missing path or a directory.
        return file.exists() && file.isFile() && file.delete();
    }

    public static boolean deleteDirectory(String filePath) {
        String dirPath = filePath;
        if (!filePath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        File dirFile = new File(dirPath);
        if (dirFile.exists() && dirFile.isDirectory()) {
            boolean flag = true;
            // Depth-first; the first failed deletion stops the loop, leaving later entries and
            // this directory in place.
            for (File file : dirFile.listFiles()) {
                if (file.isFile()) {
                    flag = deleteSingleFile(file.getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else if (file.isDirectory()) {
                    flag = deleteDirectory(file.getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
            }
            if (!flag) {
                return false;
            }
            // Runs only after the contents are gone, since File.delete refuses a non-empty
            // directory.
            if (dirFile.delete()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static void WriteFile(String filename, String content) {
        // Truncates any existing file and encodes with the platform default charset; failures are
        // only logged, not reported to the caller.
        try (FileOutputStream outputStream = new FileOutputStream(filename)) {
            outputStream.write(content.getBytes());
        } catch (Exception e) {
            Debug.Log("文件写入失败:" + filename);
            Debug.Log(e.toString());
        }
    }

    public static String ReadFile(String filename) {
        try {
            File file = new File(filename);
            // A missing file returns "", the same as an empty file or a read error.
            if (!file.exists()) {
                return "";
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (FileInputStream inputStream = new FileInputStream(filename)) {
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, which ends the loop.
                for (int len = inputStream.read(buffer); len > 0; len = inputStream.read(buffer)) {
                    bytes.write(buffer, 0, len);
                }
            }
            // Decodes with the platform default charset.
            return bytes.toString();
        } catch (Exception e) {
            Debug.Log("文件读取失败:" + filename);
            Debug.Log(e.toString());
            return "";
        }
    }

    public static void CreatDir(String filename) {
        File file = new File(filename);
        try {
            // Creates only the last path level, and its false return is ignored, so a failure that
            // does not throw goes unreported.
            file.mkdir();
        } catch (Exception e) {
            Debug.Log("创建文件夹失败:" + filename);
            Debug.Log(e.toString());
        }
    }

    public static void CopyAsset(Context context, String asstPath, String toPath) {
        try (InputStream is = context.getAssets().open(asstPath);
             FileOutputStream fos = new FileOutputStream(new File(toPath))) {
            byte[] buffer = new byte[1024];
            while (true) {
                int byteCount = is.read(buffer);
                if (byteCount == -1) {
                    break;
                }
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
        } catch (Exception e) {
            Debug.Log("CopyAsset文件夹失败:asstPath=" + asstPath + " toPath=" + toPath);
            Debug.Log(e.toString());
        }
    }

    public static boolean IsNetworkConnected(Context context) {
        // A null context, no active network, or one not available and connected all yield false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                NetworkInfo activeNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                    return true;
                }
            } catch (Exception e) {
                Debug.Log(e.toString());
            }
        }
        return false;
    }

    /**
     * Blocks on HTTP and possibly a 200 ms sleep, then posts runnable exactly once per call on
     * every path.
     */
    public static void GetGameVersion() {
        GameVersion = GetHttpFile(VersionUrl);
        GameVersion = GameVersion.trim();
        if (GameVersion.length() < 1 || GameVersion.length() > 10) {
            if (reloadNum == 0) {
                reloadNum++;
                try {
                    Thread.sleep(200L);
                } catch (Exception e) {
                }
                Debug.Log("Reload GameVersion");
                GameVersion = GetHttpFile(VersionUrl);
                GameVersion = GameVersion.trim();
                if (GameVersion.length() < 1 || GameVersion.length() > 10) {
                    GameVersion = "";
                }
                VersionLoadHanler.post(runnable);
                // Returning here keeps runnable from being posted a second time below.
                return;
            }
            GameVersion = "";
        }
        VersionLoadHanler.post(runnable);
    }

    public static String GetHttpFile(String url) {
        Debug.Log("GetHttpFile()：url=" + url);
        String strContent = "";
        // A new client per call, closed on each exit path.
        AndroidHttpClient client = AndroidHttpClient.newInstance("Android");
        HttpGet getRequest = new HttpGet(url);
        try {
            HttpResponse response = client.execute(getRequest);
            // Any status other than 200 gives "", as does an exception thrown before the body is
            // read.
            if (response.getStatusLine().getStatusCode() != 200) {
                Debug.Log("下载失败：url=" + url);
                client.close();
                return "";
            }
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                // UTF-8 applies only when the response declares no charset of its own.
                strContent = EntityUtils.toString(entity, "UTF-8");
            }
            client.close();
            return strContent;
        } catch (Exception e) {
            Debug.Log("下载报错：url=" + url);
            Debug.Log(e.toString());
            client.close();
            return strContent;
        }
    }
}
