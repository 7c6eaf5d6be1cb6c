/*
 * Static helpers for an Android radio app: reading manifest meta-data, converting strings and
 * numbers, detecting the network type, building parameter strings for requests, fetching HTTP
 * data, and storing and syncing favorite stations. GetEncryptPara wraps the output of
 * GetCommonParameter, and the station-list code in GetRadioBean, GetOnLineFavorate and
 * ReadFileToVector shares one pipe-delimited line layout. GetOnLineFavorate writes the server list
 * to fvrtol.dat, and StartUpload posts the local fvrt.dat. StartUpload reports its result through
 * mFavorateHandler, which must be set before the call, or the result is only logged. The methods
 * read SolteTroApplication state (mContext, gFilePath, gJoyFmString), and isWifi writes needProxy
 * and simType.
 */
package cn.soltetro.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.soltetro.bean.RadioItemBean;
import cn.soltetro.lib.SolteTroApplication;
import cn.soltetro.lib.Base64;

import com.privilin.library.util.YToast;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommUtils {

    /**
     * Message "what" codes that StartUpload sends to mFavorateHandler: 8 when the server's reply
     * equals the expected code, 9 on any other reply or on an exception.
     */
    public static final int FAVORATE_SYNC_FINISHED = 8;
    public static final int FAVORATE_SYNC_FAILED = 9;
    public static final int DEFAULT_ARG = 0;

    /**
     * Receiver of the favorite-sync result messages; while it is null, SendMessage only logs, so
     * callers must assign it before an upload starts.
     */
    public static Handler mFavorateHandler = null;
    private static String mTSN = "";

    public static void InitSD()
    {
    }

    public static boolean isExistsByFile(String file) {
        File f = new File(file);
        if (!f.exists()) {
            return false;
        }
        return true;
    }


    /**
     * 创建PathFile: 根据对应路径创建文件夹
     *
     */
    public static void newFolder(String folderPath) {
        // mkdirs also creates any missing parent folders; a failed creation is only logged, and a
        // null path throws inside the try and is caught and logged.
        try {
            String filePath = folderPath.toString();
            File myFilePath = new File(filePath);
            if (!myFilePath.exists()) {
                if (myFilePath.mkdirs()) {

                } else {
                    LogUtils.DebugLog("create folder failed: " + filePath);
                }
            }

        } catch (Exception e) {
            LogUtils.PST(e);
        }
    }

    /**
     * 直接读取Manifast里的值
     *
     * @param context
     * @param key
     * @return
     */
    private static Object readKey(Context context, String key) {

        // Looks the key up in the application's <meta-data> entries and returns null only when the
        // package cannot be found; the typed getters below cast this result directly.
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            return appInfo.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

    }

    /**
     * Precondition: the key must exist and hold an integer, because the cast and the unboxing to
     * int need a non-null Integer.
     */
    public static int getInt(Context context, String key) {

        return (Integer) readKey(context, key);
    }

    public static String getString(Context context, String key) {

        return (String) readKey(context, key);
    }

    public static Boolean getBoolean(Context context, String key) {

        return (Boolean) readKey(context, key);
    }

    public static Object get(Context context, String key) {

        return readKey(context, key);
    }

    public static int boolToInt(boolean bool) {
        if (bool) {
            return 1;
        } else {
            return 0;
        }
    }

    //string转换成double
    public static double StringToDouble(String str) {
        double result = 0.0;

        try {

            // A null or malformed string makes parseDouble throw, and the catch leaves the result
            // at 0.0, so 0.0 also stands for "not a number".
            result = Double.parseDouble(str);
        } catch (Exception e) {
            LogUtils.PST(e);
        }

        return result;
    }

    // 类型转换常用函数
    public static int convert2int(String v) {
        int ret = 0;
        // Null, empty or unparsable input yields 0, which callers cannot tell apart from a real
        // "0".
        if (!TextUtils.isEmpty(v)) {

            try {
                ret = Integer.parseInt(v);
            } catch (NumberFormatException e) {
                LogUtils.PST(e);
            }
        }

        return ret;
    }

    /**
     * Same as convert2int(String) but with a radix, for example ("ff", 16) gives 255 and ("zz",
     * 16) gives 0 after logging.
     */
    public static int convert2int(String s, int radix) {
        int ret = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                ret = Integer.parseInt(s, radix);
            } catch (NumberFormatException e) {
                LogUtils.PST(e);
            }
        }

        return ret;
    }

    /**
     * Pads a one-character value with a leading zero, so "5" becomes "05" while "12" and "" stay
     * the same; time must not be null.
     */
    public static String getDoubleTime(String time) {
        if (time.length() == 1) {

            return "0" + time;
        } else {
            return time;
        }
    }


    /**
     * Returns true for every ID.
     */
    public static boolean isFromSrvRadio(String strID)
    {
        return true;

    }


    public static String getUrl() {

        return "" ;
    }

    /**
     * CheckNetworkType returns only "wifi", one of the eight APN names listed here, or "unknow",
     * so this is true exactly when the type is not "unknow" and false when no application context
     * is set.
     */
    public static boolean getNetState() {
        if (SolteTroApplication.mContext != null) {
            String netType = CheckNetworkType(SolteTroApplication.mContext);

            if (netType.equals("wifi") || netType.equals("3gnet")
                    || netType.equals("3gwap") || netType.equals("ctnet")
                    || netType.equals("ctwap") || netType.equals("cmnet")
                    || netType.equals("cmwap") || netType.equals("uninet")
                    || netType.equals("uniwap")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public static String GetCommonParameter() {
        return GetCommonParameter(null);
    }

    public static String GetCommonParameter(String mID)
    {

        return "";
    }

    /**
     * Reads the Wi-Fi connection info through the application context; mac stays "" when the
     * platform reports no address.
     */
    public static String getMac() {
        String mac = "";

        WifiManager wifi = (WifiManager) SolteTroApplication.mContext
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();

        if (info.getMacAddress() != null)
            mac = info.getMacAddress();

        return mac;
    }

    public static String GetCommonParameterAndEncrypt() {
        return GetCommonParameterAndEncrypt(null);
    }

    public static String GetCommonParameterAndEncrypt(String mID) {

        String tempData = "";
        tempData = GetEncryptPara(GetCommonParameter(mID));

        return tempData;
    }

    /**
     * Builds "data=<payload>&verf=<digest>&pv=3", where the digest is taken over the URL-encoded
     * parameters before they are transformed, and returns "" if encoding throws.
     */
    public static String GetEncryptPara(String para) {
        StringBuffer sb = new StringBuffer();

        try {
            // 对参数进行UTF-8编码
            String postData = "";
            // After URL encoding the text is ASCII only, so getBytes below gives the same bytes
            // whatever the default charset is.
            postData = URLEncoder.encode(para, "utf-8");

            String strEncry = MD5(postData);

            byte[] bytes = new byte[postData.length()];
            bytes = postData.getBytes();
            // Encrypt changes the array in place and returns that same array.
            bytes = Encrypt(bytes);

            // The Base64 output can contain characters such as '+', '/' and '=', so it is
            // URL-encoded a second time before it is put in the query string.
            postData = new String(Base64.encode(bytes));

            postData = URLEncoder.encode(postData, "utf-8");

            sb.append("data=").append(postData).append("&").append("verf=")
                    .append(strEncry).append("&").append("pv=").append(3);


        } catch (IOException e) {
            LogUtils.PST(e);
        }
        return sb.toString();
    }

    /**
     * Null or empty input and any encoding failure all yield "", so the caller never gets null.
     */
    public static String ToEncoder(String strData) {
        if (TextUtils.isEmpty(strData)) {
            return "";
        }

        String strEncode = "";
        try {
            strEncode = URLEncoder.encode(strData, "utf-8");

            if (TextUtils.isEmpty(strEncode)) {
                return "";
            } else {
                return strEncode;
            }
        } catch (Exception e) {
            LogUtils.PST(e);
            return "";
        }

    }

    /**
     * XORs each byte with 0x6e in place, so a second call restores the input: 0x61 becomes 0x0f,
     * and 0x0f becomes 0x61 again. An empty array comes back unchanged.
     */
    public static byte[] Encrypt(byte[] bytes) {
        int nKey = 0x6e;
        int nLen = bytes.length;
        for (int i = 0; i < nLen; i++) {
            bytes[i] ^= nKey;
        }

        return bytes;
    }

    public static String MD5(String strMD5) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        try

        {
            // Hashes the string's default-charset bytes and returns 32 upper-case hex characters,
            // or null if the digest cannot be created.
            byte[] strTemp = strMD5.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int len = md.length;
            char[] str = new char[len * 2];
            int k = 0;
            for (int i = 0; i < len; i++) {
                byte byte0 = md[i];
                // The shift binds tighter than the mask, so a byte of 0xAB (-85) is widened to
                // 0xFFFFFFAB, shifted to 0x0FFFFFFA and masked to 0xA, giving 'A', and the low
                // nibble gives 'B'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            LogUtils.PST(e);
        }
        return null;
    }

    public static byte[] GetHttpURLData(String ip, String file, String inParas) {
        // Uses 30000 as maxTime and 3 as maxCount.
        return GetHttpURLData(ip, file, inParas, 30000, 3);

    }

    public static byte[] GetHttpURLData(String ip, String file, String inParas,
                                        int maxTime, int maxCount) {

        byte[] retData = null;

        // The target is plain HTTP, and ip may carry a port such as "host:8080", because it is
        // joined to "/" + file as it stands.
        String posturl = "http://" + ip + "/" + file;
        retData = NetUtils.getHttpDataUsePost(posturl, inParas, maxTime, maxCount);

        return retData;
    }

    /**
     * A null context falls back to the application context. Rounding adds 0.5 before truncation,
     * so 10 dp at density 1.5 gives (int) 15.5 = 15, and 3 dp at 2.625 gives (int) 8.375 = 8.
     */
    public static int dip2px(Context context, float dpValue) {

        if (context == null) {
            context = SolteTroApplication.mContext;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 从本地读取收藏
     *
     * @return
     */
    public static Vector<RadioItemBean> ReadFavorates() {
        String filePath = "";
        // The local favorites file sits at gFilePath + gJoyFmString + "fvrt.dat"; a missing file
        // returns null, not an empty vector.
        filePath = SolteTroApplication.gFilePath
                + SolteTroApplication.gJoyFmString.toString() + "fvrt.dat";

        File file = new File(filePath);
        // 如果path里面没有文件
        if (!file.exists()) {
            LogUtils.DebugLog("no local favorate file:" + filePath);
            return null;
        }

        return ReadFileToVector(filePath);
    }

    // 获取电台列表
    public static Vector<RadioItemBean> ReadFileToVector(String filePath) {
        InputStreamReader read = null;

        File file = new File(filePath);
        // 如果path里面没有文件
        if (!file.exists()) {
            return null;
        }
        // The result is null when the file is missing or any read error occurs; an existing empty
        // file gives an empty vector.
        Vector<RadioItemBean> vTmp = new Vector<RadioItemBean>();
        try {

            read = new InputStreamReader(new FileInputStream(file), "utf-8");

            BufferedReader reader = new BufferedReader(read);
            String line;

            // Lines that GetRadioBean rejects (fewer than two fields, or a blank ID or name) are
            // skipped, so the vector can hold fewer entries than the file has lines.
            while ((line = reader.readLine()) != null) {
                RadioItemBean li = new RadioItemBean();
                li = GetRadioBean(line);
                if (li != null)
                    vTmp.addElement(li);
            }
            reader.close();
            reader = null;

            read.close();
            read = null;
        } catch (Exception e) {
            LogUtils.PST(e);
            if (read != null) {
                try {
                    read.close();
                } catch (IOException e1) {
                    LogUtils.PST(e1);
                }
            }
            // Any exception throws away the stations parsed so far and returns null.
            return null;
        }
        return vTmp;
    }

    /**
     * Parses one pipe-separated line: field 0 is the ID, field 1 the name, and fields 2 to 16 are
     * optional. Absent sample rate, bit rate and AreasNew default to "0", Available defaults to
     * "1", and the later text fields default to "".
     */
    public static RadioItemBean GetRadioBean(String line) {
        RadioItemBean radioItem = null;
        String[] strTemp = null;

        // split drops trailing empty fields, so "101|News||" gives only two elements and the
        // optional fields get their defaults.
        strTemp = line.split("\\|");

        // Rejects the line when the ID or name is empty or a single space; "101| " returns null,
        // while "101|  " (two spaces) is accepted.
        if (strTemp.length < 2 || strTemp[0].equals("") || strTemp[0].equals(" ")
                || strTemp[1].equals("") || strTemp[1].equals(" ")
                )
            return null;

        radioItem = new RadioItemBean();

        if (strTemp.length >= 2) {
            radioItem.ChannelID = strTemp[0];
            radioItem.ChannelName = strTemp[1];
        }

        if (strTemp.length >= 3)
            radioItem.ChannelEnName = strTemp[2];

        if (strTemp.length >= 4)
            radioItem.ChannelContent = strTemp[3];

        if (strTemp.length >= 5)
            radioItem.ChannelAreas = strTemp[4];

        if (strTemp.length >= 6)
            radioItem.ChannelAddress = strTemp[5];

        if (strTemp.length >= 7)
            radioItem.ChannelType = strTemp[6];

        if (strTemp.length >= 8)
            radioItem.ChannelHeat = strTemp[7];

        if (strTemp.length >= 9)
            radioItem.ChannelSampleRate = strTemp[8];
        else
            radioItem.ChannelSampleRate = "0";

        if (strTemp.length >= 10)
            radioItem.ChannelBitRate = strTemp[9];
        else
            radioItem.ChannelBitRate = "0";

        if (strTemp.length >= 11)
            radioItem.ChannelAreasNew = strTemp[10];
        else
            radioItem.ChannelAreasNew = "0";

        if (strTemp.length >= 12)
            radioItem.ChannelAvailable = strTemp[11];
        else
            radioItem.ChannelAvailable = "1";

        if (strTemp.length >= 13)
            radioItem.FMChannelName = strTemp[12];
        else
            radioItem.FMChannelName = "";

        if (strTemp.length >= 14)
            radioItem.RadioLogo = strTemp[13];
        else
            radioItem.RadioLogo = "";

        if (strTemp.length >= 15)
            radioItem.Type = strTemp[14];
        else
            radioItem.Type = "";

        if (strTemp.length >= 16)
            radioItem.author = strTemp[15];
        else
            radioItem.author = "";

        if (strTemp.length >= 17)
            radioItem.intro = strTemp[16];
        else
            radioItem.intro = "";

        return radioItem;
    }


    /**
     * 获取云端收藏电台
     *
     * @return
     */

    public static int GetOnLineFavorate() {

        // Fetches the server's saved-station list and writes it to fvrtol.dat. It returns 1 on
        // success, and also when the list is too short to write, and -1 on a short reply, an error
        // code or any exception.
        StringBuffer sb = new StringBuffer();


        try {

            // Resolves the server name first, so the request goes to the numeric host address.
            InetAddress ia = InetAddress.getByName(NetUtils.GetServerIPSync());

            String infoPara = GetCommonParameter();
            String inParas = "action=getSavList&" + GetEncryptPara(infoPara)
                    + "&format=json";

            byte[] tempData = null;

            tempData = CommUtils.GetHttpURLData(ia.getHostAddress(),
                    "api/ServiceCenter.do", inParas);

            // Replies of 32 bytes or fewer are treated as empty and give -1 before any JSON
            // parsing.
            if (tempData == null || tempData.length <= 32) {
                LogUtils.DebugLog("soltetro get online favorate is null");
                return -1;
            }

            int len = tempData.length;
            String strTemp = new String(tempData, "utf-8");
            LogUtils.DebugLog("json getSavList: " + strTemp);
            String strResult = null;


            JSONObject json = new JSONObject(strTemp);

            // A missing errcode is accepted; when it is present, only "100000" lets parsing go on.
            if (json.has("errcode")) {
                LogUtils.DebugLog("jsonObj.getString(errcode) = "
                        + json.getString("errcode"));
                if (!json.getString("errcode").equals("100000"))
                    return -1;
            }

            JSONArray jsonObjs = json.getJSONArray("result");

            len = jsonObjs.length();
            // Each station becomes one line of 14 pipe-separated fields, from CID to logo, in the
            // column order GetRadioBean reads for indices 0 to 13; author and intro are not
            // written, so they parse as "".
            for (int i = 0; i < len; i++) {
                JSONObject jsonObj = jsonObjs.getJSONObject(i);

                strResult = JsonUtils.getString(jsonObj, "CID")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "CName")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "CNameEn")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "TYPE")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "AreaType")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "CAddr")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "RadioType")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "Hot")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "SampleRate")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "CodeRate")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "AreaOfTree")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "ChannlStatus")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "FM")
                        + "|";
                sb.append(strResult);

                strResult = JsonUtils.getString(jsonObj, "logo")
                        + "\n";
                sb.append(strResult);

            }

            LogUtils.DebugLog("json last getSavList: " + sb.toString());

            // The file is replaced (append is false) only when the built text is longer than 32
            // characters; a shorter list leaves the old fvrtol.dat as it was and still returns 1.
            if (sb.toString().length() > 32) {
                String FilePath = SolteTroApplication.gFilePath
                        + SolteTroApplication.gJoyFmString.toString() + "fvrtol.dat";
                File file2 = new File(FilePath);

                if (!file2.exists()) {
                    file2.createNewFile();
                }

                // 写收藏

                FileOutputStream fout = new FileOutputStream(file2, false);
                try {
                    // write file
                    OutputStreamWriter out = new OutputStreamWriter(fout, "utf-8");

                    out.write(sb.toString());

                    out.close();
                } finally {
                    fout.close();
                }
            }
        } catch (Exception e) {
            LogUtils.PST(e);
            return -1;
        }

        return 1;
    }

    /**
     * 上传收藏到云端
     */

    private static void StartUpload(int uploadMsg) {
        // Posts the local fvrt.dat as a multipart file, then compares the server's first reply
        // line with uploadMsg to choose between FINISHED and FAILED; a missing file returns
        // without sending any message.
        String filePath = "";
        filePath = SolteTroApplication.gFilePath
                + SolteTroApplication.gJoyFmString + "fvrt.dat";

        int iResult = 0;

        File file = new File(filePath);

        // 如果path里面没有文件
        if (!file.exists()) {
            LogUtils.DebugLog("no upload file: " + filePath);
            return;
        }

        try {
            FileInputStream fin = null;
            DataOutputStream output = null;

            BufferedReader rf = new BufferedReader(new FileReader(filePath));
            String temp = rf.readLine();

            // The upload is skipped, with no message, when the first line is absent or has no '|'
            // separator, that is when no station line is present.
            if (temp == null || temp.indexOf("|") < 0) {
                return;
            }

            String infoPara = GetCommonParameter();
            String inParas = GetEncryptPara(infoPara);

            // The parameter string from GetEncryptPara goes into the URL query, while the file
            // travels in the POST body.
            String upUrl = "http://" + NetUtils.GetServerIPSync()
                    + "/upSavList.jsp?" + inParas;
            LogUtils.DebugLog("uploadUrl :" + upUrl);


            String end = "\r\n";
            String BOUNDARY = "******";
            String twoHyphens = "--";

            URL uploadUrl = new URL(upUrl);
            HttpURLConnection connection = (HttpURLConnection) uploadUrl
                    .openConnection();

            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);

            connection.setDoInput(true);

            connection.setDoOutput(true);

            connection.setUseCaches(false);

            connection.setRequestMethod("POST");

            connection.setRequestProperty("Connection", "Keep-Alive");

            connection.setRequestProperty("Charset", "utf-8");

            // The boundary here must equal the one written between the body parts below, or the
            // server cannot split the body.
            connection.setRequestProperty("Content-Type",
                    "multipart/form-data;" + "boundary=" + BOUNDARY);

            output = new DataOutputStream(connection.getOutputStream());


            // Body layout: "--" + boundary, the part headers, a blank line, the raw file bytes,
            // then "--" + boundary + "--" to close.
            output.writeBytes(twoHyphens + BOUNDARY + end);

            output.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\""
                    + filePath.substring(filePath.lastIndexOf("/") + 1)
                    + "\"" + end);

            // This empty line ends the part headers; the file bytes follow it directly.
            output.writeBytes(end);


            fin = new FileInputStream(filePath);
            int bufferSize = 8192;
            byte[] buffer = new byte[bufferSize];
            int length = -1;


            // Copies the file in 8 KB blocks, writing only the count of bytes each read returned.
            while ((length = (fin.read(buffer))) != -1) {
                output.write(buffer, 0, length);
            }
            fin.close();

            // 定义最后数据分隔线
            output.writeBytes(end);
            output.writeBytes(twoHyphens + BOUNDARY + twoHyphens + end);

            output.flush();
            output.close();
            // 关闭流
            rf.close();
            rf = null;
            // 取得返回的response消息

            iResult = GetResponse(connection);
            LogUtils.DebugLog("upload file server response: " + iResult);

            if (iResult == uploadMsg) {
                LogUtils.DebugLog("upload file OK ");
                SendMessage(mFavorateHandler, FAVORATE_SYNC_FINISHED,
                        DEFAULT_ARG);
            } else {
                LogUtils.DebugLog("upload file Faild ");
                SendMessage(mFavorateHandler, FAVORATE_SYNC_FAILED,
                        DEFAULT_ARG);
            }

        } catch (Exception e) {
            // 显示错误信息
            LogUtils.DebugLog("upload file Faild: " + e);
            SendMessage(mFavorateHandler, FAVORATE_SYNC_FAILED,
                    DEFAULT_ARG);
        }
    }

    /**
     * Builds a Message with what and arg1 and queues it on the handler's thread; a null handler
     * only logs.
     */
    public static void SendMessage(Handler Target, int what, int arg1) {
        if (Target != null) {
            LogUtils.DebugLog("发送消息");
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = arg1;
            Target.sendMessage(msg);
        } else {
            LogUtils.DebugLog("空 handler");
        }
    }

    /**
     * Returns the first reply line as an int: -1 for a null connection, a blank line or an
     * exception, and 0 for non-numeric text through convert2int.
     */
    private static int GetResponse(HttpURLConnection conn) {
        if (conn != null) {
            try {
                InputStream inputStream = conn.getInputStream();

                InputStreamReader read = new InputStreamReader(inputStream,
                        "utf-8");
                BufferedReader bufferedReader = new BufferedReader(read);

                String line = bufferedReader.readLine();

                if (line != null && !line.equals("") && !line.equals(" ")) {
                    int iResult = CommUtils.convert2int(line);
                    read.close();

                    inputStream.close();

                    return iResult;

                } else {
                    return -1;
                }

            } catch (Exception e) {
                LogUtils.PST(e);
            }
        }

        return -1;
    }


    public static void setThreadPriorityNormal() {
    }

    public static void setThreadPriorityHigh() {
    }

    public static void setThreadPrioritySecHigh() {
    }

    public static void showToast(Context context, String content) {
        YToast.shortToast(context, content);
    }


    /**
     * 判断是否wifi是连接状态
     *
     * @param context
     * @return
     */
    public static boolean isWifi(Context context) {

        // Returns true only when the active network is Wi-Fi. In every other case it returns
        // false, but when the mobile network's extra info matches a known APN it first records
        // needProxy and simType.
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
            {
                return true;
            } else {
                // Asks for the mobile network's info by type, whether or not that network is the
                // active one.
                activeNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (activeNetInfo != null)
                {
                    String extraInfo = activeNetInfo
                            .getExtraInfo();
                    if(null == extraInfo)
                    {
                        return false;
                    }
                    extraInfo = extraInfo.toLowerCase();
                    // The checks run in order on substrings of the lower-cased extra info: the
                    // "wap" names set needProxy to 1, the "net" names set it to 0, and an
                    // unmatched name leaves both fields unchanged.
                    if (extraInfo.indexOf("cmnet") >= 0) {
                        SolteTroApplication.needProxy = 0;
                        SolteTroApplication.simType = "cmnet";
                    } else if (extraInfo.indexOf("cmwap") >= 0) {
                        SolteTroApplication.needProxy = 1;
                        SolteTroApplication.simType = "cmwap";
                    } else if (extraInfo.indexOf("uninet") >= 0) {
                        SolteTroApplication.needProxy = 0;
                        SolteTroApplication.simType = "uninet";
                    } else if (extraInfo.indexOf("uniwap") >= 0) {
                        SolteTroApplication.needProxy = 1;
                        SolteTroApplication.simType = "uniwap";
                    } else if (extraInfo.indexOf("3gnet") >= 0) {
                        SolteTroApplication.needProxy = 0;
                        SolteTroApplication.simType = "3gnet";
                    } else if (extraInfo.indexOf("3gwap") >= 0) {
                        SolteTroApplication.needProxy = 1;
                        SolteTroApplication.simType = "3gwap";
                    } else if (extraInfo.indexOf("ctnet") >= 0) {
                        SolteTroApplication.needProxy = 0;
                        SolteTroApplication.simType = "ctnet";
                    } else if (extraInfo.indexOf("ctwap") >= 0) {
                        SolteTroApplication.needProxy = 1;
                        SolteTroApplication.simType = "ctwap";
                    }
                }
            }
        }

        return false;
    }


    /**
     * Returns "wifi", the first APN name found in the mobile network's extra info, or "unknow"
     * when there is no manager, no active network, no extra info or no match.
     */
    public static String CheckNetworkType(Context _context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return "unknow";
        }

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {

            // Wi-Fi is detected by the type name, compared in upper case, not by the type
            // constant.
            if (activeNetInfo.getTypeName().toUpperCase().equals("WIFI")) {
                return "wifi";
            }

            activeNetInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (activeNetInfo != null) {
                if (activeNetInfo.getExtraInfo() == null) {
                    return "unknow";
                }

                String extraInfo = activeNetInfo.getExtraInfo().toLowerCase();

                if (TextUtils.isEmpty(extraInfo)) {
                    return "unknow";
                } else {

                    // The first match wins, so extra info that contains both "cmnet" and "ctwap"
                    // reports "cmnet".
                    if (extraInfo.indexOf("cmnet") >= 0) {
                        return "cmnet";
                    } else if (extraInfo.indexOf("cmwap") >= 0) {
                        return "cmwap";
                    } else if (extraInfo.indexOf("uninet") >= 0) {
                        return "uninet";
                    } else if (extraInfo.indexOf("uniwap") >= 0) {
                        return "uniwap";
                    } else if (extraInfo.indexOf("3gnet") >= 0) {
                        return "3gnet";
                    } else if (extraInfo.indexOf("3gwap") >= 0) {
                        return "3gwap";
                    } else if (extraInfo.indexOf("ctnet") >= 0) {
                        return "ctnet";
                    } else if (extraInfo.indexOf("ctwap") >= 0) {
                        return "ctwap";
                    }

                }

            }
        }

        return "unknow";
    }

    /**
     * Appends name=value with the value URL-encoded, adding '&' only when the buffer is not empty
     * and does not already end in '&'. For example, "a=1" plus ("b", "x y") gives "a=1&b=x+y", and
     * an empty value gives "b=".
     */
    public static void addParam(StringBuffer sb, String name, String value) {

        String str = CommUtils.ToEncoder(value);

        String endStr = null;
        String tempStr = sb.toString();
        int len = tempStr.length();

        if (len > 0) {
            endStr = tempStr.substring(len - 1, len);
        }

        if (endStr != null && !endStr.equals("&")) {
            sb.append("&");
        }

        sb.append(name).append("=").append(str);

    }

    /**
     * 判断网址合法性
     *
     * @param url
     * @return
     */
    public static boolean isHttpAddress(String url) {
        String regex = "http://(([a-zA-z0-9]|-){1,}\\.){1,}[a-zA-z0-9]{1,}-*";
        Pattern pat;
        pat = Pattern.compile(regex);
        Matcher mat;
        mat = pat.matcher(url);
        if (mat.find()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断是否是联通卡
     *
     * @param context
     * @return true：联通卡
     */
    public static boolean isUnicom(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Reads the subscriber ID, which needs telephony permission; a null ID returns false, and
        // otherwise only the prefix 46001 returns true.
        String imsi = telephonyManager.getSubscriberId();

        //当前当前网络用户时联通卡
        if (null != imsi && imsi.startsWith("46001")) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前是否为数据流量
     *
     * @param context
     */
    public static boolean isMobileConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        // True only when the active network exists, is available, is of mobile type and is in the
        // CONNECTED state.
        if (activeNetwork != null) {
            if (activeNetwork.isAvailable()) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断免流功能是否可用
     *
     * @param context
     * @return true：可用，false：不可用
     */
    public static boolean isFreeFlowUsable(Context context) {
        // Short-circuit order: the subscriber-ID lookup runs only on a mobile connection, and the
        // LogUtils.FREE_FLOW_ON flag is checked last.
        return isMobileConnected(context) && isUnicom(context) && LogUtils.FREE_FLOW_ON;
    }

    /**
     * 格式化时间
     *
     * @param dateSeconds
     * @return
     */
    public static String formatTime(long dateSeconds) {
        // Pads values below 10 with a leading zero, so 7 gives "07" and 42 gives "42".
        if (dateSeconds < 10) {
            return "0" + Long.toString(dateSeconds);
        }
        return Long.toString(dateSeconds);
    }

    /**
     * 字符串中是否包含子字符串，不区分大小写
     *
     * @param master
     * @param sub
     * @return
     */
    public static boolean existIgnoreCase(String master, String sub) {
        // Lower-cases both strings before searching, so ("Hello", "ELL") is true; null arguments
        // throw.
        String tmp = master.toLowerCase();
        return tmp.indexOf(sub.toLowerCase()) >= 0;
    }

    /**
     * 相等字符串比较，不区分大小写
     *
     * @param strPara1
     * @param strPara2
     * @return
     */
    public static boolean equalsIgnoreCase(String strPara1, String strPara2) {
        String tmp = strPara1.toLowerCase();
        if (tmp.equals(strPara2.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * 子字符串在主串中的位置，不区分大小写
     *
     * @param master
     * @param sub
     * @return
     */
    public static int existIndexIgnoreCase(String master, String sub) {
        // Returns -1 when sub is absent; isLocalFile relies on an index of 0 to mean "starts
        // with".
        String tmp = master.toLowerCase();
        return tmp.indexOf(sub.toLowerCase());
    }

    /**
     * 是否是本地文件
     *
     * @param strUrl
     * @return
     */
    public static boolean isLocalFile(String strUrl) {
        boolean result = true;
        if (!TextUtils.isEmpty(strUrl)) {
            if (existIndexIgnoreCase(strUrl, "http://") == 0) {
                result = false;
            }
            if (existIndexIgnoreCase(strUrl, "https://") == 0) {
                result = false;
            }
        }
        return result;
    }

    /**
     * 主串里是否包含子串
     *
     * @param master
     * @param sub
     * @return
     */
    public static boolean contianIgnoreCase(String master, String sub) {
        // Gives the same answer as existIgnoreCase, using contains instead of an index check.
        String tmp = master.toLowerCase();
        if (tmp.contains(sub.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * 读取sdcard里的文件
     * @param filePath 文件路径
     * @return
     */
    public static String readFileSdcard(String filePath){
        // Returns "" when the file cannot be opened or read, so an empty file and a failure look
        // the same.
        String res = "";
        try{
            FileInputStream fin = new FileInputStream(filePath);
            try {
                // Sizes the buffer from available() and fills it with a single read call, then
                // decodes the bytes as UTF-8.
                int length = fin.available();
                byte [] buffer = new byte[length];
                fin.read(buffer);
                res = new String(buffer, "UTF-8");
            } finally {
                fin.close();
            }
        } catch(Exception e){
            e.printStackTrace();
            LogUtils.pos("read file exception " + e.getMessage());
        }
        return res;
    }

}
