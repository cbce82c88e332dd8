/*
 * Starts the gallery picker and turns the returned URI into a file path. selectPicture sends the
 * result to the activity's onActivityResult under REQUEST_SELECT_PICTURE, and the caller then
 * passes the result's URI to getPath. getPath uses a file URI directly, then tries the media store
 * DATA column, and as a last step copies the content into the app cache.
 */
package com.welrinor.welrinor2018.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture from the gallery (result with request code 101) and resolves its file path.
 */
public class PhotoUtil {

    public static final int REQUEST_SELECT_PICTURE = 101;
    /**
     * Created lazily on first use and holds no state.
     */
    private static PhotoUtil sInstance;

    public static synchronized PhotoUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PhotoUtil();
        }
        return sInstance;
    }

    public void selectPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_PICTURE);
    }

    /** The file path of the picture; a content the media store gives no path for is copied to the cache. */
    public String getPath(Context context, Uri uri) {
        // A file URI already carries the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                // The DATA path is used only if it is non-null and names a file that exists;
                // otherwise the content is copied.
                if (cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).exists()) {
                    return cursor.getString(0);
                }
            } catch (IllegalArgumentException ignored) {
                // no DATA column: copy below
            } finally {
                cursor.close();
            }
        }
        // Each call that reaches this point writes a new file named after the current time.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            // If openInputStream returns null, the loop does not run and the path of the empty
            // copy is returned.
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // Any read or write failure returns null, so callers have to handle a null path.
            return null;
        }
        return copy.getPath();
    }
}
