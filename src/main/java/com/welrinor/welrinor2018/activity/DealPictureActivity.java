/*
 * Shows a photo passed in by path, lets the user pick one of four facial areas (ids 17 to 20), and
 * lists that area's acupoints as radio buttons in a left and a right column beside a drawing
 * canvas. A bottom panel shows the name and description of the chosen point. On the first pick the
 * presenter is asked for data and answers through success(), which caches every area, splits the
 * points into the two columns, builds the radio groups, and once layout has run posts
 * WHAT_COULD_LOAD_ACUPTION. mHandler hands the list and groups to the canvas, selects a default
 * point and fills the panel. Later area picks rebuild the same groups from the cached list, and
 * each button check posts WHAT_CHANGE_SELECT_LINE_COLOR with the button's list index. Sharing
 * shows a share code, captures the window after a delay, writes it to external storage and opens
 * the share dialog.
 */
package com.welrinor.welrinor2018.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.DealPictureAcupointBean;
import com.welrinor.welrinor2018.model.bean.response.DealPictureBean;
import com.welrinor.welrinor2018.model.bean.response.DealPictureBodyPartListItemBean;
import com.welrinor.welrinor2018.presenter.impl.DealPicturePresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.DensityUtil;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.utils.ZhuGeEventUtils;
import com.welrinor.welrinor2018.view.IDealPictureView;
import com.welrinor.welrinor2018.widget.MyFrameLayoutCanvas;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 拍照识别页面
 */
public class DealPictureActivity extends BaseActivity<IDealPictureView, DealPicturePresenterImpl>
        implements IDealPictureView, CompoundButton.OnCheckedChangeListener {

    /**
     * Message codes for mHandler: 102 carries the checked button's list index in arg1, and 101
     * carries the acupoint list in obj.
     */
    private static final int WHAT_CHANGE_SELECT_LINE_COLOR  = 102;  // 改变连接线的颜色
    private static final int WHAT_COULD_LOAD_ACUPTION       = 101;  // 可以加载穴位数据
    private static final String TAG = DealPictureActivity.class.getSimpleName();
    @BindView(R.id.image_take_photo_again)
    ImageView                       mImageTakePhotoAgain;
    @BindView(R.id.tv_take_photo_again)
    TextView                        mTvTakePhotoAgain;
    @BindView(R.id.iv_share)
    ImageView                       mIvShare;
    @BindView(R.id.tool_bar)
    Toolbar                         mToolBar;
    @BindView(R.id.iv_pic)
    ImageView                       mIvPic;
    @BindView(R.id.image_eye)
    ImageView                       mImageEye;
    @BindView(R.id.tv_eye)
    TextView                        mTvEye;
    @BindView(R.id.image_nose)
    ImageView                       mImageNose;
    @BindView(R.id.tv_nose)
    TextView                        mTvNose;
    @BindView(R.id.image_mounth)
    ImageView                       mImageMounth;
    @BindView(R.id.tv_mounth)
    TextView                        mTvMounth;
    @BindView(R.id.image_eyebrow)
    ImageView                       mImageEyebrow;
    @BindView(R.id.tv_eyebrow)
    TextView                        mTvEyebrow;
    @BindView(R.id.ll_choose_accpoint_before)
    LinearLayout                    mLlChooseAccpointBefore;
    @BindView(R.id.tv_acupoint_name)
    TextView                        mTvAcupointName;
    @BindView(R.id.tv_acupoint_intro)
    TextView                        mTvAcupointIntro;
    @BindView(R.id.ll_choose_accpoint_after)
    LinearLayout                    mLlChooseAccpointAfter;
    @BindView(R.id.ll_eye_container)
    LinearLayout                    mLlEyeContainer;
    @BindView(R.id.rl_add_acupoint_container)
    RelativeLayout                  mRlAddAcupointContainer;
    @BindView(R.id.ll_left_add_acupoint_container)
    LinearLayout                    mLlLeftAddAcupointContainer;
    @BindView(R.id.ll_right_add_acupoint_container)
    LinearLayout                    mLlRightAddAcupointContainer;
    @BindView(R.id.rl_deal_pic_acupoint_description_container)
    RelativeLayout                  mRlDealPicAcupointDesContainer;
    @BindView(R.id.iv_close_bottom_acupoint_description)
    ImageView                       mIvCloseBottomAcupointDes;
    @BindView(R.id.tv_bottom_acupoint_name)
    TextView                        mTvBottomAcupointName;
    @BindView(R.id.tv_bottom_acupoint_description)
    TextView                        mTvBottomAcupointDes;
    @BindView(R.id.mfl_canvas)
    MyFrameLayoutCanvas             mFlCanvas;
    @BindView(R.id.rl_shareCode)
    RelativeLayout                  mRlShareCode;
    @BindView(R.id.ll_deal_pic_acupoint_description_container)
    LinearLayout                    mLldescriptionContainer;       // 穴位描述布局


    /**
     * Both groups are created in firstAddRadioButton2RadioGroup. clearAllViews empties and
     * detaches them, and refreshPartBodyAcupoint fills and reattaches them, so the same two
     * objects are reused across area switches.
     */
    private RadioGroup     mLeftRadioGroup;                // 左边的radioGroup
    private RadioGroup     mRightRadioGroup;               // 右边的radioGroup
    /**
     * Lets the layout listener registered in success() post the load message on the first layout
     * pass only. The listener stays registered, so later passes reach it and do nothing.
     */
    private boolean     isFirstInint = true;            // 是不是第一次进入 onGlobalLayoutListener.onGlobalLayout();
    private int         mToolBarHeight;                 // 顶部工具的高度
    private boolean     isFirstLoadData = true;         // 是不是第一次加载数据
    private List<DealPictureAcupointBean> mAcupointList;  // 穴位列表
    private String imgLocalPath;                        // 分享图片的本地路径
    /**
     * Cached from the first successful response. The area lookup scans it, so switching areas
     * afterwards needs no new request.
     */
    private List<DealPictureBodyPartListItemBean> mBodyPartList;
    private DealPictureBodyPartListItemBean mAccupointBodyPartBean;              // 当前的穴位所在的BodyPart
    private int     mLeftCount;                         // 穴位放在左边的数量
    private String mScreenImgFilePath;                 // 截图文件路劲
    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_picture;
    }

    @OnClick({R.id.image_take_photo_again, R.id.tv_take_photo_again,
            R.id.iv_share, R.id.iv_close_bottom_acupoint_description,
            R.id.ll_eye_container,R.id.ll_nose_container,R.id.ll_mouth_container,R.id.ll_eyebrow_container
    })
    public void onViewClicked(View view) {
        // When ButtonClickUtils.isFastClick() returns false the click is dropped, in addition to
        // the debouncing that the binder's listener already applies.
        if (!ButtonClickUtils.isFastClick()) {return;}// 防止重复点击
        switch (view.getId()) {
            case R.id.image_take_photo_again:   // 再次拍照
            case R.id.tv_take_photo_again:
                // 统计设备自定义事件
                ZhuGeEventUtils.addEvent(this,"拍照识别-再次拍照");
                // Closing this screen is how the user gets back to take another photo; no result
                // is returned.
                finish();
                break;
            case R.id.iv_share: // 分享
                // 显示分享二维码，稍后截屏保存
                showShareCode();
                // A worker thread waits one second after showShareCode(), so the share code layout
                // has time to be drawn; the capture is then taken on the UI thread, which owns the
                // views, and the share sends that capture.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveBitmapToFile();
                                showShare();
                            }
                        });
                    }
                }).start();
                // 统计设备自定义事件
                ZhuGeEventUtils.addEvent(this,"拍照识别-分享");
                break;
            // Hides the description panel and shows the layout that appears before any point is
            // chosen. The radio buttons keep their checked state.
            case R.id.iv_close_bottom_acupoint_description: // 底部的穴位描述布局
                mLlChooseAccpointBefore.setVisibility(View.VISIBLE);
                mRlDealPicAcupointDesContainer.setVisibility(View.GONE);
                break;

            // The numbers 17 to 20 are passed on and matched against getBodyPartId() of the
            // entries in the server's body-part list.
            case R.id.ll_eye_container: // 眼睛模块
                resetPartBodyAcupoint(17);
                break;
            case R.id.ll_nose_container: // 鼻子模块
                resetPartBodyAcupoint(18);
                break;
            case R.id.ll_mouth_container: // 嘴的模块
                resetPartBodyAcupoint(19);
                break;
            case R.id.ll_eyebrow_container: // 眉毛模块
                resetPartBodyAcupoint(20);
                break;
        }
    }

    /**
     * 显示分享二维码
     */
    private void showShareCode() {
        // Switches the bottom panel to its share look: a share background, the close icon hidden
        // but still taking space, and the share code shown. The screen capture then records this
        // look. hideShareCode reverses it on every onResume.
        mRlDealPicAcupointDesContainer.setBackgroundResource(R.mipmap.photo_share_end);
        mIvCloseBottomAcupointDes.setVisibility(View.INVISIBLE);
        mRlShareCode.setVisibility(View.VISIBLE);
        mLldescriptionContainer.setBackgroundResource(getColor(R.color.transparent));
    }

    /**
     * 隐藏分享二维码
     */
    private void hideShareCode() {
        mRlDealPicAcupointDesContainer.setBackgroundResource(getColor(R.color.transparent));
        mIvCloseBottomAcupointDes.setVisibility(View.VISIBLE);
        mRlShareCode.setVisibility(View.GONE);
        mLldescriptionContainer.setBackgroundResource(R.mipmap.photo_captions_mask);
    }

    // 截屏⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇⬇
    /**
     * 捕获图片（状态栏、导航栏、背景view在view的最底层，因此捕获的图通常没有他们，且捕获的图片可能会有黑边等）
     **/

    private Bitmap  shotScreen(Activity activity) {
        // The decor view spans the whole window. Its drawing cache is turned on only for this
        // capture and destroyed right after, and createBitmap copies the measured area out of the
        // cache before it is released.
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap    b = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());//获取截图，最后两个参数代表所截图片的宽和高
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return b;
    }

    /**
     * 保存到文件
     */
    private void saveBitmapToFile() {
        Bitmap bmp = shotScreen(this);
        // The capture goes to XunAi/screenPic under the external storage root. mkdir creates a
        // single level, so the parent folder is made first.
        String    sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/XunAi";
        if (!TextUtils.isEmpty(sdcardPath) && bmp != null) {
            try {
                File path = new File(sdcardPath);
                if (!path.exists()) {
                    path.mkdir();
                }

                File pathLove = new File(path + "/screenPic");
                if (!pathLove.exists()) {
                    pathLove.mkdir();
                }
                // The name is a timestamp to the second, so two captures within the same second
                // map to the same file.
                mScreenImgFilePath = pathLove + "/" + (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date()) + ".png";

                File         file               = new File(mScreenImgFilePath);
                // 如果没有则创建文件
                if (!file.exists()) {
                    file.createNewFile();
                    // imgLocalPath, which showShare gives to the share dialog, is updated only in
                    // this branch, that is, when the timestamped name did not exist yet.
                    imgLocalPath = file.getAbsolutePath();
                }
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                // Written at quality 80; the stream is flushed and closed only when no exception
                // occurs earlier.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                // Failures are only logged. The share started right after this still runs with
                // whatever imgLocalPath already holds.
                Log.e("ScreenShotUtil", "保存失败");
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
    // 截屏⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆⬆


    /**
     * 设置新的身体穴位
     * @param dealPicBodyPardId 身体部位的id
     */
    private void resetPartBodyAcupoint(int dealPicBodyPardId) {
        // Marks exactly one of the four area images as selected. An id outside 17 to 20 leaves
        // their states unchanged but still goes on to the data step below.
        switch (dealPicBodyPardId) {
            case 17:    // 眼睛模块
                mImageEye.setSelected(true);
                mImageNose.setSelected(false);
                mImageMounth.setSelected(false);
                mImageEyebrow.setSelected(false);
                break;
            case 18:   // 鼻子模块
                mImageEye.setSelected(false);
                mImageNose.setSelected(true);
                mImageMounth.setSelected(false);
                mImageEyebrow.setSelected(false);
                break;
            case 19:  // 嘴的模块
                mImageEye.setSelected(false);
                mImageNose.setSelected(false);
                mImageMounth.setSelected(true);
                mImageEyebrow.setSelected(false);
                break;
            case 20: // 眉毛模块
                mImageEye.setSelected(false);
                mImageNose.setSelected(false);
                mImageMounth.setSelected(false);
                mImageEyebrow.setSelected(true);
                break;
        }
        
        // With no points held yet, the request goes to the presenter and the answer arrives in
        // success(). Otherwise the area is rebuilt from the cached mBodyPartList without a
        // request. An empty list also takes the request path.
        if (mAcupointList == null || mAcupointList.size() == 0) {
            mPresenter.requestBodyPartData(dealPicBodyPardId);
        } else {
            // The clearing must come first because refreshPartBodyAcupoint adds the canvas and
            // both groups back to their containers, and Android throws when a view that still has
            // a parent is added again.
            clearAllViews();
            refreshPartBodyAcupoint(dealPicBodyPardId);
            
        }

        
    }
    
    /**
     * 打开分享
     */
    private void showShare() {
        // Title, title link, text, URL and comment are all set to empty strings, so the shared
        // content is essentially the captured image at imgLocalPath.
        OnekeyShare oks = new OnekeyShare();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle("");
        // 标题的网络链接
        oks.setTitleUrl("");
        // 分享文本
        oks.setText("");
        // 图片的本地路径
        oks.setImagePath(imgLocalPath);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // For QQ and QZone, the customize callback clears text, title and title link and
                // sets the image again, so those platforms post only the capture.
                if (platform.getName().equalsIgnoreCase(QQ.NAME)) {
                    // 只分享截图
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(null);
                    paramsToShare.setImagePath(imgLocalPath);
                } else if (platform.getName().equalsIgnoreCase(QZone.NAME)) {
                    // 只分享截图
                    paramsToShare.setText(null);
                    paramsToShare.setTitle(null);
                    paramsToShare.setTitleUrl(null);
                    paramsToShare.setImagePath(imgLocalPath);
                }
            }
        });
        // The result listener is set on the Sina Weibo platform object only, so the completed,
        // failed and canceled toasts are tied to that platform.
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.ssdk_oks_share_failed));

            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.ssdk_oks_share_completed));

            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.ssdk_oks_share_canceled));
            }
        });
        oks.setUrl("");

        oks.setComment("");

        // 启动分享GUI
        oks.show(this);
    }

    
    
    /**
     * 刷新身体部位穴位
     * @param dealPicBodyPardId 身体部位的id
     */
    private void refreshPartBodyAcupoint(int dealPicBodyPardId) {

        // Returns without change when the id is not in the cached list. In that case the
        // containers emptied by clearAllViews stay empty.
        DealPictureBodyPartListItemBean currentBodyPartBean = getDealPicBodyPartListItemBeanByBodyId(dealPicBodyPardId);
        if (currentBodyPartBean == null) {
            return;
        }
        mAcupointList = currentBodyPartBean.getAcupointList();
        Log.e(TAG,"acupointList.size() = " + mAcupointList.size());
        int accpointSize = mAcupointList.size();
        // Side rule example: for a non-eye area with 5 points, mLeftCount is 5 / 2 = 2, so indices
        // 0 and 1 go left and 2 to 4 go right. For the eye area, the side follows whether the name
        // contains "左" (left).
        mLeftCount = accpointSize / 2;
        if (dealPicBodyPardId == 17){   // 如果部位是眼睛，则根据穴位名称确定左右
            // 循环穴位数组设置穴位放置到左边或者右边
            for (int i = 0; i < accpointSize; i++) {
                DealPictureAcupointBean acupointBean = mAcupointList.get(i);
                if (acupointBean.getAcupointName().contains("左")) {    // 放在左边
                    acupointBean.setLeft(true);
                } else {    // 放在右边
                    acupointBean.setLeft(false);
                }
            }
        } else {
            // 循环穴位数组设置穴位放置到左边或者右边
            for (int i = 0; i < accpointSize; i++) {
                if (i < mLeftCount) {
                    mAcupointList.get(i).setLeft(true);
                } else {
                    mAcupointList.get(i).setLeft(false);
                }
            }
        }

        // The buttons go into the groups before the groups are reattached. The message is queued,
        // so the handler runs on a later pass of the main loop, after this method and the view
        // additions have finished.
        addRadioBtn2RadioGroup(mAcupointList, mLeftRadioGroup, mRightRadioGroup);
        mRlAddAcupointContainer.addView(mFlCanvas);
        mLlLeftAddAcupointContainer.addView(mLeftRadioGroup);
        mLlRightAddAcupointContainer.addView(mRightRadioGroup);
        Message msg = Message.obtain();
        msg.what = WHAT_COULD_LOAD_ACUPTION;
        msg.obj = mAcupointList;
        mHandler.sendMessage(msg);

    }

    /**
     * 恢复所有的views
     * @param acupointList 穴位数据
     */
    private void restoreAllViews(List<DealPictureAcupointBean> acupointList) {

        // Works like refreshPartBodyAcupoint but reuses the given list as it is, without
        // recomputing sides, and first asks the canvas to restore its lines.
        mFlCanvas.restoreALlLines();
        mRlAddAcupointContainer.addView(mFlCanvas);
        addRadioBtn2RadioGroup(acupointList, mLeftRadioGroup, mRightRadioGroup);
        mLlLeftAddAcupointContainer.addView(mLeftRadioGroup);
        mLlRightAddAcupointContainer.addView(mRightRadioGroup);
        Message msg = Message.obtain();
        msg.what = WHAT_COULD_LOAD_ACUPTION;
        msg.obj = acupointList;
        mHandler.sendMessage(msg);

    }

    /**
     * 清楚所有的view
     */
    private void clearAllViews() {
        // Detaches and empties both groups and takes the canvas out of its container, but keeps
        // the group objects for reuse. Spacer buttons are removed along with the real ones.
        mLlLeftAddAcupointContainer.removeAllViews();
        mLeftRadioGroup.removeAllViews();
        mLlRightAddAcupointContainer.removeAllViews();
        mRightRadioGroup.removeAllViews();
        mRlAddAcupointContainer.removeView(mFlCanvas);
    }

    /**
     * A Handler built without a Looper binds to the looper of the creating thread. This field is
     * initialised while the activity is constructed on the main thread, so both message kinds are
     * handled on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The handler selects the first child of the left group by default, or of the right
                // group when no point was placed on the left.
                case WHAT_COULD_LOAD_ACUPTION:  // 可以加载穴位了
                    // Replaces mAcupointList with the list carried by the message. Later
                    // WHAT_CHANGE_SELECT_LINE_COLOR indices are looked up in this list.
                    mAcupointList = (List<DealPictureAcupointBean>) msg.obj;
                    mFlCanvas.setRadioBtnPosition(mAcupointList, mLeftRadioGroup, mRightRadioGroup);
                    mFlCanvas.refresh();

                    // 默认选中第一条，左边第一条
                    ((RadioButton)(mLeftRadioGroup.getChildCount() > 0 ? mLeftRadioGroup : mRightRadioGroup).getChildAt(0)).setChecked(true);
                    mFlCanvas.changeSelectLineColor(0);
                    mFlCanvas.refresh();

                    mLlChooseAccpointBefore.setVisibility(View.GONE);
                    mRlDealPicAcupointDesContainer.setVisibility(View.VISIBLE);
                    mTvBottomAcupointName.setText(mAcupointList.get(0).getAcupointName());
                    mTvBottomAcupointDes.setText(mAcupointList.get(0).getDescription());

                    isFirstLoadData = false;
                    break;
                case WHAT_CHANGE_SELECT_LINE_COLOR: // 选中了某一个穴位
                    // arg1 is the button's tag, which is the index it had in the list that built
                    // the buttons. It is only meaningful while mAcupointList is still that list.
                    int position = msg.arg1;

                    mFlCanvas.changeSelectLineColor(position);
                    mFlCanvas.refresh();

                    mLlChooseAccpointBefore.setVisibility(View.GONE);
                    mRlDealPicAcupointDesContainer.setVisibility(View.VISIBLE);
                    mTvBottomAcupointName.setText(mAcupointList.get(position).getAcupointName());
                    mTvBottomAcupointDes.setText(mAcupointList.get(position).getDescription());
                    break;
            }
        }
    };

    @Override
    protected DealPicturePresenterImpl createPresenter() {
        return new DealPicturePresenterImpl(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        initToolbar();  // 初始化toolbar

        // The photo path comes from the "take_photo_path" intent extra. With no path, a toast is
        // shown and the rest of the setup, including the canvas's toolbar height, is skipped.
        String takePhotoPath = getIntent().getStringExtra("take_photo_path");
        if (TextUtils.isEmpty(takePhotoPath)) {
            ToastUtil.showToast("没有有效的本地照片路径...");
            Log.e(TAG,"没有有效的本地照片路径...");
        } else {
            mIvPic.setImageURI(Uri.parse(takePhotoPath));
            
            // The location and measurement here only feed log output; nothing below uses them.
            int[] outLocation = new int[2];
            mIvPic.getLocationInWindow(outLocation);
            Log.e(TAG, "mIvPic x = " +outLocation[0]);
            Log.e(TAG, "mIvPic y = " +outLocation[1]);
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            mIvPic.measure(w, h);
            Log.e(TAG, "onCreate() height = 2130771972");
            
            // 获取toolbar的高度
            mToolBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mToolBarHeight = mToolBar.getHeight();
                    mFlCanvas.setInitData(mToolBarHeight);
                    // 照片铺满屏幕宽度并垂直居中，与 MyFrameLayoutCanvas 换算穴位坐标的方式一致
                    Drawable photo = mIvPic.getDrawable();
                    if (photo != null) {
                        // Example: a 1080 px wide view and a 720 x 960 photo give scale 1.5 and a
                        // scaled height of 1440. In a 1600 px high view the photo is shifted (1600
                        // - 1440) / 2 = 80 px down. A photo taller than the view gets a negative
                        // shift and is cut equally at top and bottom.
                        float scale = mIvPic.getWidth() * 1.0f / photo.getIntrinsicWidth();
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        matrix.postTranslate(0, (mIvPic.getHeight() - photo.getIntrinsicHeight() * scale) / 2);
                        mIvPic.setImageMatrix(matrix);
                    }
                }
            });
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The screen-to-photo ratios are computed only for the log and are not applied anywhere.
        Drawable drawable = mIvPic.getDrawable();
        if (drawable != null){
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            Log.e(TAG, "intrinsicHeight = " + intrinsicHeight + " , intrinsicWidth = " + intrinsicWidth);
            Log.e(TAG, "screenHeight = " + DensityUtil.getScreenHeight(this)
            + " , svreenWidth = " + DensityUtil.getScreenWidth(this));
            float scal_height = (DensityUtil.getScreenHeight(this) * 1.0f) / intrinsicHeight;
            float scal_width = (DensityUtil.getScreenWidth(this) * 1.0f) / intrinsicWidth;
            Log.e(TAG, "scale_height = " + scal_height + " , scal_width = " + scal_width);
        }
        
        // Runs on every resume, including the first and the return from the share dialog, so the
        // panel shows its normal look again after a capture.
        hideShareCode();    // 隐藏分享二维码
    }
    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        // With home-as-up enabled, the toolbar shows a back arrow that reports android.R.id.home,
        // which onOptionsItemSelected handles.
        setSupportActionBar(mToolBar);
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean flag = false;
        // The toolbar arrow and the system back key record the same statistics event before the
        // screen closes.
        if (item.getItemId() == android.R.id.home) {
            // 统计设备自定义事件
            ZhuGeEventUtils.addEvent(this,"拍照识别-返回");
            finish();
            flag = true;
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }



    @Override
    public void onBackPressed() {
        // 统计设备自定义事件
        ZhuGeEventUtils.addEvent(this,"拍照识别-返回");
        super.onBackPressed();
    }



    //--------------------------------通信返回-----------------------------------------------
    @Override
    public void success(DealPictureBean dealPictureBean, int dealPicBodyPardId) {

        // Caches the body-part list for later area switches. dealPicBodyPardId is the area that
        // was requested, and it picks the bean used now.
        mBodyPartList = dealPictureBean.getData().getBodyPartList();

        mAccupointBodyPartBean = getDealPicBodyPartListItemBeanByBodyId(dealPicBodyPardId);

        // When the requested area is not in the response, nothing is built and no load message is
        // posted.
        if (mAccupointBodyPartBean != null) {
            mAcupointList = mAccupointBodyPartBean.getAcupointList();
            if (dealPicBodyPardId == 17) {   // 如果部位是眼睛，则根据穴位名称确定左右
                // 循环穴位数组设置穴位放置到左边或者右边
                for (int i = 0; i < mAcupointList.size(); i++) {
                    DealPictureAcupointBean acupointBean = mAcupointList.get(i);
                    if (acupointBean.getAcupointName().contains("左")) {    // 放在左边
                        acupointBean.setLeft(true);
                    } else {    // 放在右边
                        acupointBean.setLeft(false);
                    }
                }
                int accpointSize = mAcupointList.size();
                // Example for the eye area: 9 points give 9 / 2 = 4 with remainder 1, and since 9
                // is at least 8 mLeftCount becomes 5. With 7 points it stays at 3. Placement here
                // still follows the names set just above.
                mLeftCount = accpointSize / 2;
                int remainder = accpointSize % 2;

                // With at least 8 points and an odd count, the left side counts one more. The
                // buttons are built for every count.
                if (accpointSize >= 8 && remainder != 0) {
                    mLeftCount = mLeftCount + 1;
                }
                firstAddRadioButton2RadioGroup();

            } else {
                int accpointSize = mAcupointList.size();
                mLeftCount = accpointSize / 2;
                // 循环穴位数组设置穴位放置到左边或者右边
                for (int i = 0; i < accpointSize; i++) {
                    if (i < mLeftCount) {
                        mAcupointList.get(i).setLeft(true);
                    } else {
                        mAcupointList.get(i).setLeft(false);
                    }
                }
                firstAddRadioButton2RadioGroup();
            }

            // 布局完成后通知加载穴位
            mLlRightAddAcupointContainer.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (isFirstInint) {
                                Message msg = Message.obtain();
                                msg.what = WHAT_COULD_LOAD_ACUPTION;
                                msg.obj = mAcupointList;
                                mHandler.sendMessage(msg);
                                isFirstInint = false;
                            }

                        }
                    });
        }
    }

    /**
     * 第一次添加穴位 radiobutton
     */
    private void firstAddRadioButton2RadioGroup() {

        // Creates new left and right groups each time it is called. Both are vertical and centred,
        // wrap their width and fill the height, with 5 dp of padding on the outer side.
        mLeftRadioGroup = new RadioGroup(this);
        mRightRadioGroup = new RadioGroup(this);

        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        mLeftRadioGroup.setGravity(Gravity.CENTER);
        mLeftRadioGroup.setPadding(DensityUtil.dip2px(this, 5), 0, 0, 0);
        mLeftRadioGroup.setOrientation(LinearLayout.VERTICAL);
        mLeftRadioGroup.setLayoutParams(leftLayoutParams);

        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        mRightRadioGroup.setGravity(Gravity.CENTER);
        mRightRadioGroup.setPadding(0,0,DensityUtil.dip2px(this,5),0);
        mRightRadioGroup.setOrientation(LinearLayout.VERTICAL);
        mRightRadioGroup.setLayoutParams(rightLayoutParams);

        // 给 radioGroup 添加 radioButton
        addRadioBtn2RadioGroup(mAcupointList, mLeftRadioGroup, mRightRadioGroup);
        // 添加到视图
        mLlLeftAddAcupointContainer.addView(mLeftRadioGroup);
        mLlRightAddAcupointContainer.addView(mRightRadioGroup);
    }

    /**
     * 添加 RadioButton 到 RadioGroup，每个按钮后面加一个不可用的占位按钮作为间隔
     */
    private void addRadioBtn2RadioGroup(List<DealPictureAcupointBean> acupointList, RadioGroup leftRadioGroup, RadioGroup rightRadioGroup) {
        // 添加 radioButton 到 mRadioGroup
        for (int i = 0; i < acupointList.size(); i++) {
            RadioButton rb = new RadioButton(this);
            DealPictureAcupointBean acupointBean = acupointList.get(i);
            rb.setText(acupointBean.getAcupointName());
            rb.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            int leftAndRightPadding = DensityUtil.dip2px(this, 3);
            int topAndBottomPadding = DensityUtil.dip2px(this, 3);
            rb.setBackgroundResource(R.drawable.selector_deal_pic_tv_acupoint_bg);
            rb.setPadding(leftAndRightPadding, topAndBottomPadding, leftAndRightPadding, topAndBottomPadding);
            rb.setButtonDrawable(null);
            rb.setTag(i);

            rb.setChecked(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 60),
                    DensityUtil.dip2px(this, 25));
            rb.setLayoutParams(layoutParams);

            // Every button shares the activity as its check listener, whichever group it ends up
            // in.
            rb.setOnCheckedChangeListener(this);
            // Each real button is followed by a disabled spacer RadioButton 1 px wide and 10 dp
            // high. Example: 3 left points give 6 children, with real buttons at 0, 2 and 4.
            if (acupointBean.isLeft()) {
                leftRadioGroup.addView(rb);
                RadioButton tempRBtn = new RadioButton(this);
                LinearLayout.LayoutParams vLParams = new LinearLayout.LayoutParams(1, DensityUtil.dip2px(this, 10));
                tempRBtn.setLayoutParams(vLParams);
                tempRBtn.setEnabled(false);
                leftRadioGroup.addView(tempRBtn);
            } else {
                rightRadioGroup.addView(rb);
                RadioButton tempRBtn = new RadioButton(this);
                LinearLayout.LayoutParams vLParams = new LinearLayout.LayoutParams(1, DensityUtil.dip2px(this, 10));
                tempRBtn.setLayoutParams(vLParams);
                tempRBtn.setEnabled(false);
                rightRadioGroup.addView(tempRBtn);
            }
        }

    }

    /**
     * Linear scan that returns the first entry whose id matches, or null. mBodyPartList must
     * already be set by success().
     */
    private DealPictureBodyPartListItemBean getDealPicBodyPartListItemBeanByBodyId(int bodyPartId) {
        DealPictureBodyPartListItemBean bean;
        for (int i = 0; i < mBodyPartList.size(); i++) {
            bean = mBodyPartList.get(i);
            if (bean.getBodyPartId() == bodyPartId) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void failure(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecked events are ignored, so the unchecking done by clearAllRgBtn does not lead to
        // further work here.
        if (isChecked) {
            String currentSelectRadioBtnName = compoundButton.getText().toString();
            Log.e(TAG, "当前选中的radioButton 的部位是 = " + currentSelectRadioBtnName);
            // A RadioGroup keeps a single selection only among its own children. Clearing both
            // groups and then re-checking this button keeps one point selected across the two
            // columns.
            clearAllRgBtn();
            compoundButton.setChecked(true);
            RadioGroup radioGroup = (RadioGroup)compoundButton.getParent();
            int selectPosition = radioGroup.getCheckedRadioButtonId();
            // The index comes from the tag, not from the button's position in its group, so spacer
            // children and the left/right split do not affect it.
            int position = (int)compoundButton.getTag();
            Log.e(TAG, "radioButton position = " + position);
            Message msg = Message.obtain();
            msg.what = WHAT_CHANGE_SELECT_LINE_COLOR;
            msg.arg1 = position;
            // Queued for mHandler, which updates the canvas line and the bottom panel for that
            // index.
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 清楚所有的radiobutton的选择
     */
    private void clearAllRgBtn() {
        // Every child is cast to RadioButton, which works because the spacer children are
        // RadioButtons as well.
        int leftCount = mLeftRadioGroup.getChildCount();
        int rightCount = mRightRadioGroup.getChildCount();
        for (int i = 0; i < leftCount; i++) {
           ((RadioButton)mLeftRadioGroup.getChildAt(i)).setChecked(false);
        }
        for (int i = 0; i < rightCount; i++) {
            ((RadioButton)mRightRadioGroup.getChildAt(i)).setChecked(false);
        }
    }

}
