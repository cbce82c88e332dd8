/*
 * Fluent builder around one Dialog, which the constructor builds from the dialog_my_listview
 * layout. Each setter changes a view in it and returns this, and builder returns the dialog. Once
 * setListViewAdapter is called, the list holds the ignite_door_levels array in single-choice mode
 * with the first item checked.
 */
package com.welrinor.welrinor2018.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welrinor.welrinor2018.R;

/**
 * Builds a dialog with a title, a single-choice list of the ignition levels and an OK button that
 * runs the given listener and closes the dialog.
 */
public class MyListviewBuilder {

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitle;
    private final ListView mListView;
    private final TextView mSure;

    public MyListviewBuilder(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        // The views are looked up right after setContentView, so the layout must contain these
        // three ids or the fields will be null.
        mDialog.setContentView(R.layout.dialog_my_listview);
        mTitle = (TextView) mDialog.findViewById(R.id.tv_dialog_title);
        mListView = (ListView) mDialog.findViewById(R.id.lv_dialog);
        mSure = (TextView) mDialog.findViewById(R.id.tv_dialog_sure);
    }

    public MyListviewBuilder title(String title) {
        mTitle.setText(title);
        return this;
    }

    public MyListviewBuilder setListViewAdapter() {
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice,
                mContext.getResources().getStringArray(R.array.ignite_door_levels)));
        // Position 0 is preselected, so an item is checked even if the user taps OK without
        // choosing.
        mListView.setItemChecked(0, true);
        return this;
    }

    public MyListviewBuilder SureText(String text) {
        mSure.setText(text);
        return this;
    }

    public MyListviewBuilder sureTextColor(int colorResId) {
        // Takes a colour resource id, not a colour value.
        mSure.setTextColor(ContextCompat.getColor(mContext, colorResId));
        return this;
    }

    public MyListviewBuilder setSureOnClickListener(final View.OnClickListener listener) {
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs first, then the dialog closes, whatever the listener
                // does.
                listener.onClick(view);
                mDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Returns the dialog without showing it; the caller has to call show.
     */
    public Dialog builder() {
        return mDialog;
    }
}
