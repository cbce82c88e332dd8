/*
 * Prepares acupoint data for a related-acupoint screen and starts two disease requests.
 * getRelatedAcupointAllData converts the acupoint list held on the application object into card
 * beans, keeps them in a static list that getData exposes, and then notifies the view.
 * getDiseaseById passes a disease's body parts to the view. getPlanDetail opens the plan-detail
 * activity with the fetched bean. The view is held through its own weak reference rather than a
 * shared presenter base.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.HealthyPlanDetailsActivity;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.activity.RelatedAcuptionActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.model.bean.CardRelatedAcupointBean;
import com.welrinor.welrinor2018.model.bean.response.AcupointListBean;
import com.welrinor.welrinor2018.model.bean.response.DataDiseaseByIdBean;
import com.welrinor.welrinor2018.model.bean.response.DataDiseaseDetailBean;
import com.welrinor.welrinor2018.model.bean.response.DataGetAccupointsBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseDiseaseById;
import com.welrinor.welrinor2018.model.bean.response.ResponsePlanDetail;
import com.welrinor.welrinor2018.network.MyRetrofit;
import com.welrinor.welrinor2018.presenter.IRelatedAcuptionPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IRelatedAcuptionView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelatedAcuptionPresenterImpl implements IRelatedAcuptionPresenter {


    /**
     * This list is static, so every instance shares it and it outlives the presenter. It stays
     * null until one conversion has run, and a later call that finds no source data leaves the
     * previous result in place.
     */
    private static List<CardRelatedAcupointBean> mCardRelatedAcupointBeanList;
    /**
     * The view is held weakly so the presenter does not keep it alive. getView returns null before
     * attachView, after detachView, or once the view has been collected.
     */
    private Reference<IRelatedAcuptionView> mViewRef;

    private RelatedAcuptionActivity mContext;

    public RelatedAcuptionPresenterImpl(RelatedAcuptionActivity context) {
        mContext = context;
    }


    @Override
    public void getRelatedAcupointAllData() {
        // The list is read from the MyApp instance rather than the network, so this method depends
        // on that list already being filled.
        List<DataGetAccupointsBean> relatedAcupointList = ((MyApp) mContext.getApplicationContext()).mAllAcupointList;
        if (relatedAcupointList == null || relatedAcupointList.size() == 0) {
            getView().onFailure();
        } else {
            //转换为需要的bean集合
            mCardRelatedAcupointBeanList = new ArrayList<>();
            for (int i = 0; i < relatedAcupointList.size(); i++) {
                DataGetAccupointsBean dataGetAccupointsBean = relatedAcupointList.get(i);

                CardRelatedAcupointBean cardRelatedAcupointBean = new CardRelatedAcupointBean();
                String bodyName = dataGetAccupointsBean.getBodyName();
                cardRelatedAcupointBean.setPartName(bodyName);

                List<AcupointListBean> acupointList = dataGetAccupointsBean.getAcupointList();
                List<String> picUrls = new ArrayList<>();
                for (int j = 0; j < acupointList.size(); j++) {
                    String acupointPic = acupointList.get(j).getAcupointPic();
                    // Only URLs ending in ".png" are kept, case-sensitively and in source order.
                    // For example, "a.png", "b.jpg", "c.PNG" and "d.png" give ["a.png", "d.png"].
                    // A part with no match still gets a card with an empty URL list.
                    if (acupointPic.endsWith(".png")) {
                        picUrls.add(acupointPic);

                    }

                }
                cardRelatedAcupointBean.setPicUrl(picUrls);

                mCardRelatedAcupointBeanList.add(cardRelatedAcupointBean);
            }

            // The view is notified only after the whole list is built, so getData already holds
            // the full result at that point.
            getView().onSuccess();
        }
    }

    @Override
    public void getDiseaseById(final int diseaseId) {
        String token = SpUtils.getInstance().getString("token", "");

        // Each call creates a new MyRetrofit to get the service and sends the stored token with
        // the disease id.
        Call<ResponseDiseaseById> diseaseListById = new MyRetrofit().getService().getDiseaseListById(token, diseaseId);
        diseaseListById.enqueue(new Callback<ResponseDiseaseById>() {
            @Override
            public void onResponse(Call<ResponseDiseaseById> call, Response<ResponseDiseaseById> response) {
                ResponseDiseaseById body = response.body();
                if (body.getCode().equals("0000")) {
                    //这个病支持的部位
                    List<DataDiseaseByIdBean> bodyDiseaseList = body.getData();
                    // The part list goes straight to the view and is not kept in this presenter.
                    getView().onGetPartSuccess(bodyDiseaseList);


                } else if (body.getCode().equals("4003")) {
                    //：未登录/token失效-【APP跳转到登录界面】
                    ToastUtil.showToast(body.getMsg());
                    //登陆操作
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseDiseaseById> call, Throwable t) {
                // Only a toast is shown here; the view receives no failure callback for this
                // request.
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }




    @Override
    public void getPlanDetail(final int diseaseId) {

        // header
        String token = SpUtils.getInstance().getString("token", "");

        // This uses the same token-plus-id pattern as getDiseaseById, but its success branch
        // navigates instead of calling the view.
        Call<ResponsePlanDetail> healthPlanDetail = new MyRetrofit().getService().getHealthPlanDetail(token, diseaseId);
        healthPlanDetail.enqueue(new Callback<ResponsePlanDetail>() {
            @Override
            public void onResponse(Call<ResponsePlanDetail> call, Response<ResponsePlanDetail> response) {
                ResponsePlanDetail body = response.body();
                if (body.getCode().equals("0000")) {
                    DataDiseaseDetailBean data = body.getData();

                    Intent intent = new Intent();
                    intent.setClass(mContext, HealthyPlanDetailsActivity.class);
                    // DataDiseaseDetailBean must be a type that Intent.putExtra accepts, such as
                    // Serializable or Parcelable. The target activity also receives the disease id
                    // and "related" set to "1".
                    intent.putExtra("data", data);
                    intent.putExtra("diseaseId", diseaseId);
                    intent.putExtra("related", "1");
                    mContext.startActivity(intent);


                } else if (body.getCode().equals("4003")) {
                    //：未登录/token失效-【APP跳转到登录界面】
                    ToastUtil.showToast(body.getMsg());
                    //登陆操作
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponsePlanDetail> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    /**
     * Returns the shared static list built by getRelatedAcupointAllData, or null if no conversion
     * has run yet.
     */
    public static List<CardRelatedAcupointBean> getData() {
        return mCardRelatedAcupointBeanList;
    }

    public void attachView(IRelatedAcuptionView view) {
        mViewRef = new WeakReference<>(view);
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public IRelatedAcuptionView getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }


}
