/*
 * Replacement for KJFrame's org.kymjs.kjframe.utils.FileUtils (KJFrame is not served by any
 * registry here): uri2File turns a picked file's Uri into a File. A file:// Uri is its path; a
 * content:// Uri is the file the provider names in its DATA column, or, where it names none, a
 * copy of the content in the app's cache directory.
 */
package org.kymjs.kjframe.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static File uri2File(Activity activity, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    return new File(path);
                }
            }
        } catch (RuntimeException ignored) {
            // Providers without a DATA column: fall through to the copy.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = new File(activity.getCacheDir(), "uri_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            copy.delete();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
        return copy;
    }
}
