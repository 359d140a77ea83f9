/*
 * Shows the media files of one folder in a grid so the user can pick up to a limit, then hands the
 * picks back to the caller. The launching intent supplies the folder path, its display name, the
 * media type, the limit and a serializable bean carrying the paths already chosen; the bean's path
 * list is kept by reference and edited in place by the grid. A worker thread lists and filters the
 * folder's file names, then posts a message whose handler builds the adapter on the main thread.
 * Tapping a cell toggles its full path in the shared list and refreshes the counter; the confirm
 * button returns the bean as the result only when at least one path is chosen.
 */
package com.gardabex.hobby.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.bean.ChoosedPhotoes;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ImageLocalLoader;
import com.gardabex.hobby.utils.MMLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * 显示图片列表的界面
 */
public class ImageChooserShowActivity extends Activity implements View.OnClickListener {
    private View rightButton;
    private View backButton;
    private TextView showNum;
    private TextView titleName;
    private GridView mGirdView;
    private PickImageAdapter mAdapter;
    /**
     * Raw file names of the folder, in reverse of the order File.list returned them.
     */
    private List<String> mImgs;

    private File mImgDir;//文件目录的File
    /**
     * Entries that passed the type filter; filled on the worker thread and handed to the adapter
     * only after the handler message arrives.
     */
    private List<ChoosedPhotoes> datas;
    /**
     * Upper bound on selected paths, from the "picNum" extra; with the default of 0 every tap on
     * an unselected cell lands in the limit branch.
     */
    private int maxCount;
    /**
     * Full paths (folder path + "/" + name) of chosen files; the same list object held by
     * dataBean, so edits made here show up in the bean that is returned.
     */
    public LinkedList<String> selectImagePah;
    private TransferImagesBean dataBean;

    private HashSet<String> mDirPaths = new HashSet<>();

    private String chocedDir;
    /**
     * 1.图片 2.视频 3.(图片和视频)
     */
    private int type;

    /**
     * Created on the main thread, so handleMessage runs there; message 1 comes from the scan
     * thread once datas is complete, which keeps adapter creation off the worker.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    data2View();
                    break;
                default:
                    break;
            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser_show);
        initViews();
        initListeners();
        // Must follow initViews, since initDatas writes to showNum and titleName.
        initDatas();
    }

    private void initViews() {
        rightButton = findViewById(R.id.rightButton);
        backButton = findViewById(R.id.backButton);
        showNum = (TextView) findViewById(R.id.showNum);
        titleName = (TextView) findViewById(R.id.titleName);
        mGirdView = (GridView) findViewById(R.id.id_gridView);
    }
    
    private void initListeners() {
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    private void initDatas() {
        // type selects the extension filter: 1 for images, 2 for ".mp4" videos, anything else for
        // both.
        type = getIntent().getIntExtra("type", 0);
        dataBean = (TransferImagesBean) getIntent().getSerializableExtra("images");
        selectImagePah = dataBean.getSelectImagePath();
        chocedDir = getIntent().getStringExtra("dir");
        maxCount = getIntent().getIntExtra("picNum", 0);
        // Counter text, e.g. 2 chosen with a limit of 9 gives "(2/9)".
        showNum.setText("(".concat(String.valueOf(selectImagePah.size())).concat("/"+maxCount+")"));
        // chocedDir must be non-null here, as File's constructor throws on a null path.
        mImgDir = new File(chocedDir);
        titleName.setText(getIntent().getStringExtra("dirName"));
        initImagesDatas();
    }
    /**初始化图片数据
     */
    private void initImagesDatas() {
        datas = new ArrayList<>();
        if (mImgDir == null) {
            Toast.makeText(getApplicationContext(), "未扫描到图片或视频!", Toast.LENGTH_SHORT).show();
            return;
        }
        // list() returns null when the path is not a readable directory; an empty directory gives
        // an empty array instead, which passes through and shows an empty grid.
        if(mImgDir.list() == null){
            Toast.makeText(getApplicationContext(), "这是一个空文件夹", Toast.LENGTH_SHORT).show();
            return;
        }
        // Arrays.asList gives a fixed-size view over the array, which Collections.reverse can
        // reorder in place.
        mImgs = Arrays.asList(mImgDir.list());
        Collections.reverse(mImgs);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for(String imageName : mImgs){
                    ChoosedPhotoes photoes = new ChoosedPhotoes();
                    photoes.setSelect(false);
                    photoes.setImageName(imageName);
                    // Builds the path with an explicit "/" separator, the same form the adapter
                    // later gets as dirPath.
                    File mFile = new File(mImgDir.getAbsolutePath().concat("/") + photoes.getImageName());

                    if (type == 1) {
                        // Extension matching is case-sensitive apart from the separately listed
                        // ".JPG", so a name such as "a.PNG" or "a.Jpg" is left out.
                        if(mFile.isFile() && (photoes.getImageName().endsWith(".png") ||
                                photoes.getImageName().endsWith(".jpg") ||
                                photoes.getImageName().endsWith(".jpeg")) || photoes.getImageName().endsWith(".JPG")){
                            datas.add(photoes);
                        }
                    } else if (type == 2) {
                        if(mFile.isFile() && photoes.getImageName().endsWith(".mp4")){
                            datas.add(photoes);
                        }
                    } else {
                        if (mFile.isFile() && (photoes.getImageName().endsWith(".png") ||
                                photoes.getImageName().endsWith(".jpg") ||
                                photoes.getImageName().endsWith(".jpeg"))||photoes.getImageName().endsWith(".JPG") ||
                                photoes.getImageName().endsWith(".mp4")) {
                            datas.add(photoes);
                        }
                    }
                }
                // Sent only after the loop ends, so the grid appears once with the whole list
                // instead of growing entry by entry.
                mHandler.sendEmptyMessage(1);
            }
        }).start();
    }
    /**
     *展示当前文件夹中的图片列表
     */
    private void data2View() {
        // The adapter holds the datas list itself; the directory string ends in "/" so appending a
        // name yields exactly the form stored in selectImagePah.
        mAdapter = new PickImageAdapter(this,
                datas,
                mImgDir.getAbsolutePath().concat("/"));
        mGirdView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButton) {
            finish();
        } else if (v.getId() == R.id.rightButton) {
            // Confirming with nothing chosen shows a type-specific toast and keeps the screen
            // open; type values other than 1 to 3 get no message.
            if (selectImagePah.size() > 0) {
                dataBean.setSelectImagePah(selectImagePah);
                Intent intent = new Intent();
                // Returns the same bean instance that arrived, now carrying the updated path list.
                intent.putExtra("finishAcitity", dataBean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (type == 1) {
                    Toast.makeText(this, "最多选择" + maxCount + "一张图片", Toast.LENGTH_SHORT).show();
                } else if (type == 2) {
                    Toast.makeText(this, "最多选择" + maxCount + "一个视频", Toast.LENGTH_SHORT).show();
                } else if (type == 3) {
                    Toast.makeText(this, "最多选择" + maxCount + "一个图片或视频", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Grid adapter over the filtered entries; the selection markers in each cell are driven by
     * selectImagePah rather than by the entry's select flag.
     */
    private class PickImageAdapter extends BaseAdapter {
        protected Context mContext;
        protected List<ChoosedPhotoes> mDatas;
        protected LayoutInflater mInflater;
        private String dirPath;

        public PickImageAdapter(Context applicationContext,
                                List<ChoosedPhotoes> mSelectedImage,String dirPath) {
            this.dirPath = dirPath;
            mContext = applicationContext;
            this.mInflater = LayoutInflater.from(mContext);
            // A null list is swapped for an empty one so getCount never dereferences null.
            if (mSelectedImage == null) {
                this.mDatas = new ArrayList<>();
            } else {
                this.mDatas = mSelectedImage;
            }
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public ChoosedPhotoes getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final HoldView holder;
            // Recycled cells reuse the holder stored as their tag, avoiding repeated findViewById
            // calls.
            if (convertView == null) {
                holder = new HoldView();
                convertView = mInflater.inflate(R.layout.grid_item, null);
                holder.selectedButton = (ImageView) convertView.findViewById(R.id.selectedButton);
                holder.selectButton = (ImageView) convertView.findViewById(R.id.selectButton);
                holder.id_item_image = (ImageView) convertView.findViewById(R.id.id_item_image);
                holder.videoFlag  = (TextView) convertView.findViewById(R.id.videoFlag);
                convertView.setTag(holder);
            } else {
                holder = (HoldView) convertView.getTag();
            }
            final ChoosedPhotoes item = mDatas.get(position);
            MMLog.e(item.getImageName());
            if(item.getImageName().endsWith(".mp4")){
                // The image view's tag records the video path last requested for it; when a
                // recycled cell already shows this path, the Glide load is skipped.
                if(!dirPath.concat(item.getImageName()).equals(holder.id_item_image.getTag())){
                    holder.id_item_image.setTag(null);
                    holder.videoFlag.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(dirPath.concat(item.getImageName()))
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .crossFade()
                            .centerCrop()
                            .placeholder(R.drawable.bg_home_error)
                            .error(R.drawable.bg_home_error)
                            .into(new GlideDrawableImageViewTarget(holder.id_item_image));
                    // Marks the cell with the path just requested so a later bind of the same item
                    // does not start another load.
                    holder.id_item_image.setTag(dirPath.concat(item.getImageName()));
                }
            }else{
                holder.videoFlag.setVisibility(View.GONE);
                // Still images go through the shared ImageLocalLoader instance, called with 3 and
                // LIFO, rather than through Glide.
                ImageLocalLoader.getInstance(3, ImageLocalLoader.Type.LIFO).
                        loadImage(dirPath.concat(item.getImageName()), holder.id_item_image);
            }
            // Clears any colour filter left on the view from its previous use.
            holder.id_item_image.setColorFilter(null);
            // A new listener is attached on every bind, capturing this position's item and holder.
            holder.id_item_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Videos longer than 15 seconds, with getVideoTime compared against 15*1000,
                    // are rejected before any selection change.
                    if(item.getImageName().endsWith(".mp4") && FileUtil.getVideoTime(dirPath.concat(item.getImageName()))>15*1000){
                        MainThreadPostUtils.toast("视频大小不能超过15秒");
                        return;
                    }
                    // Tapping a chosen cell always removes it; an unchosen cell is added only
                    // while the count is below maxCount. E.g. with maxCount 3 and 3 chosen, a
                    // chosen cell deselects and an unchosen one shows the limit toast.
                    if (selectImagePah.size() <= maxCount) {
                        if (selectImagePah.contains(dirPath.concat(item.getImageName()))) {
                            selectImagePah.remove(dirPath.concat(item.getImageName()));
                            item.setSelect(false);
                            holder.selectButton.setVisibility(View.VISIBLE);
                            holder.selectedButton.setVisibility(View.GONE);
                            // Rebinds the visible cells so their markers follow selectImagePah.
                            PickImageAdapter.this.notifyDataSetChanged();
                        } else if (selectImagePah.size() < maxCount) {
                            selectImagePah.add(dirPath.concat(item.getImageName()));
                            item.setSelect(true);
                            holder.selectButton.setVisibility(View.GONE);
                            holder.selectedButton.setVisibility(View.VISIBLE);
                            PickImageAdapter.this.notifyDataSetChanged();
                        } else {
                            if (type == 1) {
                                Toast.makeText(ImageChooserShowActivity.this, "最多选择" + maxCount + "一张图片", Toast.LENGTH_SHORT).show();
                            } else if (type == 2) {
                                Toast.makeText(ImageChooserShowActivity.this, "最多选择" + maxCount + "一个视频", Toast.LENGTH_SHORT).show();
                            } else if (type == 3) {
                                Toast.makeText(ImageChooserShowActivity.this, "最多选择" + maxCount + "一个图片或视频", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        if (type == 1) {
                            Toast.makeText(ImageChooserShowActivity.this, "最多选择" + maxCount + "一张图片", Toast.LENGTH_SHORT).show();
                        } else if (type == 2) {
                            Toast.makeText(ImageChooserShowActivity.this, "最多选择" + maxCount + "一个视频", Toast.LENGTH_SHORT).show();
                        } else if (type == 3) {
                            Toast.makeText(ImageChooserShowActivity.this, "最多选择" + maxCount + "一个图片或视频", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The counter is refreshed after every tap, including rejected ones.
                    showNum.setText("(".concat(String.valueOf(selectImagePah.size())).concat("/"+maxCount+")"));
                }
            });
            // Markers are set from the shared path list on each bind, since a recycled cell may
            // still show a previous item's state.
            if (selectImagePah.contains(dirPath.concat(item.getImageName()))) {
                holder.selectButton.setVisibility(View.GONE);
                holder.selectedButton.setVisibility(View.VISIBLE);
            } else {
                holder.selectButton.setVisibility(View.VISIBLE);
                holder.selectedButton.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Per-cell view references, cached in the cell's tag.
         */
        class HoldView {
            ImageView id_item_image;
            ImageView selectButton;
            ImageView selectedButton;
            TextView videoFlag;
        }
    }

}
