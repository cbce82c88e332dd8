package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.CountryModel;
import com.welrinor.welrinor2018.model.bean.CountrySortToken;
import com.welrinor.welrinor2018.presenter.ICountryPresenter;
import com.welrinor.welrinor2018.view.ICountryView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the country-code picker: reads the country list of res/raw/countries (one line a
 * country: name, whole spelling, short spelling, dialing code, region code), sorts it by
 * spelling, filters it, and finds the phone's own country.
 */
public class CountryPresenterImpl extends BasePresenter<ICountryView> implements ICountryPresenter {

    private final List<CountryModel> mCountries = new ArrayList<>();
    private final List<CountrySortToken> mTokens = new ArrayList<>();
    private final List<String> mRegions = new ArrayList<>();
    private CountryModel mLocalCountry;

    public CountryPresenterImpl(BaseActivity context) {
        super(context);
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.countries), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    rows.add(line.split(","));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Collections.sort(rows, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return a[1].compareTo(b[1]);
            }
        });
        for (String[] row : rows) {
            mCountries.add(new CountryModel(row[0], row[3], row[1].substring(0, 1)));
            CountrySortToken token = new CountrySortToken();
            token.chName = row[0];
            token.wholeSpell = row[1];
            token.simpleSpell = row[2];
            mTokens.add(token);
            mRegions.add(row[4]);
        }
    }

    /**
     * Finds the country of the phone's region among the list; it stays null when none matches.
     */
    @Override
    public void getLocalCountryCode() {
        int index = mRegions.indexOf(Locale.getDefault().getCountry());
        mLocalCountry = index < 0 ? null : mCountries.get(index);
    }

    public CountryModel getLocalCountry() {
        return mLocalCountry;
    }

    /**
     * The countries whose name, spelling, short spelling or dialing code holds the text.
     */
    public List<CountryModel> search(String text) {
        String key = text.trim().toUpperCase(Locale.US);
        List<CountryModel> result = new ArrayList<>();
        for (int i = 0; i < mCountries.size(); i++) {
            CountrySortToken token = mTokens.get(i);
            if (token.chName.contains(key) || token.wholeSpell.contains(key)
                    || token.simpleSpell.contains(key) || mCountries.get(i).simpleCountryNumber.contains(key)) {
                result.add(mCountries.get(i));
            }
        }
        return result;
    }
}
