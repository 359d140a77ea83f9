/*
 * Lists the phone's folders that hold images, videos or both, and passes the user's final choice
 * back to the caller. onCreate reads the extras and wires the list, then scanDirs queries
 * MediaStore on a worker thread and groups the rows by parent folder in query(). The grouped
 * folders are handed to the main thread, where they replace mDirs and refresh DirAdapter. Tapping
 * a folder opens ImageChooserShowActivity with the same extras plus that folder. A successful
 * result from it is returned to this screen's caller unchanged.
 */
package com.gardabex.hobby.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardabex.hobby.R;
import com.gardabex.hobby.thirdManage.utils.ImageLocalLoader;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册列表：扫描手机里的图片(或视频)所在的文件夹，点击文件夹进入 ImageChooserShowActivity 选择，
 * 选好后把结果("finishAcitity"，TransferImagesBean)原样返回给调用方。
 * extras：picNum 最多张数，images 已选的 TransferImagesBean，type 1.图片 2.视频 3.(图片和视频)
 */
public class ImageChooserActivity extends Activity implements View.OnClickListener {
    /**
     * Request code for ImageChooserShowActivity; onActivityResult forwards a result only when it
     * carries this code.
     */
    private static final int REQUEST_SHOW_DIR = 1;

    private ListView mDirList;
    private DirAdapter mAdapter;
    /**
     * Backing list for DirAdapter and the click handler. It is changed only inside the runnable
     * posted to mHandler, so the adapter always reads it on the main thread.
     */
    private final List<ImageDir> mDirs = new ArrayList<>();
    /**
     * Bound to the main looper so the scan thread can hand its results to the UI.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private int picNum;
    private int type;
    private Serializable images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser);
        // Missing extras default to picNum 1 and type 1, which means images only.
        picNum = getIntent().getIntExtra("picNum", 1);
        type = getIntent().getIntExtra("type", 1);
        // Kept as a plain Serializable and forwarded unchanged to the folder screen.
        images = getIntent().getSerializableExtra("images");

        findViewById(R.id.backButton).setOnClickListener(this);
        mDirList = (ListView) findViewById(R.id.lv_image_dirs);
        mAdapter = new DirAdapter(this);
        mDirList.setAdapter(mAdapter);
        mDirList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes mDirs directly, because DirAdapter reports
                // mDirs.size() and returns mDirs.get(position).
                ImageDir dir = mDirs.get(position);
                Intent intent = new Intent(ImageChooserActivity.this, ImageChooserShowActivity.class);
                intent.putExtra("dir", dir.path);
                intent.putExtra("dirName", dir.name);
                intent.putExtra("picNum", picNum);
                intent.putExtra("images", images);
                intent.putExtra("type", type);
                startActivityForResult(intent, REQUEST_SHOW_DIR);
            }
        });
        scanDirs();
    }

    /**
     * 在后台线程查询媒体库，按所在文件夹归类
     */
    private void scanDirs() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The LinkedHashMap keeps folders in the order they are first seen. Rows come
                // newest first, so the folder holding the most recently modified file is listed
                // first.
                final Map<String, ImageDir> found = new LinkedHashMap<>();
                // type 1 queries only images and type 2 only videos; any other value queries both.
                // Images are queried first, so a folder that holds both takes its cover from an
                // image.
                if (type != 2) {
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DATE_MODIFIED, found);
                }
                if (type != 1) {
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DATE_MODIFIED, found);
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and refilling happen together on the main thread, so the
                        // adapter never sees a half-built list.
                        mDirs.clear();
                        mDirs.addAll(found.values());
                        mAdapter.notifyDataSetChanged();
                        findViewById(R.id.tv_image_dirs_empty).setVisibility(mDirs.isEmpty() ? View.VISIBLE : View.GONE);
                        if (mDirs.isEmpty()) {
                            Toast.makeText(getApplicationContext(), R.string.account_chooser_empty, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    private void query(Uri uri, String dataColumn, String orderColumn, Map<String, ImageDir> found) {
        // Sorted by modification time, newest first, so the first row seen for a folder becomes
        // its firstImage.
        Cursor cursor = getContentResolver().query(uri, new String[]{dataColumn}, null, null, orderColumn + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // A null path leaves file and parent null, so the row is skipped. Short-circuiting
                // means exists() is only called on a non-null file.
                File file = path == null ? null : new File(path);
                File parent = file == null ? null : file.getParentFile();
                if (parent == null || !file.exists()) {
                    continue;
                }
                // Folders are keyed by absolute path. Two folders with the same name under
                // different parents therefore stay separate rows, even though both show the same
                // name.
                ImageDir dir = found.get(parent.getAbsolutePath());
                if (dir == null) {
                    dir = new ImageDir(parent.getAbsolutePath(), parent.getName(), path);
                    found.put(dir.path, dir);
                }
                // When both media types are scanned, the count adds up the images and the videos
                // in the folder.
                dir.count++;
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButton) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选好了图片：把结果交给调用方
        if (requestCode == REQUEST_SHOW_DIR && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private static class ImageDir {
        final String path;
        final String name;
        final String firstImage;
        int count;

        ImageDir(String path, String name, String firstImage) {
            this.path = path;
            this.name = name;
            this.firstImage = firstImage;
        }
    }

    private class DirAdapter extends BaseAdapter {
        private final LayoutInflater mInflater;

        DirAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDirs.size();
        }

        @Override
        public ImageDir getItem(int position) {
            return mDirs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_image_dir, parent, false);
            }
            ImageDir dir = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_dir_name)).setText(dir.name);
            ((TextView) convertView.findViewById(R.id.tv_dir_count)).setText(String.valueOf(dir.count));
            ImageView cover = (ImageView) convertView.findViewById(R.id.iv_dir_cover);
            // Covers ending in ".mp4" get a fixed drawable. Every other path, including videos
            // with other extensions, goes to ImageLocalLoader.
            if (dir.firstImage.endsWith(".mp4")) {
                cover.setImageResource(R.drawable.bg_home_error);
            } else {
                ImageLocalLoader.getInstance(3, ImageLocalLoader.Type.LIFO).loadImage(dir.firstImage, cover);
            }
            return convertView;
        }
    }
}
