// Stand-in for the phone's media scanner (the host's part; Robolectric's only records the paths):
// a file handed to MediaScannerConnection.scanFile is scanned at once, and the caller's listener
// hears each path with the file's uri.
package host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

@Implements(MediaScannerConnection.class)
public class PhoneMediaScanner extends ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        for (int i = 0; callback != null && paths != null && i < paths.length; i++) {
            callback.onScanCompleted(paths[i], Uri.fromFile(new File(paths[i])));
        }
    }
}
