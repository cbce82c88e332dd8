/*
 * Shows the user's profile as an eight-row list whose values are read from SpUtils preferences.
 * Tapping a row opens an editor screen, shows a toast, or opens an avatar picker. initData creates
 * the list and its adapter once, and onResume empties and refills the list on each return, so
 * values saved to the preferences while another screen was in front appear on return. A new avatar
 * is uploaded through the presenter and also decoded locally on a background thread for display.
 * uploadSuccess hands off to the presenter's editPic.
 */
package com.welrinor.welrinor2018.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wyp.avatarstudio.AvatarStudio;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.adapter.PersonInfoListviewAdapter;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.UserInfoPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IUserInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity<IUserInfoView, UserInfoPresenterImpl> implements IUserInfoView {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.user_info_listview)
    ListView mUserInfoListview;
    @BindView(R.id.iv_monthly_magazine)
    ImageView mIvMonthlyMagazine;
    /**
     * Row values are kept in a fixed order: picture, nickname, sex, phone number, login_laiai_id,
     * birthday, height, weight. The click switch relies on this same order.
     */
    private ArrayList<String> mListValue;
    private PersonInfoListviewAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserInfoPresenterImpl createPresenter() {
        return new UserInfoPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(false, getWindow());
        initToolbar();
        // The list object is created once and shared with the adapter, so later updates change its
        // contents in place rather than replacing it.
        mListValue = new ArrayList<>();
        mAdapter = new PersonInfoListviewAdapter(mListValue, MyApp.getContext());
        mUserInfoListview.setAdapter(mAdapter);
    }

    /**
     * Appends exactly eight strings; a key missing from the preferences contributes an empty
     * string, which keeps every later row at its index.
     */
    private void initListValue() {
        String pic = SpUtils.getInstance().getString("picture", "");
        mListValue.add(pic);
        String nickname = SpUtils.getInstance().getString("nickname", "");
        mListValue.add(nickname);
        String sex = SpUtils.getInstance().getString("sex", "");
        mListValue.add(sex);
        String number = SpUtils.getInstance().getString("user_phone_num", "");
        mListValue.add(number);
        String laiId = SpUtils.getInstance().getString("login_laiai_id", "");
        mListValue.add(laiId);
        String birthday = SpUtils.getInstance().getString("birthday", "");
        // 只保留日期部分
        if (birthday.length() > 10) {
            birthday = birthday.substring(0, 10);
        }
        mListValue.add(birthday);
        String height = SpUtils.getInstance().getString("height", "");
        // The raw height is substituted into the user_height format string, so an empty stored
        // height still yields the string's surrounding text.
        mListValue.add(String.format(getString(R.string.user_height), height));
        String weight = SpUtils.getInstance().getString("weight", "");
        mListValue.add(String.format(getString(R.string.user_weight), weight));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops the eight rows from being appended again on every resume, and
        // notifyDataSetChanged makes the ListView redraw from the refilled list.
        mListValue.clear();
        initListValue();
        mAdapter.notifyDataSetChanged();
    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回按钮可用
            actionBar.setDisplayShowTitleEnabled(false);// 隐藏原来的标题
        }
        mTvTitle.setText(R.string.user_info);
    }

    @Override
    protected void initListener() {
        mUserInfoListview.setOnItemClickListener(onItemClickListener);
    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Looked up in the tapped row's view; only the avatar case uses it, as the target for
            // the locally decoded image.
            final CircleImageView avatarView = view.findViewById(R.id.list_tab);
            switch (position) {
                case 0:
                    // 上传头像
                    AvatarStudio.Builder amBuilder = new AvatarStudio.Builder(UserInfoActivity.this);
                    // The picker crops to a square 200 by 200 pixel output and offers take photo,
                    // select from phone and cancel choices.
                    amBuilder.needCrop(true)
                            .setTextColor(MyApp.getContext().getColor(R.color.color_country_code_letter))
                            .dimEnabled(true)
                            .setAspect(1, 1)
                            .setOutput(200, 200)
                            .setText(MyApp.getContext().getString(R.string.take_photo), MyApp.getContext().getString(R.string.select_pic_from_mobile),
                                    MyApp.getContext().getString(R.string.cancel)).show(new AvatarStudio.CallBack() {
                        @Override
                        public void callback(String uri) {
                            // 根据返回的路径上传图片
                            mPresenter.upload(uri);
                            // The new picture reaches avatarView through setAvataor's background
                            // decode, not through the adapter.
                            mAdapter.notifyDataSetChanged();
                            setAvataor(uri, avatarView);
                        }
                    });
                    break;
                case 1:
                    startActivity(ModifyNickNameActivity.class, false);
                    break;
                case 2:
                    startActivity(ModifysexActivity.class, false);
                    break;
                // Rows 3 and 4, phone number and login_laiai_id, cannot be edited here and only
                // show a tip toast.
                case 3:
                    ToastUtil.showToast(MyApp.getContext().getString(R.string.modify_tip));
                    break;
                case 4:
                    ToastUtil.showToast(MyApp.getContext().getString(R.string.modify_tip));
                    break;
                case 5:
                    startActivity(ModifyBitrhdayActivity.class, false);
                    break;
                case 6:
                    startActivity(ModifyHeightActivity.class, false);
                    break;
                case 7:
                    startActivity(ModifyWeightActivity.class, false);
                    break;
            }
        }
    };

    /**
     * Decodes the file at uri on a new thread, so file reading and bitmap decoding stay off the
     * main thread. It then posts the result to a main-looper Handler, because views may only be
     * changed on the main thread. An IOException from opening or closing the file is printed and
     * leaves the avatar unchanged.
     */
    private void setAvataor(final String uri, final ImageView view) {
        // 在子线程中解码本地图片, 再回到主线程显示到头像控件
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // decodeStream returns null for data it cannot decode, and that null is passed
                    // on to setImageBitmap.
                    FileInputStream in = new FileInputStream(uri);
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {// 返回箭头id
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Part of IUserInfoView; it passes control straight on to the presenter's editPic.
     */
    @Override
    public void uploadSuccess() {
        mPresenter.editPic();
    }

    /**
     * The generated binder wires this to the monthly magazine image with a debounced listener.
     */
    @OnClick(R.id.iv_monthly_magazine)
    public void onViewClicked() {
        startNextActivity(MonthlyMagazineActivity.class, false);
    }
}
