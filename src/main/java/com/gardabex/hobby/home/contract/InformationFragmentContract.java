/*
 * Declares an article-list contract. The Presenter covers favourite categories, article and
 * subscription search, collecting, subscribing, follow groups, weather, city data and history. The
 * View gets each result back through a typed callback. Two request names are overloaded, so an
 * implementer must provide every variant.
 */
package com.gardabex.hobby.home.contract;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.minevan.base.basecore.view.IBaseView;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.event.bean.ResponseFilterCityBean;
import com.gardabex.hobby.home.bean.ArticleOfFollowGroupBean;
import com.gardabex.hobby.home.bean.InformationItemBean;
import com.gardabex.hobby.home.bean.RequestModifyGroupBean;
import com.gardabex.hobby.home.bean.SearchSubsBean;
import com.gardabex.hobby.home.bean.weather.WeatherBean;

import java.util.List;

/**
 * Description: 尚未关注的契约类
 */
public interface InformationFragmentContract {
    interface View extends IBaseView {
        /**
         * indexType is a boxed Integer, so the value handed to the View can be null and must be
         * handled there.
         */
        void setDataToViewPager(List<InformationItemBean> informationItemBeanList, Integer indexType);

        void showSearchArticleSuccess(List<InformationItemBean> result);

        void showCollectResult(int requestType, InformationItemBean item, int currentPosition);

        void setWeatherData(WeatherBean result);

        void showHistory(List<String> result);

        void showSearchSubsSuccess(List<SearchSubsBean> result);

        void loadCityDataSuccess(List<ResponseFilterCityBean> result);

        void updateView(List<ServiceAllHobbyBean> serviceAllHobbyBeen);

        void showSearchResult();

        void getGroupNumbersSuccess(List<ArticleOfFollowGroupBean> result);

        void addGroupSuccess();

        void relationGroupSuccess();
        void loadEmptyView();

        void showSubscribeResult(int requestType, InformationItemBean item, int currentPosition);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取用户设置的数据
         */
        void getUserFavofities(String fansId);

        void collectArticle(InformationItemBean article, int currentPosition, int requestType);

        /**
         * First of two searchFavoritiesByIdOrTitle overloads: this five-argument form takes
         * Integer indexType and userId, while the six-argument form below swaps indexType for a
         * String subscriptionId and an Integer pageIndex; the differing counts keep calls with
         * null arguments unambiguous.
         */
        void searchFavoritiesByIdOrTitle(String keyWord, Integer searchType, String articleType, Integer indexType, Integer userId);

        void searchArticles(String keyword, Integer pageIndex, Integer userId);

        void cancelCollectArticle(InformationItemBean article, int currentPosition, int requestType);

        void getHistory();

        void getWeather(String cityId);

        void loadCityData();

        void searchSubscription(String keyword, Integer pageIndex, Integer userId);

        void getGroupNumbers();

        void addGroup(String groupName);

        void relationGroup(RequestModifyGroupBean request);

        void searchFavoritiesByIdOrTitle(String keyword, Integer coverType, String articleType, String subscriptionId, Integer pageIndex, Integer id);

        /**
         * articleId and id are primitive longs and must always be given, while type is a boxed
         * Integer that can carry null.
         */
        void refuseArticles(String modprivate,long articleId,long id,Integer type);

        /**
         * subscribeArticle comes in two overloads, the second adding a String createId; an
         * implementer must supply both.
         */
        void subscribeArticle(InformationItemBean article, int currentPosition, int requestType);
        void subscribeArticle(InformationItemBean article, int currentPosition, int requestType,String createId);
        void cancelSubscribeArticle(InformationItemBean article, int currentPosition, int requestType);
    }
}
