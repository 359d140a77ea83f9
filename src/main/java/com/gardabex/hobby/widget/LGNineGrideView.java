/*
 * Lays out one to nine image thumbnails in a grid that sizes itself to its width, with video URLs
 * shown as their cover image plus a play icon. setUrls copies the list and picks the row and
 * column counts, onMeasure turns those counts and the available width into a cell size and total
 * height, and onLayout creates, loads and positions one child per URL. The cell size passes from
 * onMeasure to onLayout through grideWidth and grideHeight, so it is only valid after a measure
 * pass. Layout attributes read once in initView set the spacing and how a single image is sized.
 */
package com.gardabex.hobby.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.gardabex.hobby.R;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LGNineGrideView extends ViewGroup {

    private final String TAG = "NineGrideView";

    private static final int MAX_COUNT = 9;
    private static final int DEFAULT_SPACING = 2;// dp

    private final int SINGLE_IMAGE_MODE_RELATIVE_TO_SELF = 1;
    private final int SINGLE_IMAGE_MODE_SPECIFIED_RATIO = 2;

    private final float DEFAULTWIDTHRELATIVETOPARENT = 2f / 3;

    /**
     * rows and colums are set only by initRowAndColum, so they stay zero until setUrls has
     * received a non-empty list.
     */
    private int rows;//行数
    private int colums;//列数
    private float widthRatioToParent = DEFAULTWIDTHRELATIVETOPARENT;
    private int singleImageMode = SINGLE_IMAGE_MODE_SPECIFIED_RATIO;

    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Gap between cells in pixels, from the lvSpacing attribute or 2dp converted to pixels.
     */
    private int space = 0;
    /**
     * Cell size in pixels, written by onMeasure and read by onLayout, so every cell shares one
     * size.
     */
    private int grideWidth = 0;
    private int grideHeight = 0;
    /**
     * Holds a copy of the caller's URLs, so later changes to the caller's list do not reach the
     * grid until setUrls is called again.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Picks the play icon for video cells: 1 selects the 64 drawable, any other value the 48
     * drawable.
     */
    private int bitmapType = 1;

    /**
     * 高宽比例
     */
    private float singleImageHeightRatio = 1.0f;

    public LGNineGrideView(Context context) {
        super(context);
        initView(context, null);
    }

    public LGNineGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LGNineGrideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(21)
    public LGNineGrideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The same initialisation runs for every constructor; with null attrs, each value falls back
     * to the default given here.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.context = context;

        int defaultSpace = DensityUtils.dp2px(context, DEFAULT_SPACING);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LGNineGrideView);
        space = (int) typedArray.getDimension(R.styleable.LGNineGrideView_lvSpacing, defaultSpace);
        singleImageHeightRatio = typedArray.getFloat(R.styleable.LGNineGrideView_lvSingleImageHeightRatio, 1);
        singleImageMode = typedArray.getInteger(R.styleable.LGNineGrideView_lvSingleImageMode, SINGLE_IMAGE_MODE_SPECIFIED_RATIO);
        widthRatioToParent = typedArray.getFloat(R.styleable.LGNineGrideView_lvSingleImageR2P, DEFAULTWIDTHRELATIVETOPARENT);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (urls == null) {
            setVisibility(GONE);
            return;
        }

        int size = urls.size();

        int sugMinWidth = getSuggestedMinimumWidth();
        // The width comes from the parent's measure spec; the height is computed from the rows
        // below and ignores heightMeasureSpec.
        int width = resolveSizeAndState(getPaddingLeft() + getPaddingRight() + sugMinWidth, widthMeasureSpec, 0);
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        if (size == 1) {
            // For a single image, for example, an available width of 900 and the default ratio of
            // 2/3 give a 600 wide cell, whose height is 600 times singleImageHeightRatio.
            grideWidth = (int) (availableWidth * widthRatioToParent);
            grideHeight = (int) (grideWidth * singleImageHeightRatio);
            if (singleImageMode == SINGLE_IMAGE_MODE_RELATIVE_TO_SELF) {

                // In this mode the cell takes the size of the first child's drawable bounds, so it
                // depends on an image already set on that child from an earlier layout pass.
                CenterImageView imageView = (CenterImageView) getChildAt(0);

                if (imageView != null) {
                    Rect bounds = imageView.getDrawable().getBounds();
                    final int originWidth = bounds.width();
                    final int originHeight = bounds.height();
                    grideWidth = originWidth;
                    grideHeight = originHeight;


                    // A drawable wider than the view is scaled down and keeps its aspect ratio:
                    // bounds of 1200x800 with a width of 1000 give a 1000x666 cell.
                    if (grideWidth >= width) {
                        grideWidth = width;
                        grideHeight = grideWidth * originHeight / originWidth;
                    }
                }
            }
        } else if (size == 2 || size == 4) {
            // Two columns share the width less one gap: 900 px with a 6 px gap gives (900 - 6) / 2
            // = 447.
            grideWidth = (availableWidth - space * (colums - 1)) / 2;
            grideHeight = grideWidth;
        } else {
            // Other counts use three columns: 900 px with a 6 px gap gives (900 - 12) / 3 = 296
            // per cell.
            grideWidth = (availableWidth - space * (colums - 1)) / 3;
            grideHeight = grideWidth;
        }
        // Total height stacks the rows with a gap between each pair; five images in two rows of
        // 296 with a 6 px gap give 598 plus vertical padding.
        int height = rows * grideHeight + (rows - 1) * space + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = urls.size();
        // An empty list lays out nothing, so children left from an earlier list keep their
        // visibility.
        if (size == 0) return;
        int tmpWidth = grideWidth;
        int tmpHeight = grideHeight;
        int childSize = getChildCount();
        for (int i = 0; i < size; i++) {
            final String url = urls.get(i);

            final int position = i;

            // Child views are created lazily and reused by index, so child i always shows URL i
            // after the first pass.
            CenterImageView imageView = (CenterImageView) getChildAt(i);
            if (imageView == null) {
                imageView = new CenterImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(imageView);

                // The listener is attached only once, when the child is created, and reports the
                // index it was created at, which matches its URL because children are never
                // reordered.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LGNineGrideView.this.onItemClickListener != null) {
                            LGNineGrideView.this.onItemClickListener.onClickItem(position, v);
                        }
                    }
                });
            }

            String imgUrl = url;
            // Video URLs load an image at the same path with .jpg in place of .mp4, which is taken
            // as the video's cover.
            if (url.endsWith(".mp4")) {
                imgUrl = url.replace(".mp4", ".jpg");
            }
            // The image request runs on every layout pass, not only when the URLs change.
            Glide.with(context).load(imgUrl)
                    .placeholder(R.drawable.bg_home_error)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .thumbnail(0.4F)
                    .transform(new CenterCrop(context), new GlideRoundTransform(context, 4))
                    .into(imageView);

            imageView.setVisibility(VISIBLE);
            // Cell position comes from the index: with three columns, i = 4 falls in column 4 % 3
            // = 1 and row 4 / 3 = 1.
            int l1 = i % colums * (tmpWidth + space) + getPaddingLeft();
            int t1 = i / colums * (tmpHeight + space) + getPaddingTop();
            int r1 = l1 + tmpWidth;
            int b1 = t1 + tmpHeight;
            imageView.layout(l1, t1, r1, b1);
            // Video cells show the centre play icon at the cell size; other cells hide it, but
            // still get the size and icon.
            if (url.endsWith(".mp4"))
                imageView.setCenterImgShow(true, tmpWidth, tmpHeight, bitmapType == 1 ? R.drawable.btn_play_64_64 : R.drawable.btn_play_48_48);
            else
                imageView.setCenterImgShow(false, tmpWidth, tmpHeight, bitmapType == 1 ? R.drawable.btn_play_64_64 : R.drawable.btn_play_48_48);
        }
        // Children beyond the current URL count are hidden, not removed, so a later longer list
        // can reuse them.
        if (size < childSize) {
            for (int i = size; i < childSize; i++) {
                CenterImageView imageView = (CenterImageView) getChildAt(i);
                imageView.setVisibility(GONE);
            }

        }

    }

    /**
     * Maps the image count to a grid: 1, 2 and 3 give one row, 4 gives 2x2, 5 and 6 give two rows
     * of three, and 7 to 9 give three rows of three.
     */
    private void initRowAndColum(int length) {
        rows = (length - 1) / 3 + 1;
        // The base formula gives 1, 2 or 3 columns by remainder, so counts such as 4 (1 column) or
        // 8 (2 columns) need the overrides below.
        colums = (length - 1) % 3 + 1;

        if (length == 4) colums = 2;
        if (length == 5) colums = 3;
        if (length == 6) {
            colums = 3;
            rows = 2;
        }
        if (length == 7) colums = 3;
        if (length == 8) colums = 3;
    }

    /**
     * A null or empty list only hides the view and leaves the previous URLs in place.
     */
    public void setUrls(List<String> urls, int type) {
        if (urls == null || urls.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Passing the same list object again is ignored entirely, including a new type, since the
        // check compares references rather than contents.
        if (this.urls != urls) {
            bitmapType = type;
            this.urls.clear();
            this.urls.addAll(urls);
            initRowAndColum(urls.size());
            requestLayout();
        }
    }

    public interface OnItemClickListener {
        public void onClickItem(int position, View view);
    }
}
