/*
 * Binds a chat message whose attachment carries live-room share data into a card layout. The base
 * holder calls getContentResId for the layout, inflateContentView to cache the views, then
 * bindContentView for each message. bindContentView parses the attachment's JSON, requires the
 * share fields in its "data" object, and then fills the card's image and title and sets its
 * background.
 */
package com.netease.nim.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.module.GuessAttachment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardabex.hobby.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgViewHolderLiveChat extends MsgViewHolderBase {
    private RelativeLayout liveInfoWrapper;
    private ImageView typeImage;
    private TextView statusLabel;

    private TextView message_item_avchat_title;

    public MsgViewHolderLiveChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);

    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_live;
    }

    @Override
    protected void inflateContentView() {
        liveInfoWrapper = findViewById(R.id.live_info_wrapper);
        typeImage = findViewById(R.id.message_item_avchat_type_img);
        statusLabel = findViewById(R.id.message_item_avchat_state);
        message_item_avchat_title = findViewById(R.id.message_item_avchat_title);
    }


    @Override
    protected void bindContentView() {

        if (message.getAttachment() != null) {

            // The cast requires the attachment to be a GuessAttachment; its toJson(true) output is
            // parsed with org.json, which throws JSONException when "data" or any read key is
            // absent.
            String string = ((GuessAttachment) message.getAttachment()).toJson(true);

            try {
                JSONObject jsonObjectRoot = new JSONObject(string);
                JSONObject jsonObject = jsonObjectRoot.getJSONObject("data");
                // The share fields are read so that an incomplete payload is rejected
                jsonObject.getString("shareRoomId");
                jsonObject.getString("shareLiveRoomId");
                jsonObject.getString("shareRecordId");
                jsonObject.getString("shareURL");
                String shareTitle = jsonObject.getString("shareTitle");
                String shareImg = jsonObject.getString("shareImg");

                refreshContent();



                // The shareImg string is handed to ImageLoader as the image URI and loaded into
                // typeImage.
                ImageLoader.getInstance().displayImage(shareImg, typeImage);
                // The title is the shareTitle value followed by a fixed suffix, so "abc" is shown
                // as "abc直播间".
                message_item_avchat_title.setText(shareTitle + "直播间");
                contentContainer.setBackgroundResource(R.drawable.userinfo_bg);
                liveInfoWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } catch (JSONException e) {
                // Any JSONException, such as a missing share key, is only logged, and the views
                // keep whatever an earlier bind put in them.
                e.printStackTrace();
            }

        }

    }
    private void layoutByDirection() {
        GuessAttachment attachment = (GuessAttachment) message.getAttachment();
        if (isReceivedMessage()) {
        } else {
        }

    }

    private void refreshContent() {

    }


}
