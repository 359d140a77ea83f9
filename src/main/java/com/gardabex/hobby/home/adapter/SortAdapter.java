/*
 * A ListView adapter that draws VisiterBean users in adapter_friends_item rows. The type value
 * switches the row style. Type 1 shows alphabetical letter headers and a message button in 65dp
 * rows. Other types show a separator in 84dp rows, plus last-use time, intro and a follow button
 * driven by relationType. Row height and the type-dependent visibility are set once, when a view
 * is inflated. Each later bind refills the user fields and listeners. Row and follow taps go to
 * OnItemClickCallBack, and the message button opens MyMessageActivity directly.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.minevan.base.utils.TimeUtil;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.VisiterBean;
import com.gardabex.hobby.information.activity.MyMessageActivity;
import com.gardabex.hobby.utils.DateUtils;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.videoeditor.utils.DensityUtils;
import com.gardabex.hobby.widget.CircleImageView;

import java.util.List;

/**
 * 新的好友列表排序
 */
public class SortAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Must be non-null: getCount and getView dereference it without checks.
	 */
	private List<VisiterBean> list = null;
	/**
	 * 1 selects the letter-grouped style, 4 hides the time label, and other values show it when
	 * present.
	 */
	private int type = 0;

	/**
	 * The click callback is stored once here and never replaced.
	 */
	public SortAdapter(Context mContext, List<VisiterBean> list,int type,OnItemClickCallBack clickCallBack) {
		this.mContext = mContext;
		this.list = list;
		this.type = type;
		this.callBack = clickCallBack;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 */
	public void setDatas(List<VisiterBean> list,int type) {
		this.list = list;
		this.type = type;
		// Rebinds every visible row, but views inflated under the old type keep that type's height
		// and visibility setup.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable across data changes.
		return position;
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		final VisiterBean visiterBean = list.get(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			//实例化布局文件
			view = LayoutInflater.from(mContext).inflate(R.layout.adapter_friends_item, null);
			//实例化控件
			viewHolder.firstLetter = (TextView) view.findViewById(R.id.firstLetter);
			viewHolder.profile_age = (TextView) view.findViewById(R.id.profile_age);
			viewHolder.profile_level  = (ImageView) view.findViewById(R.id.profile_level);
			viewHolder.profile_name= (TextView) view.findViewById(R.id.profile_name);
			viewHolder.icon = (CircleImageView) view.findViewById(R.id.icon);
			viewHolder.vip_icon = (ImageView) view.findViewById(R.id.vip_icon);
			viewHolder.iv_age = (ImageView) view.findViewById(R.id.iv_age);
			viewHolder.rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
			viewHolder.xian_ = (TextView) view.findViewById(R.id.xian_);
			viewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
			viewHolder.btn_img = (ImageView) view.findViewById(R.id.btn_img);
			viewHolder.btn_img_msg = (ImageView) view.findViewById(R.id.btn_img_msg);
			// This branch runs only when a new view is inflated, so a recycled view keeps the type
			// it was created under.
			if(type == 1){
				viewHolder.btn_img_msg.setVisibility(View.VISIBLE);
				viewHolder.firstLetter.setVisibility(View.VISIBLE);
				viewHolder.xian_.setVisibility(View.GONE);
				// The cast requires rl_item's parent in the layout to be a LinearLayout.
				LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) viewHolder.rl_item.getLayoutParams(); //取控件当前的布局参数
				// Converts 65dp to pixels; at density 2.0 the row becomes 130px tall.
				linearParams.height = DensityUtils.dp2px(mContext, 65);// 强制设置控件的高度
				viewHolder.rl_item.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
			}else{
				viewHolder.btn_img_msg.setVisibility(View.GONE);
				viewHolder.firstLetter.setVisibility(View.GONE);
				viewHolder.xian_.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) viewHolder.rl_item.getLayoutParams(); //取控件当前的布局参数
				// 84dp here, for example 168px at density 2.0.
				linearParams.height = DensityUtils.dp2px(mContext, 84);// 强制设置控件的高度
				viewHolder.rl_item.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
			}
			//设置标记
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		if(type == 1){
			String catalog = list.get(position).getFirstLetter();
			// 只在该首字母的第一项显示分组字母
			if (position == getPositionForSection(catalog)) {
				viewHolder.firstLetter.setVisibility(View.VISIBLE);
				viewHolder.firstLetter.setText(visiterBean.getFirstLetter().toUpperCase());
			} else {
				viewHolder.firstLetter.setVisibility(View.GONE);
			}
		}

		viewHolder.profile_name.setText(visiterBean.getNickName());
		// Gender 1 gets the male placeholder, icon and blue age text; every other value gets the
		// female set.
		if(visiterBean.getGender() == 1){
			if (!ValidatesUtil.isEmpty(visiterBean.getUserIcon())) {
				Glide.with(mContext)
					 .load(visiterBean.getUserIcon() + "?x-oss-process=image/resize,m_lfit,h_80,w_80")
					 .error(R.drawable.ic_photo_moren_man_circle)
					 .diskCacheStrategy(DiskCacheStrategy.RESULT)
					 .thumbnail(0.1f)
					 .into(viewHolder.icon);
			} else {
				// Without an icon URL the placeholder is set directly so a recycled row drops the
				// previous user's picture.
				viewHolder.icon.setImageResource(R.drawable.ic_photo_moren_man_circle);
			}
			viewHolder.iv_age.setImageResource(R.drawable.ic_home_sex_man);
			viewHolder.profile_age.setTextColor(mContext.getResources().getColor(R.color.blue_color));
		}else{
			if (!ValidatesUtil.isEmpty(visiterBean.getUserIcon())) {
				Glide.with(mContext)
					 .load(visiterBean.getUserIcon() + "?x-oss-process=image/resize,m_lfit,h_80,w_80")
					 .error(R.drawable.ic_photo_moren_woman_circle)
					 .diskCacheStrategy(DiskCacheStrategy.RESULT)
					 .thumbnail(0.1f)
					 .into(viewHolder.icon);
			} else {
				viewHolder.icon.setImageResource(R.drawable.ic_photo_moren_woman_circle);
			}
			viewHolder.iv_age.setImageResource(R.drawable.ic_home_sex_female);
			viewHolder.profile_age.setTextColor(mContext.getResources().getColor(R.color.text_filter_five_color));
		}
		// A null birthday clears the age text of the reused row.
		if (!ValidatesUtil.isNull(visiterBean.getBirthday())) {
			// The birthday is formatted and re-parsed with the "yy-MM-dd" pattern before DateUtils
			// computes the age.
			viewHolder.profile_age.setText(DateUtils.getAge(DateUtils.parseDate(DateUtils.formatDate(visiterBean.getBirthday()), "yy-MM-dd")) + "");
		} else {
			viewHolder.profile_age.setText("");
		}
		if(visiterBean.getMemberFlag() == 1){
			viewHolder.vip_icon.setVisibility(View.VISIBLE);
		}else{
			viewHolder.vip_icon.setVisibility(View.GONE);
		}
		// Levels 0 to 8 map to v_0 to v_8; other values keep the recycled row's previous image.
		switch (visiterBean.getLevel()) {
			case 0:
				viewHolder.profile_level.setImageResource(R.drawable.v_0);
				break;
			case 1:
				viewHolder.profile_level.setImageResource(R.drawable.v_1);
				break;
			case 2:
				viewHolder.profile_level.setImageResource(R.drawable.v_2);
				break;
			case 3:
				viewHolder.profile_level.setImageResource(R.drawable.v_3);
				break;
			case 4:
				viewHolder.profile_level.setImageResource(R.drawable.v_4);
				break;
			case 5:
				viewHolder.profile_level.setImageResource(R.drawable.v_5);
				break;
			case 6:
				viewHolder.profile_level.setImageResource(R.drawable.v_6);
				break;
			case 7:
				viewHolder.profile_level.setImageResource(R.drawable.v_7);
				break;
			case 8:
				viewHolder.profile_level.setImageResource(R.drawable.v_8);
				break;
		}
		if (visiterBean.getLevel() == 0) {
			viewHolder.profile_level.setVisibility(View.GONE);
		} else {
			viewHolder.profile_level.setVisibility(View.VISIBLE);
		}
		// Time, intro and the follow button are filled only for non-letter styles; type 1 leaves
		// them as inflated.
		if(type != 1){
			if(type == 4){
				viewHolder.tv_time.setVisibility(View.GONE);
			}else{
				// A null last-use time hides the time view of a reused row.
				if(!ValidatesUtil.isNull(visiterBean.getLastUseTime())){
					viewHolder.tv_time.setVisibility(View.VISIBLE);
					viewHolder.tv_time.setText(TimeUtil.changeTime(visiterBean.getLastUseTime()));
				}else{
					viewHolder.tv_time.setVisibility(View.GONE);
				}
			}

			if(ValidatesUtil.isEmpty(visiterBean.getIntro())){
				viewHolder.tv_desc.setVisibility(View.GONE);
			}else{
				viewHolder.tv_desc.setText(visiterBean.getIntro());
				viewHolder.tv_desc.setVisibility(View.VISIBLE);
			}
			viewHolder.btn_img.setVisibility(View.VISIBLE);
			// 复用的条目可能还带着上一个用户的关注点击事件
			viewHolder.btn_img.setOnClickListener(null);
			// Relation 1 and 3 show static icons, 0 and 2 show the follow icon with a tap handler,
			// and any other value keeps the old image with no handler.
			if(visiterBean.getRelationType() == 1){
				viewHolder.btn_img.setImageResource(R.drawable.ic_friends_already_focus);
			}else if(visiterBean.getRelationType() == 2 || visiterBean.getRelationType() == 0){
				viewHolder.btn_img.setImageResource(R.drawable.ic_friends_to_focus);
				viewHolder.btn_img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						callBack.onFocusClickLisener(visiterBean);
					}
				});
			}else if(visiterBean.getRelationType() == 3){
				viewHolder.btn_img.setImageResource(R.drawable.ic_friends_together_focus);
			}
		}
		// Rebuilt on every bind so the tap reports the user currently shown, not the one the view
		// first held.
		viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onItemClickLisener(visiterBean);
			}
		});
		// Attached for every type, though the button is only visible in type 1 rows.
		viewHolder.btn_img_msg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyMessageActivity.launch(mContext,visiterBean.getUserId(),visiterBean.getNickName());

			}
		});
		return view;
	}

	/**
	 * Caches the row's child views in the view tag so recycled rows skip findViewById.
	 */
	static final class ViewHolder{
		TextView firstLetter;
		TextView profile_age;
		ImageView profile_level;
		TextView profile_name;
		CircleImageView icon;
		ImageView vip_icon;
		ImageView iv_age;
		RelativeLayout rl_item;
		TextView xian_;
		TextView tv_time;
		TextView tv_desc;
		ImageView btn_img;
		ImageView btn_img_msg;
	}

	/**
	 * 返回首字母与catalog相同的第一项的位置，没有则返回-1
	 */
	public int getPositionForSection(String catalog) {
		// Linear scan, case-insensitive, run once per type-1 row bind; a later match for the same
		// letter is never returned.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getFirstLetter();
			if (catalog.equalsIgnoreCase(sortStr)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Invoked from click handlers without a null check.
	 */
	private OnItemClickCallBack callBack;
	/**
	 * Each method receives the bean of the row that was tapped.
	 */
	public interface OnItemClickCallBack{
		void onItemClickLisener(VisiterBean visiterBean);
		void onFocusClickLisener(VisiterBean visiterBean);
	}

}
