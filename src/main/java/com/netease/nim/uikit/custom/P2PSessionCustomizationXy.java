/*
 * Customizes a one-to-one chat session: the constructor installs a single info button in the
 * more-options area, and onActivityResult closes the chat when a returned screen reports the group
 * was dismissed or left. The button opens a profile screen in another package by class name,
 * passing the peer account.
 */
package com.netease.nim.uikit.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.SessionCustomization;

import java.util.ArrayList;

public class P2PSessionCustomizationXy extends SessionCustomization {
    
    public P2PSessionCustomizationXy() {
        
        super();
        
        // 定制more里的按钮
        OptionsButton infoBtn = new OptionsButton() {
            @Override
            public void onClick(Context context, View view, final String account) {

                Intent p2pGroupSettingEntryXy = new Intent();
                p2pGroupSettingEntryXy.setClassName("com.gardabex.hobby", "com.gardabex.second.sg.personal.P2PSInfoActivityXy");
                p2pGroupSettingEntryXy.putExtra("sesionId", account);
                
                context.startActivity(p2pGroupSettingEntryXy);
            }
        };
        
        infoBtn.iconId = R.drawable.nim_ic_message_actionbar_team;
        // A fresh list replaces any buttons set earlier, so the info button is the only entry.
        buttons = new ArrayList<OptionsButton>();
        buttons.add(infoBtn);
        
    }
    
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        
        if (requestCode == 0x04 && resultCode == Activity.RESULT_OK) {
            
            String result = data.getStringExtra("RESULT_EXTRA_REASON");
            // A missing reason extra gives null, which counts as not leaving, so the chat stays
            // open.
            boolean leave = result != null && (result.equals("RESULT_EXTRA_REASON_DISMISS") ||
                    result.equals("RESULT_EXTRA_REASON_QUIT")); // 群被解散或退群
            
            if (leave) {
                activity.finish();
            }
        }
    }
}
