/*
 * Binds an event summary into a row of a classified-events list. The row label numbers events from
 * one by adapter position. A group marker appears when there is more than one attender. The small
 * category icon is found by matching the event's categoryId against the hobby list given at
 * construction, then comparing that hobby's name with fixed category names. A tap looks the
 * category up again through DaoUtils and opens either the multi-person sign-up detail or the
 * single-person detail screen, passing the category name as the screen title.
 */
package com.gardabex.hobby.event.adapter.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.event.activity.ManyPersonSignUpDetailActivity;
import com.gardabex.hobby.event.activity.SinglePersonWomanTravelDetailActivity;
import com.gardabex.hobby.event.bean.ResponseClassifyEventsBean;

import java.util.List;

public class EventManagerViewHolder extends BaseViewHolder<ResponseClassifyEventsBean> {

    private TextView tv_event_manager_name;
    private TextView tv_title;
    private ImageView iv_event_small;
    private ImageView iv_many_event;
    private RelativeLayout rl_master;
    /**
     * Hobby categories handed in by the adapter and read on every bind to turn categoryId into an
     * icon, so the list must not be null when setData runs.
     */
    private List<Hobby> hobbyList;

    public EventManagerViewHolder(ViewGroup parent, List<Hobby> hobbyList) {
        super(parent, R.layout.item_event_manager);
        this.hobbyList = hobbyList;
        rl_master = $(R.id.rl_master);
        tv_event_manager_name = $(R.id.tv_event_manager_name);
        iv_event_small = $(R.id.iv_event_small);
        tv_title = $(R.id.tv_title);
        iv_many_event = $(R.id.iv_many_event);

    }

    @Override
    public void setData(final ResponseClassifyEventsBean person) {
        Log.i("ViewHolder", "position" + getDataPosition());
        // Label is one-based: data position 0 shows 活动·1 and position 4 shows 活动·5.
        tv_event_manager_name.setText("活动·" + (getDataPosition() + 1));
        tv_title.setText(person.title);
        // More than one attender marks a group event, and the same threshold later decides which
        // detail screen a tap opens.
        if (person.attenders > 1) {
            iv_many_event.setVisibility(View.VISIBLE);
        } else {
            iv_many_event.setVisibility(View.GONE);
        }
        // Every hobby is checked. If none has a matching id, the icon is not reset and a recycled
        // row keeps the previous event's icon; if several match, the last match sets it.
        for (int i = 0; i < hobbyList.size(); i++) {
            Hobby hobby = hobbyList.get(i);
            if (hobby.getId() == person.categoryId) {
                // Names are compared as exact strings, and a matched hobby whose name is not among
                // them gets other_small.
                if (hobby.getName().equals("运动")) {
                    iv_event_small.setBackgroundResource(R.drawable.sport_small);
                } else if (hobby.getName().equals("阅读")) {
                    iv_event_small.setBackgroundResource(R.drawable.read_small);

                } else if (hobby.getName().equals("娱乐")) {
                    iv_event_small.setBackgroundResource(R.drawable.yule_small);
                } else if (hobby.getName().equals("美食")) {
                    iv_event_small.setBackgroundResource(R.drawable.food_small);
                } else if (hobby.getName().equals("音乐")) {
                    iv_event_small.setBackgroundResource(R.drawable.music_small);
                } else if (hobby.getName().equals("艺术")) {
                    iv_event_small.setBackgroundResource(R.drawable.yishu_small);
                } else if (hobby.getName().equals("相亲")) {
                    iv_event_small.setBackgroundResource(R.drawable.xiangqin_small);
                } else if (hobby.getName().equals("手游")) {
                    iv_event_small.setBackgroundResource(R.drawable.shouyou_small);
                } else if (hobby.getName().equals("亲子")) {
                    iv_event_small.setBackgroundResource(R.drawable.qinzi_small);
                } else if (hobby.getName().equals("桌游")) {
                    iv_event_small.setBackgroundResource(R.drawable.zhuoyou_small);
                } else if (hobby.getName().equals("汽车")) {
                    iv_event_small.setBackgroundResource(R.drawable.car_small);
                } else if (hobby.getName().equals("美食")) {
                    iv_event_small.setBackgroundResource(R.drawable.food_small);
                } else if (hobby.getName().equals("旅行")) {
                    iv_event_small.setBackgroundResource(R.drawable.travel_small);
                } else if (hobby.getName().equals("端游")) {
                    iv_event_small.setBackgroundResource(R.drawable.duanyou_small);
                } else if (hobby.getName().equals("动漫")) {
                    iv_event_small.setBackgroundResource(R.drawable.dongman_small);
                } else if (hobby.getName().equals("电影")) {
                    iv_event_small.setBackgroundResource(R.drawable.movie_small);
                } else if (hobby.getName().equals("宠物")) {
                    iv_event_small.setBackgroundResource(R.drawable.pet_small);
                } else {
                    iv_event_small.setBackgroundResource(R.drawable.other_small);
                }
            }
        }
        // A fresh listener is set on each bind and replaces the one from the previously shown
        // item, so the captured event is always the one on screen.
        rl_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is read from the database at tap time instead of from hobbyList,
                // and the title falls back to 活动 when no hobby is found.
                Hobby hoobyById = DaoUtils.getHoobyById(person.categoryId);
                if (person.attenders > 1) {
                    // Group events pass the originator's IM account, or an empty string when the
                    // event has no originator.
                    ManyPersonSignUpDetailActivity.launch(getContext(), person.userId, person.id + "", hoobyById == null ? "活动" : hoobyById.getName(),
                            person.originator == null ? "" : person.originator.imAccid);
                } else {
                    // Single events pass the originator's user id, falling back to the event's own
                    // userId, and also hand over the whole event object.
                    SinglePersonWomanTravelDetailActivity.launch(getContext(), person.userId, person.id + "", hoobyById == null ? "活动" : hoobyById.getName(),
                            person.originator == null ? person.userId : person.originator.userId, person);
                }
            }
        });

    }
}
