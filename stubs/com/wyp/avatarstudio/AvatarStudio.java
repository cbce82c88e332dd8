// Stand-in for AvatarStudio (com.wyp.avatarstudio), which is not on Maven Central: a bottom chooser
// (take photo / pick from the gallery / cancel) that crops the picture to the aspect, scales it to
// the output size, saves it in the cache folder and hands the file's path to the callback.
package com.wyp.avatarstudio;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AvatarStudio {

    public interface CallBack {
        void callback(String uri);
    }

    public static class Builder {
        private final Activity mActivity;
        private boolean mCrop;
        private int mTextColor = Color.BLACK;
        private boolean mDim = true;
        private int mAspectX = 1, mAspectY = 1, mOutX, mOutY;
        private String[] mTexts = {"Take photo", "Gallery", "Cancel"};

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder needCrop(boolean crop) {
            mCrop = crop;
            return this;
        }

        public Builder setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        public Builder dimEnabled(boolean dim) {
            mDim = dim;
            return this;
        }

        public Builder setAspect(int x, int y) {
            mAspectX = x;
            mAspectY = y;
            return this;
        }

        public Builder setOutput(int width, int height) {
            mOutX = width;
            mOutY = height;
            return this;
        }

        public Builder setText(String takePhoto, String fromGallery, String cancel) {
            mTexts = new String[]{takePhoto, fromGallery, cancel};
            return this;
        }

        public void show(final CallBack callBack) {
            final Dialog dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout list = new LinearLayout(mActivity);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            int pad = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
            for (int i = 0; i < 3; i++) {
                final int which = i;
                TextView item = new TextView(mActivity);
                item.setText(mTexts[i]);
                item.setTextColor(mTextColor);
                item.setTextSize(17);
                item.setGravity(Gravity.CENTER);
                item.setPadding(pad, pad, pad, pad);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (which < 2) {
                            pick(which == 0, callBack);
                        }
                    }
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(list);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (!mDim) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            dialog.show();
        }

        private void pick(boolean camera, CallBack callBack) {
            FragmentManager fm = mActivity.getFragmentManager();
            PickFragment fragment = new PickFragment();
            fragment.mBuilder = this;
            fragment.mCallBack = callBack;
            fm.beginTransaction().add(fragment, "avatar_studio").commit();
            fm.executePendingTransactions();
            Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            fragment.startActivityForResult(intent, camera ? 1 : 2);
        }

        /** Crops the centre to the aspect (when asked), scales to the output size and saves it; null on failure. */
        String save(Bitmap bitmap) {
            if (mCrop) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int cw = Math.min(w, h * mAspectX / mAspectY), ch = Math.min(h, w * mAspectY / mAspectX);
                bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            }
            if (mOutX > 0 && mOutY > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, mOutX, mOutY, true);
            }
            File file = new File(mActivity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                return file.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }
    }

    /** Headless fragment that receives the camera's or the gallery's result. */
    public static class PickFragment extends Fragment {
        Builder mBuilder;
        CallBack mCallBack;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || mBuilder == null) {
                return;
            }
            Bitmap bitmap = requestCode == 1 ? (Bitmap) data.getParcelableExtra("data") : decode(activity, data.getData());
            String path = bitmap == null ? null : mBuilder.save(bitmap);
            if (path != null) {
                mCallBack.callback(path);
            }
        }

        private static Bitmap decode(Activity activity, Uri uri) {
            if (uri == null) {
                return null;
            }
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                while (options.outWidth / (options.inSampleSize * 2) >= 1024) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    return BitmapFactory.decodeStream(in, null, options);
                }
            } catch (IOException | SecurityException e) {
                return null;
            }
        }
    }
}
