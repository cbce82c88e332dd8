/*
 * Runs a camera preview, a horizontal list of body parts with a photo frame (both filled by the
 * presenter), and a shutter button. The camera opens in onResume once permission is granted and is
 * released in onPause. The preview starts only when both an open camera and a sized surface exist.
 * openCamera and surfaceChanged each call startPreview, and whichever runs second succeeds. Each
 * picture is written to one fixed JPEG file; its path is saved to preferences and passed to
 * DealPictureActivity.
 */
package com.welrinor.welrinor2018.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.TakePhotoPresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.ScreenPreviewUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.ITakePhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照页面：相机预览、取景框、可识别的身体部位；拍下的照片交给 DealPictureActivity
 */
public class TakePhotoActivity extends BaseActivity<ITakePhotoView, TakePhotoPresenterImpl>
        implements ITakePhotoView, SurfaceHolder.Callback, Camera.PictureCallback, View.OnClickListener {

    /**
     * Matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 31;
    private SurfaceView mSvPreview;
    private RecyclerView mRvBodyList;
    private ImageView mIvPhotoFrame;
    private ImageView mIvTakePhoto;
    private Camera mCamera;
    /**
     * Index passed to Camera.open and getCameraInfo; set by openCamera.
     */
    private int mCameraId;
    /**
     * mHolder, mSurfaceWidth and mSurfaceHeight come from the surface callbacks; a width of 0
     * means the surface has not been sized yet, and startPreview waits for it.
     */
    private SurfaceHolder mHolder;
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected TakePhotoPresenterImpl createPresenter() {
        return new TakePhotoPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mSvPreview = (SurfaceView) findViewById(R.id.sv_preview);
        mRvBodyList = (RecyclerView) findViewById(R.id.rv_body_list);
        mIvPhotoFrame = (ImageView) findViewById(R.id.iv_photo_frame);
        mIvTakePhoto = (ImageView) findViewById(R.id.iv_take_photo);
        mRvBodyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mSvPreview.getHolder().addCallback(this);
    }

    @Override
    protected void initData() {
        mPresenter.getBodyList();
    }

    @Override
    protected void initListener() {
        mIvTakePhoto.setOnClickListener(this);
    }

    /**
     * The presenter fills the body list and the frame image through these getters.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRvBodyList;
    }

    @Override
    public ImageView getIvPhotoFrame() {
        return mIvPhotoFrame;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, since the permission can be revoked while the screen is paused.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // A denial or an interrupted request leaves the camera closed and shows a message.
                ToastUtil.showToast(getString(R.string.photo_no_camera));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps; setting mCamera to null lets the
        // next openCamera reopen it.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 打开前置摄像头，没有则打开后置的
     */
    private void openCamera() {
        // Guards against opening twice when both onResume and the permission callback reach this
        // point.
        if (mCamera != null) {
            return;
        }
        // Index 0 is the fallback when no camera faces front; the loop stops at the first
        // front-facing camera.
        mCameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mCameraId = i;
                break;
            }
        }
        // Camera.open throws a RuntimeException when the camera is busy or fails to open; that
        // case is treated the same as having no camera.
        try {
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            ToastUtil.showToast(getString(R.string.photo_no_camera));
            return;
        }
        startPreview();
    }

    /**
     * 竖屏预览：尺寸取与 surface 最接近的，方向按摄像头的安装角度
     */
    private void startPreview() {
        // If any precondition is missing, this returns quietly; surfaceChanged or openCamera calls
        // it again later.
        if (mCamera == null || mHolder == null || mSurfaceWidth == 0) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The bounds check keeps getCameraInfo from receiving an invalid index; if it fails, info
        // keeps its default values.
        if (mCameraId < Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(mCameraId, info);
        }
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.Parameters parameters = mCamera.getParameters();
        // When getCloselyPreSize returns null, the camera keeps its current preview size.
        Camera.Size size = ScreenPreviewUtils.getInstance()
                .getCloselyPreSize(mSurfaceWidth, mSurfaceHeight, parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        // Makes the saved JPEG carry the sensor's mounting angle.
        parameters.setRotation(info.orientation);
        mCamera.setParameters(parameters);
        // The front preview is mirrored, so its rotation is reversed. For example, a front sensor
        // at 270 gives (360-270)%360 = 90, a front sensor at 0 gives 360%360 = 0, and a back
        // sensor at 90 stays 90.
        mCamera.setDisplayOrientation(front ? (360 - info.orientation) % 360 : info.orientation);
        try {
            // The display surface must be set before startPreview; an IOException means the
            // surface could not be used.
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            ToastUtil.showToast(getString(R.string.photo_no_camera));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only stores the holder; the size arrives in surfaceChanged, which follows, and the
        // preview starts there.
        mHolder = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mHolder = holder;
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        // The preview is stopped before startPreview changes its parameters.
        if (mCamera != null) {
            mCamera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that startPreview cannot use a destroyed surface; the camera itself stays
        // open until onPause.
        mHolder = null;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void onClick(View v) {
        // The picture is taken only when ButtonClickUtils.isFastClick returns true and a camera is
        // open.
        if (v.getId() == R.id.iv_take_photo && mCamera != null && ButtonClickUtils.isFastClick()) {
            // Only the JPEG callback is set; the shutter and raw callbacks are null.
            mCamera.takePicture(null, null, this);
        }
    }

    /**
     * 保存照片，记下路径，打开识别页面
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // getExternalFilesDir can return null when external storage is unavailable; internal
        // storage is used then.
        File dir = getExternalFilesDir(null);
        // The name is fixed, so each shot overwrites the previous one.
        File file = new File(dir != null ? dir : getFilesDir(), "take_photo.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
        } catch (IOException e) {
            ToastUtil.showToast(getString(R.string.photo_save_failed));
            return;
        }
        String path = file.getAbsolutePath();
        // The same path goes both to preferences and into the Intent, under the same key.
        SpUtils.getInstance().putString("take_photo_path", path);
        Intent intent = new Intent(this, DealPictureActivity.class);
        intent.putExtra("take_photo_path", path);
        startActivity(intent);
    }
}
