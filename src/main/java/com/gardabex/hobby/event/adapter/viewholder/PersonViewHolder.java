/*
 * Binds one event from a classified event list (a ResponseClassifyEventsBean) into a reusable
 * item_person row. setData first fills the header from the event's originator (cover photo and
 * count, VIP badge, age, nickname, avatar, gender icon, member badge). It then takes one of two
 * layouts, chosen by whether more than one person attends, and afterwards applies per-category
 * overrides and the like, read and comment counters. setDataTv and setViewVisible fill the
 * numbered detail rows (ll_1 to ll_4) and are called only from inside setData. The host screen,
 * through the CloseActivity callback, receives like taps and item clicks and is asked to close
 * when a logged-out user is sent to the welcome screen.
 */
package com.gardabex.hobby.event.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.account.AccountManager;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.LoginWelcomActivity;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.event.activity.ManyPersonSignUpDetailActivity;
import com.gardabex.hobby.event.activity.SinglePersonWomanTravelDetailActivity;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;
import com.gardabex.hobby.event.bean.ResponseMarrigeBean;
import com.gardabex.hobby.thirdManage.utils.CalendarUtils;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.GlideRoundTransform;
import com.gardabex.hobby.widget.SingleButtonDialog;
import com.zhuang.likeviewlibrary.LikeView;

/**
 * Rows are reused across list positions, so every bind must set the visibility of each conditional
 * row itself; otherwise a row keeps whatever state the previous event left on it.
 */
public class PersonViewHolder extends BaseViewHolder<ResponseClassifyEventsBean> {
    /**
     * Host callback, given once at construction and used by the like listener, the card click and
     * the login dialog.
     */
    private CloseActivity closeActivity;
    private RelativeLayout mTwoCard;
    /**
     * Avatar image, loaded with Glide using a gender-specific placeholder.
     */
    private MyUserPhoto filter_user_logo_two;
    /**
     * Member badge over the avatar, shown only when the originator's memberFlag is 1.
     */
    private ImageView filter_user_logo_two2;
    private TextView tv_name;
    private ImageView iv_gender;
    private TextView tv_age;
    private ImageView iv_vip;
    private ImageView iv_car;
    private TextView tv_distance;
    /**
     * Label that ends up holding the gift text, an empty string or "多人活动", depending on the later
     * steps of setData.
     */
    private TextView tv_event_person_number;
    private TextView tv_watch_movie;
    private TextView tv_has_car;
    private TextView tv_person_number;
    private TextView tv_event_address;

    private RelativeLayout rl_photo;
    private ImageView event_cover_two;
    //列表类型
    private String type = "";
    private ImageView iv_top;
    private TextView tv_voice;

    private TextView tv_date;
    private LinearLayout ll_beizhu;

    private TextView tv_event_marrige_when;
    private TextView tv_event_marrige_occp;
    private TextView tv_event_marrige_height;
    private TextView tv_event_marrige_weight;

    private LinearLayout ll_person_number;
    private LinearLayout ll_event_marrige_when;
    private LinearLayout ll_event_marrige_occp;
    private LinearLayout ll_event_marrige_height;
    private LinearLayout ll_event_marrige_weight;
    private LinearLayout ll_voice;
    private LinearLayout ll_date;
    private LinearLayout ll_event_address;

    private LikeView likeView;
    private TextView commentTv;
    private TextView commentCountTv;
    private ImageView giftIv;
    /**
     * Number of cover images, shown next to the first cover.
     */
    private TextView iv_tv_count;

    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    private LinearLayout ll_4;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private LinearLayout ll_person_level;
    private TextView tv_person_level;
    private LinearLayout ll_person_address;
    private TextView tv_person_address;

    /**
     * Stores the callback and the initial list type; setData replaces type on every bind before it
     * reads it, so the value passed here does not steer which layout is shown.
     */
    public PersonViewHolder(ViewGroup parent, CloseActivity closeActivity, String type) {
        super(parent, R.layout.item_person);
        this.closeActivity = closeActivity;
        this.type = type;
        mTwoCard = $(R.id.card_two);
        filter_user_logo_two = $(R.id.filter_user_logo_two);
        filter_user_logo_two2 = $(R.id.filter_user_logo_two2);
        tv_name = $(R.id.tv_name);
        iv_gender = $(R.id.iv_gender);
        tv_age = $(R.id.tv_age);
        iv_vip = $(R.id.iv_vip);
        iv_car = $(R.id.iv_car);
        tv_distance = $(R.id.tv_distance);
        tv_event_person_number = $(R.id.tv_event_person_number);
        tv_watch_movie = $(R.id.tv_watch_movie);
        tv_has_car = $(R.id.tv_has_car);
        tv_person_number = $(R.id.tv_person_number);
        tv_event_address = $(R.id.tv_event_address);

        rl_photo = $(R.id.rl_photo);
        event_cover_two = $(R.id.event_cover_two);
        iv_top = $(R.id.iv_top);
        tv_voice = $(R.id.tv_voice);
        tv_date = $(R.id.tv_date);
        ll_beizhu = $(R.id.ll_beizhu);

        tv_event_marrige_when = $(R.id.tv_event_marrige_when);
        tv_event_marrige_occp = $(R.id.tv_event_marrige_occp);
        tv_event_marrige_height = $(R.id.tv_event_marrige_height);
        tv_event_marrige_weight = $(R.id.tv_event_marrige_weight);
        ll_person_number = $(R.id.ll_person_number);
        ll_event_marrige_when = $(R.id.ll_event_marrige_when);
        ll_event_marrige_occp = $(R.id.ll_event_marrige_occp);
        ll_event_marrige_height = $(R.id.ll_event_marrige_height);
        ll_event_marrige_weight = $(R.id.ll_event_marrige_weight);
        ll_voice = $(R.id.ll_voice);
        ll_date = $(R.id.ll_date);
        ll_event_address = $(R.id.ll_event_address);

        likeView = $(R.id.likeView);
        commentTv = $(R.id.commentTv);
        // The field named commentCountTv is bound to comment1Tv and shows commentCount, while
        // commentTv shows readCount.
        commentCountTv = $(R.id.comment1Tv);
        giftIv = $(R.id.giftIv);
        iv_tv_count = $(R.id.iv_tv_count);

        ll_1 = $(R.id.ll_1);
        ll_2 = $(R.id.ll_2);
        ll_3 = $(R.id.ll_3);
        ll_4 = $(R.id.ll_4);
        tv_1 = $(R.id.tv_1);
        tv_2 = $(R.id.tv_2);
        tv_3 = $(R.id.tv_3);
        tv_4 = $(R.id.tv_4);
        ll_person_level = $(R.id.ll_person_level);
        tv_person_level = $(R.id.tv_person_level);
        ll_person_address = $(R.id.ll_person_address);
        tv_person_address = $(R.id.tv_person_address);
    }

    /**
     * Fills the row in a fixed order: header from the originator, distance and title, then the
     * multi-person or single-person branch chosen by attenders, then the gift label, the category
     * overrides for 30 and 25, and finally the multi-person override. Later steps overwrite text
     * set by earlier ones, so moving a block changes what is shown.
     */
    @Override
    public void setData(final ResponseClassifyEventsBean person) {
        super.setData(person);
        MMLog.i("position" + getDataPosition());
        // The layout type comes only from the attender count: attenders of 3 gives "many", while 1
        // or 0 gives "one". It is recomputed for each event because the holder is reused.
        if (person.attenders > 1) {
            type = "many";
        } else {
            type = "one";
        }

        // topFlag 1 shows the pin marker; any other value hides it.
        if (person.topFlag == 1) {
            iv_top.setVisibility(View.VISIBLE);
        } else {
            iv_top.setVisibility(View.GONE);
        }

        // Without an originator the whole header block is skipped, and the header views keep their
        // previous values.
        if (person.originator != null) {
            if (ValidatesUtil.isEmpty(person.coverList)) {
                rl_photo.setVisibility(View.GONE);
            } else {
                rl_photo.setVisibility(View.VISIBLE);
                // With three cover URLs the count label reads "3" and only the first URL is
                // loaded, center-cropped and given rounded corners of 8.
                iv_tv_count.setText(person.coverList.size() + "");
                Glide.with(getContext()).load(person.coverList.get(0)).error(R.drawable.bg_home_error)
                        .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 8)).into(event_cover_two);
            }

            // Any positive level shows the badge, and Utils.setVipLevel picks its image; level 0
            // or below hides it.
            if (person.originator.level > 0) {
                iv_vip.setVisibility(View.VISIBLE);
                Utils.setVipLevel(person.originator.level, iv_vip);
            } else {
                iv_vip.setVisibility(View.GONE);
            }
            //设置年龄和昵称
            String timeByMinute = CalendarUtils.getTimeByMillonSecond(person.originator.birthday);
            // The birthday is converted to a string and then to an age by CalendarUtils, and the
            // resulting number is shown as plain text.
            int showage = CalendarUtils.showage(timeByMinute);
            tv_age.setText(showage + "");
            tv_name.setText(person.originator.nickName);
            //设置用户头像
            //设置男女图片
            if (person.originator.gender == 0) {
                // Gender 0 takes the female icon, colour and placeholder; every other value, not
                // only 1, takes the male ones.
                iv_gender.setImageResource(R.drawable.ic_home_sex_female);
                tv_age.setTextColor(getContext().getResources().getColor(R.color.text_filter_five_color));
                Glide.with(getContext()).load(person.originator.userIcon).placeholder(R.drawable.woman_error)
                        .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 1)).into(filter_user_logo_two);
            } else {
                iv_gender.setImageResource(R.drawable.ic_home_sex_man);
                tv_age.setTextColor(getContext().getResources().getColor(R.color.blue_light));
                Glide.with(getContext()).load(person.originator.userIcon).placeholder(R.drawable.man_error)
                        .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext(), 1)).into(filter_user_logo_two);
            }
            if (person.originator.memberFlag == 1) {
                filter_user_logo_two2.setVisibility(View.VISIBLE);
            } else {
                filter_user_logo_two2.setVisibility(View.GONE);
            }
        }
        tv_watch_movie.setMaxEms(10);
        // Formats with two decimals in the default locale, so a distance of 3.456 is shown as
        // "3.46km".
        String distanceStr = String.format("%.2f", person.distance);
        tv_distance.setText(distanceStr + "km");
        //多人单人都有
        tv_watch_movie.setText(person.title);
        if (TextUtils.isEmpty(person.remark)) {
            ll_beizhu.setVisibility(View.GONE);
        } else {
            ll_beizhu.setVisibility(View.GONE);
            tv_has_car.setText(person.remark);
        }

        //多人活动
        if (!TextUtils.isEmpty(type) && type.equals("many")) {
            // Multi-person layout: the numbered rows ll_1, ll_2 and ll_4 that the single-person
            // layout uses are hidden here, so a reused row does not show them.
            MMLog.e("222222222222222222222");
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            ll_4.setVisibility(View.GONE);
            if (person.voiceSeconds > 0) {
                ll_voice.setVisibility(View.GONE);
                tv_voice.setText("[语音" + person.voiceSeconds + "'']");
            } else {
                ll_voice.setVisibility(View.GONE);
            }

            //参与人数：
            if (person.attenders > 1) {
                // Example: attenders 4 with both gender counts 0 gives "参与人数: 不限男女 4人"; two men
                // and two women give "参与人数: 2男2女".
                ll_person_number.setVisibility(View.VISIBLE);
                if (person.attendersFemale == 0 && person.attendersMale == 0) {

                    tv_person_number.setText("参与人数: 不限男女 " + person.attenders + "人");
                } else {
                    tv_person_number.setText("参与人数: " + person.attendersMale + "男" + person.attendersFemale + "女");
                }
            } else {
                ll_person_number.setVisibility(View.GONE);
            }
            // Gson returns null for a null extInfo, and setViewVisible then hides ll_3.
            String jsonStr = person.extInfo;
            Gson gson2 = new Gson();
            ResponseMarrigeBean responseLikeBean = gson2.fromJson(jsonStr, ResponseMarrigeBean.class);
            setViewVisible(person, responseLikeBean);
            // The address row is shown only when onlineFlag is 2.
            if (person.onlineFlag == 2) {
                ll_person_address.setVisibility(View.VISIBLE);
                tv_person_address.setText("地点: " + person.address);
            } else {
                ll_person_address.setVisibility(View.GONE);
            }
            // dateType picks the date text: 1 hides the row, 2 and 11 to 14 show fixed phrases, 3
            // formats activityDate, and any other value hides the row. The line after this block
            // that handles attenders > 1 sets the date text again from activityDate.
            if (person.dateType == 1) {
                tv_date.setText("不限时间");
                ll_date.setVisibility(View.GONE);
            } else if (person.dateType == 2) {
                tv_date.setText("平时周末");
                ll_date.setVisibility(View.VISIBLE);
            } else if (person.dateType == 3) {
                if (person.attenders > 1) {
                    tv_date.setText(CalendarUtils.getYMDHMStr(person.activityDate));
                } else {
                    tv_date.setText(CalendarUtils.getYMDHMStr2(person.activityDate));
                }
                ll_date.setVisibility(View.VISIBLE);
            } else if (person.dateType == 11) {
                tv_date.setText("近期出发");
                ll_date.setVisibility(View.VISIBLE);
            } else if (person.dateType == 12) {
                tv_date.setText("某个周末");
                ll_date.setVisibility(View.VISIBLE);
            } else if (person.dateType == 13) {
                tv_date.setText("可商议");
                ll_date.setVisibility(View.VISIBLE);
            } else if (person.dateType == 14) {
                tv_date.setText("说走就走");
                ll_date.setVisibility(View.VISIBLE);
            } else {
                ll_date.setVisibility(View.GONE);
            }
        } else {
            // Not the multi-person layout: these three rows belong only to that layout and are
            // hidden so a reused row does not carry them over.
            ll_voice.setVisibility(View.GONE);
            ll_person_level.setVisibility(View.GONE);
            ll_person_address.setVisibility(View.GONE);
        }
        //单人活动
        if (!TextUtils.isEmpty(type) && type.equals("one")) {
            // Single-person layout: the multi-person rows are hidden first, then setDataTv fills
            // ll_1, ll_2 and ll_4, and setViewVisible fills ll_3 from extInfo.
            MMLog.e("1111111111111111111111");
            //活动日期
            ll_event_marrige_when.setVisibility(View.GONE);
            ll_event_marrige_occp.setVisibility(View.GONE);
            ll_event_marrige_height.setVisibility(View.GONE);
            ll_person_number.setVisibility(View.GONE);
            ll_voice.setVisibility(View.GONE);
            ll_date.setVisibility(View.GONE);
            ll_event_address.setVisibility(View.GONE);
            ll_beizhu.setVisibility(View.GONE);
            String jsonStr = person.extInfo;
            Gson gson2 = new Gson();
            ResponseMarrigeBean responseLikeBean = gson2.fromJson(jsonStr, ResponseMarrigeBean.class);
            setDataTv(person);
            setViewVisible(person, responseLikeBean);
        }
        // The counters are set on every bind, since a reused row would otherwise keep the previous
        // event's numbers.
        likeView.setLikeCount(person.praiseCount);
        likeView.setHasLike(person.hasPraise);
        commentTv.setText("" + person.readCount);
        commentCountTv.setText(person.commentCount + "");
        // Liking needs a login token: with an empty token the like view is disabled, and the check
        // is repeated on every bind because login state can change between binds.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            likeView.setEnabled(false);
        } else {
            likeView.setEnabled(true);
        }
        // The listener is replaced on every bind so that it captures the event now shown, not the
        // one the row held before.
        likeView.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean like) {
                // A like is reported as status 1 and an unlike as 0, together with the event id
                // and the whole event.
                closeActivity.clickLike(person.id, like ? 1 : 0, person);
            }
        });


        //参与有礼：0代表没有，1代表有
        if (person.paymentFlag == 0) {
            // For every listed paymentFlag value (0 to 3, 10 to 14, 21 to 24) the label depends
            // only on presentFlag: 0 clears it, and any other value shows "参与有礼".
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 1) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 2) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 3) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 10) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 11) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 12) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 13) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 14) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 21) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 22) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 23) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.paymentFlag == 24) {
            if (person.presentFlag == 0) {
                tv_event_person_number.setText("");
            } else {
                tv_event_person_number.setText("参与有礼");
            }
        } else if (person.categoryId == 30) {
            tv_event_person_number.setText("");

        }
        // Category 30 fills the when, occupation and height rows from extInfo; for example, height
        // 170 and weight 60 give "170cm·60kg". If extInfo parses to null these rows are hidden,
        // and in both cases the gift label is cleared.
        if (person.categoryId == 30) {
            String jsonStr = person.extInfo;
            Gson gson2 = new Gson();
            ResponseMarrigeBean responseLikeBean = gson2.fromJson(jsonStr, ResponseMarrigeBean.class);
            if (responseLikeBean != null) {
                tv_event_marrige_when.setText(responseLikeBean.when);
                tv_event_marrige_occp.setText(responseLikeBean.occupation);
                tv_event_marrige_height.setText(responseLikeBean.height + "cm·" + responseLikeBean.weight + "kg");
                ll_event_marrige_when.setVisibility(View.VISIBLE);
                ll_event_marrige_occp.setVisibility(View.VISIBLE);
                ll_event_marrige_height.setVisibility(View.VISIBLE);
            } else {
                ll_event_marrige_when.setVisibility(View.GONE);
                ll_event_marrige_occp.setVisibility(View.GONE);
                ll_event_marrige_height.setVisibility(View.GONE);
            }
            tv_event_person_number.setText("");
        } else if (person.categoryId == 25) {
            String jsonStr = person.extInfo;
            Gson gson2 = new Gson();
            ResponseMarrigeBean responseLikeBean = gson2.fromJson(jsonStr, ResponseMarrigeBean.class);
            if (person.activityDate != 0) {
                tv_date.setText(CalendarUtils.getYMDHMStr(person.activityDate));
                ll_date.setVisibility(View.VISIBLE);
            } else {
                ll_date.setVisibility(View.GONE);
            }
            ll_event_marrige_occp.setVisibility(View.GONE);

        } else {
            // All other categories hide the three ext rows, which undoes anything a reused row had
            // shown for category 30.
            ll_event_marrige_when.setVisibility(View.GONE);
            ll_event_marrige_occp.setVisibility(View.GONE);
            ll_event_marrige_height.setVisibility(View.GONE);
        }
        // Runs last, so for any multi-person event it replaces the gift label with "多人活动" and
        // shows the formatted activityDate, whatever dateType or category set before.
        if (person.attenders > 1) {
            tv_event_person_number.setText("多人活动");
            tv_date.setText(CalendarUtils.getYMDHMStr(person.activityDate));
            ll_date.setVisibility(View.VISIBLE);
        }
        // The click listener is rebound each time for the same reason as the like listener: it
        // must carry the current event.
        mTwoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in gets a one-button dialog; pressing OK opens the
                // welcome screen and asks the host to close.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    new SingleButtonDialog.Builder(getContext()).setMessage("赶快来和志趣相投的小伙伴\n一起玩耍吧").setOkButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginWelcomActivity.launch(getContext());
                            closeActivity.close();
                        }
                    }).create().show();
                } else {
                    // The category name from the local database becomes the detail screen's title,
                    // and "活动" is used when no Hobby has that id.
                    Hobby hoobyById = DaoUtils.getHoobyById(person.categoryId);
                    // The same attenders > 1 test that set type also chooses which detail screen
                    // opens. A null originator, which the bind above allows, falls back to the
                    // event's userId.
                    String originatorId = person.originator == null ? person.userId : person.originator.userId;
                    if (person.attenders > 1) {
                        ManyPersonSignUpDetailActivity.launch(getContext(), person.userId, person.id + "", hoobyById == null ? "活动" : hoobyById.getName(), originatorId);
                    } else {
                        SinglePersonWomanTravelDetailActivity.launch(getContext(), person.userId, person.id + "", hoobyById == null ? "活动" : hoobyById.getName(), originatorId);
                    }
                    // The host is told about the click after the detail screen has been started,
                    // with the item's position in the data list.
                    closeActivity.itemClick(getDataPosition(), person);
                }
            }
        });
    }

    /**
     * Fills the single-person rows: ll_1 holds the date, ll_2 the invitee gender and ll_4 the
     * place. ll_3 is left to setViewVisible.
     */
    public void setDataTv(final ResponseClassifyEventsBean person) {
        //日期
        if (person.dateType == 1) {
            // Uses the same dateType mapping as the multi-person tv_date block, with dateType 1
            // and unknown values hiding the row.
            tv_1.setText("不限时间");
            ll_1.setVisibility(View.GONE);
        } else if (person.dateType == 2) {
            tv_1.setText("平时周末");
            ll_1.setVisibility(View.VISIBLE);
        } else if (person.dateType == 3) {
            if (person.attenders > 1) {
                tv_1.setText(CalendarUtils.getYMDHMStr(person.activityDate));
            } else {
                tv_1.setText(CalendarUtils.getYMDHMStr2(person.activityDate));
            }
            ll_1.setVisibility(View.VISIBLE);
        } else if (person.dateType == 11) {
            tv_1.setText("近期出发");
            ll_1.setVisibility(View.VISIBLE);
        } else if (person.dateType == 12) {
            tv_1.setText("某个周末");
            ll_1.setVisibility(View.VISIBLE);
        } else if (person.dateType == 13) {
            tv_1.setText("可商议");
            ll_1.setVisibility(View.VISIBLE);
        } else if (person.dateType == 14) {
            tv_1.setText("说走就走");
            ll_1.setVisibility(View.VISIBLE);
        } else {
            ll_1.setVisibility(View.GONE);
        }

        //邀约对象
        if (person.attendersMale == 1) {
            // attendersMale is checked first, so an event with both counts at 1 shows the men-only
            // text, and any other combination reads "不限男女". ll_2 is shown in every case.
            tv_2.setText("邀约对象: 仅限男士");
        } else if (person.attendersFemale == 1) {
            tv_2.setText("邀约对象: 仅限女士");
        } else {
            tv_2.setText("邀约对象: 不限男女");
        }
        ll_2.setVisibility(View.VISIBLE);
        //地点
        if (!ValidatesUtil.isEmpty(person.address)) {
            // An address that contains "不限地点" anywhere hides the place row, just as an empty
            // address does; any other address is shown with the "地点: " prefix.
            if (person.address.contains("不限地点")) {
                ll_4.setVisibility(View.GONE);
            } else {
                tv_4.setText("地点: " + person.address);
                ll_4.setVisibility(View.VISIBLE);
            }
        } else {
            ll_4.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses by categoryId which extInfo field fills ll_3, and hides ll_3 when the parsed bean is
     * null, the field is empty, or the category is not listed.
     */
    private void setViewVisible(final ResponseClassifyEventsBean person, ResponseMarrigeBean responseMarrigeBean) {

        if (!ValidatesUtil.isNull(responseMarrigeBean)) {
            MMLog.e("categoryId: " + person.categoryId);
            switch (person.categoryId) {
                case 83:
                    //驾龄
                    if (!ValidatesUtil.isEmpty(responseMarrigeBean.driverAge)) {

                        // Category 83 shows the driving-age field, for example "驾龄: " followed by
                        // the stored text.
                        tv_3.setText("驾龄: " + responseMarrigeBean.driverAge);
                        ll_3.setVisibility(View.VISIBLE);
                    } else {
                        ll_3.setVisibility(View.GONE);
                    }
                    break;
                case 29:
                case 36:
                case 87:
                case 35:
                case 24:
                    // These five categories share the self-rated skill level field.
                    if (!ValidatesUtil.isEmpty(responseMarrigeBean.level)) {
                        tv_3.setText("自身水平: " + responseMarrigeBean.level);
                        ll_3.setVisibility(View.VISIBLE);
                    } else {
                        ll_3.setVisibility(View.GONE);
                    }
                    break;
                // Category 25 shows the travel method.
                case 25:
                    if (!ValidatesUtil.isEmpty(responseMarrigeBean.method)) {
                        tv_3.setText("出行方式: " + responseMarrigeBean.method);
                        ll_3.setVisibility(View.VISIBLE);
                    } else {
                        ll_3.setVisibility(View.GONE);
                    }
                    break;
                case 21://PET
                    if (!ValidatesUtil.isEmpty(responseMarrigeBean.petGender)) {
                        tv_3.setText("宠物性别: " + responseMarrigeBean.petGender);
                        ll_3.setVisibility(View.VISIBLE);
                    } else {
                        ll_3.setVisibility(View.GONE);
                    }
                    break;
                // Category 26 never shows ll_3.
                case 26:
                    ll_3.setVisibility(View.GONE);
                    break;
                case 22://电影
                    //电影名称
                    if (!ValidatesUtil.isEmpty(responseMarrigeBean.filmName) && !ValidatesUtil.isEmpty(responseMarrigeBean.points)) {

                        // Both filmName and points must be non-empty for the row to appear, but
                        // only points is displayed.
                        tv_3.setText("电影评分" + responseMarrigeBean.points);
                        ll_3.setVisibility(View.VISIBLE);
                    } else {
                        ll_3.setVisibility(View.GONE);
                    }
                    break;
                case 34:
                    //书籍类型
                    if (!ValidatesUtil.isEmpty(responseMarrigeBean.bookType)) {

                        tv_3.setText("书籍类型: " + responseMarrigeBean.bookType);
                        ll_3.setVisibility(View.VISIBLE);
                    } else {
                        ll_3.setVisibility(View.GONE);
                    }
                    break;
                case 33://展览演出
                    //演出名称
                    if (!ValidatesUtil.isEmpty(responseMarrigeBean.showTitle)) {

                        // The show title is displayed as it is, without a label prefix.
                        tv_3.setText(responseMarrigeBean.showTitle);
                        ll_3.setVisibility(View.VISIBLE);
                    } else {
                        ll_3.setVisibility(View.GONE);
                    }
                    break;
                default:
                    ll_3.setVisibility(View.GONE);
                    break;
            }
        } else {
            ll_3.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the screen hosting the list. close is called after the login prompt sends the
     * user to the welcome screen, itemClick after a detail screen opens, and clickLike on every
     * like toggle with likeStatus 1 or 0.
     */
    public interface CloseActivity {
        void close();

        void itemClick(int position, ResponseClassifyEventsBean person);

        void clickLike(int id, int likeStatus, ResponseClassifyEventsBean person);
    }


}
