/*
 * Loads and saves the user's interest categories for the add-event screen and hands them to its
 * view as tips with a name and an id. loadHobbies fetches the ids the user chose and turns them
 * into selected tips. It pairs them with the remaining candidates from loadHobbiesFromDB or
 * loadActivityHobbiesFromDB: type 2 takes the candidates from a second network request, and any
 * other type takes them from the local database. The mType given to the constructor decides
 * whether three named categories are left out. The other calls send or fetch interest data and
 * report success to the view, or show a toast and call errorResult.
 */
package com.gardabex.hobby.home.presenter;

import com.minevan.base.rx.RxUtils;
import com.minevan.base.utils.CollectionUtils;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.account.bean.ServiceAllHobbyBean;
import com.gardabex.hobby.db.DaoUtils;
import com.gardabex.hobby.db.entity.Hobby;
import com.gardabex.hobby.event.bean.ActivityTagBean;
import com.gardabex.hobby.event.bean.TopicEntity;
import com.gardabex.hobby.home.bean.NuLLBean;
import com.gardabex.hobby.home.bean.UserCategoryBo;
import com.gardabex.hobby.home.contract.AddEventContract;
import com.gardabex.hobby.home.request.FavoriteBuilder;
import com.gardabex.hobby.home.request.RequestSysConfigBuilder;
import com.gardabex.hobby.http.DefaultRetrofitObserver;
import com.gardabex.hobby.utils.MMLog;

import miratro.bean.SimpleTitleTip;
import miratro.bean.Tip;

import java.util.ArrayList;
import java.util.List;

public class AddEventPresenter implements AddEventContract.Prestenter{

    private AddEventContract.View mView;
    /**
     * Screen type, set once at construction; values 1 and 4 exclude three category names from the
     * local selected list and from both candidate lists.
     */
    private int mType;

    public AddEventPresenter(AddEventContract.View mView,int type) {
        this.mView = mView;
        mType = type;
    }

    @Override
    public void loadLocalData() {

    }

    /**
     * 加载兴趣
     */
    @Override
    public void loadHobbies(final int type) {
        // Every request here passes through the view's bindToLife and the shared single-scheduler
        // transformers before subscribing, and every callback checks mView for null before using
        // it.
        new FavoriteBuilder().queryFavorities(type)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<Integer>>() {
                    @Override
                    public void onDataCallback(List<Integer> responseObj) {
                        // Type 2 nests a request for activity categories inside the first reply's
                        // callback, so the view is updated only after both requests succeed; a
                        // failure in either only shows a toast.
                        if(type == 2) {
                            List<Tip> result = new ArrayList<>();
                            new RequestSysConfigBuilder().queryActivityCategorys()
                                    .compose(mView.bindToLife())
                                    .compose(RxUtils.defaultSchedulers_single())
                                    .subscribe(new DefaultRetrofitObserver<List<ActivityTagBean>>() {
                                        @Override
                                        public void onDataCallback(List<ActivityTagBean> tagList) {
                                            List<TopicEntity> topicEntities = new ArrayList<TopicEntity>();
                                            List<Hobby> hobbyList = new ArrayList<Hobby>();
                                            for (ActivityTagBean hobby : tagList) {
                                                // Only top-level categories (parentId 0) become
                                                // candidates; child tags are dropped.
                                                if (hobby.parentId == 0) {
                                                    TopicEntity topicEntity = new TopicEntity();
                                                    Hobby hobby1 = new Hobby();
                                                    hobby1.setId(hobby.id);
                                                    hobby1.setName(hobby.name);
                                                    hobby1.setIcon(hobby.icon);
                                                    hobby1.setParentId(hobby.parentId);
                                                    topicEntity.setCategoryId(hobby.id);
                                                    topicEntity.setTitle(hobby.name);
                                                    topicEntity.setIcon(hobby.icon);
                                                    topicEntities.add(topicEntity);
                                                    hobbyList.add(hobby1);
                                                }
                                            }
                                            // Selected tips follow the order of the returned ids;
                                            // an id with no top-level match is skipped and a
                                            // repeated id is added twice. This list is not
                                            // filtered by mType, while the candidate list built
                                            // next is.
                                            for(Integer i : responseObj){
                                                for (Hobby hobby : hobbyList){
                                                    if(i.intValue() == hobby.getId()){
                                                        SimpleTitleTip tip = new SimpleTitleTip();
                                                        tip.setTip(hobby.getName());
                                                        tip.setId(hobby.getId());
                                                        result.add(tip);
                                                    }
                                                }
                                            }
                                            if( mView!=null) {
                                                // Passes the chosen tips and the top-level
                                                // categories not among them; for example, ids [3, 7]
                                                // chosen from top-level [3, 5, 7] leave candidates
                                                // [5].
                                                mView.upAddHobbies(result,loadActivityHobbiesFromDB(result,hobbyList));
                                            }

                                        }

                                        @Override
                                        public void onFailure(Throwable t) {
                                            MainThreadPostUtils.toast(t.getMessage());
                                        }
                                    });
                        }else {
                            List<Tip> result = new ArrayList<>();
                            for(Integer i : responseObj){
                                // Each id is resolved against the local database; an id with no
                                // local row is skipped.
                                Hobby hobby = DaoUtils.getHoobyById(i);
                                if(hobby!=null){
                                    // For types 1 and 4, a chosen category with one of the three
                                    // names is dropped even though the server returned it.
                                    if(mType == 1||mType ==4){
                                        if(!hobby.getName().equals("相亲")&&!hobby.getName().equals("娱乐")&&!hobby.getName().equals("亲子")){
                                            SimpleTitleTip tip = new SimpleTitleTip();
                                            tip.setTip(hobby.getName());
                                            tip.setId(hobby.getId());
                                            result.add(tip);
                                        }
                                    }else {
                                        SimpleTitleTip tip = new SimpleTitleTip();
                                        tip.setTip(hobby.getName());
                                        tip.setId(hobby.getId());
                                        result.add(tip);
                                    }
                                }
                            }
                            if( mView!=null) {
                                // The candidates are the database's parent categories with these
                                // chosen tips removed.
                                mView.upAddHobbies(result,loadHobbiesFromDB(result));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failure of the first request only shows the error message; the view
                        // gets no callback.
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    /**
     * 加载所有兴趣
     */
    @Override
    public void queryAllFavorities(String userId) {
        new FavoriteBuilder().queryAllFavorities(userId)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<ServiceAllHobbyBean>>() {
                    @Override
                    public void onDataCallback(List<ServiceAllHobbyBean> responseObj) {
                        List<Tip> result = new ArrayList<>();
                        // Every returned category becomes a tip in server order, with no type
                        // filtering.
                        for(ServiceAllHobbyBean bean : responseObj){
                            SimpleTitleTip tip = new SimpleTitleTip();
                            tip.setTip(bean.name);
                            tip.setId(bean.id);
                            result.add(tip);
                        }
                        if( mView!=null) {
                            mView.updateInfoHobbies(result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        MainThreadPostUtils.toast(t.getMessage());
                    }
                });
    }

    /**
     * 修改兴趣
     * @param ids
     * @param type
     */
    @Override
    public void editUserFavirites(String ids, int type) {
        new FavoriteBuilder().editSystemConfig(ids,type)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<List<Integer>>() {
                               @Override
                               public void onDataCallback(List<Integer> responseObj) {
                                   if( mView!=null) {
                                       // Forwards the id list that the server returned for the
                                       // edit.
                                       mView.successEditHobby(responseObj);
                                   }
                               }

                               @Override
                               public void onFailure(Throwable t) {
                                   MainThreadPostUtils.toast(t.getMessage());
                                   if(mView!=null){
                                       mView.errorResult();
                                   }
                               }

                               // A reply without data counts as failure: after the base handling,
                               // a fixed message is shown and the view gets errorResult, the same
                               // as for a network error.
                               @Override
                               public void onNullDataCallBack() {
                                   super.onNullDataCallBack();
                                   MainThreadPostUtils.toast("修改兴趣失败!");
                                   if(mView!=null){
                                       mView.errorResult();
                                   }
                               }
                           }
                );
    }

    /**
     * 修改兴趣
     * @param userCategoryBo
     */
    @Override
    public void setFavorities(UserCategoryBo userCategoryBo) {
        new FavoriteBuilder().setFavorities(userCategoryBo)
                .compose(mView.bindToLife())
                .compose(RxUtils.defaultSchedulers_single())
                .subscribe(new DefaultRetrofitObserver<NuLLBean>() {
                               @Override
                               public void onDataCallback(NuLLBean responseObj) {
                                   if( mView!=null) {
                                       // This endpoint returns no ids, so the view receives null
                                       // here and must handle it.
                                       mView.successEditHobby(null);
                                   }
                               }

                               @Override
                               public void onFailure(Throwable t) {
                                   MainThreadPostUtils.toast(t.getMessage());
                                   if(mView!=null){
                                       mView.errorResult();
                                   }
                               }

                               @Override
                               public void onNullDataCallBack() {
                                   super.onNullDataCallBack();
                                   MainThreadPostUtils.toast("修改兴趣失败!");
                                   if(mView!=null){
                                       mView.errorResult();
                                   }
                               }
                           }
                );
    }

    /**
     * Builds the candidates: every parent category from the database, minus the type 1/4
     * exclusions, minus any whose id appears in out. For example, parents with ids 1, 2 and 3 and
     * out holding id 2 give tips for 1 and 3. Each tip is added first and removed again if an
     * entry in out has the same id.
     */
    public  List<Tip> loadHobbiesFromDB(List<Tip> out){
        List<Hobby> hobbyList = DaoUtils.getParentHoobyById();
        MMLog.i("loadHobbiesFromDB------>>>"+ GsonUtils.getGson().toJson(out));
        List<Tip> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(hobbyList)) {
            for(int i=0;i<hobbyList.size();i++)
            {
                if(mType == 1||mType ==4){
                    if(!hobbyList.get(i).getName().equals("相亲")&&!hobbyList.get(i).getName().equals("娱乐")&&!hobbyList.get(i).getName().equals("亲子") ){
                        SimpleTitleTip tip = new SimpleTitleTip();
                        tip.setTip(hobbyList.get(i).getName());
                        tip.setId(hobbyList.get(i).getId());
                        result.add(tip);
                        for ( Tip tip1 :out ){
                            if(tip1.getId()==tip.getId()){
                                result.remove(tip);
                            }
                        }
                    }
                }else {
                    SimpleTitleTip tip = new SimpleTitleTip();
                    tip.setTip(hobbyList.get(i).getName());
                    tip.setId(hobbyList.get(i).getId());
                    result.add(tip);
                    for ( Tip tip1 :out ){
                        if(tip1.getId()==tip.getId()){
                            result.remove(tip);
                        }
                    }
                }
            }
        }
        // Also removes any element equal to one in out under Tip's own equals, after the id-based
        // removal above.
        result.removeAll(out);
        MMLog.i("result------>>>"+ GsonUtils.getGson().toJson(result));
        return result;
    }

    /**
     * Same filtering as loadHobbiesFromDB, but the candidates come from the caller's list instead
     * of the database, so an empty hobbyList gives an empty result.
     */
    public  List<Tip> loadActivityHobbiesFromDB(List<Tip> out,List<Hobby> hobbyList){

        MMLog.i("loadHobbiesFromDB------>>>"+ GsonUtils.getGson().toJson(out));
        List<Tip> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(hobbyList)) {
            for(int i=0;i<hobbyList.size();i++)
            {
                if(mType == 1||mType ==4){
                    if(!hobbyList.get(i).getName().equals("相亲")&&!hobbyList.get(i).getName().equals("娱乐")&&!hobbyList.get(i).getName().equals("亲子") ){
                        SimpleTitleTip tip = new SimpleTitleTip();
                        tip.setTip(hobbyList.get(i).getName());
                        tip.setId(hobbyList.get(i).getId());
                        result.add(tip);
                        for ( Tip tip1 :out ){
                            if(tip1.getId()==tip.getId()){
                                result.remove(tip);
                            }
                        }
                    }
                }else {
                    SimpleTitleTip tip = new SimpleTitleTip();
                    tip.setTip(hobbyList.get(i).getName());
                    tip.setId(hobbyList.get(i).getId());
                    result.add(tip);
                    for ( Tip tip1 :out ){
                        if(tip1.getId()==tip.getId()){
                            result.remove(tip);
                        }
                    }
                }
            }
        }
        result.removeAll(out);
        MMLog.i("result------>>>"+ GsonUtils.getGson().toJson(result));
        return result;
    }
}
