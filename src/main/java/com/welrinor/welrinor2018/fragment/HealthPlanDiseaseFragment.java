/*
 * Shows one health type's plans in a list. newInstance puts the type id into the arguments bundle.
 * onCreateView inflates the list, builds a presenter, attaches this fragment as its view and asks
 * it for that id's plan list. getRRecyclerView hands the list widget to whoever holds this view
 * interface. onDestroyView detaches the presenter once the views are gone.
 */
package com.welrinor.welrinor2018.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.HealthPlanDiseaseFrgPresenterImpl;
import com.welrinor.welrinor2018.view.IHealthPlanDiseaseFrgView;

/**
 * One tab of the recommended-plans screen: the plans of one health type.
 */
public class HealthPlanDiseaseFragment extends Fragment implements IHealthPlanDiseaseFrgView {

    /**
     * The id travels in the arguments bundle because the system restores arguments when it
     * recreates the fragment; plain fields would be lost.
     */
    private static final String KEY_TYPE_ID = "healthTypeId";
    private RecyclerView mRecyclerView;
    private HealthPlanDiseaseFrgPresenterImpl mPresenter;

    public static HealthPlanDiseaseFragment newInstance(int healthTypeId) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE_ID, healthTypeId);
        HealthPlanDiseaseFragment fragment = new HealthPlanDiseaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_plan_disease, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_health_plan);
        mPresenter = new HealthPlanDiseaseFrgPresenterImpl((BaseActivity) getActivity());
        mPresenter.attachView(this);
        // getArguments is non-null only if the fragment was built through newInstance or given
        // arguments some other way.
        mPresenter.getHealthPlanList(getArguments().getInt(KEY_TYPE_ID));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public RecyclerView getRRecyclerView() {
        return mRecyclerView;
    }
}
