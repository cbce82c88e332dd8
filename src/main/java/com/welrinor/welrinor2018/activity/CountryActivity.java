/*
 * Lets the user pick a country, either from a list filtered by the search box or from the
 * local-country row above it, and returns the choice to the caller. The presenter supplies both
 * the local country and the filtered list. show() rebuilds mShown and the adapter's strings from
 * the same search result, so a list position indexes straight into mShown. choose() packs the name
 * and number into an Intent, sets RESULT_OK and finishes.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.CountryModel;
import com.welrinor.welrinor2018.presenter.impl.CountryPresenterImpl;
import com.welrinor.welrinor2018.view.ICountryView;

import java.util.ArrayList;
import java.util.List;

/**
 * Country-code picker: answers RESULT_OK with the chosen countryName and countryNumber.
 */
public class CountryActivity extends BaseActivity<ICountryView, CountryPresenterImpl> implements ICountryView {

    private EditText mEtSearch;
    private TextView mTvLocalCountry;
    private ListView mListCountry;
    /**
     * Models behind the visible rows, in the adapter's order; item clicks use the clicked position
     * as an index here.
     */
    private final List<CountryModel> mShown = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country;
    }

    @Override
    protected CountryPresenterImpl createPresenter() {
        return new CountryPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mEtSearch = (EditText) findViewById(R.id.et_country_search);
        mTvLocalCountry = (TextView) findViewById(R.id.tv_local_country);
        mListCountry = (ListView) findViewById(R.id.list_country);
        // Starts with an empty mutable list so that the adapter's clear and add calls in show()
        // work.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListCountry.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getLocalCountryCode();
        CountryModel local = mPresenter.getLocalCountry();
        // With no local country the row is GONE, so its click listener cannot pass null to
        // choose().
        if (local == null) {
            mTvLocalCountry.setVisibility(View.GONE);
        } else {
            mTvLocalCountry.setText(local.countryName + " +" + local.countryNumber);
        }
        // Fills the list before any typing, with whatever the presenter's search returns for an
        // empty query.
        show("");
    }

    private void show(String text) {
        // Both lists are rebuilt from one result in one pass, so row i always describes
        // mShown.get(i). For example, a result [A, B] gives the rows "A  +n" and "B  +m".
        mShown.clear();
        mShown.addAll(mPresenter.search(text));
        mAdapter.clear();
        for (CountryModel country : mShown) {
            mAdapter.add(country.countryName + "  +" + country.countryNumber);
        }
    }

    @Override
    protected void initListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so the list always matches the box's
                // full text.
                show(s.toString());
            }
        });
        mListCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(mShown.get(position));
            }
        });
        mTvLocalCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(mPresenter.getLocalCountry());
            }
        });
    }

    /**
     * The caller reads these extras in onActivityResult; countryNumber is filled from the model's
     * simpleCountryNumber field.
     */
    private void choose(CountryModel country) {
        Intent data = new Intent();
        data.putExtra("countryName", country.countryName);
        data.putExtra("countryNumber", country.simpleCountryNumber);
        setResult(RESULT_OK, data);
        finish();
    }
}
