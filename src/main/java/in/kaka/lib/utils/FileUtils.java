/*
 * Builds paths under a "kaka" folder at the root of external storage and creates folders as
 * needed. getPathFor asks ensureDir for a subfolder; ensureDir checks that storage is mounted and
 * creates both the app folder and the subfolder. When storage is unavailable, getPathFor returns
 * null. A file-name helper and a timestamp helper are also provided.
 */
package in.kaka.lib.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();


    /**
     * 获取路径中的文件名
     */
    public static String getFileName(String filePath) {
        // For example, "a/b/c.png" gives "c.png"; a string with no separator comes back whole, and
        // a null path throws NullPointerException.
        String name = filePath;
        int index = filePath.lastIndexOf(File.separator);
        if (index >= 0) {
            name = filePath.substring(index + 1, filePath.length());
        }

        return name;
    }

    /**
     * 获取时间戳字符串
     */
    public static String timestamp() {
        // Two-digit fields joined by underscores in the default time zone, so the text can be used
        // in a file name.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yy_MM_dd_HH_mm_ss");
        return formatter.format(c.getTime());
    }

    public static String getPathFor(String filename, String type) {
        String dir = ensureDir(type);
        // ensureDir signals unavailable storage with "", which is turned into null here.
        if (TextUtils.isEmpty(dir)) {
            return null;
        }

        return dir + File.separator + filename;
    }

    /**
     * 确保应用目录存在且可读写
     */
    private static boolean ensureStorage() {
        if (!isExternalStorageReady()) {
            return false;
        }

        File dir = new File(getAppDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return true;
    }

    public static String getAppDir() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "kaka";
    }

    /**
     * 确保目录存在且可读写
     */
    public static String ensureDir(String dirName) {
        if (!ensureStorage()) {
            return "";
        }

        File file = new File(getAppDir() + File.separator + dirName);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    /**
     * 可读写
     */
    public static boolean isExternalStorageReady() {

        String state = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means mounted read-write; read-only and all other states return false.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }

        // 判断SD卡目录是否存在
        String storage = Environment.getExternalStorageDirectory().toString();
        File f = new File(storage);
        if (!f.exists()) {
            return false;
        }

        return true;
    }

}
