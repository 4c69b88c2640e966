package com.calsalor.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * Makes the folder dir under the external storage directory and returns its absolute path.
     */
    public static String createDir(String dir) {
        File file = new File(Environment.getExternalStorageDirectory(), dir);
        file.mkdirs();
        return file.getAbsolutePath();
    }
}
