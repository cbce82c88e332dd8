/*
 * Shows the user agreement as a web page, inside a screen with a custom toolbar title and a back
 * arrow that closes the screen. initData sets up the status bar and the toolbar, then loads the
 * page into the bound WebView and configures its settings. The views it uses are filled in by the
 * generated binder. readAssetsTxt is a separate helper that reads a text asset into a string.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.UserAgreementPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.view.IUserAgreementView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.io.IOException;
import java.io.InputStream;

public class UserAgreementActivity extends BaseActivity<IUserAgreementView, UserAgreementPresenterImpl> implements IUserAgreementView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_user_agree)
    TextView mTvUserAgree;
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected UserAgreementPresenterImpl createPresenter() {
        return new UserAgreementPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(false, getWindow());
        initToolbar();

        mWebview.loadUrl("https://agreement.example/protocol");
        // 启用JS
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposes a ZhugeJS object to the page's scripts under the name zhugeTracker; it can be
        // reached only from script, which depends on JavaScript being enabled on the line above.
        mWebview.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");
        // 启用支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 隐藏缩放工具
        webSettings.setBuiltInZoomControls(false);
    }

    /**
     * 根据文件名读取assets文件夹下的文本
     */
    public String readAssetsTxt(Context mContext, String fileName) {
        try {
//Return an AssetManager instance for your application's package
            InputStream is = mContext.getAssets().open(fileName + ".txt");
            // The buffer is sized from available() and filled by a single read call, and the bytes
            // are then decoded as UTF-8. Any IOException makes the method return an empty string.
            // For a fileName of terms, the asset opened is terms.txt.
            int size = is.available();
// Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
// Convert the buffer into a string.
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    protected void initListener() {

    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);// 设置返回按钮可用
            actionBar.setDisplayShowTitleEnabled(false);// 隐藏原来的标题
        }
        // The title text comes from the application instance's resources rather than from the
        // activity's.
        mTvTitle.setText(MyApp.getInstance().getString(R.string.user_agree));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow is handled here; all other items fall through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {// 返回箭头id
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
