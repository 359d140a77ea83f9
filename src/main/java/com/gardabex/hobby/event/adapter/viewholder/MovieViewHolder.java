/*
 * Binds a currently playing movie into a card showing title, story, an optional subheading, a
 * score split into whole and fractional parts, and a poster loaded with Glide. Tapping the card
 * builds a SelectMovieBean from the movie and posts it on the default EventBus, so any registered
 * subscriber receives the choice. Tapping the poster instead builds a MovieInfoBean and opens
 * EventMovieInfoActivity. Both beans copy the same movie fields, with stars and types turned to
 * text by toString.
 */
package com.gardabex.hobby.event.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.gardabex.hobby.R;
import com.gardabex.hobby.event.activity.EventMovieInfoActivity;
import com.gardabex.hobby.event.bean.MovieBean;
import com.gardabex.hobby.event.bean.MovieInfoBean;
import com.gardabex.hobby.event.bean.SelectMovieBean;

import org.greenrobot.eventbus.EventBus;

public class MovieViewHolder extends BaseViewHolder<MovieBean.PlayingEntity> {


    private RelativeLayout belowRl;
    /**
     * Taken from the parent at construction and used as the Glide context for the poster.
     */
    private Context mContext;
    private TextView intTv;
    private TextView floatTv;
    private TextView tvMovieName;
    private TextView tvMovieContent;
    private TextView tvMoviePublish;

    private RelativeLayout mOneCard;
    private ImageView eventCover;
    private LinearLayout ll_score;

    /**
     * 电影的条目
     */
    public MovieViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_movie);
        mContext = parent.getContext();
        mOneCard = $(R.id.card_one);
        tvMovieName = $(R.id.tv_movie_name);
        tvMovieContent = $(R.id.tv_movie_content);
        tvMoviePublish = $(R.id.tv_movie_publish);
        intTv = $(R.id.int_tv);
        floatTv = $(R.id.float_tv);
        eventCover = $(R.id.event_cover);
        ll_score = $(R.id.ll_score);

    }

    @Override
    public void setData(final MovieBean.PlayingEntity person) {
        Log.i("ViewHolder", "position" + getDataPosition());
        tvMovieName.setText(person.title);
        tvMovieContent.setText(person.story);
        // INVISIBLE rather than GONE keeps the subheading's space, so cards with and without one
        // keep the same layout.
        if (TextUtils.isEmpty(person.subHead)) {
            tvMoviePublish.setVisibility(View.INVISIBLE);
        } else {
            tvMoviePublish.setVisibility(View.VISIBLE);
            tvMoviePublish.setText(person.subHead);
        }
        // Grade is split at its decimal point. For example, "8.5" shows "8" in intTv and
        // ".5" in floatTv, and a grade without a point shows whole in intTv.
        if (!TextUtils.isEmpty(person.grade)) {
            ll_score.setVisibility(View.VISIBLE);
            int dot = person.grade.indexOf('.');
            intTv.setText(dot < 0 ? person.grade : person.grade.substring(0, dot));
            floatTv.setText(dot < 0 ? "" : person.grade.substring(dot));
        } else {
            // A missing grade hides the score block but keeps its room, in line with the
            // subheading.
            ll_score.setVisibility(View.INVISIBLE);
        }
        // The poster URL comes straight from person.icon with no placeholder, so the previous
        // poster may show until the new one arrives.
        Glide.with(mContext).load(person.icon).into(eventCover);
        // Both listeners are replaced on every bind, so the captured movie always matches the row
        // on screen.
        mOneCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // name and movieImg hold the same title and icon as filmName and filmPic, so
                // subscribers reading either pair get the same values.
                SelectMovieBean selectMovieBean = new SelectMovieBean();
                selectMovieBean.name = person.title;
                selectMovieBean.movieImg = person.icon;
                //组合电影对象
                selectMovieBean.filmName = person.title;
                selectMovieBean.filmPic = person.icon;
                selectMovieBean.points = person.grade;
                selectMovieBean.director = person.director;
                selectMovieBean.actor = person.stars.toString();
                selectMovieBean.showDate = person.playDate;
                selectMovieBean.filmType = person.types.toString();
                selectMovieBean.desc = person.story;

                // Goes to SelectMovieBean subscribers on the default bus; the holder neither
                // registers itself nor waits for a reply.
                EventBus.getDefault().post(selectMovieBean);
            }
        });

        eventCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转至电影详情的界面
                MovieInfoBean movieInfoBean = new MovieInfoBean();
                movieInfoBean.filmName = person.title;
                movieInfoBean.filmPic = person.icon;
                movieInfoBean.points = person.grade;
                movieInfoBean.director = person.director;
                movieInfoBean.actor = person.stars.toString();
                movieInfoBean.showDate = person.playDate;
                movieInfoBean.filmType = person.types.toString();
                movieInfoBean.desc = person.story;

                // The detail screen gets the same fields the card tap posts, except the duplicate
                // name and movieImg pair.
                EventMovieInfoActivity.launch(getContext(), movieInfoBean, 1);
            }
        });

    }

    @OnClick({R.id.belowTvTwo, R.id.tvOne, R.id.left_ll, R.id.new_paper, R.id.card_one, R.id.belowTvOne})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.belowTvOne:

                break;
            case R.id.belowTvTwo:

                break;
            case R.id.tvOne:

                break;
            case R.id.left_ll:

                break;
            case R.id.new_paper:

                break;
            case R.id.card_one:

                break;
        }

    }

}
