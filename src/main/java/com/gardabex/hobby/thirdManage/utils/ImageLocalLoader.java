/*
 * Loads local images into ImageViews on a fixed thread pool. A cache hit is shown at once;
 * otherwise a decode task joins a shared list and one runner is submitted, which takes a task from
 * the end of the list chosen by type. Decoded bitmaps are cached by path and posted to the main
 * thread, where they are shown only if the view's tag still holds that path.
 */
package com.gardabex.hobby.thirdManage.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片加载：按 ImageView 大小采样解码，内存缓存，线程池加载。
 * 待加载的任务按 FIFO 或 LIFO 取出（LIFO 时列表快速滑动先加载眼前的图）。
 * ImageView 的 tag 记下要显示的路径，回来的图与 tag 不符（已被复用）时不显示。
 */
public class ImageLocalLoader {

    public enum Type {
        FIFO, LIFO
    }

    private static ImageLocalLoader instance;

    private final LruCache<String, Bitmap> cache;
    private final ExecutorService pool;
    private final LinkedList<Runnable> tasks = new LinkedList<>();
    private final Type type;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLocalLoader(int threadCount, Type type) {
        this.type = type;
        // The cache budget is one eighth of the maximum heap in bytes, and sizeOf also counts
        // bytes, so the units match.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
        pool = Executors.newFixedThreadPool(threadCount);
    }

    /**
     * 第一次调用时的线程数和取任务顺序生效
     */
    public static synchronized ImageLocalLoader getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new ImageLocalLoader(threadCount, type);
        }
        return instance;
    }

    public void loadImage(final String path, final ImageView imageView) {
        imageView.setTag(path);
        Bitmap cached = cache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageDrawable(null);
        // Before layout the view size is 0, so width falls back to a third of the screen width and
        // height falls back to that width.
        final int width = imageView.getWidth() > 0 ? imageView.getWidth() : imageView.getResources().getDisplayMetrics().widthPixels / 3;
        final int height = imageView.getHeight() > 0 ? imageView.getHeight() : width;
        synchronized (tasks) {
            // Each call adds exactly one task and submits exactly one runner, so every runner
            // finds a task; with LIFO the newest request runs first when a thread frees up.
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = decode(path, width, height);
                    if (bitmap == null) {
                        return;
                    }
                    // The cache key is the path alone, so a later request for the same path at
                    // another size reuses this bitmap.
                    cache.put(path, bitmap);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (path.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Runnable task;
                synchronized (tasks) {
                    task = type == Type.LIFO ? tasks.pollLast() : tasks.pollFirst();
                }
                if (task != null) {
                    task.run();
                }
            }
        });
    }

    private static Bitmap decode(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample only while both halved sides stay at or above the request: 4000x3000
        // into 300x300 stops at 8, since 4000/16 = 250 < 300, and decodes to 500x375.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
