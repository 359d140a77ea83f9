/*
 * Lets the user pick an event location, either by searching points of interest with the AMap
 * PoiSearch service or by confirming the typed text. Search results replace the shared poiItems
 * list behind the adapter, so a click position indexes straight into the last results. Both
 * choices end in select, which posts a PoiAddressBean on the default EventBus and closes the
 * screen. When updateView is called, it starts the first search from the "classify" intent extra.
 */
package com.gardabex.hobby.event.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gardabex.hobby.R;
import com.gardabex.hobby.common.HobbySharedPreferences;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.event.adapter.common.SearchAroundAdapter;
import com.gardabex.hobby.event.bean.PoiAddressBean;
import com.gardabex.hobby.event.contract.EventPlaceSearchContract;
import com.gardabex.hobby.event.presenter.EventPlaceSearchPresenter;
import com.minevan.base.utils.MainThreadPostUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选活动地点：按关键字（起初是活动分类 "classify"）在所在城市搜索地点，点一条结果，
 * 或者直接把输入的地址确定下来。选好后发出 PoiAddressBean，发布页收到后填上地点。
 */
public class EventPlaceSearchActivity extends HobbyBaseActivity<EventPlaceSearchContract.Presenter>
        implements EventPlaceSearchContract.View, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.content_iv)
    TextView contentIv;
    @BindView(R.id.et_place_search)
    EditText etPlaceSearch;
    @BindView(R.id.lv_place_search)
    ListView lvPlaceSearch;

    /**
     * The same list instance is handed to SearchAroundAdapter, so it is cleared and refilled in
     * place, never replaced.
     */
    private final List<PoiItem> poiItems = new ArrayList<>();
    private SearchAroundAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_event_place_search;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        contentIv.setText("选择地点");
        adapter = new SearchAroundAdapter(this, poiItems);
        lvPlaceSearch.setAdapter(adapter);
        lvPlaceSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiItem item = poiItems.get(position);
                // The address is the title, plus the snippet in parentheses when present: title
                // "A" with snippet "B" gives "A(B)"; a missing point falls back to 0, 0.
                String address = TextUtils.isEmpty(item.getSnippet()) ? item.getTitle() : item.getTitle() + "(" + item.getSnippet() + ")";
                double latitude = item.getLatLonPoint() == null ? 0 : item.getLatLonPoint().getLatitude();
                double longitude = item.getLatLonPoint() == null ? 0 : item.getLatLonPoint().getLongitude();
                select(address, latitude, longitude);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadLocalData();
    }

    @Override
    public EventPlaceSearchContract.Presenter initPresenter() {
        return new EventPlaceSearchPresenter(this);
    }

    @Override
    public void updateView() {
        String classify = getIntent().getStringExtra("classify");
        // With no classify extra, the field and list stay empty until the user searches.
        if (!TextUtils.isEmpty(classify)) {
            etPlaceSearch.setText(classify);
            search(classify);
        }
    }

    @OnClick({R.id.back_iv, R.id.tv_place_search, R.id.tv_place_sure})
    public void onViewClicked(View view) {
        // The keyword is read and trimmed on every click, back included, so whitespace-only input
        // counts as empty.
        String keyword = etPlaceSearch.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_place_search:
                if (TextUtils.isEmpty(keyword)) {
                    MainThreadPostUtils.toast("请输入地点");
                    return;
                }
                search(keyword);
                break;
            case R.id.tv_place_sure:
                // 直接用输入的地址，位置取当前定位
                if (TextUtils.isEmpty(keyword)) {
                    MainThreadPostUtils.toast("请输入地点");
                    return;
                }
                // Stored coordinates that are missing or unparsable become 0 through parse.
                select(keyword, parse(HobbySharedPreferences.getLatitude()), parse(HobbySharedPreferences.getAltitude()));
                break;
        }
    }

    private void search(String keyword) {
        // Query limited to the stored city, with an empty type filter and 20 results per page;
        // each search creates a new PoiSearch.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", HobbySharedPreferences.getKeyGaodeCity());
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Results always replace the previous list; a null result clears the list and the code is
        // ignored, so a failed search empties the screen.
        poiItems.clear();
        if (poiResult != null && poiResult.getPois() != null) {
            poiItems.addAll(poiResult.getPois());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    private void select(String address, double latitude, double longitude) {
        PoiAddressBean bean = new PoiAddressBean();
        bean.address = address;
        bean.signLatitude = latitude;
        bean.signLongitude = longitude;
        // A plain post, not sticky, so only receivers registered at this moment get the bean
        // before finish.
        EventBus.getDefault().post(bean);
        finish();
    }

    private static double parse(String value) {
        try {
            // Double.parseDouble throws NullPointerException on null and NumberFormatException on
            // bad text; both are RuntimeExceptions and map to 0.
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
