/*
 * Manages media files under a Hobby folder on external storage: naming, copying, recursive
 * deletion, size and video duration lookups, Exif rotation, and down-sampled decoding.
 * lubanImageZIP chains these on one shared background thread: decodeSampled caps the size,
 * readPictureDegree and rotaingImageView turn the image upright, the JPEG goes into the photo
 * folder from getPhotopath, and each result is posted to the main thread.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片、视频、录音文件的路径、压缩、旋转与复制
 */
public class FileUtil {

    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hobby/";
    /**
     * 拍照、裁剪、压缩后的图片目录
     */
    private static final String PHOTO_PATH = ROOT_PATH + "photo/";
    /**
     * 录音文件目录，以 / 结尾
     */
    public static final String RECORD_ROOT_PATH = ROOT_PATH + "record/";
    /**
     * 下载到本地的网络图片的缓存目录，不以 / 结尾
     */
    public static final String CACHE_IMAGE_DIR = ROOT_PATH + "cache/image";

    static {
        // Runs once at class load; mkdirs creates missing parents too, and a false result is
        // ignored here.
        new File(CACHE_IMAGE_DIR).mkdirs();
        new File(RECORD_ROOT_PATH).mkdirs();
    }

    /**
     * 压缩图片时图片长边的上限
     */
    private static final int MAX_SIDE = 1280;
    private static final int MAX_SIDE_LIGHT = 1920;

    /**
     * Luban 风格压缩的回调，都在主线程回调
     */
    public interface LubanCallbackLisener {
        void onStart();

        void onSuccess(File file);

        void onError(Throwable e);
    }

    /**
     * 新图片的文件名
     */
    public static String getImageName(Context context) {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 新视频的文件名
     */
    public static String getVideoName(Context context) {
        return "VID_" + System.currentTimeMillis() + ".mp4";
    }

    /**
     * 图片文件名对应的完整路径（在图片目录下）
     */
    public static String getPhotopath(String name) {
        new File(PHOTO_PATH).mkdirs();
        return PHOTO_PATH + name;
    }

    /**
     * 把图片复制到图片目录下的新文件（分享时其他应用才能读到），返回新路径；复制失败时返回原路径
     */
    public static String getNewPhotoPath(String path) {
        if (path == null || !new File(path).isFile()) {
            return path;
        }
        int dot = path.lastIndexOf('.');
        // Only a dot after the last slash counts as an extension: for "/a.b/photo" the dot (index
        // 2) comes before the slash (index 4), so ".jpg" is used; a path with no dot also gets
        // ".jpg".
        String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg";
        String newPath = getPhotopath("SHARE_" + System.currentTimeMillis() + extension);
        return CopySdcardFile(path, newPath) == 0 ? newPath : path;
    }

    /**
     * 复制文件，成功返回 0，失败返回 -1
     */
    public static int CopySdcardFile(String fromFile, String toFile) {
        InputStream in = null;
        OutputStream out = null;
        // A missing source throws FileNotFoundException, which is an IOException, so it returns -1
        // like any other I/O failure.
        try {
            File target = new File(toFile);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            in = new FileInputStream(fromFile);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * 删除文件或整个目录；路径为空或不存在时什么也不做
     */
    public static void deleteFile(String path) {
        if (path == null || path.length() == 0) {
            return;
        }
        delete(new File(path));
    }

    private static void delete(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory; listFiles
        // returns null on an I/O error, which leaves that folder's contents in place.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        file.delete();
    }

    /**
     * 文件大小（字节），不存在时为 0
     */
    public static long getFileSize(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /**
     * 视频时长（毫秒），读不出时为 0
     */
    public static long getVideoTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A bad path makes setDataSource throw IllegalArgumentException, and a non-numeric
            // duration makes parseLong throw NumberFormatException; both are RuntimeExceptions and
            // end as 0.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release runs whether or not reading succeeded, and its own failure is caught so
                // it cannot replace the value being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 图片的 Exif 旋转角度：0、90、180、270
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL; mirrored and transposed orientations fall
            // to the default branch and give 0, so they are not corrected.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 把图片旋转 angle 度；bitmap 为 null 或角度为 0 时原样返回
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // Any multiple of 360, including -360, skips the copy and returns the same Bitmap object;
        // otherwise a new rotated Bitmap is created with filtering and the input is left as is.
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 按长边不超过 1280 像素采样读入图片；文件不存在或不是图片时返回 null
     */
    public static Bitmap compressImages(String path) {
        return decodeSampled(path, MAX_SIDE);
    }

    /**
     * Reads the bounds without allocating pixels, then decodes with the largest power-of-two
     * sample that keeps the long side at or above maxSide: 4000x3000 with 1280 stops at sample 2
     * (4000/4 = 1000 < 1280), giving about 2000x1500.
     */
    private static Bitmap decodeSampled(String path, int maxSide) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a file that is not an image the bounds stay at -1, so the loop never runs and the
        // second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把图片以 JPEG 存到 path
     */
    public static void saveScalePhoto(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            // Quality 80; an IOException is only printed, so the caller cannot tell whether the
            // file was written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * Luban 风格压缩一张图：在后台线程按档位采样、转正方向、以 JPEG 存到图片目录，压好后回调 onSuccess。
     *
     * @param gear 3 为第三档（长边 1280，质量 60），其他为轻压缩（长边 1920，质量 80）
     */
    public static void lubanImageZIP(Context context, String path, int gear, LubanCallbackLisener listener) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        lubanImageZIP(context, paths, gear, listener);
    }

    /**
     * 依次压缩多张图，每压好一张回调一次 onSuccess，压失败的一张回调 onError
     */
    public static void lubanImageZIP(Context context, final List<String> paths, final int gear, final LubanCallbackLisener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // 回调都在主线程：从后台线程调用时 onStart 也投递到主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onStart();
        } else {
            // Posted before the work is submitted, so on the main queue onStart comes before the
            // onSuccess and onError posts that follow.
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }
        // A snapshot of the paths, so later changes to the caller's list do not affect this batch.
        final List<String> sources = new ArrayList<>(paths);
        // The single-thread pool handles the images one after another, and separate calls queue
        // behind each other in call order.
        ThreadManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                for (final String source : sources) {
                    // An Exception for one image is reported through onError, and the loop moves
                    // on to the next path.
                    try {
                        final File file = luban(source, gear);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(file);
                            }
                        });
                    } catch (final Exception e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    private static File luban(String source, int gear) throws IOException {
        // Gear 3 decodes with a long-side cap of 1280 and writes at quality 60; every other gear
        // uses 1920 and quality 80.
        Bitmap bitmap = decodeSampled(source, gear == 3 ? MAX_SIDE : MAX_SIDE_LIGHT);
        if (bitmap == null) {
            throw new IOException("图片读取失败: " + source);
        }
        // The Exif angle is read from the source file because the decoded Bitmap has none; the
        // JPEG written below carries no orientation tag, so the rotation is baked into its pixels.
        bitmap = rotaingImageView(readPictureDegree(source), bitmap);
        // nanoTime gives finer names than the millisecond stamps used elsewhere, so images in one
        // batch are unlikely to collide.
        File file = new File(getPhotopath("LUBAN_" + System.nanoTime() + ".jpg"));
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == 3 ? 60 : 80, out);
            out.flush();
        } finally {
            close(out);
        }
        return file;
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
