package com.gardabex.hobby.home.adapter.userinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gardabex.hobby.R;

/**
 * One option of MateOptionAdapter: bg is the tappable row, title and desc its texts.
 */
public class MateOptionViewHolder extends RecyclerView.ViewHolder {

    View bg;
    TextView title;
    TextView desc;

    public MateOptionViewHolder(View itemView) {
        super(itemView);
        // Views are found once per holder. An id missing from the layout leaves its field null.
        bg = itemView.findViewById(R.id.ll_mate_option);
        title = (TextView) itemView.findViewById(R.id.tv_mate_option_title);
        desc = (TextView) itemView.findViewById(R.id.tv_mate_option_desc);
    }
}
