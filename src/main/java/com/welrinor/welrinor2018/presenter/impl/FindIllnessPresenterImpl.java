/*
 * Fetches the disease list, sorts it by the pinyin of each name, and shows it in a ListView with a
 * letter header, an index bar and tap-to-open. showList builds three keys for each disease (sort
 * letter, full pinyin, shown letter), sorts positions by those keys, then fills mDiseases and
 * mLetters in that order so that one index finds both a disease and its letter. The click, scroll
 * and index-bar listeners all read these two lists, which are cleared and refilled on each load
 * rather than replaced. A tapped disease opens RelatedAcuptionActivity with its name, its id and
 * the stored "unityModel" value.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.activity.RelatedAcuptionActivity;
import com.welrinor.welrinor2018.adapter.IllnessListAdapter;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.DiseaseBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseFindIillness;
import com.welrinor.welrinor2018.presenter.IFindIllnessPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IFindIllnessView;
import com.welrinor.welrinor2018.widget.QuickIndexBar;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The diseases sorted A to Z by the pinyin of their names; the index bar jumps the list to a
 * letter, and a tapped disease opens its related acupoints on the 3D body.
 */
public class FindIllnessPresenterImpl extends BasePresenter<IFindIllnessView> implements IFindIllnessPresenter {
    /**
     * Diseases in sorted order, kept parallel to mLetters.
     */
    private final ArrayList<DiseaseBean> mDiseases = new ArrayList<>();
    /**
     * The header letter of each disease in mDiseases, repeated for every disease, so indexOf finds
     * the first disease of a letter; "#" stands for names whose pinyin does not start with A to Z.
     */
    private final List<String> mLetters = new ArrayList<>();

    public FindIllnessPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void getIllnessList() {
        String token = SpUtils.getInstance().getString("token", "");
        // The second argument is passed as null.
        mService.getDiseaseList(token, null).enqueue(new Callback<ResponseFindIillness>() {
            @Override
            public void onResponse(Call<ResponseFindIillness> call, Response<ResponseFindIillness> response) {
                ResponseFindIillness body = response.body();
                if (body.getCode().equals("0000")) {
                    if (isViewAttached()) {
                        showList(body.getData());
                    }
                } else if (body.getCode().equals("4003")) {
                    ToastUtil.showToast(body.getMsg());
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseFindIillness> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    private void showList(List<DiseaseBean> data) {
        final List<String[]> keys = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            String pinyin = pinyin(data.get(i).getDiseaseName());
            // For example, a pinyin of "GANMAO" gives "G", while a name starting with a digit
            // keeps that digit in its pinyin and gets "#".
            String letter = pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z'
                    ? "#" : pinyin.substring(0, 1);
            // "#" sorts after Z
            keys.add(new String[]{"#".equals(letter) ? "~" : letter, pinyin, letter});
            order.add(i);
        }
        // Positions are sorted instead of the beans, so keys and data stay matched by their
        // original index. A tie on the letter falls back to the full pinyin, so "BI" comes before
        // "BU". Collections.sort is stable, so equal keys keep the server's order.
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                int c = keys.get(a)[0].compareTo(keys.get(b)[0]);
                return c != 0 ? c : keys.get(a)[1].compareTo(keys.get(b)[1]);
            }
        });
        // Cleared and refilled in place, since listeners set by an earlier call keep reading these
        // same lists.
        mDiseases.clear();
        mLetters.clear();
        for (int i : order) {
            mDiseases.add(data.get(i));
            mLetters.add(keys.get(i)[2]);
        }
        // Held in a final local so the anonymous listeners below can use it.
        final IFindIllnessView view = getView();
        view.getListview().setAdapter(new IllnessListAdapter(mContext, mDiseases, mLetters));
        view.getListview().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openDisease(mDiseases.get(position));
            }
        });
        view.getListview().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the index inside mLetters, for example when onScroll fires on an empty
                // list.
                if (firstVisibleItem < mLetters.size()) {
                    view.getTvLetter().setText(mLetters.get(firstVisibleItem));
                }
            }
        });
        view.getTvLetter().setVisibility(mLetters.isEmpty() ? View.GONE : View.VISIBLE);
        if (!mLetters.isEmpty()) {
            view.getTvLetter().setText(mLetters.get(0));
        }
        view.getQuickIndexBar().setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                view.getTvHint().setText(letter);
                view.getTvHint().setVisibility(View.VISIBLE);
                // Jumps to the first disease of that letter; a letter with no diseases still shows
                // the hint but leaves the list where it is.
                int position = mLetters.indexOf(letter);
                if (position >= 0) {
                    view.getListview().setSelection(position);
                }
            }

            @Override
            public void onLetterUp() {
                view.getTvHint().setVisibility(View.GONE);
            }
        });
        view.success(mDiseases);
    }

    private void openDisease(DiseaseBean disease) {
        Bundle bundle = new Bundle();
        bundle.putString("diseaseName", disease.getDiseaseName());
        // The value is stored as a string and parsed here; a non-numeric value throws
        // NumberFormatException before the activity starts.
        bundle.putInt("sex", Integer.parseInt(SpUtils.getInstance().getString("unityModel", "0")));
        bundle.putInt("diseaseId", disease.getDiseaseId());
        Intent intent = new Intent(mContext, RelatedAcuptionActivity.class);
        // All three values travel inside one Bundle under the key "bundle", not as separate
        // extras.
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }

    /** The name's pinyin in capitals, without tones; characters with none are kept as they are. */
    private static String pinyin(String name) {
        // Each character takes the first reading pinyin4j returns, with everything but a to z
        // removed, so "gan3" becomes "gan". Characters with no reading, such as digits or Latin
        // letters, are appended unchanged.
        StringBuilder sb = new StringBuilder();
        for (char c : name.trim().toCharArray()) {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(py != null && py.length > 0 ? py[0].replaceAll("[^a-z]", "") : String.valueOf(c));
        }
        // Locale.ENGLISH keeps the upper-casing the same whatever the device locale is.
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }
}
