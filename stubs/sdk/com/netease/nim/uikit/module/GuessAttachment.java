// Stands in for the NetEase IM demo's GuessAttachment (猜拳): a rock-paper-scissors move.
package com.netease.nim.uikit.module;

import com.alibaba.fastjson.JSONObject;

public class GuessAttachment extends CustomAttachment {

    private Guess value;

    /**
     * Unlike the demo, which picks a random move here, value stays null, so toJson leaves out
     * "data" until parseData sets it.
     */
    public GuessAttachment() {
        super(CustomAttachmentType.Guess);
    }

    @Override
    protected void parseData(JSONObject data) {
        value = Guess.enumOfValue(data.getIntValue("value"));
    }

    @Override
    protected JSONObject packData() {
        if (value == null) {
            return null;
        }
        JSONObject data = new JSONObject();
        data.put("value", value.getValue());
        return data;
    }

    public enum Guess {
        Shitou(1), Jiandao(2), Bu(3);

        private final int value;

        Guess(int value) {
            this.value = value;
        }

        /** Unknown values give Shitou. */
        static Guess enumOfValue(int value) {
            for (Guess guess : values()) {
                if (guess.value == value) {
                    return guess;
                }
            }
            return Shitou;
        }

        public int getValue() {
            return value;
        }
    }
}
