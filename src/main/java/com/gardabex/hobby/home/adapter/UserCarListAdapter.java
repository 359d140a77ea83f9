/*
 * Lists car brand icons in an AdapterView, one row per CarBean in the supplied list. getView
 * reuses a passed-in row when there is one and keeps that row's ViewHolder in its tag. It then
 * loads the bean's icon with Glide and reports taps on the icon to the BrandCallBack. Item ids are
 * simply positions.
 */
package com.gardabex.hobby.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gardabex.hobby.R;
import com.gardabex.hobby.home.bean.CarBean;
import com.gardabex.hobby.utils.ValidatesUtil;

import java.util.List;

public class UserCarListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CarBean> carBeans;

    public interface BrandCallBack {
        void onBrandClick(CarBean carBean);
    }

    private BrandCallBack callBack;

    public UserCarListAdapter(Context mContext, List<CarBean> carBeans, BrandCallBack callBack) {
        this.mContext = mContext;
        this.carBeans = carBeans;
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        return carBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return carBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row gets its holder stored as its tag, so a recycled row must carry a ViewHolder
        // tag set by this method.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_user_car_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final CarBean bean = carBeans.get(i);

        // When the bean is null or its icon is empty, no load starts and a recycled row keeps the
        // image it last showed.
        if (!ValidatesUtil.isNull(bean) && !ValidatesUtil.isEmpty(bean.getIcon())) {
            Glide.with(mContext).load(bean.getIcon()).into(holder.carIcon);
        }

        // A new listener is set on every call so that it captures this row's bean; callBack is
        // invoked directly, so the constructor needs a non-null one.
        holder.carIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                callBack.onBrandClick(bean);
            }
        });


        return view;
    }

    class ViewHolder {
        @BindView(R.id.carIcon)
        ImageView carIcon;  //车标识

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
