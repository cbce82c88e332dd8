/*
 * Splash screen that loops a bundled welcome video and keeps the start button unclickable until
 * the server's version check answers. initData loads the video and sends "Android-" plus the
 * installed version name to WelcomePresenterImpl. The answer arrives in getVersionSuccess, which
 * enables the button and may show an optional or a forced update dialog. Accepting either dialog
 * downloads the APK on a background thread behind a progress dialog, writes it to external storage
 * and opens it with the package installer. Download errors reach the main thread as messages to a
 * Handler, which shows them as toasts.
 */
package com.welrinor.welrinor2018.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.vondear.rxtools.view.dialog.RxDialogSureCancel;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.VersionInfoBean;
import com.welrinor.welrinor2018.presenter.impl.WelcomePresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.view.IWelcomeView;
import com.welrinor.welrinor2018.widget.CustomVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WelcomeActivity extends BaseActivity<IWelcomeView, WelcomePresenterImpl> implements IWelcomeView {


    @BindView(R.id.videoview)
    CustomVideoView mVideoview;
    @BindView(R.id.btn_start)
    Button mBtnStart;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected WelcomePresenterImpl createPresenter() {
        return new WelcomePresenterImpl(this);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // The video is addressed by an android.resource URI built from the package name and the
        // raw resource id.
        mVideoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.welcome_video));
        // Restarting on completion makes the video loop for as long as the screen is shown.
        mVideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mVideoview.start();  //设置重新播放
            }
        });
        // The button stays unclickable until getVersionSuccess decides that this version may be
        // used.
        mBtnStart.setClickable(false);
        checkVersion();
    }

    private void checkVersion() {
        // Any exception, including a failed package lookup, is only printed; in that case the
        // presenter is never asked, so no version answer comes from this call.
        try {
            String versionName = getVersionName();
            mPresenter.checkVersion(versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String getVersionName() throws Exception {

        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();

        // getPackageName()是当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);

        String localvVersion = packInfo.versionName;

        // For an installed versionName of 1.2.0 this returns Android-1.2.0, the form sent to the
        // presenter.
        return "Android-" + localvVersion;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts on every resume and pauses on every pause, so the video does not run
        // while the screen is hidden.
        mVideoview.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoview.pause();
    }

    @Override
    protected void initListener() {
        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation to the login screen happens only when ButtonClickUtils.isFastClick
                // returns true.
                if (ButtonClickUtils.isFastClick()) {
                    startActivity(LoginActivity.class, true);
                }

            }
        });
    }

    @Override
    public void getVersionSuccess(VersionInfoBean versionInfo) {
        // The bean is stored because DownloadApk later reads the download URL from it on the
        // background thread.
        mVersionInfo = versionInfo;
        int isCurrent = versionInfo.getIsCurrent();
        // An isCurrent of 0 enables the button. An isCurrent of 1 enables it too and, with isForce
        // 0, offers an optional update; with isForce 1 it disables the button again and shows a
        // dialog that has no cancel action. Any other isCurrent leaves the button unclickable, as
        // set in initData.
        if (isCurrent == 0) {
            //如果是最新版的话，直接进入跳转逻辑
            mBtnStart.setClickable(true);
        }else if (isCurrent==1) {
            //如果不是最新版的话，提示用户升级
            mBtnStart.setClickable(true);
            //判断是否是强制更新
            int isForce = versionInfo.getIsForce();
            if (isForce==0) {
                //对话框提示，用户可以点确定更新
                showUpdateWarningDialog(versionInfo.getFuction());
            }else if (isForce==1 ) {
                //弹出强制更新对话框，不更新就不能进入
                mBtnStart.setClickable(false);
                showForceUpdateDialog(versionInfo.getFuction());
            }
        }
    }

    private VersionInfoBean mVersionInfo;
    public static final int SHOW_UPDATE_DIALOG = 0;
    public static final int SHOW_ERROR = 1;

    public static final int WRITE_TIMEOUT = 5000;
    public static final int CONNECT_TIMEOUT = 5000;
    public static final int READ_TIMEOUT = 5000;

    /**
     * Built while the activity is constructed on the main thread, this handler lets the download
     * thread show an error toast; only SHOW_ERROR messages are acted on, with msg.obj as the toast
     * text.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_ERROR:
                    //提示错误
                    Toast.makeText(WelcomeActivity.this,msg.obj+"",Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    private void downloadApk() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog counts in kilobytes, so the max and progress values set by DownloadApk are
        // byte counts divided by 1024.
        dialog.setProgressNumberFormat("%1d kb/%2d kb");
        // The user cannot dismiss the dialog; DownloadApk dismisses it when its run finishes.
        dialog.setCancelable(false);
        dialog.show();
        new Thread(new DownloadApk(dialog)).start();
    }
    /**
     * The streams are fields so that the finally block can close whichever of them was opened,
     * whether the copy finished or failed.
     */
    private class DownloadApk implements Runnable {

        FileOutputStream fos;
        InputStream is;
        private ProgressDialog dialog;

        public DownloadApk(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .get()
                    .url(mVersionInfo.getDownloadUrl())
                    .build();
            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    long length = response.body().contentLength();
                    // For a body of 2,048,000 bytes the bar's maximum becomes 2000.
                    dialog.setMax((int) length / 1024);
                    // The name includes the current time in milliseconds, so each download writes
                    // a new file.
                    File apkFile = new File(Environment.getExternalStorageDirectory(), "xunai_" + System.currentTimeMillis()+".apk");
                    fos = new FileOutputStream(apkFile);
                    is = response.body().byteStream();
                    byte[] bys = new byte[1024];
                    int len = -1;
                    int progress = 0;
                    // Copies in chunks of up to 1024 bytes, flushing and advancing the bar after
                    // each one; after three full chunks progress is 3072 bytes and the bar shows
                    // 3.
                    while (((len = is.read(bys)) != -1)) {
                        try{
                            // Sleeps 1 ms per chunk; an interrupt during the sleep skips the write
                            // for that pass and posts its message as an error toast, and the loop
                            // then keeps reading.
                            Thread.sleep(1);
                            fos.write(bys, 0, len);
                            fos.flush();
                            progress += len;
                            dialog.setProgress(progress / 1024);
                        } catch (InterruptedException e) {
                            Message msg = Message.obtain(handler, SHOW_ERROR, e.getMessage());
                            handler.sendMessage(msg);
                        }
                    }
                    // installApk runs only after the stream has been read to its end without an
                    // IOException.
                    installApk(apkFile);
                } else {
                    // An unsuccessful response is closed and nothing is shown; the progress dialog
                    // is still dismissed below.
                    response.close();
                }
            } catch (IOException e) {
                //网络不稳定，出现问题
                //向主线程发消息
                Message msg = Message.obtain(handler, SHOW_ERROR, e.getMessage());
                // A network or file error ends the download, and its message is toasted on the
                // main thread.
                handler.sendMessage(msg);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    is = null;
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fos = null;
                }
            }
            // Dismissal follows a completed download, an unsuccessful response and an IOException
            // alike.
            dialog.dismiss();
        }
    }
    private void installApk(File apkFile) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The file is passed as a file URI with the APK MIME type, so the system package installer
        // handles it.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        startActivity(intent);

    }

    private void showUpdateWarningDialog(final String message) {
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
        rxDialogSureCancel.setContentView(R.layout.dialog_update_version_item);
        // Touching outside does not close the dialog; confirming starts downloadApk and then
        // closes it, and cancelling only closes it.
        rxDialogSureCancel.setCanceledOnTouchOutside(false);
        TextView tvCancel = (TextView) rxDialogSureCancel.findViewById(R.id.tv_btn_cancel);
        TextView tvSure = (TextView) rxDialogSureCancel.findViewById(R.id.tv_btn_sure);
        TextView tvContent = (TextView) rxDialogSureCancel.findViewById(R.id.tv_update_content);
        tvContent.setText(message);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk();
                rxDialogSureCancel.cancel();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }


    private void showForceUpdateDialog(String message) {
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
        // Only a confirm action is wired on this layout, and it starts the download before closing
        // the dialog.
        rxDialogSureCancel.setContentView(R.layout.dialog_force_update_version_item);
        rxDialogSureCancel.setCanceledOnTouchOutside(false);
        TextView tvSure = (TextView) rxDialogSureCancel.findViewById(R.id.tv_btn_sure);
        TextView tvContent = (TextView) rxDialogSureCancel.findViewById(R.id.tv_update_content);
        tvContent.setText(message);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk();
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }
}
