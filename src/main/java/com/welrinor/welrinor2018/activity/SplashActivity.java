/*
 * Shows the splash layout, starts an automatic login through the presenter, and after a 500 ms
 * delay moves on to the welcome screen.
 */
package com.welrinor.welrinor2018.activity;

import android.os.Handler;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.SplashPresenterImpl;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.view.ISplashView;

public class SplashActivity extends  BaseActivity<ISplashView, SplashPresenterImpl> implements ISplashView{

	private boolean isFirst = true;
	private SpUtils mSpUtils;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initView() {
	}

	private void goHome() {
		startActivity(MainActivity.class, true);
	}

	@Override
	protected void initData() {
		mPresenter.autoLogin();
		mSpUtils = SpUtils.getInstance();
		//延时跳转欢迎页
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// The Handler is created on the thread running initData and is posted to from
				// there, so this fires 500 ms later whether or not the auto-login has finished.
				startActivity(WelcomeActivity.class,true);
			}
		}, 500);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected SplashPresenterImpl createPresenter() {
		return new SplashPresenterImpl(this);
	}
}
