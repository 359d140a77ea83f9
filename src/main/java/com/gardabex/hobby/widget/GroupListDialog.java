/*
 * Builds a titleless dialog that lists groups in a ListView through GroupListAdapter, lets the
 * user select at most one and reports the chosen id through MyCallBack. The Builder also serves as
 * the adapter's SelectCallBack: create() hands itself to the adapter, selectGroup() updates the
 * shared groupId and each bean's isSelect flag, and notifyData() swaps in a new list later.
 * setListData must come before create(), which walks the list to seed groupId, and notifyData only
 * has an effect once create() has built the adapter. A non-empty message reveals a text line and a
 * header image and moves both buttons down through fitScreen.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minevan.base.utils.DensityUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.adapter.GroupListAdapter;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;

import java.util.List;

public class GroupListDialog extends Dialog {

    public GroupListDialog(@NonNull Context context) {
        super(context, resolveDialogTheme(context, 0));
    }

    public GroupListDialog(@NonNull Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
    }

    /**
     * Returns the theme resource that alertDialogTheme resolves to in the context's theme, or 0
     * when the attribute is missing, in which case Dialog uses its default theme.
     */
    static int resolveDialogTheme(Context context, int resId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    /**
     * Keeps state after create(): groupId, the bean list and the adapter are shared by the click
     * handlers, selectGroup and notifyData. Calling create() a second time replaces
     * groupListAdapter, so notifyData then reaches only the newest dialog's list.
     */
    public static class Builder implements GroupListAdapter.SelectCallBack{
        private Context context;
        private boolean mCancelable = false;

        private String message;
        private SpannableString messageSp;
        private View.OnClickListener okButtonClickListener;
        private View contentView;
        private String accId = "";
        private String name = "";
        private MyCallBack myCallBack;
        private ArticleOfFollowGroupBean articleOfFollowGroupBean;
        private GroupListAdapter groupListAdapter;
        /**
         * Drawable resource applied as header_icon's background, only when a non-empty message is
         * set; it is 0 unless setHeaderResource is called.
         */
        private int headerResource;

        /**
         * Id of the currently selected group, or empty when none is selected; the confirm button
         * refuses to proceed while it is empty.
         */
        private String groupId = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        public Builder setHeaderResource(int headerResource) {
            this.headerResource = headerResource;
            return this;
        }

        public Builder setAccId(String message) {
            this.accId = message;
            return this;
        }

        public Builder setChatName(String message) {
            this.name = message;
            return this;
        }
        /**
         * Stores the caller's list reference itself, so the isSelect changes that selectGroup
         * makes later land on the caller's own beans.
         */
        public Builder setListData(List<ArticleOfFollowGroupBean> articleOfFollowGroupBeans) {
            this.articleOfFollowGroupBeanList = articleOfFollowGroupBeans;
            return this;
        }
        public Builder setMessage(SpannableString message) {
            this.messageSp = message;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }
        //**list 更新 刷新
        public void notifyData(List<ArticleOfFollowGroupBean> articleOfFollowGroupBeans) {
            // Before create() the adapter is null and the new list is neither stored nor shown;
            // setListData is the way to supply data at that stage. groupId keeps its previous
            // value and is not derived again from the new beans.
            if(groupListAdapter!=null){
                this.articleOfFollowGroupBeanList = articleOfFollowGroupBeans;
                groupListAdapter.update(articleOfFollowGroupBeans);
            }
        }

        public Builder setOkButton(View.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public Builder setCallBack(MyCallBack listener) {
            this.myCallBack = listener;
            return this;
        }

        private List<ArticleOfFollowGroupBean> articleOfFollowGroupBeanList;

        @SuppressWarnings("deprecation")
        public GroupListDialog create() {

            LayoutInflater inflater = LayoutInflater.from(context);
            final GroupListDialog dialog = new GroupListDialog(context);
            // 去除title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(mCancelable);
            View layout = null;
            if (contentView != null) {
                layout = contentView;
            } else {
                layout = inflater.inflate(R.layout.dialog_btn_look, null);
            }
            final ListView listView = (ListView) layout.findViewById(R.id.add_gridview);
            final TextView tv_custom = (TextView) layout.findViewById(R.id.tv_custom);
            final ImageView header_icon = (ImageView) layout.findViewById(R.id.header_icon);


             final ImageButton tv_dialog_go_register = (ImageButton) layout.findViewById(R.id.tv_dialog_go_register);
            final ImageButton tv_dialog_go_register_two = (ImageButton) layout.findViewById(R.id.tv_dialog_go_register_two);

            // The adapter gets this Builder as its SelectCallBack, so selection changes made in
            // the list return through selectGroup.
            groupListAdapter = new GroupListAdapter(context, articleOfFollowGroupBeanList, this);

            listView.setAdapter(groupListAdapter);

            // Only a non-empty message shows tv_custom, sets the header background and moves both
            // buttons to a top margin of 350. Otherwise the layout's own visibility and margins
            // stay as they are.
            if(!TextUtils.isEmpty(message)){
                tv_custom.setVisibility(View.VISIBLE);
                tv_custom.setText(message);
                header_icon.setBackgroundResource(headerResource);
                fitScreen(350,tv_dialog_go_register,tv_dialog_go_register_two);
            }
            // Seeds groupId from the beans. If several are flagged, the last one wins; if none is,
            // groupId keeps its earlier value, which is empty on the first create(). This loop
            // throws if setListData was never called.
            for(ArticleOfFollowGroupBean articleOfFollowGroupBean:articleOfFollowGroupBeanList){
                if(articleOfFollowGroupBean.isSelect==true){
                    groupId = articleOfFollowGroupBean.id;
                }
            }
            tv_dialog_go_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends a fixed tag string rather than a group id and leaves the dialog open.
                    if(myCallBack!=null){
                        myCallBack.callBack("12345678");
                    }
                }
            });
            tv_dialog_go_register_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no group selected, this shows a toast and the dialog stays open.
                    // Otherwise it passes groupId to the callback, if one is set, and then
                    // dismisses.
                    if(TextUtils.isEmpty(groupId)){
                        MainThreadPostUtils.toast("分组id不能为空");
                        return;
                    }
                    if(myCallBack!=null){
                        myCallBack.callBack(groupId);
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            ImageView ivCancle = (ImageView) layout.findViewById(R.id.iv_dialog_cancle);
            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.setContentView(layout);

            return dialog;
        }

        /**
         * Gives the two buttons mirrored margins. The first button gets left 30, the second gets
         * right 30, and both get top i and bottom 20, with each value passed through
         * DensityUtils.dp2px and cast to int; with i at 350, both sit 350 units down. Both buttons
         * must be laid out in a RelativeLayout, or the casts fail.
         */
        private void fitScreen(int i,ImageButton tv_dialog_go_register, ImageButton tv_dialog_go_register_two) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_dialog_go_register.getLayoutParams();
            layoutParams.setMargins((int) DensityUtils.dp2px(30),(int) DensityUtils.dp2px(i),0,(int) DensityUtils.dp2px(20));
            tv_dialog_go_register.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tv_dialog_go_register_two.getLayoutParams();
            layoutParams1.setMargins(0,(int) DensityUtils.dp2px(i),(int) DensityUtils.dp2px(30),(int) DensityUtils.dp2px(20));
            tv_dialog_go_register_two.setLayoutParams(layoutParams1);
        }

        /**
         * Keeps the selection single: the bean whose id equals getgId takes isSelect, every other
         * bean is cleared, and then the adapter redraws. For example, with A selected,
         * selectGroup("B", true) leaves groupId as "B" with A false and B true; a following
         * selectGroup("B", false) sets groupId to "" and clears every flag. Each bean's id must be
         * non-null, because equals is called on it.
         */
        @Override
        public void selectGroup(String getgId, boolean isSelect) {
            if(isSelect==true){
                groupId = getgId;
            }else {
                groupId = "";
            }
            if(articleOfFollowGroupBeanList!=null){
                for(ArticleOfFollowGroupBean articleOfFollowGroupBean:articleOfFollowGroupBeanList){
                    if(articleOfFollowGroupBean.id.equals(getgId)){
                        articleOfFollowGroupBean.isSelect = isSelect;
                    }else {
                        articleOfFollowGroupBean.isSelect = false;
                    }
                }
                groupListAdapter.update(articleOfFollowGroupBeanList);
            }
        }

    }

    /**
     * Receives either the fixed tag from the first button or the selected group id from the second
     * button.
     */
    public interface MyCallBack {
        void callBack(String msg);
    }

}
