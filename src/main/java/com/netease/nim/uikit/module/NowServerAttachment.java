/*
 * A live-room share message attachment of type now that passes its JSON through unchanged:
 * parseData stores the received object and packData returns that same object. Neither constructor
 * fills data, so packData returns what parseData last stored.
 */
package com.netease.nim.uikit.module;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

public class NowServerAttachment extends CustomAttachment {
    private JSONObject data;
    /**
     * The room id from the first constructor is kept only here; it is not written into data.
     */
    private String shareLiveRoomId;
    
    /**
     * Holds a GuessAttachment.Guess, not the nested Guess enum declared below.
     */
    private GuessAttachment.Guess value;
    
    public NowServerAttachment(String shareLiveRoomId) {

        super(CustomAttachmentType.now);
        
        this.shareLiveRoomId = shareLiveRoomId;
    }


    public NowServerAttachment() {
        super(CustomAttachmentType.now);
    }
    
    @Override
    protected void parseData(JSONObject data) {
        
        this.data = data;

    }
    
    @Override
    protected JSONObject packData() {
        return data;
    }
    
    private void random() {
        
        int random = new Random().nextInt(3);
        // Shifts nextInt(3)'s range of 0 to 2 up to 1 to 3 before the lookup.
        random += 1;
        
        value = GuessAttachment.Guess.enumOfValue(random);
    }
    
    public GuessAttachment.Guess getValue() {
        
        return value;
    }
    
    
    public enum Guess {
        Shitou(1, "石头"), Jiandao(2, "剪刀"), Bu(3, "布");
        
        private int    value;
        private String desc;
        
        Guess(int value, String desc) {
            
            this.value = value;
            this.desc = desc;
        }
        
        static Guess enumOfValue(int value) {
            
            for (Guess guess : Guess.values()) {
                if (guess.getValue() == value) {
                    return guess;
                }
            }
            
            // Any unmatched code, such as 0 or 4, falls back to Shitou rather than null.
            return Shitou;
        }
        
        public int getValue() {
            
            return value;
        }
        
        public String getDesc() {
            return desc;
        }
    }
}
