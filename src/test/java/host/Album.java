package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * The phone's media store, as every phone starts with one: a picture (Camera/IMG_0001.png) under
 * the images uri and a 10 s video (Movies/VID_0001.mp4) under the video uri. The video's frames are
 * never decoded here; its length is what the media retriever reports.
 */
public class Album extends ContentProvider {
    /**
     * Set by fill(); null until it runs, so item() and query() depend on fill() having run first.
     */
    static File photo;
    static File video;

    /** Puts the picture and the video on the phone (the host does, as it starts). */
    static void fill() {
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        photo = new File(root, "Camera/IMG_0001.png");
        video = new File(root, "Movies/VID_0001.mp4");
        try {
            photo.getParentFile().mkdirs();
            video.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
            // Only a short header. Nothing reads its frames; its 10 s length comes from the
            // retriever metadata below.
            Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Keyed by absolute path: a copy of the video at another path reports no duration. 10000
        // ms is the 10 s.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // Registered under the media store's authority, so resolver queries of the media uris
        // reach query() below.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    /** The album's picture, or its video for a video's uri or type. */
    static File item(boolean isVideo) {
        return isVideo ? video : photo;
    }

    /** The media store's uri of that item, as the phone's gallery app returns it. */
    static Uri uri(boolean isVideo) {
        return Uri.withAppendedPath(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        // Matched by uri prefix, so any id under the images or video uri gives that file, and any
        // other uri gives an empty cursor. Only the DATA column is ever filled, whatever the
        // projection.
        if (uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            cursor.addRow(new Object[]{photo.getAbsolutePath()});
        } else if (uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) {
            cursor.addRow(new Object[]{video.getAbsolutePath()});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
