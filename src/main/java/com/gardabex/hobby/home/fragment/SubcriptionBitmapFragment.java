/*
 * Lets the user attach screenshots, compresses them, uploads each file and asks the presenter to
 * recognise names in them. Chosen images come back from ImageChooserActivity and are compressed
 * from a worker thread. Their local paths are gathered in mPhotoesList, which the horizontal
 * SubscriptionBitmapAdapter shows next to an add item that is hidden at three paths. Tapping the
 * add button uploads every path, and each returned key goes into mkeyList. Once there are as many
 * keys as paths they are sent for recognition, and the names found appear in a DistinguishDialog
 * whose confirmation submits them through the presenter.
 */
package com.gardabex.hobby.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.minevan.base.account.AccountManager;
import com.minevan.base.basecore.fragment.BaseFragment;
import com.minevan.base.utils.GsonUtils;
import com.minevan.base.utils.MainThreadPostUtils;
import com.gardabex.hobby.R;
import com.gardabex.hobby.account.activity.ImageChooserActivity;
import com.gardabex.hobby.account.bean.TransferImagesBean;
import com.gardabex.hobby.common.CommonWebViewActivity;
import com.gardabex.hobby.home.adapter.SubscriptionBitmapAdapter;
import com.gardabex.hobby.home.bean.PublicNumRecordsBean;
import com.gardabex.hobby.home.upload.FileUploadObserver;
import com.gardabex.hobby.home.upload.RetrofitClient;
import com.gardabex.hobby.home.upload.UploadFileApi;
import com.gardabex.hobby.home.upload.UploadReq;
import com.gardabex.hobby.http.bean.BaseBean;
import com.gardabex.hobby.personal.bean.CreditRecordBean;
import com.gardabex.hobby.personal.contract.CreditContract;
import com.gardabex.hobby.personal.presenter.CreditPresenter;
import com.gardabex.hobby.thirdManage.utils.FileUtil;
import com.gardabex.hobby.thirdManage.utils.ProgressDialogUtil;
import com.gardabex.hobby.thirdManage.utils.Utils;
import com.gardabex.hobby.utils.MMLog;
import com.gardabex.hobby.utils.ValidatesUtil;
import com.gardabex.hobby.widget.DistinguishDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SubcriptionBitmapFragment extends BaseFragment<CreditContract.Presenter> implements CreditContract.View, DistinguishDialog.OnConfirmClick {

    Unbinder unbinder;
    /**
     * Local paths of the compressed screenshots. The adapter renders this same list, so each
     * change is followed by notifyDataSetChanged.
     */
    private List<String> mPhotoesList = new ArrayList<>();
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_add_tip)
    TextView tvAddTip;

    private SubscriptionBitmapAdapter bitmapAdapter;
    private static final String ADD_LAST_TIPS = "公众号添加成功后将在12小时内出现在关注列表";
    @BindView(R.id.tv_add_last_tip)
    TextView tv_add_last_tip;
    /**
     * Request code that onActivityResult matches to pick out the image chooser's result.
     */
    private static final int ACTIVITY_RESULT_SELECT_PICTURE_CODE = 1001;
    /**
     * Keys from successful uploads. Recognition starts only when its size equals the size of
     * mPhotoesList, so it is cleared before each upload round. It is cleared again when
     * recognition finds nothing, fails, is cancelled or its names are submitted.
     */
    private  ArrayList<String> mkeyList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.fragment_subcription_bitmap;
    }

    @Override
    public CreditContract.Presenter initPresenter() {
        return new CreditPresenter(getActivity(), this);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, contentView);
        // Colours and resizes characters 1 to 2 and 13 to 17 of this 18-character tip, so the tip
        // text must keep at least that length.
        SpannableString spannableString = setSpannableText(getActivity(), "请确保上传的公众号列表截图清晰、完整");
        tvAddTip.setText(spannableString);
        SpannableString spannableString1 = setNoticeAdviseSpannableText(getActivity(), ADD_LAST_TIPS);
        tv_add_last_tip.setText(spannableString1);
        initRecycleView();
        // initListener must run after initRecycleView, because it registers on the adapter created
        // there.
        initListener();
    }

    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bitmapAdapter = new SubscriptionBitmapAdapter(mPhotoesList, getActivity());
        recycleView.setHorizontalScrollBarEnabled(false);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(bitmapAdapter);
        bitmapAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        bitmapAdapter.setOnItemClickListener(new SubscriptionBitmapAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_sub_add_image:
                        selectPhoto();

                        break;
                    case R.id.iv_sub_del:
                        // Removing a photo drops the count below three, so the add item hidden at
                        // three photos is shown again.
                        mPhotoesList.remove(position);
                        bitmapAdapter.notifyDataSetChanged();
                        if (!bitmapAdapter.getItemView().isShown()) {
                            bitmapAdapter.getItemView().setVisibility(View.VISIBLE);
                        }


                        break;
                }
            }
        });
    }

    public void selectPhoto() {
        LinkedList<String> picDatas = new LinkedList();
        TransferImagesBean dataBean = new TransferImagesBean();
        dataBean.setSelectImagePah(picDatas);
        Intent intent = new Intent(getActivity(), ImageChooserActivity.class);
        // The chooser may return only as many images as there are free slots: with one photo held,
        // picNum is 2.
        intent.putExtra("picNum", 3 - mPhotoesList.size());
        intent.putExtra("images", (Serializable) dataBean);
        startActivityForResult(intent, ACTIVITY_RESULT_SELECT_PICTURE_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_RESULT_SELECT_PICTURE_CODE:
                // Only an OK result that carries the "finishAcitity" extra is handled, so a
                // cancelled choice leaves the list unchanged.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    Serializable seriList = data.getSerializableExtra("finishAcitity");
                    if (seriList != null) {
                        TransferImagesBean dataBean = (TransferImagesBean) seriList;
                        final LinkedList<String> tempStrs = dataBean.getSelectImagePath();
                        // Compression is started from a new thread, so this result callback
                        // returns without waiting for it.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtil.lubanImageZIP(getActivity(), tempStrs, 3, new FileUtil.LubanCallbackLisener() {
                                    @Override
                                    public void onStart() {
                                        ProgressDialogUtil.showProgressDialog(getActivity(), false);
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        ProgressDialogUtil.dismissProgressDialog();
                                        MMLog.e(file.getPath());
                                        // Each successful compression adds one path, and reaching
                                        // exactly three hides the add item.
                                        mPhotoesList.add(file.getPath());
                                        if (mPhotoesList.size() == 3) {
                                            bitmapAdapter.getItemView().setVisibility(View.GONE);
                                        }
                                        bitmapAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ProgressDialogUtil.dismissProgressDialog();
                                        MMLog.e(e.getMessage());
                                        MainThreadPostUtils.toast(e.getMessage());
                                    }
                                });
                            }
                        });
                        thread.start();


                    }

                }
                break;
        }

    }

    private void uploadPic(File photoPath) {

        // Uploads one file and stores its key when the status is 0. The response that brings the
        // key count up to the photo count starts recognition: with two photos, the second
        // successful response sends both keys. A null body is only logged, so for that round the
        // counts never match and recognition is not sent.
        RetrofitClient.getInstance().upLoadFile(UploadFileApi.UPLOAD_FILE_URL, photoPath, new FileUploadObserver<BaseBean<UploadReq>>() {
            @Override
            public void onUploadSuccess(BaseBean<UploadReq> responseBody) {
                if (null == responseBody) {
                    MMLog.e("responseBody null");
                }else {
                    MMLog.e(GsonUtils.getGson().toJson(responseBody));
                    if (responseBody.status == 0) {
                        mkeyList.add(responseBody.body.getImage().key);
                        if (mkeyList.size() == mPhotoesList.size()) {
                            ProgressDialogUtil.showProgressDialog(getActivity(), false);
                            MainThreadPostUtils.toast("图片正在识别中...");
                            mPresenter.uploadPic(mkeyList, AccountManager.getInstance().getAccount().id);
                        }
                    } else {
                        // A non-zero status ends the wait with a long toast, and keys already
                        // gathered stay until the next round clears them.
                        ProgressDialogUtil.dismissProgressDialog();
                        MainThreadPostUtils.toastLong("图片上传失败，请检查网络是否可用~");
                    }
                }
            }

            @Override
            public void onUploadFail(Throwable e) {
                MMLog.e(e.getMessage());
                // On upload failure the paths are kept, so tapping the add button again retries
                // the whole set.
                ProgressDialogUtil.dismissProgressDialog();
                MainThreadPostUtils.toast("图片上传失败，请检查网络是否可用~");
            }

            @Override
            public void onProgress(int progress) {
                MMLog.e(String.valueOf(progress));
            }
        }, 7,1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void updateView(List<CreditRecordBean> creditRecordBeans) {

    }

    @Override
    public void showCredit(int credit) {

    }

    @Override
    public void addPublicNumberSuccess() {

    }

    @Override
    public void loadAddPublicNumRecordsSuccess(List<PublicNumRecordsBean> publicNumRecordsBeans) {

    }

    @Override
    public void uploadPicSucess(ArrayList<String> result) {
        ProgressDialogUtil.dismissProgressDialog();
        if (!ValidatesUtil.isEmpty(result)) {
            // A non-empty result opens a dialog that cannot be cancelled, and this fragment
            // receives its confirm and cancel clicks.
            final DistinguishDialog dialog = new DistinguishDialog(getActivity());
            dialog.setData(result);
            dialog.setOnConfirmListener(this);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // When nothing is recognised only the keys are cleared; the photos stay so the same
            // set can be uploaded again.
            MainThreadPostUtils.toast("未识别到有效公众号");
            mkeyList.clear();
        }

    }

    @Override
    public void uploadPicFail() {
        ProgressDialogUtil.dismissProgressDialog();
        // A recognition failure drops both photos and keys and brings back the add item, so the
        // user starts over.
        mPhotoesList.clear();
        mkeyList.clear();
        bitmapAdapter.notifyDataSetChanged();
        if (!bitmapAdapter.getItemView().isShown()) {
            bitmapAdapter.getItemView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadSubNamesSucess() {
        ProgressDialogUtil.dismissProgressDialog();
        // After the names are submitted, the round is reset the same way as after a failure, with
        // the add item shown again.
        Utils.showSubcriptionDialog(getActivity());
        mPhotoesList.clear();
        mkeyList.clear();
        bitmapAdapter.notifyDataSetChanged();
        if (!bitmapAdapter.getItemView().isShown()) {
            bitmapAdapter.getItemView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The spans cover [1,3) and [13,18) of content with exclusive ends. For the tip set in
     * onInflated that is the second and third characters and the last five. Content shorter than
     * 18 characters makes setSpan throw.
     */
    public static SpannableString setSpannableText(Context context, String content) {
        SpannableString sInfo = new SpannableString(content);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), 1, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), 13, 18, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.event_filter_text_three_size)), 1, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.event_filter_text_three_size)), 13, 18, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    /**
     * Styles from index 10 to the end. For ADD_LAST_TIPS that starts at the digits "12", and
     * content shorter than 10 characters makes setSpan throw.
     */
    public static SpannableString setNoticeAdviseSpannableText(Context context, String content) {
        SpannableString sInfo = new SpannableString(content);
        sInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_filter_five_color)), 10, content.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sInfo.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.event_filter_text_three_size)), 10, content.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sInfo;
    }

    @OnClick({R.id.iv_add_button, R.id.shili})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_button:
                //上传照片
                if (mPhotoesList.size() > 0) {
                    // Keys are cleared before uploading, so only this round's responses count
                    // toward the photo count.
                    mkeyList.clear();
                    for (int i = 0; i < mPhotoesList.size(); i++) {
                        uploadPic(new File(mPhotoesList.get(i)));
                    }
                } else {
                    MainThreadPostUtils.toast("请至少上传一张公众号列表截图！");
                }
                break;
            case R.id.shili:
                //示例
                CommonWebViewActivity.launch(getActivity(), "http://static.example/avatar2/20180724112456.png", "查看示例");
                break;
        }
    }

    @Override
    public void onClickedListener(ArrayList<String> subNames) {
        // Sends the names confirmed in the dialog for the logged-in account. Success arrives in
        // uploadSubNamesSucess, which resets the round.
        mPresenter.uploadSubNames(subNames, 1, AccountManager.getInstance().getAccount().id);
    }

    @Override
    public void onCancelClickedListener() {
        // Cancelling the dialog drops the keys but keeps the photos, so tapping the add button
        // uploads them again for a fresh set of keys.
        mkeyList.clear();
    }
}
