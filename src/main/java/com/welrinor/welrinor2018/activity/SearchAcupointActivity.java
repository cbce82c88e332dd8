/*
 * Runs a search screen in one of two modes chosen by the "flag" extra. In "acupoint" mode each
 * non-blank input goes to the presenter and the names it returns are shown; in "disease" mode a
 * disease list passed in the intent is filtered locally. Both modes feed a shared adapter through
 * setAdapterData, which also shows or hides the empty-result layout. A tapped row either returns
 * the acupoint picture URL to the caller or opens the related-acupoint screen for the matching
 * disease, and the activity then closes. The mode set in initData must be in place before the text
 * watcher fires.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.adapter.MySearchRvAdapter;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.AcupointListBean;
import com.welrinor.welrinor2018.model.bean.response.DiseaseBean;
import com.welrinor.welrinor2018.presenter.impl.SearchAcupointPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.view.ISearchAcupointView;

import java.util.ArrayList;
import java.util.List;

public class SearchAcupointActivity extends BaseActivity<ISearchAcupointView, SearchAcupointPresenterImpl>
		implements ISearchAcupointView, MySearchRvAdapter.OnItemClickListener {

	public static final String TAG = SearchAcupointActivity.class.getSimpleName();
	@BindView(R.id.et_illness_search)
	EditText mEtAcupointSearch;
	@BindView(R.id.tv_cancel)
	TextView mTvCancel;
	@BindView(R.id.rv_search_acupoint)
	RecyclerView mRvSearchAcupoint;
	@BindView(R.id.search_acupoint_empty)
	LinearLayout mSearchAcupointEmpty;
	@BindView(R.id.tv_empty_tip)
	TextView mTvEmptyTip;
	@BindView(R.id.iv_clear_et)
	ImageView mIvClearEt;
	/**
	 * Holds the mode from the intent; any other value leaves the hints unset, so non-blank input
	 * does nothing and a tap only closes the screen.
	 */
	private String mFlag;
	/**
	 * Kept in the same order as mAcupointNameList, so a row position in the adapter indexes
	 * straight into this list on click.
	 */
	private List<AcupointListBean> mAcupointListBeen;
	// 存储穴位名称列表
	private ArrayList<String> mAcupointNameList;
	private MySearchRvAdapter mMySearchRvAdapter;
	/**
	 * Only filled in disease mode, while mDiseaseNameList holds the current filtered names and is
	 * cleared and refilled on each text change.
	 */
	private List<DiseaseBean> mDiseaseList;
	private ArrayList<String> mDiseaseNameList;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search_acupoint;
	}

	@Override
	protected SearchAcupointPresenterImpl createPresenter() {
		return new SearchAcupointPresenterImpl(this);
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void initData() {
		// 状态栏深色文字
		ChangeStatusBarUtils.initSystemBar(false, getWindow());
		//获取flag
		mFlag = getIntent().getStringExtra("flag");
		//flag：acupoint
		if ("acupoint".equals(mFlag)) {
			mTvEmptyTip.setText(R.string.hint_find_acupoint_null);
			mEtAcupointSearch.setHint(R.string.hint_find_acupoint);
		}
		//flag：disease
		if ("disease".equals(mFlag)) {
            mTvEmptyTip.setText(R.string.hint_find_illness_null);
            mEtAcupointSearch.setHint(R.string.hint_find_illness);
            //病症模糊查询
            initDiseaseSearch();
        }
		// Runs in every mode, after the mode-specific hints are set.
		mRvSearchAcupoint.setLayoutManager(new LinearLayoutManager(this));
	}

	private void initDiseaseSearch() {
        //获取病症搜索请求需要模糊匹配的病名数据
        mDiseaseList = (List<DiseaseBean>) getIntent().getSerializableExtra("diseaseList");
        mDiseaseNameList = new ArrayList<>();
    }

	@Override
	protected void initListener() {
		mEtAcupointSearch.addTextChangedListener(watcher);
		mIvClearEt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mEtAcupointSearch.setText("");
			}
		});
		// 返回点击
		mTvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Created as a field initializer, so it already exists when initListener registers it.
	 */
	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Reads the field's whole text rather than s and trims it, so input made only of
			// spaces counts as empty.
			String InputName = mEtAcupointSearch.getText().toString().trim();
			// 如果搜索框内容为空则隐藏空布局
			if (TextUtils.isEmpty(InputName)) {
				// Clearing the box hides the empty layout but leaves the last results in the
				// adapter.
				mSearchAcupointEmpty.setVisibility(View.GONE);
				// 不为空时访问网络 进行穴位列表的获取
			} else {
			    //flag：acupoint
			    if ("acupoint".equals(mFlag)) {
                    // The result arrives later through success, which fills the adapter.
                    mPresenter.searchAcupoint(InputName);
                }
			    //flag：disease
				if ("disease".equals(mFlag)) {
                    mDiseaseNameList.clear();
                    for (DiseaseBean diseaseBean : mDiseaseList) {
                        String name = diseaseBean.getDiseaseName();
                        // A plain case-sensitive substring match: with names "Headache", "Migraine
                        // headache" and "Fever", input "ache" keeps the first two in list order,
                        // while "Head" keeps only the first.
                        if (name.contains(InputName)) {
                            mDiseaseNameList.add(name);
                        }
                    }
                    //填充适配器数据并显示
                    setAdapterData(mDiseaseNameList);
                }
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public EditText getEditText() {
		return mEtAcupointSearch;
	}

	@Override
	public RecyclerView getRecyclerView() {
		return mRvSearchAcupoint;
	}

	@Override
	public LinearLayout getLinearLayoutEmpty() {
		return mSearchAcupointEmpty;
	}

	/**
	 * Called by the presenter with the acupoint search result; both lists are replaced on each
	 * call so their indexes stay aligned.
	 */
	@Override
	public void success(List<AcupointListBean> data) {
		// 存储穴位数据
		mAcupointListBeen = data;
		// 穴位名称集合
		mAcupointNameList = new ArrayList<>();
		for (AcupointListBean acupointListBean : data) {
			mAcupointNameList.add(acupointListBean.getAcupointName());
		}
		//填充适配器数据并显示
		setAdapterData(mAcupointNameList);
	}
	/**
	 * 根据数据及是否为空是否显示空布局
	 * @param nameList 数据
	 */
	private void setAdapterData(ArrayList nameList) {
		//如果集合为空则显示空背景
		if (nameList.size() == 0) {
			mSearchAcupointEmpty.setVisibility(View.VISIBLE);
		} else {
			mSearchAcupointEmpty.setVisibility(View.GONE);
		}
		//空适配器则直接创建
		if (mMySearchRvAdapter == null) {
			mMySearchRvAdapter = new MySearchRvAdapter(this);
			mRvSearchAcupoint.setAdapter(mMySearchRvAdapter);
			// 设置Item的点击监听
			mMySearchRvAdapter.setOnItemClickListener(this);
		}
		//设置数据
		mMySearchRvAdapter.setData(nameList);
		//刷新数据即显示
		mMySearchRvAdapter.notifyDataSetChanged();
	}

	/**
	 * The screen closes after the tap in either mode, so an acupoint pick returns to the caller
	 * with RESULT_OK, and the disease path leaves only the newly started screen open.
	 */
	@Override
	public void onItemClick(int position) {
		//穴位Item点击
		if ("acupoint".equals(mFlag)) {
			Intent mIntent = new Intent();
			// 取出穴位对应的图片地址存储至Intent
			mIntent.putExtra("img_url", mAcupointListBeen.get(position).getAcupointPic());
			setResult(RESULT_OK, mIntent);
		}
		//病症item点击
		if ("disease".equals(mFlag)) {
            for (DiseaseBean diseaseBean : mDiseaseList) {
                String diseaseName = diseaseBean.getDiseaseName();
                //通过点击选中item的名字去病症列表循环遍历获取当前item的diseaseId
                if (mDiseaseNameList.get(position).equals(diseaseName)) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(this,RelatedAcuptionActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("diseaseName",diseaseName);
                    // The stored "unityModel" string, which defaults to "0", must parse as an
                    // integer or parseInt throws.
                    bundle.putInt("sex",Integer.parseInt(SpUtils.getInstance().getString("unityModel","0")));
                    bundle.putInt("diseaseId",diseaseBean.getDiseaseId());
                    mIntent.putExtra("bundle",bundle);
                    startActivity(mIntent);
                }
            }
        }
		// 关闭当前activity
		finish();
	}
}
