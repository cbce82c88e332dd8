/*
 * Dialog fragment that loads one picture from the URL given to newInstance and closes on a tap
 * anywhere in its layout. The URL travels in the fragment arguments, so it survives the fragment
 * being recreated.
 */
package com.welrinor.welrinor2018.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrinor.welrinor2018.R;

/**
 * Shows one acupoint picture; a tap closes it.
 */
public class MyDialogFragment extends DialogFragment {

    public static MyDialogFragment newInstance(String picUrl) {
        MyDialogFragment fragment = new MyDialogFragment();
        Bundle args = new Bundle();
        args.putString("picUrl", picUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as an ordinary fragment. The title bar has
        // to be removed before the content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_acupoint_picture, container, false);
        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_acupoint_pic);
        // Glide shows point_load while the picture loads and point_empty if loading fails.
        Glide.with(this).load(getArguments().getString("picUrl"))
                .placeholder(R.mipmap.point_load).error(R.mipmap.point_empty).into(ivPic);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
