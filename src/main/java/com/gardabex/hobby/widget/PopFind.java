/*
 * Shows a popup of two image choices that swap places with the choice currently displayed in an
 * outside ImageView passed to the constructor. A tap on either choice reads the drawables of the
 * outside view and of the tapped view, and finds their indexes in the parallel selected and
 * unselected icon arrays by comparing ConstantState objects. It then exchanges the two images,
 * reports a type code to the OnTypeListener, stores the same code as the outside view's tag, and
 * closes. showPopupWindow toggles the popup at the bottom of the parent's root view.
 */
package com.gardabex.hobby.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable.ConstantState;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.orhanobut.logger.Logger;
import com.gardabex.hobby.R;

public class PopFind extends PopupWindow {
    private OnTypeListener mOnTypeListener;
    private View mContentView;
    private LayoutInflater mInflater;
    Context mContext;
    /**
     * Outside view showing the current choice in its selected look; it is not part of the popup's
     * content, and its image and tag are rewritten on each swap that finds a match.
     */
    private ImageView esseceView;
    private final ImageView popNear;
    private final ImageView popNews;
    /**
     * Parallel to ICON_UNSELECT: one index names one choice in both looks, and the index order 0,
     * 1, 2 maps to the type codes 1, 2 and 4 sent to the listener.
     */
    private final int[] ICON_SELECT = new int[] {
            R.drawable.ic_find_essence_selected, R.drawable.bg_find_near_selected,
            R.drawable.bg_find_news_selected
    };
    private final int[] ICON_UNSELECT = new int[] {
            R.drawable.ic_find_essence_unselect, R.drawable.bg_find_near_unselect,
            R.drawable.bg_find_news_unselect
    };

    public interface OnTypeListener {
        void getTypeListener(int type);
    }

    public PopFind(Context context, ImageView view) {
        super(context);
        mContext = context;
        esseceView = view;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.pop_find, null);
        popNear = (ImageView)mContentView.findViewById(R.id.iv_pop_find_near);
        popNews = (ImageView)mContentView.findViewById(R.id.iv_pop_find_news);
        setContentView(mContentView);
        setFocusable(true);
        // popup窗体是否相应touch事件，如果不响应就不会被dismiss，设定true后需要设置背景后backgroundDrawable后才有效果
        setOutsideTouchable(false);
        update();
        // An empty ColorDrawable is set as the background because PopupWindow needs one for the
        // outside-touch setting above to have any effect.
        setBackgroundDrawable(new ColorDrawable());
        popNear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both states are read before any image changes, so stateNear holds the tapped
                // view's old icon even though the first loop below may replace it.
                ConstantState state = esseceView.getDrawable().getCurrent().getConstantState();
                ConstantState stateNear = popNear.getDrawable().getCurrent().getConstantState();
                // Finds which selected icon the outside view shows and gives the tapped view the
                // unselected look of that same choice; with no match the tapped view keeps its
                // image.
                for(int i = 0; i < ICON_SELECT.length; i++) {
                    ConstantState stateSelect = mContext.getResources()
                            .getDrawable(ICON_SELECT[i]).getConstantState();
                    if(stateSelect.equals(state)) {
                        popNear.setImageResource(ICON_UNSELECT[i]);
                    }
                }
                // Moves the tapped view's old choice, selected, into the outside view. Example:
                // the outside view shows near-selected (index 1) and the tapped view showed
                // essence-unselected (index 0). The tapped view becomes near-unselected, the
                // outside view becomes essence-selected, and both the listener and the tag get 1.
                for(int i = 0; i < ICON_UNSELECT.length; i++) {
                    ConstantState stateSelect = mContext.getResources()
                            .getDrawable(ICON_UNSELECT[i]).getConstantState();
                    if(stateSelect.equals(stateNear)) {
                        esseceView.setImageResource(ICON_SELECT[i]);
                        // The listener is called without a null check, so setOnTypeListener must
                        // be called before any tap that finds a match.
                        switch(i) {
                            case 0:
                                mOnTypeListener.getTypeListener(1);
                                esseceView.setTag(1);
                                break;
                            case 1:
                                mOnTypeListener.getTypeListener(2);
                                esseceView.setTag(2);
                                break;
                            case 2:
                                mOnTypeListener.getTypeListener(4);
                                esseceView.setTag(4);
                                break;
                        }
                    }
                }
                dismiss();
            }
        });
        popNews.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same swap as the other option, with popNews as the tapped view; stateNews is
                // read before popNews may change.
                ConstantState state = esseceView.getDrawable().getCurrent().getConstantState();
                ConstantState stateNews = popNews.getDrawable().getCurrent().getConstantState();
                for(int i = 0; i < ICON_SELECT.length; i++) {
                    ConstantState stateSelect = mContext.getResources()
                            .getDrawable(ICON_SELECT[i]).getConstantState();
                    if(stateSelect.equals(state)) {
                        popNews.setImageResource(ICON_UNSELECT[i]);
                    }
                }
                for(int i = 0; i < ICON_UNSELECT.length; i++) {
                    ConstantState stateSelect = mContext.getResources()
                            .getDrawable(ICON_UNSELECT[i]).getConstantState();
                    if(stateSelect.equals(stateNews)) {
                        esseceView.setImageResource(ICON_SELECT[i]);
                        switch(i) {
                            case 0:
                                mOnTypeListener.getTypeListener(1);
                                esseceView.setTag(1);
                                break;
                            case 1:
                                mOnTypeListener.getTypeListener(2);
                                esseceView.setTag(2);
                                break;
                            case 2:
                                mOnTypeListener.getTypeListener(4);
                                esseceView.setTag(4);
                                break;
                        }
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * A hidden popup is shown with Gravity.BOTTOM on the root view of parent, offset by xoff and
     * yoff; a showing one is dismissed, so repeated calls alternate.
     */
    public void showPopupWindow(View parent, int xoff, int yoff) {
        Logger.i("show--->>>" + !isShowing());
        if(!isShowing()) {
            if(Build.VERSION.SDK_INT >= 19) {
                showAtLocation(parent.getRootView(), Gravity.BOTTOM, xoff, yoff);
            } else {
                showAtLocation(parent.getRootView(), Gravity.BOTTOM, xoff, yoff);
            }
        } else {
            dismiss();
        }

    }

    public void setOnTypeListener(OnTypeListener onTypeListener) {
        this.mOnTypeListener = onTypeListener;
    }
}
