package com.gardabex.hobby.information.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.minevan.base.utils.CollectionUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.information.bean.ResponseManyEventMsgBean;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.widget.GlideRoundTransform;

/**
 * Binds one event message row: sender avatar, name and action text, the activity title, and the
 * action bars whose visibility is decided by the activity's ownAppStatus.
 */
public class EventMsgViewHolder extends BaseViewHolder<ResponseManyEventMsgBean> {

  private ImageView iv_sign_up_icon;
  private TextView tv_sign_up;
  private TextView tv_event_method;
  private TextView tv_sign_up_time;
  private TextView tv_content;
  private TextView tv_event_tips;
  private LinearLayout ll_bottom;
  private TextView tv_agree;
  private TextView tv_refuse;
  private LinearLayout ll_bottom2;
  private Button bt_invite;
  private ClickCallBack callBack;
  private LinearLayout ll_bottom3;
  private TextView tv_agree_refuse;
  private TextView tv_credit;

  public EventMsgViewHolder(ViewGroup parent, ClickCallBack callBack) {
    super(parent, R.layout.item_event_msg);
    this.callBack =  callBack;
    iv_sign_up_icon = $(R.id.iv_sign_up_icon);
    tv_sign_up = $(R.id.tv_sign_up);
    tv_event_method = $(R.id.tv_event_method);
    tv_sign_up_time = $(R.id.tv_sign_up_time);
    tv_content = $(R.id.tv_content);
    tv_event_tips = $(R.id.tv_event_tips);
    ll_bottom = $(R.id.ll_bottom);
    tv_agree = $(R.id.tv_agree);
    tv_refuse = $(R.id.tv_refuse);
    ll_bottom2 = $(R.id.ll_bottom2);
    bt_invite  = $(R.id.bt_invite);
    ll_bottom3 = $(R.id.ll_bottom3);
    tv_agree_refuse = $(R.id.tv_agree_refuse);
    tv_credit = $(R.id.tv_credit);
  }

  @Override
  public void setData(final ResponseManyEventMsgBean person){
    Log.i("ViewHolder","position"+getDataPosition());
    if(person!=null){
      // A gender of 0 uses the woman placeholder, and any other value uses the man placeholder.
      // Both apply center crop before rounding.
      if(person.gender==0){
        Glide.with(getContext()).load(person.userIcon).placeholder(R.drawable.woman_error)
                .transform( new CenterCrop(getContext()),new GlideRoundTransform(getContext(), 1))
                .into(iv_sign_up_icon);
      }else{
        Glide.with(getContext()).load(person.userIcon).placeholder(R.drawable.man_error)
                .transform( new CenterCrop(getContext()),new GlideRoundTransform(getContext(), 1))
                .into(iv_sign_up_icon);
      }
      // A null nickname shows a fixed fallback name, and the line below strips that name too.
      tv_sign_up.setText(person.nickName==null?"熊星座88号":person.nickName);
      // The message starts with the sender's name, so removing the shown name leaves only the
      // action phrase, e.g. "Ann joined" becomes " joined". This reads the name back from
      // tv_sign_up, so it must stay after that view is set. Every occurrence is removed, not just
      // the first.
      String replace = person.message.replace(tv_sign_up.getText().toString(), "");
      tv_event_method.setText(replace);
      String currentTime = Utils.getCurrentTime(person.createTime);
      tv_sign_up_time.setText(currentTime);
      tv_content.setText(person.activity.activityInfo.title);

      // Only a non-empty value above zero sets the label. "0" or an empty value hides it. It must
      // parse as an int.
      if(!TextUtils.isEmpty(person.attendIntegral)&&Integer.parseInt(person.attendIntegral)>0){
        tv_credit.setVisibility(View.VISIBLE);
        tv_credit.setText("信用度："+person.attendIntegral);
      }else{
        tv_credit.setVisibility(View.GONE);
      }

      // status 7 (exit request) answers with 8/9 instead of 2/3
      tv_agree.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           // A tap does nothing when the attender list is empty, because the activity id comes
           // from its first entry.
           if(!CollectionUtils.isEmpty(person.activity.activityAttender)){
             // The bar is hidden before calling back, so the same row can't be answered again by
             // another tap.
             ll_bottom.setVisibility(View.GONE);
             tv_event_tips.setVisibility(View.GONE);
             if(person.activity.activityInfo.ownAppStatus==7){
               callBack.agree(""+person.activity.activityAttender.get(0).activityId,person.fromUserId,person.imAccid,""+person.activity.activityInfo.roomId,8);
             }else{
               callBack.agree(""+person.activity.activityAttender.get(0).activityId,person.fromUserId,person.imAccid,""+person.activity.activityInfo.roomId,2);
             }
           }
        }
      });

      tv_refuse.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          if(!CollectionUtils.isEmpty(person.activity.activityAttender)){
            ll_bottom.setVisibility(View.GONE);
            tv_event_tips.setVisibility(View.GONE);
            if(person.activity.activityInfo.ownAppStatus==7){
              callBack.refuse(""+person.activity.activityAttender.get(0).activityId,person.fromUserId,9);
            }else{
              callBack.refuse(""+person.activity.activityAttender.get(0).activityId,person.fromUserId,3);
            }
          }

        }
      });

      bt_invite.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // This uses the same empty-list guard as agree and refuse, though it only sends imAccid
          // and roomId.
          if(!CollectionUtils.isEmpty(person.activity.activityAttender)){
            callBack.inviteToTeam(person.imAccid,""+person.activity.activityInfo.roomId);
          }
        }
      });

      // Status 5 shows the invite bar. Status 7 shows agree/refuse with the exit reason. Status 1
      // shows agree/refuse with no tip change. Statuses 2/8 and 3/9 show the settled label, with
      // ll_bottom3 only when Utils.isOwn accepts the activity owner. Status 6 and any other value
      // hide both bars.
      if(person.activity.activityInfo.ownAppStatus==5){
        ll_bottom2.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.GONE);
        tv_event_tips.setVisibility(View.GONE);
      }else if(person.activity.activityInfo.ownAppStatus==6){
        ll_bottom2.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        tv_event_tips.setVisibility(View.GONE);
      }else if(person.activity.activityInfo.ownAppStatus==7){
        ll_bottom2.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.VISIBLE);
        tv_event_tips.setVisibility(View.VISIBLE);
        // The exit reason is taken from the first attender entry.
        tv_event_tips.setText("退出理由："+person.activity.activityAttender.get(0).reason);
      }else if(person.activity.activityInfo.ownAppStatus==2){
        tv_agree_refuse.setText("已同意");
        if(Utils.isOwn(person.activity.activityInfo.userId)){
          ll_bottom3.setVisibility(View.VISIBLE);
        }else{
          ll_bottom3.setVisibility(View.GONE);
        }
        ll_bottom2.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        tv_event_tips.setVisibility(View.GONE);
      }else if(person.activity.activityInfo.ownAppStatus==3) {
        tv_agree_refuse.setText("已拒绝");
        if(Utils.isOwn(person.activity.activityInfo.userId)){
          ll_bottom3.setVisibility(View.VISIBLE);
        }else{
          ll_bottom3.setVisibility(View.GONE);
        }
        ll_bottom2.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        tv_event_tips.setVisibility(View.GONE);
      } else if(person.activity.activityInfo.ownAppStatus==1){
        ll_bottom2.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.VISIBLE);
      }else if(person.activity.activityInfo.ownAppStatus==8){
        tv_agree_refuse.setText("已同意");
        if(Utils.isOwn(person.activity.activityInfo.userId)){
          ll_bottom3.setVisibility(View.VISIBLE);
        }else{
          ll_bottom3.setVisibility(View.GONE);
        }
        ll_bottom2.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        tv_event_tips.setVisibility(View.GONE);
      } else if(person.activity.activityInfo.ownAppStatus==9){
        tv_agree_refuse.setText("已拒绝");
        if(Utils.isOwn(person.activity.activityInfo.userId)){
          ll_bottom3.setVisibility(View.VISIBLE);
        }else{
          ll_bottom3.setVisibility(View.GONE);
        }
        ll_bottom2.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        tv_event_tips.setVisibility(View.GONE);
      } else{
        ll_bottom2.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        tv_event_tips.setVisibility(View.GONE);
      }

      // A message containing this phrase never shows an action bar, whatever the status. It must
      // run after the status chain and before the visibility checks below.
      if(tv_event_method.getText().toString().trim().contains("已经同意你参加他的活动")){
        ll_bottom2.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        tv_event_tips.setVisibility(View.GONE);
      }

      // These checks read the visibility left by the status chain and the text check above, so
      // they must stay last. An open agree/refuse bar hides the result bar.
      if(ll_bottom.getVisibility()==View.VISIBLE){
        ll_bottom3.setVisibility(View.GONE);
      }
      // This sets the credit label's final visibility: it shows only with the agree/refuse bar.
      if(ll_bottom.getVisibility()==View.VISIBLE){
        tv_credit.setVisibility(View.VISIBLE);
      }else{
        tv_credit.setVisibility(View.GONE);
      }
      if(ll_bottom2.getVisibility()==View.VISIBLE){
        ll_bottom3.setVisibility(View.GONE);
      }

    }
  }

  /**
   * Type codes come from the click handlers: 2/3 answer a join, and 8/9 answer an exit request.
   */
  public interface ClickCallBack{
    void agree(String activityId, String toUserId, String fromAccountId,String roomId,int type);
    void refuse(String activityId, String toUserId,int type);

    void inviteToTeam(String umAccount,String roomId);
  }



}
