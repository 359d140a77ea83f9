/*
 * Holds the three views of one filter row, found once by id when the holder is created, so binding
 * code can use them without further lookups.
 */
package com.gardabex.hobby.discovery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardabex.hobby.R;

public class FilterItemHolder extends RecyclerView.ViewHolder{

    public RelativeLayout item;
    public ImageView imageView;
    public TextView text;
    public FilterItemHolder(View itemView) {
        super(itemView);

        item = (RelativeLayout) itemView.findViewById(R.id.item);
        imageView = (ImageView) itemView.findViewById(R.id.gpuimage);
        text = (TextView) itemView.findViewById(R.id.text);
    }
}
