package jp.co.renvelia.card_app.android.common.utils;

import java.io.File;

/**
 * ファイルユーティリティ
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** パスにファイルまたはディレクトリがある場合に true. */
    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * ファイル、またはディレクトリを中身ごと削除する. 元から無い場合も true.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** パスで指定したファイルまたはディレクトリを中身ごと削除する. */
    public static boolean deletePath(String path) {
        return path == null || deleteFile(new File(path));
    }

    /**
     * ファイルまたはディレクトリを、同じ名前のまま別のディレクトリの下へ移す. 移動先のディレクトリは無ければ作る.
     */
    public static boolean moveIntoDir(File source, File targetDir) {
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return false;
        }
        return source.renameTo(new File(targetDir, source.getName()));
    }
}
