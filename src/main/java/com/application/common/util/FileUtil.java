/*
 * Writes a bitmap as a PNG file, first creating the target directory tree when it is absent, and
 * reports success as a boolean.
 */
package com.application.common.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil {


    public static boolean saveFile(Bitmap bitmap, String savePath, String path){
        // create a new file

        File savedFile = new File(path);
        PrintUtil.systemPrint("savePath: "+savePath);
        File file = new File(savePath);
        // Only savePath is created, so path should point inside it for the stream to find its
        // directory.
        if(!file.exists()){
            file.mkdirs();
            PrintUtil.systemPrint("Directory created in gallery.");
        }

        boolean success = false;
        try (FileOutputStream outStream = new FileOutputStream(savedFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
            // Reached only when compress, flush and close all complete without throwing; any
            // exception leaves the result false.
            success = true;
        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
        }

        return success;

    }
}
