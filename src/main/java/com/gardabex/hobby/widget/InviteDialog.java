/*
 * Shows a person's invitations as swipeable pages in a ViewPager with a row of indicator dots
 * beneath. The constructor keeps the detail bean and its invitation list and stretches the window
 * to full width; onCreate builds one page per invitation in code, hands the pages to
 * InvateDialogAdapter and then creates the dots. Pages and dots stay in step both ways: tapping a
 * dot moves the pager, and onPageSelected moves the disabled "current" dot. Tapping the arrow
 * image on a page opens one of two detail activities, chosen by the invitation's attendee count.
 */
package com.gardabex.hobby.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minevan.base.utils.DensityUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.event.activity.ManyPersonSignUpDetailActivity;
import com.gardabex.hobby.event.activity.SinglePersonWomanTravelDetailActivity;
import com.gardabex.hobby.home.adapter.InvateDialogAdapter;
import com.gardabex.hobby.personal.bean.ResponsePersonalDetailBean;

import java.util.ArrayList;
import java.util.List;

public class InviteDialog extends Dialog implements View.OnClickListener, ViewPager.OnPageChangeListener {


    /**
     * The three bound views are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.iv_dialog_cancle)
    public ImageView close_btn;
    @BindView(R.id.huodong_dot_ll)
   public LinearLayout huodongDotLl;
    private Context mContext;
    private List<View> views;
    private InvateDialogAdapter adapter;
    /**
     * dots[i] belongs to page i; both arrays are sized from interviewsBeans.
     */
    private ImageView[] dots;
    /**
     * Index of the single disabled dot, which marks the page on screen.
     */
    private int currentIndex;
    private List<ResponsePersonalDetailBean.InvitationsBean> interviewsBeans = new ArrayList<>();
private ResponsePersonalDetailBean bean;
    /**
     * interviewsBean and its invitations list must be non-null, since onCreate calls size() on the
     * list; the list reference is kept as given.
     */
    public InviteDialog(Context context, ResponsePersonalDetailBean interviewsBean) {
        super(context, R.style.dialogstyle);
        mContext = context;
        bean = interviewsBean;
        interviewsBeans = interviewsBean.invitations;

        Window window = this.getWindow();
        // Removing the decor padding together with MATCH_PARENT width lets the content span the
        // full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invate_dialog_layout);

        ButterKnife.bind(this);

        views = new ArrayList<>();
        for (int i = 0; i < interviewsBeans.size(); i++) {
            // Page root fills the pager; the children below are wrap_content with dp margins
            // converted to pixels and truncated by the int cast.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins((int) DensityUtils.dp2px(21), (int) DensityUtils.dp2px(8), 0, 0);
            TextView hort = new TextView(getContext());
            hort.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_personal_go_dot), null, null, null);
            hort.setText("活动");
            hort.setTextColor(getContext().getResources().getColor(R.color.pink));
            // setTextSize with a bare number uses sp units.
            hort.setTextSize(14);
            hort.setCompoundDrawablePadding((int) DensityUtils.dp2px(8));
            hort.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins((int) DensityUtils.dp2px(23), (int) DensityUtils.dp2px(15), 0, 0);
            TextView hort1 = new TextView(getContext());
            hort1.setText(interviewsBeans.get(i).title);
            hort1.setTextSize(15);
            hort1.setTextColor(getContext().getResources().getColor(R.color.black_gray));
            hort1.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_personal_pink_dot), null, null, null);
            hort1.setCompoundDrawablePadding((int) DensityUtils.dp2px(10));
            hort1.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.setMargins((int) DensityUtils.dp2px(23), (int) DensityUtils.dp2px(15), 0, 0);
            TextView hort2 = new TextView(getContext());
            hort2.setText(interviewsBeans.get(i).address);
            hort2.setTextSize(15);
            hort2.setTextColor(getContext().getResources().getColor(R.color.black_gray));
            hort2.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_personal_pink_dot), null, null, null);
            hort2.setCompoundDrawablePadding((int) DensityUtils.dp2px(10));
            hort2.setLayoutParams(layoutParams3);

            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView personTextTv = new ImageView(getContext());
            personTextTv.setImageResource(R.drawable.ic_personal_invitation_go);

            layoutParams4.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams4.setMargins(0, (int) DensityUtils.dp2px(18), 0, 0);
            personTextTv.setLayoutParams(layoutParams4);
            // The anonymous listener needs a final copy of the loop index to know which invitation
            // its page shows.
            final int finalI = i;
            personTextTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ResponsePersonalDetailBean.InvitationsBean invitationsBean = interviewsBeans.get(finalI);
                    // If no Hobby matches the category id, the lookup result is null and the
                    // fallback label text is passed instead of a name.
                    Hobby hoobyById = DaoUtils.getHoobyById(invitationsBean.categoryId);
                    // More than one attender, e.g. 3, opens the many-person detail; 1 or 0 opens
                    // the single-person detail. The id is turned into a String by concatenation,
                    // and bean.userId is the profile owner's id.
                    if (invitationsBean.attenders > 1){
                        ManyPersonSignUpDetailActivity.launch(getContext(), invitationsBean.userId, invitationsBean.id+"", hoobyById==null?"活动":hoobyById.getName(), bean.userId);
                    }else {

                        SinglePersonWomanTravelDetailActivity.launch(getContext(), invitationsBean.userId, invitationsBean.id+"", hoobyById==null?"活动":hoobyById.getName(), bean.userId);
                    }

                }
            });


            // Children stack vertically in the order added: label, title, address, arrow.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.addView(hort);
            linearLayout.addView(hort1);
            linearLayout.addView(hort2);
            linearLayout.addView(personTextTv);

            views.add(linearLayout);

        }

        adapter = new InvateDialogAdapter(views);
        viewpager.setAdapter(adapter);
        // Registers this dialog so onPageSelected keeps the dots in step with swipes.
        viewpager.setOnPageChangeListener(this);
        // Must follow ButterKnife.bind, because the dots go into the bound huodongDotLl.
        initDots();


    }

    /**
     * Adds one dot per invitation; each dot's tag holds its index for onClick. The first dot keeps
     * default params and later ones get a 22-pixel left margin, so for 3 invitations the margins
     * are 0, 22, 22.
     */
    private void initDots() {
        dots = new ImageView[interviewsBeans.size()];

        for (int i = 0; i < interviewsBeans.size(); i++) {

            ImageView dotImg = new ImageView(mContext);
            dotImg.setScaleType(ImageView.ScaleType.FIT_XY);
            dotImg.setImageResource(R.drawable.advertisement_dot);
            if (i != 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(22, 0, 0, 0);
                dotImg.setLayoutParams(lp);
            }
            huodongDotLl.addView(dotImg);

            // Reads back the view just added, which matches dotImg only if the container had no
            // children before this loop.
            dots[i] = (ImageView) huodongDotLl.getChildAt(i);
            dots[i].setEnabled(true);
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);
        }



        // The disabled dot marks the current page
        currentIndex = 0;
        // With an empty invitation list there is no dot to mark.
        if (dots.length > 0) {
            dots[currentIndex].setEnabled(false);
        }

    }

    /**
     * Out-of-range positions are ignored; setCurrentItem fires onPageSelected when the page
     * changes, and that call moves the dot.
     */
    private void setCurView(int position) {
        if (position < 0 || position >= interviewsBeans.size()) {
            return;
        }
        viewpager.setCurrentItem(position);

    }

    /**
     * Swaps which dot is disabled; e.g. with currentIndex 0 and position 2, dot 2 is disabled, dot
     * 0 enabled, and currentIndex becomes 2. The same position or an out-of-range one returns
     * without change.
     */
    private void setCurDot(int positon) {
        if (positon < 0 || positon > interviewsBeans.size() - 1
                || currentIndex == positon) {
            return;
        }
        dots[positon].setEnabled(false);
        dots[currentIndex].setEnabled(true);
        currentIndex = positon;
    }

    @Override
    public void cancel() {
        super.cancel();

    }



    /**
     * Only dots register this listener, so the tag is always the Integer index set in initDots.
     */
    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        setCurView(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called for both user swipes and setCurView, so dot state is updated from one place.
     */
    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
