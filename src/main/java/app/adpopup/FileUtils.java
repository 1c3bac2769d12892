/*
 * Turns a picked Uri into a readable file path, returning file-scheme paths as they are and
 * copying other content into the cache folder under its display name.
 */
package app.adpopup;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * A file path for the picked uri: the path itself for a file uri, else a copy of the content
     * in the cache folder. Null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = queryName(context, uri);
        // Without a display name the copy is named upload_ plus the current milliseconds; a cache
        // file of the same name is overwritten.
        File file = new File(context.getCacheDir(), name == null ? "upload_" + System.currentTimeMillis() : name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            // Streams in 8 KB chunks until read returns -1, so a large file is never held whole in
            // memory.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String queryName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // File.getName keeps only the last path segment, so a display name containing
                // slashes still yields a file directly in the cache folder.
                return new File(cursor.getString(0)).getName();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static boolean deleteFile(File file) {
        // False for null, a missing file or a failed delete.
        return file != null && file.exists() && file.delete();
    }
}
