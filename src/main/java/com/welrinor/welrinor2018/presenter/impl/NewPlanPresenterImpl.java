/*
 * Drives the new health plan screen: getAccupointList loads body parts with their acupoints, fills
 * the view's body list and acupoint list, and wires the tap handlers. Tapping acupoints toggles
 * select flags on the beans in mData and rebuilds a per-body summary row in the view's container.
 * generateNewPlan then reads those flags for the acupoint count and the row texts for the
 * body-to-acupoint map, posts the plan as JSON and reports back through the view. uploadImageFile
 * posts a picture on its own and hands the returned data to the view. Code 4003 on any of the
 * three requests sends the user to login with a cleared task.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.adapter.MyNewHealthPlanAcupointRvAdapter;
import com.welrinor.welrinor2018.adapter.MyNewHealthPlanBodyRvAdapter;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.BodyNameBean;
import com.welrinor.welrinor2018.model.bean.GenerateNewPlanBean;
import com.welrinor.welrinor2018.model.bean.NewPlanAddAcupointBean;
import com.welrinor.welrinor2018.model.bean.response.AcupointListBean;
import com.welrinor.welrinor2018.model.bean.response.DataGetAccupointsBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseAccupointData;
import com.welrinor.welrinor2018.model.bean.response.ResponseAddNewPlan;
import com.welrinor.welrinor2018.model.bean.response.ResponseUploadPic;
import com.welrinor.welrinor2018.presenter.INewPlanPresenter;
import com.welrinor.welrinor2018.utils.DensityUtil;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.INewPlanView;
import com.welrinor.welrinor2018.widget.AcupointListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener of every summary row it creates, so row taps arrive in
 * onClick.
 */
public class NewPlanPresenterImpl extends BasePresenter<INewPlanView> implements INewPlanPresenter, AcupointListView.OnItemClickListener {
    private BaseActivity mContext;
    /**
     * Body parts from the last successful load; the select flags on their acupoint beans record
     * what the user picked and are read by the adapters, the summary rows and processAcupointList.
     */
    private List<DataGetAccupointsBean> mData;
    private MyNewHealthPlanBodyRvAdapter mMyBodyRvAdapter;
    private MyNewHealthPlanAcupointRvAdapter mMyAcupointRvAdapter;
    private StringBuffer mBodyNameSb = new StringBuffer();
    /**
     * One entry per mData element in the same order; a tap leaves exactly one of them marked
     * selected to highlight the current body part.
     */
    private List<BodyNameBean> mBodyNameList;
    /**
     * Index into mData of the body part currently shown; stays 0 until a body name is tapped,
     * matching the first entry selected on load.
     */
    private int mBodyPosition;
    private boolean isFindAcupoint;
    /**
     * Body names that have a summary row, kept index-aligned with mAcupointListViews: entry i
     * names the row at i, and both are removed together.
     */
    private List<String> mAddBodyNameList;
    private List<AcupointListView> mAcupointListViews = new ArrayList<>();
    /**
     * Taken from the view in onBodyNameItemClick, which getAccupointList calls before any acupoint
     * tap can reach addAcupoint2Container.
     */
    private LinearLayout mAcupointContainer;
    private List<NewPlanAddAcupointBean> mAddAcupointBeen;
    private List<NewPlanAddAcupointBean.NewPlanAcupointBean> mNewPlanAcupointBeen;

    public NewPlanPresenterImpl(BaseActivity context) {
        super(context);
        mContext = context;
    }

    @Override
    public void getAccupointList() {
        // The stored token is sent as it is; when none is stored the default empty string is sent.
        String token = SpUtils.getInstance().getString("token", "");
        Call<ResponseAccupointData> accupointList = mService.getAccupointList(token);
        accupointList.enqueue(new Callback<ResponseAccupointData>() {
            @Override
            public void onResponse(Call<ResponseAccupointData> call, Response<ResponseAccupointData> response) {
                ResponseAccupointData responseInfo = response.body();
                // Code 0000 is success and 4003 ends the session; any other code is passed to the
                // view as an error message.
                if (responseInfo.getCode().equals("0000")) {
                    mData = responseInfo.getData();
                    mBodyNameList = new ArrayList<>();
                    // Builds the body name list in server order and clears every acupoint's select
                    // flag, so a reload starts with nothing picked.
                    for (int i = 0; i < mData.size(); i++) {
                        DataGetAccupointsBean dataGetAccupointsBean = mData.get(i);
                        String bodyName = dataGetAccupointsBean.getBodyName();
                        BodyNameBean bodyNameBean = new BodyNameBean(bodyName, false);
                        mBodyNameList.add(bodyNameBean);

                        for (int j = 0; j < dataGetAccupointsBean.acupointList.size(); j++) {
                            dataGetAccupointsBean.acupointList.get(j).setSelect(false);
                        }
                    }
                    // The view must return these concrete adapter types, or the casts fail.
                    mMyBodyRvAdapter = (MyNewHealthPlanBodyRvAdapter) getView().getBodyRvAdapter();
                    getView().getBodyRecyclerView().setAdapter(mMyBodyRvAdapter);
                    // The first body part starts highlighted, matching mBodyPosition at 0 and the
                    // acupoints of body 0 loaded just below.
                    mBodyNameList.get(0).setSelect(true);
                    mMyBodyRvAdapter.setData(mBodyNameList);
                    mMyBodyRvAdapter.notifyDataSetChanged();
                    mMyAcupointRvAdapter = (MyNewHealthPlanAcupointRvAdapter) getView().getAcupointRvAdapter();
                    getView().getAcupointRecyclerView().setAdapter(mMyAcupointRvAdapter);
                    mMyAcupointRvAdapter.setData(parseRvData(mData, 0));
                    // Order matters: onBodyNameItemClick fetches the container that
                    // addAcupoint2Container writes into, so it must run before acupoint taps are
                    // handled.
                    onBodyNameItemClick();
                    onAcupointItemClick(0);
                } else if (responseInfo.getCode().equals("4003")) {
                    ToastUtil.showToast(responseInfo.getMsg());
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK drops the current back stack, so Back cannot return
                    // to this screen after login opens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    getView().successOnErr(responseInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseAccupointData> call, Throwable t) {
                // A network failure only shows a toast; the lists stay as they were.
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    /**
     * Installs the body list tap handler: the tapped index becomes mBodyPosition, only that entry
     * is flagged selected, and the acupoint list is rebound to that body's acupoints.
     */
    private void onBodyNameItemClick() {
        mAcupointContainer = getView().getLlAddAcupointContainer();
        mMyBodyRvAdapter.setOnItemClickListener(new MyNewHealthPlanBodyRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // Set before onAcupointItemClick runs, because its handler resolves acupoint taps
                // against this body index.
                mBodyPosition = position;
                for (int i = 0; i < mBodyNameList.size(); i++) {
                    if (position == i) {
                        mBodyNameList.get(i).setSelect(true);
                    } else {
                        mBodyNameList.get(i).setSelect(false);
                    }
                }
                mMyBodyRvAdapter.notifyDataSetChanged();
                onAcupointItemClick(position);
            }
        });

    }

    /**
     * position is a body index into mData that picks which acupoint list to show; the adapter is
     * created here only if getAccupointList has not already taken it from the view.
     */
    private void onAcupointItemClick(int position) {
        if (mMyAcupointRvAdapter == null) {
            mMyAcupointRvAdapter = new MyNewHealthPlanAcupointRvAdapter(mContext);
        }
        mMyAcupointRvAdapter.setItemClickListener(new MyNewHealthPlanAcupointRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This position is the acupoint index inside the body at mBodyPosition and shadows
                // the outer body index; with body 2 shown, a tap on the third acupoint reads
                // mData.get(2).acupointList.get(2).
                AcupointListBean bean = mData.get(mBodyPosition).acupointList.get(position);
                // Each tap flips the flag, so a second tap on the same acupoint clears it again.
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
                mMyAcupointRvAdapter.notifyDataSetChanged();
                // The current body's summary row is rebuilt after every toggle, whether it
                // selected or cleared an acupoint.
                addAcupoint2Container(position);
            }
        });
        getView().getAcupointRecyclerView().setAdapter(mMyAcupointRvAdapter);
        mMyAcupointRvAdapter.setData(parseRvData(mData, position));
        mMyAcupointRvAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps one summary row per body part in mAcupointContainer: a body seen for the first time
     * gets its name appended and a new row, a known body whose row is on screen has that row
     * refreshed in place from mData, and a refreshed row that ends up empty leaves the container
     * and both lists.
     */
    private void addAcupoint2Container(int position) {
        boolean isFindBoadyName = false;
        if (mAddBodyNameList == null) {
            mAddBodyNameList = new ArrayList<>();
        }
        DataGetAccupointsBean dataGetAccupointsBean = mData.get(mBodyPosition);
        // With an empty list the name is simply appended in the else branch and a row is created.
        if (mAddBodyNameList.size() != 0) {
            for (int i = 0; i < mAddBodyNameList.size(); i++) {
                if (mAddBodyNameList.get(i).equals(dataGetAccupointsBean.getBodyName())) {
                    isFindBoadyName = true;
                    break;
                }
            }
            if (!isFindBoadyName) {
                mAddBodyNameList.add(dataGetAccupointsBean.getBodyName());
            } else {
                // Finds the body's index again; i is the shared index into mAddBodyNameList and
                // mAcupointListViews.
                for (int i = 0; i < mAddBodyNameList.size(); i++) {
                    if (mAddBodyNameList.get(i).equals(dataGetAccupointsBean.getBodyName())) {
                        AcupointListView acupointListView = mAcupointListViews.get(i);
                        if (acupointListView.getParent() != null) {
                            // the refreshed view goes back where it was
                            int index = mAcupointContainer.indexOfChild(acupointListView);
                            mAcupointContainer.removeView(acupointListView);
                            acupointListView.setBodyName(dataGetAccupointsBean.getBodyName());
                            acupointListView.setDatas(mData);
                            if (!acupointListView.isEmpty()) {
                                mAcupointContainer.addView(acupointListView, index);
                            } else {
                                // no acupoint of this body part is selected any more
                                mAcupointListViews.remove(i);
                                mAddBodyNameList.remove(i);
                            }
                            // Returning here keeps a second row from being created for a body that
                            // already has one.
                            return;
                        }
                    }
                }
            }
        } else {
            mAddBodyNameList.add(dataGetAccupointsBean.getBodyName());
        }
        // New row: 1.5 line spacing, wrap_content size and a 5dp top margin converted to pixels
        // for the screen density.
        AcupointListView acupointListView = new AcupointListView(mContext);
        acupointListView.setLineSpacing(0, 1.5f);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) acupointListView.getLayoutParams();
        // A view not yet attached may have no layout params, hence the fallback.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int top = DensityUtil.dip2px(mContext, 5);
        layoutParams.setMargins(0, top, 0, 0);
        acupointListView.setLayoutParams(layoutParams);
        acupointListView.setOnItemClickListener(this);
        // Appended in step with the name added above, so the two lists stay index-aligned.
        mAcupointListViews.add(acupointListView);
        acupointListView.setBodyName(dataGetAccupointsBean.getBodyName());
        acupointListView.setDatas(mData);
        // Inserted at the name's index, so container order follows list order; with names [A, B],
        // the row for B goes in at index 1.
        mAcupointContainer.addView(acupointListView, mAddBodyNameList.size() - 1);
    }

    private void addNewPlanAcupoint(AcupointListBean acupointListBean) {

        if (mAddAcupointBeen.size() == 0) {
            NewPlanAddAcupointBean newPlanAddAcupointBean = new NewPlanAddAcupointBean();
            NewPlanAddAcupointBean.NewPlanAcupointBean planAcupointBean = new NewPlanAddAcupointBean.NewPlanAcupointBean();
            planAcupointBean.setAcupointName(acupointListBean.getAcupointName());
            planAcupointBean.setSelect(acupointListBean.isSelect());
            mNewPlanAcupointBeen.add(planAcupointBean);
            newPlanAddAcupointBean.setBodyPartName(mData.get(mBodyPosition).getBodyName());
            newPlanAddAcupointBean.setAccupointList(mNewPlanAcupointBeen);
            mAddAcupointBeen.add(newPlanAddAcupointBean);
        } else {
            for (int i = 0; i < mAddAcupointBeen.size(); i++) {
                String bodyName = mData.get(mBodyPosition).getBodyName();
                NewPlanAddAcupointBean newPlanAddAcupointBean = mAddAcupointBeen.get(i);
                if (bodyName.equals(newPlanAddAcupointBean.getBodyPartName())) {

                }
            }
        }

    }

    /**
     * Returns the acupoints of the body at position; position must be a valid index into data.
     */
    private List<AcupointListBean> parseRvData(List<DataGetAccupointsBean> data, int position) {
        return data.get(position).getAcupointList();
    }

    /**
     * acupointNum counts the select flags across mData, while bodyAcupintCheckList is parsed from
     * the text of the summary rows; with no rows the user gets a toast and nothing is sent.
     */
    @Override
    public void generateNewPlan(GenerateNewPlanBean newPlanBean) {
        String token = SpUtils.getInstance().getString("token", "");
        List<NewPlanAddAcupointBean> addAcupointBeanList = processAcupointList();
        int acupointCount = 0;
        for (int i = 0; i < addAcupointBeanList.size(); i++) {
            acupointCount += addAcupointBeanList.get(i).getAccupointList().size();
        }
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("acupointNum", acupointCount);
            // SystemClock.currentThreadTimeMillis is CPU time of the calling thread, not
            // wall-clock time; it only prefixes eventIdentifier, whose random UUID makes each
            // value distinct.
            long timeMillis = SystemClock.currentThreadTimeMillis();
            // getAmountUsed must hold a decimal integer; Integer.valueOf throws
            // NumberFormatException otherwise, and the JSONException catch does not cover that.
            requestData.put("amountUsed", Integer.valueOf(newPlanBean.getAmountUsed()));
            JSONObject bodyAcupointCheckList = new JSONObject();
            JSONArray acupointCheckArray;
            String nameAndAcupoint;
            String bodyName;
            String[] acupointArr;
            // Checked after acupointNum and amountUsed are put, but the return skips the request,
            // so those fields are never sent.
            if (mAcupointListViews.size() == 0) {
                ToastUtil.showToast(mContext.getString(R.string.plan_acupoint_can_not_empty));
                return;
            }
            for (int i = 0; i < mAcupointListViews.size(); i++) {
                AcupointListView acupointListView = mAcupointListViews.get(i);
                // text has the form "body: acupoint、acupoint、"
                nameAndAcupoint = acupointListView.getText().toString().trim();
                acupointCheckArray = new JSONArray();
                // Example: "A: x、y、" splits into "A" and "x、y、"; the trailing separator is cut to
                // leave "x、y", which gives [x, y], and text with no separator gives a one-element
                // array.
                String[] split = nameAndAcupoint.split(": ");
                bodyName = split[0];

                if (split[1].endsWith("、")) {
                    String substring = split[1].substring(0, split[1].length() - 1);
                    if (substring.contains("、")) {
                        acupointArr = substring.split("、");
                    } else {
                        acupointArr = new String[]{substring};
                    }
                } else if (split[1].contains("、")) {
                    acupointArr = split[1].split("、");
                } else {
                    acupointArr = new String[]{split[1]};
                }
                // A row whose acupoint text splits to nothing adds no key; a repeated body name
                // replaces the earlier entry in the JSONObject.
                if (acupointArr.length > 0) {
                    for (String acupoint : acupointArr) {
                        acupointCheckArray.put(acupoint);
                    }
                    bodyAcupointCheckList.put(bodyName, acupointCheckArray);
                }
            }
            // The map goes out as a JSON string inside the outer object, not as a nested object,
            // under this exact key spelling.
            requestData.put("bodyAcupintCheckList", bodyAcupointCheckList.toString());
            requestData.put("endTime", newPlanBean.getEndTime());
            requestData.put("eventIdentifier", timeMillis + "." + UUID.randomUUID().toString());
            requestData.put("planAlreadyDay", 0);
            requestData.put("planName", newPlanBean.getPlanName());
            // A null or empty picture is sent as an empty string.
            if (!TextUtils.isEmpty(newPlanBean.getPlanPic())) {
                requestData.put("planPic", newPlanBean.getPlanPic());
            } else {
                requestData.put("planPic", "");
            }
            requestData.put("planUser", newPlanBean.getPlanUser());
            requestData.put("remarks", newPlanBean.getRemarks());
            requestData.put("remindTime", newPlanBean.getRemindTime());
            requestData.put("startTime", newPlanBean.getStartTime());
            requestData.put("target", newPlanBean.getTarget());

            JSONArray weekCheckArray = new JSONArray();
            // weekCheckList is comma-separated integers: "1,3,5" becomes the string
            // {"week":[1,3,5]}, and a non-numeric entry throws NumberFormatException.
            String weekCheckList = newPlanBean.getWeekCheckList();
            String[] split = weekCheckList.split(",");
            for (String week : split) {
                weekCheckArray.put(Integer.valueOf(week));
            }
            JSONObject weekCheckObject = new JSONObject();
            weekCheckObject.put("week", weekCheckArray);
            requestData.put("weekCheckList", weekCheckObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
        Call<ResponseAddNewPlan> newPlanCall = mService.saveHealthPlan(token, requestBody);
        newPlanCall.enqueue(new Callback<ResponseAddNewPlan>() {
            @Override
            public void onResponse(Call<ResponseAddNewPlan> call, Response<ResponseAddNewPlan> response) {
                ResponseAddNewPlan responseAddNewPlan = response.body();
                // Only 0000 and 4003 get a reaction; any other code leaves the view without a
                // callback.
                if (responseAddNewPlan.getCode().equals("0000")) {
                    getView().saveNewPlanSuccess();
                } else if (responseAddNewPlan.getCode().equals("4003")) {
                    ToastUtil.showToast(responseAddNewPlan.getMsg());
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseAddNewPlan> call, Throwable t) {
                // A failure reports the throwable's message to the view and also shows the generic
                // no-connection toast.
                getView().saveNewPlanFailure(t.getMessage());
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    /**
     * Collects the selected acupoints of each body part in mData order and leaves out bodies with
     * none, so the result may be empty; mData [A{x selected, y}, B{z}] gives one entry, A with
     * [x].
     */
    private List<NewPlanAddAcupointBean> processAcupointList() {
        List<NewPlanAddAcupointBean> newPlanAddAcupointBeanList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            NewPlanAddAcupointBean newPlanAddAcupointBean = new NewPlanAddAcupointBean();
            List<AcupointListBean> acupointList = mData.get(i).acupointList;
            List<NewPlanAddAcupointBean.NewPlanAcupointBean> acupointBeanList = new ArrayList<>();
            for (int j = 0; j < acupointList.size(); j++) {
                AcupointListBean bean = acupointList.get(j);
                if (bean.isSelect()) {
                    NewPlanAddAcupointBean.NewPlanAcupointBean newPlanAcupointBean = new NewPlanAddAcupointBean.NewPlanAcupointBean();
                    newPlanAcupointBean.setAcupointName(bean.getAcupointName());
                    acupointBeanList.add(newPlanAcupointBean);
                }
            }
            if (acupointBeanList.size() != 0) {
                newPlanAddAcupointBean.setAccupointList(acupointBeanList);
                newPlanAddAcupointBean.setBodyPartName(mData.get(i).getBodyName());
                newPlanAddAcupointBeanList.add(newPlanAddAcupointBean);
            }
        }
        return newPlanAddAcupointBeanList;
    }

    /**
     * Uploads the file at path as multipart field "file", named after the file; a null or empty
     * path returns without a request, and on 0000 the response data goes to the view's success.
     */
    public void uploadImageFile(String path) {
        File img = null;
        if (!TextUtils.isEmpty(path)) {
            img = new File(path);
        } else {
            return;
        }
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), img);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", img.getName(), photoRequestBody);
        Call<ResponseUploadPic> uploadPicCall = mService.uploadPic(photo);
        uploadPicCall.enqueue(new Callback<ResponseUploadPic>() {
            @Override
            public void onResponse(Call<ResponseUploadPic> call, Response<ResponseUploadPic> response) {
                ResponseUploadPic uploadPic = response.body();
                if ("0000".equals(uploadPic.getCode())) {
                    getView().success(uploadPic.getData());
                } else if (uploadPic.getCode().equals("4003")) {
                    ToastUtil.showToast(uploadPic.getMsg());
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseUploadPic> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    /**
     * Row tap callback: position indexes mData and index picks the acupoint within it, whose name
     * is shown as a toast.
     */
    @Override
    public void onClick(int position, int index) {
        ToastUtil.showToast(mData.get(position).getAcupointList().get(index).getAcupointName());
    }

}
