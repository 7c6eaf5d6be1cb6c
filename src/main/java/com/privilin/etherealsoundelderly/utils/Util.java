/*
 * Static helpers used across the app. They hash a device identifier, size and list the download
 * folder at Constants.filePath, and save or restore the last played radio list and program as Gson
 * JSON in MmkvManager. They also format byte sizes and comment counts, check phone numbers, emoji
 * and play types, and style the tabs of a SmartTabLayout bound to a ViewPager2.
 * Constants.currentInteractiveType is shared state: saveZhiboToJson stores it and getZhiboFromJson
 * writes it back. The radio save casts the player's current list, so it only works while a radio
 * list is loaded.
 */
package com.privilin.etherealsoundelderly.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.privilin.etherealsoundelderly.CntCenteApp;
import com.privilin.etherealsoundelderly.R;
import com.privilin.etherealsoundelderly.constant.Constants;
import com.privilin.etherealsoundelderly.model.album.AlbumInfoBean;
import com.privilin.etherealsoundelderly.play.MyPlayer;
import com.privilin.etherealsoundelderly.play.engine.RadioPlayListData;
import com.privilin.etherealsoundelderly.ui.activity.MainActivity;
import com.privilin.etherealsoundelderly.ui.view.smarttablayout.SmartTabLayout;
import com.privilin.etherealsoundelderly.ui.view.smarttablayout.TabPagerTransformer;
import com.privilin.library.data.MmkvManager;
import com.google.gson.Gson;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Util {
    /**
     * Unit suffix added to sizes of a gigabyte or more; KB_STR is the suffix for everything
     * smaller, since values under a megabyte are also shown in megabytes.
     */
    public static final String MG_STR = "G";
    public static final String KB_STR = "M";
    public static final int MB = 1024 * 1024;
    /**
     * 1073741824 still fits in an int (maximum 2147483647), so the comparisons with long sizes
     * need no cast.
     */
    public static final int GB = 1024 * 1024 * 1024;

    // 获取唯一标示
    public static String getUniqueId(Context c) {
        String idStr = "";
        try {
            final String androidID = Settings.Secure.getString(c.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // If a later step throws, idStr keeps this Android ID alone, and only that is hashed.
            idStr = String.valueOf(androidID);
            // On API 26 and above Build.getSerial throws SecurityException without phone-state
            // permission; the empty catch then keeps the ID set just above.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                final String serial = Build.getSerial();
                idStr = androidID + serial;
            } else {
                final String serial = android.os.Build.SERIAL;
                idStr = androidID + serial;
            }
        } catch (Exception e) {
        }
        // The MD5 of the combined string is stable for a device as long as the Android ID and
        // serial do not change.
        return MD5Util.MD5(idStr);
    }

    public static long getDonwLoadSize() {
        try {
            // Only the folder's direct entries are summed; subfolders are not walked. A null path,
            // missing folder, empty folder or any exception all give 0.
            String folderPath = Constants.filePath;
            if (folderPath == null) {
                return 0L;
            }
            File path = new File(folderPath);
            if (!path.exists()) {
                return 0L;
            }
            File[] files = path.listFiles();
            int fileNum = files.length;
            if (files != null && files.length != 0) {
                long size = 0L;
                for (int i = 0; i < fileNum; i++) {
                    size = size + files[i].length();
                }
                return size;
            } else {
                return 0L;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10 dip at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 获取下载的文件，列表
     *
     * @return 数组
     */
    public static File[] getDonwLoadFile() {
        // Returns null for a null path, a missing folder or an exception; listFiles itself returns
        // null when the path is not a directory, so callers must check for null.
        try {
            String folderPath = Constants.filePath;
            if (folderPath == null) {
                return null;
            }
            File path = new File(folderPath);
            if (!path.exists()) {
                return null;
            }
            File[] files = path.listFiles();
            return files;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存直播电台信息到本地
     */
    public static void saveZhiboToJson() {
        // The cast requires the player's current list to be a RadioPlayListData; any other list
        // type throws ClassCastException here.
        RadioPlayListData zhiboPlayListData = (RadioPlayListData) MyPlayer.getInstance().getPlayListData();
        Gson gson = new Gson();
        String json = gson.toJson(zhiboPlayListData);
        // The keys "curEntity" and "interActiveType" must match those read in getZhiboFromJson.
        MmkvManager.put("curEntity", json);
        MmkvManager.put("interActiveType", Constants.currentInteractiveType);
    }

    /**
     * 从本地获取上次播放的直播电台信息
     */
    public static RadioPlayListData getZhiboFromJson() {
        RadioPlayListData zhiboPlayListData = null;
        String curEntity = MmkvManager.get("curEntity", "");
        // An empty string means nothing was saved, and the method returns null.
        if (!curEntity.isEmpty()) {
            Gson gson = new Gson();
            zhiboPlayListData = gson.fromJson(curEntity, RadioPlayListData.class);
        }
        String interActiveType = MmkvManager.get("interActiveType", "");
        // Runs even when no radio entry was saved, so Constants.currentInteractiveType is always
        // reset, to "1" when nothing was stored.
        if (TextUtils.isEmpty(interActiveType)) {
            interActiveType = "1";
        }
        Constants.currentInteractiveType = interActiveType;
        return zhiboPlayListData;
    }

    /**
     * 保存上次播放的节目信息
     */
    public static void saveSongToJson(AlbumInfoBean.AlbumSongInfo albumSongInfo) {
        Gson gson = new Gson();
        String json = gson.toJson(albumSongInfo);
        // Overwrites the single "curSong" entry, so only the latest program is kept for
        // getSongFromJson.
        MmkvManager.put("curSong", json);
    }

    /**
     * 从本地获取上次播放的节目信息
     */
    public static AlbumInfoBean.AlbumSongInfo getSongFromJson() {
        AlbumInfoBean.AlbumSongInfo albumSongInfo = null;
        String curSong = MmkvManager.get("curSong", "");
        if (!curSong.isEmpty()) {
            Gson gson = new Gson();
            albumSongInfo = gson.fromJson(curSong, AlbumInfoBean.AlbumSongInfo.class);
        }
        return albumSongInfo;
    }

    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // An empty process list counts as foreground.
        if (appProcesses == null || appProcesses.size() == 0)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess != null) {
                // Only the process named after the package is checked. Any importance other than
                // IMPORTANCE_FOREGROUND counts as background, and no matching process returns
                // false.
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 字节数转字符
     *
     * @param sizeByte
     * @return
     */
    public static String byteToKbOrMb(long sizeByte) {
        // Sizes under a megabyte are still divided by MB: 524288 bytes gives 0.5 and "0.5M", while
        // 1000 bytes gives 0.00095, which formats as "0M". 1610612736 bytes gives 1.5 and "1.5G".
        if (sizeByte == 0) {
            return "0M";
        } else if (sizeByte < MB) {
            return formatSize(sizeByte, MB) + KB_STR;
        } else if (sizeByte == MB) {
            return "1M";
        } else if (sizeByte > MB && sizeByte < GB) {
            return formatSize(sizeByte, MB) + KB_STR;
        } else if (sizeByte == GB) {
            return "1G";
        } else if (sizeByte > GB) {
            return formatSize(sizeByte, GB) + MG_STR;
        }
        return "";
    }

    /**
     * 格式化单位
     *
     * @param size
     */
    private static String formatSize(float size, int divider) {
        // "#0.#" keeps at most one decimal and drops a trailing zero. 3670016 / 1048576 = 3.5
        // gives "3.5", and 2.0 gives "2". DecimalFormat rounds half-even by default, so 1.25 gives
        // "1.2".
        DecimalFormat fnum = new DecimalFormat("#0.#");
        String result = fnum.format(size / (float) divider);

        return result;
    }


    /**
     * 获取SD卡的可用空间大小，返回字节数
     *
     * @return
     */
    public static long getSDTotalSize() {

        String state = Environment.getExternalStorageState();
        File sdcardDir = null;
        sdcardDir = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(sdcardDir.getPath());
        // The result is available space, not total capacity: available blocks times block size. It
        // is -1 when external storage is not mounted.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            return availCount * blockSize;
        } else {
            return -1;
        }
    }

    public static boolean isMobileNumber(String mobiles) {
        if (!TextUtils.isEmpty(mobiles)) {
            // Only the length and the digits are checked. Any exactly 11 digits pass; a leading
            // '+', spaces or dashes fail.
            String reg = "^\\d{11}$";
            if (mobiles.matches(reg)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isAlbum(String playType) {
        // Calling equals on the literals makes a null playType return false instead of throwing.
        if ("1".equals(playType) || "5".equals(playType) || "6".equals(playType)) {
            return true;
        }
        return false;
    }

    public static MultipartBody.Part getUploadFileBody(String partName, File file) {
        // Every file is sent as image/jpeg whatever its real content, under its own file name.
        RequestBody photoRequestBody = RequestBody.Companion.create(file, MediaType.parse("image/jpeg"));
        MultipartBody.Part part = MultipartBody.Part.createFormData(partName, file.getName(), photoRequestBody);
        return part;
    }

    /**
     * 设置TabLayout，通过list设置tab标题
     *
     * @param viewpager
     * @param tablayoutView
     * @param list
     */
    public static void setTablayoutView(ViewPager2 viewpager, SmartTabLayout tablayoutView, List<String> list, int position) {
        // Binding the pager first creates the tabs, so both loops below see the full tab strip.
        tablayoutView.setViewPager(viewpager, list);
        // On each page change every tab is restyled: the selected one bold, the others normal.
        tablayoutView.setOnPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                for (int i = 0; i < tablayoutView.getTabStrip().getChildCount(); i++) {
                    TextView titleView = ((TextView) tablayoutView.getTabAt(i));
                    boolean isSelected = position == i;
                    setTabTextView(titleView, isSelected);
                }
            }
        });
        // Applies the starting style directly, so tabs are correct before any page-change
        // callback. Line spacing is set only here: -16 dp for the tab at position and -10 dp for
        // the rest, with up to two lines each.
        for (int i = 0; i < tablayoutView.getTabStrip().getChildCount(); i++) {
            TextView titleView = ((TextView) tablayoutView.getTabAt(i));
            titleView.setLineSpacing(CommUtils.dp2px(titleView.getContext(), position == i ? -16 : -10), 1);
            titleView.setMaxLines(2);
            boolean isSelected = position == i;
            setTabTextView(titleView, isSelected);
        }

        // false jumps straight to the page without a scroll animation.
        viewpager.setCurrentItem(position, false);
        CommUtils.setViewPager2DragSensitivity(viewpager);
        // Inside MainActivity the transformer gets the larger size pair (sp_18, sp_20); elsewhere
        // it gets sp_15 and sp_18.
        if (viewpager.getContext() instanceof MainActivity) {
            viewpager.setPageTransformer(new TabPagerTransformer(tablayoutView, viewpager.getContext().getResources().getDimension(R.dimen.sp_18), viewpager.getContext().getResources().getDimension(R.dimen.sp_20)));
        } else {
            viewpager.setPageTransformer(new TabPagerTransformer(tablayoutView, viewpager.getContext().getResources().getDimension(R.dimen.sp_15), viewpager.getContext().getResources().getDimension(R.dimen.sp_18)));
        }
    }

    /**
     * 设置TabLayout，通过list设置tab标题
     *
     * @param viewpager
     * @param tablayoutView
     * @param listString
     * @param listTibet
     */
    public static void setTablayoutView(ViewPager2 viewpager, SmartTabLayout tablayoutView, List<String> listString, List<String> listTibet, int position) {
        // Each tab is inflated from tab_item_layout and holds two texts, text_normal and
        // text_tibet. Unlike the first overload, this one sets no page transformer or line
        // spacing.
        tablayoutView.setCustomTabView(R.layout.tab_item_layout, R.id.text_normal, listString, listTibet);
        tablayoutView.setViewPager(viewpager, listTibet);
        tablayoutView.setOnPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                for (int i = 0; i < tablayoutView.getTabStrip().getChildCount(); i++) {
                    // The cast relies on tab_item_layout's root being a LinearLayout; both inner
                    // texts are restyled together.
                    LinearLayout layout = ((LinearLayout) tablayoutView.getTabAt(i));
                    TextView titleView1 = layout.findViewById(R.id.text_normal);
                    TextView titleView2 = layout.findViewById(R.id.text_tibet);
                    boolean isSelected = position == i;
                    setTabTextView(titleView1, isSelected);
                    setTabTextView(titleView2, isSelected);
                }
            }
        });
        for (int i = 0; i < tablayoutView.getTabStrip().getChildCount(); i++) {
            LinearLayout layout = ((LinearLayout) tablayoutView.getTabAt(i));
            TextView titleView1 = layout.findViewById(R.id.text_normal);
            TextView titleView2 = layout.findViewById(R.id.text_tibet);
            boolean isSelected = position == i;
            setTabTextView(titleView1, isSelected);
            setTabTextView(titleView2, isSelected);

        }
        viewpager.setCurrentItem(position, false);
        CommUtils.setViewPager2DragSensitivity(viewpager);
    }

    /**
     * 设置Tab文字的选中样式
     *
     * @param textView
     */
    private static void setTabTextView(TextView textView, boolean isSelected) {
        // The selected color is the same in both branches; only the unselected color differs
        // inside MainActivity.
        if (textView.getContext() instanceof MainActivity) {
            textView.setTextColor(isSelected ? 0xff191a1c : 0xff333338);
        } else {
            textView.setTextColor(isSelected ? 0xff191a1c : 0xffa6a6ad);
        }
        textView.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * 评论数显示
     *
     * @param content
     * @return
     */
    public static String getCommentCountTxt(int content) {
        NumberFormat formatter = NumberFormat.getInstance();
        // 12345 / 10000 = 1.2345, which rounds half-up to 1.2 and shows "1.2" plus thousand_txt.
        // 20000 gives 2.0, which NumberFormat prints as "2". Values from 100000000 up are divided
        // by 100000000 and use billion_txt.
        if (content < 10000) {
            return String.valueOf(content);
        } else if (content < 100000000) {
            float contentFloat = content / 10000F;
            // BigDecimal(float) keeps the float's exact binary value, so rounding works on that
            // value. NumberFormat follows the default locale, which may add grouping separators to
            // large results.
            BigDecimal bd = new BigDecimal(contentFloat);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            return formatter.format(bd.doubleValue()) + CntCenteApp.getInstance().getString(R.string.thousand_txt);
        } else {
            float contentFloat = content / 100000000F;
            BigDecimal bd = new BigDecimal(contentFloat);
            bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            return formatter.format(bd.doubleValue()) + CntCenteApp.getInstance().getString(R.string.billion_txt);
        }
    }

    /**
     * 判断输入的字符串是否包含emoji表情
     * source 是传过来的字符串
     * return 返回判断结果，true是表示包含emoji表情
     */
    public static boolean containsEmoji(String source) {
        // source must not be null. The loop stops at the first char outside isEmojiCharacter's
        // ranges, such as a UTF-16 surrogate half used by most emoji, and returns true.
        int len = source.length();
        boolean isEmoji = false;
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                isEmoji = true;
                break;
            }
        }
        return isEmoji;
    }

    /**
     * 判断单个字符是否有emoji表情
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for tab, newline, carriage return, NUL and the ordinary ranges 0x20–0xD7FF
        // and 0xE000–0xFFFD. Surrogates 0xD800–0xDFFF, other control chars, 0xFFFE and 0xFFFF fall
        // outside.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

}
