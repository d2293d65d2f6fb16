/*
 * Static helpers that keep no state of their own: they write bitmaps to files or byte arrays, read
 * the app's own package data, build DCIM paths and hide the keyboard. Others format byte counts,
 * grab video frames, run regex checks on phone numbers and names, parse hex colors, compare dotted
 * version strings and clear WebView cookies. Only kickOut touches shared state. It wipes the
 * in-memory user and the stored token and user info, broadcasts a logout event, and then may route
 * to login through RouterManager.
 */
package com.dradenex.nft.common.utily;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;

import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.core.utils.PreferenceUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class PCUtil {

    /**
     * 将图片保存到本地
     */
    public static File saveBitmapToImage(Bitmap bm, String url) {
        // Writes a JPEG at quality 100 and returns the File for url, or null if writing failed; I/O
        // errors are printed.
        File imageFile = new File(url);
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return imageFile;
    }

    /**
     * 获取版本信息
     */
    private static PackageInfo getPackageInfo(Context context) {
        // If the lookup throws, the stack trace is printed and null is returned; the public
        // getters below read fields from the result without a null check.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * 获取包名
     */
    public static String getPackageName(Context context) {
        // Reads packageName from the PackageInfo looked up by context.getPackageName(), so the two
        // values match.
        return getPackageInfo(context).packageName;
    }

    /**
     * 退出跳转登录页
     */
    public static void kickOut(boolean needLogin) {
        // The in-memory user and both stored values are cleared before the post, so anything that
        // reads them after the logout event already finds them empty.
        Constant.userBean = null;
        PreferenceUtil.setToken("");
        PreferenceUtil.setUserinfo("");
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.eventBusType = "logout";
        EventBus.getDefault().post(eventBusBean);
        // With needLogin false the state is still cleared and the event still posted; only the
        // navigation is skipped.
        if (needLogin) {
            RouterManager.toLogin();
        }
    }

    /**
     * 判断当前可是debug模式
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the installed application; any exception is
            // reported as not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取相册缓存路径
     */
    public static String getDCIMVideoCachePath(String fileName) {
        // Only builds the path string from the DCIM root, a separator and fileName, so "a.mp4"
        // gives "<DCIM>/a.mp4"; nothing is created or checked on disk.
        String dcim = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath();
        File mediaStorageDir = new File(dcim + File.separator + fileName);
        return mediaStorageDir.getAbsolutePath();
    }

    /**
     * 获取相册缓存文件对象
     */
    public static File getDCIMVideoCacheFile(String fileName) {
        String dcim = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath();
        // Gives the same path as getDCIMVideoCachePath, returned as an unchecked File rather than
        // as a string.
        return new File(dcim + File.separator + fileName);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputWindow(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the decor view's window token, so the keyboard hides whichever view in the
            // window has focus.
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * Picks the unit by integer division and formats the value with one decimal as a float. For
     * example, 1536 gives "1.5KB   ", and 1048575 gives "1024.0KB   " because 1048575 / 1048576 is
     * 0, which skips the MB branch. Every result ends in three spaces, and zero or negative sizes
     * fall to the byte branch, e.g. "0B   ".
     */
    public static String toM(long size) {
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
        String resultSize = "";
        // 1024 * 1024 * 1024 is 1073741824, which still fits in an int, and dividing the long size
        // by it stays in long arithmetic.
        if (size / (1024 * 1024 * 1024) >= 1) {
            //如果大小超过1GB
            resultSize = df.format(size / (float) (1024 * 1024 * 1024)) + "GB   ";
        } else if (size / (1024 * 1024) >= 1) {
            //如果大小超过1MB
            resultSize = df.format(size / (float) (1024 * 1024)) + "MB   ";
        } else if (size / 1024 >= 1) {
            //如果大小超过1KB
            resultSize = df.format(size / (float) (1024)) + "KB   ";
        } else {
            resultSize = size + "B   ";
        }
        return resultSize;
    }

    /**
     * 获取视频缩略图
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        // Returns null when the data source cannot be set or no frame is found; the finally block
        // releases the retriever in every case.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // With no argument, getFrameAtTime lets the retriever choose a representative frame at
            // any position in the video.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static byte[] bitmapToArray(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored and the whole encoded image is
        // returned.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 用于判断电话号码是否合法
     */
    public static boolean isMobileNO( String phoneNum ) {
        // matches needs the whole string to fit: a three-digit prefix followed by exactly 8
        // digits, 11 in all. "13812345678" passes, but "14412345678" fails because 14 must be
        // followed by a digit other than 4; 16x prefixes and 19x prefixes other than 199 also
        // fail.
        if( TextUtils.isEmpty(phoneNum) ) return false;
        else return phoneNum.matches("((13[0-9])|(14[^4,\\D])|(15[0-9])|(17[0-9])|(18[0,0-9])|199)\\d{8}");
    }

    /**
     * 将字符串色值转换成Color
     */
    public static int StringtoColor(String value) {
        // substring(1) drops the first character, expected to be '#', and the alpha byte is forced
        // to FF, so "#FF0000" gives 0xFFFF0000. An eight-digit value above 7FFFFFFF, such as
        // "#80FF0000", overflows parseInt and throws NumberFormatException; null or empty input
        // also throws.
        return 0xFF000000 | Integer.parseInt(value.substring(1), 16);
    }

    /**
     * Returns a positive value when current is newer, a negative value when it is older and zero
     * when they are equal; the magnitude is a length or character difference, not just 1. For
     * "1.10.0" vs "1.9.2" the second segments differ in length, 2 minus 1, so it returns 1. For
     * "1.2" vs "1.2.1" the shared segments match, so it returns 2 minus 3, which is -1.
     */
    public static int compareVersion(String current, String new_version) {
        // 使用 "\\." 作为正则表达式的参数，表示用点号分隔字符串
        String[] v1_arr = current.split("\\.");
        String[] v2_arr = new_version.split("\\.");

        int minLen = Math.min(v1_arr.length, v2_arr.length);
        int diff = 0;
        for (int i = 0; i < minLen; i++) {
            // A longer segment counts as larger without any digit being looked at, so "10" beats
            // "9" without parsing, and "01" beats "1".
            diff = v1_arr[i].length() - v2_arr[i].length(); // 先比较长度 （位数）
            if (diff == 0) {  // 若位数相等，则比较字符串大小
                // Segments of equal length compare by character code, which follows numeric order
                // only when both are digit strings.
                diff = v1_arr[i].compareTo(v2_arr[i]);
                if (diff != 0) {
                    break;
                }
            } else {
                break;
            }
        }
        // The segment count decides only when every shared segment matched.
        diff = (diff != 0) ? diff : v1_arr.length - v2_arr.length; // 若前面的值都相等，则较长的字符串版本号大

        return diff;
    }


    /**
     * Accepts only characters from U+4E00 to U+9FA5, plus the two dot characters when either one
     * is present; a null name throws NullPointerException.
     */
    public static boolean checkName(String name) {
        // A name with the middle dot (minority names) takes 2 to 15 characters, dots included.
        if (name.contains("•") || name.contains("·"))
            return name.matches("[\\u4e00-\\u9fa5•·]{2,15}");
        // Without a dot the name needs 2 to 8 such characters, so a single character, nine
        // characters or any Latin letter fails.
        return name.matches("[\\u4e00-\\u9fa5]{2,8}");
    }


    //清除cookie即可
    public static void clearCookies() {
        // Removes every cookie from the process-wide WebView CookieManager store.
        CookieManager.getInstance().removeAllCookie();
    }

}
