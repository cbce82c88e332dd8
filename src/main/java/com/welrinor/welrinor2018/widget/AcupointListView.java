/*
 * Shows one body part's acupoints as a single line of styled TextView text, "name: a、b", where
 * each acupoint name is a clickable span that reports its indices to an OnItemClickListener. Two
 * paths fill it: setDatas rebuilds from beans, keeping the selected acupoints of each bean whose
 * body name matches the one given to setBodyName, while setShowAcupointDatas shows a plain list of
 * names under one body index. setBodyName has to come first, since both rebuilds read mBodyName.
 * Item colours come from XML attributes, read once in the constructor.
 */
package com.welrinor.welrinor2018.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.model.bean.response.AcupointListBean;
import com.welrinor.welrinor2018.model.bean.response.DataGetAccupointsBean;
import com.welrinor.welrinor2018.utils.DensityUtil;
import com.welrinor.welrinor2018.widget.spannable.CircleMovementMethod;
import com.welrinor.welrinor2018.widget.spannable.SpannableClickable;

import java.util.List;

/**
 * @Description: 最终显示Acupoint列表的View
 */
public class AcupointListView extends TextView {

    private Context mContext;
    private List<DataGetAccupointsBean> datas;
    private OnItemClickListener onItemClickListener;
    private String mBodyName; // 被选择的大项名称，显示在列表开头
    private int itemSelectorColor; // 选中的背景色
    private int itemColor; // 正常的文本颜色
    private int mBodyIndex; // 第几个body 是这次 被选择的
    /**
     * Names shown by setShowAcupointDatas; the caller's list is kept as given, not copied.
     */
    private List<String> mAcupointList;
    /**
     * Only notifyDataSetChanged updates this; setShowAcupointDatas leaves it as it was.
     */
    private boolean isEmpty;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This constructor skips initAttrs, so itemColor and itemSelectorColor stay 0 when the view is
     * built from code.
     */
    public AcupointListView(Context context) {
        super(context);
        mContext = context;
    }

    public AcupointListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(attrs);
    }

    public AcupointListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(attrs);
    }

    /**
     * Both colours fall back to colorBlack when the attribute is absent; recycle runs in finally
     * so the TypedArray is returned even if a lookup throws.
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AcupointListView,
                0, 0);
        try {
            itemColor = typedArray.getColor(R.styleable.AcupointListView_itemColor, getResources().getColor(R.color.colorBlack));
            itemSelectorColor = typedArray.getColor(R.styleable.AcupointListView_itemSelectorColor, getResources().getColor(R.color.colorBlack));
        } finally {
            typedArray.recycle();
        }
    }

    public List<DataGetAccupointsBean> getDatas() {
        return datas;
    }

    /**
     * The text is rebuilt at once, so setBodyName must already have been called.
     */
    public void setDatas(List<DataGetAccupointsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    // 根据数据重新生成显示的文本
    public void notifyDataSetChanged() {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        // Empty until a selected acupoint of this body part is found below.
        isEmpty = true;
        if (datas != null && datas.size() > 0) {
            // 先添加一个层数
            String bodyName = mBodyName + ": ";
            spanText.append(bodyName);
            // 然后开始判断是否有被选中的穴位数据在里面
            int unselectedCount = 0;
            // i counts positions in datas with null entries included, so the index passed to the
            // listener matches the caller's list.
            for (int i = 0; i < datas.size(); i++) {
                DataGetAccupointsBean bean = datas.get(i);
                if (bean == null) {
                    continue;
                }
                if (mBodyName.equals(bean.getBodyName())) {
                    int acupointSize = bean.getAcupointList().size();
                    // j runs over all acupoints, selected or not, so a click reports the
                    // acupoint's index in the bean's full list.
                    for (int j = 0; j < acupointSize; j++) {
                        AcupointListBean acupoint = bean.getAcupointList().get(j);
                        if (acupoint.isSelect()) {
                            isEmpty = false;
                            SpannableString acupointSpanStr = setClickableSpan(acupoint.getAcupointName(),
                                    i, j);
                            // The separator goes between selected names, so none ends the text.
                            if (spanText.length() > bodyName.length()) {
                                spanText.append("、");
                            }
                            spanText.append(acupointSpanStr);
                        } else {
                            unselectedCount++;
                        }
                    }
                    // Spans are applied only in the match branch; if no bean matches, the text is
                    // just the body-name prefix with no size or colour spans. The size is 15dp
                    // converted to pixels.
                    spanText.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 15)), 0, spanText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置局部文本颜色
                    spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#63d4d9")), (mBodyName.length() + 1), spanText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The prefix up to and including the colon is black and the rest teal: for
                    // mBodyName "Head", indices 0 to 4 ("Head:") are black and from 5, the space,
                    // onward is teal.
                    spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (mBodyName.length() + 1),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // With one matching bean whose acupoints are all unselected, the count equals
                    // its size and isEmpty returns to true.
                    if (unselectedCount == acupointSize) {
                        isEmpty = true;
                    }
                }
            }
        }
        // A new CircleMovementMethod carrying itemSelectorColor is set on every rebuild.
        setText(spanText);
        setMovementMethod(new CircleMovementMethod(itemSelectorColor));
    }

    /**
     * @return the isEmpty
     * true if no acupoint is selected
     */
    public boolean isEmpty() {
        return isEmpty;
    }


    /**
     * Builds "  name: " with the search icon replacing only the first space; the second space
     * stays as a gap before the name.
     */
    private SpannableString setImageSpan() {
        // 1. 分段设置 文字前面 搜索小图标
        String str = "  " + mBodyName + ": ";
        SpannableString imgSpanText = new SpannableString(str);
        ImageSpan searchImg = new ImageSpan(MyApp.getContext(), R.mipmap.search, ImageSpan.ALIGN_BASELINE);
        // 使用文本的首尾来表示你想在其中输入图像的文本范围
        imgSpanText.setSpan(searchImg, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return imgSpanText;
    }

    /**
     * Wraps the whole name in one SpannableClickable drawn with itemColor; the indices are
     * captured per span, and a click does nothing while no listener is set.
     */
    @NonNull
    private SpannableString setClickableSpan(String textStr, final int bodyPosition,
                                             final int acupointIndex) {
        SpannableString subjectSpanText = new SpannableString(textStr);
        subjectSpanText.setSpan(new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(bodyPosition, acupointIndex);
                }
            }
        }, 0, subjectSpanText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return subjectSpanText;
    }

    /**
     * Gets the indices of a clicked name: after setDatas, the position in datas and in that bean's
     * acupoint list; after setShowAcupointDatas, the stored body index and the position in the
     * name list.
     */
    public interface OnItemClickListener {
        /**
         * onclick
         *
         * @param bodyPosition    大项的position
         * @param acupointPostion 穴位的position
         */
        void onClick(int bodyPosition, int acupointPostion);
    }

    public void setBodyName(String bodyName) {
        mBodyName = bodyName;
    }

    /**
     * Shows checkedList as given, with no select flag to check, all under bodyIndex.
     */
    public void setShowAcupointDatas(int bodyIndex, List<String> checkedList) {
        mBodyIndex = bodyIndex;
        mAcupointList = checkedList;
        notifyDataChanged();
    }

    /**
     * Unlike notifyDataSetChanged, this puts "、 " with a trailing space only between names; a null
     * or empty list clears the text.
     */
    private void notifyDataChanged() {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        if (mAcupointList != null && mAcupointList.size() > 0) {
            // 先添加一个层数
            String bodyName = mBodyName + ": ";
            spanText.append(bodyName);
            // 添加穴位
            for (int j = 0; j < mAcupointList.size(); j++) {
                String acupoint = mAcupointList.get(j);
                SpannableString acupointSpanStr = setClickableSpan(acupoint,
                        mBodyIndex, j);
                spanText.append(acupointSpanStr);
                if (j != (mAcupointList.size() - 1)) {
                    spanText.append("、 ");
                }
            }
            // Same size and colour spans as notifyDataSetChanged, applied once over the finished
            // text.
            spanText.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 15)), 0, spanText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置局部文本颜色
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#63d4d9")), (mBodyName.length() + 1), spanText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (mBodyName.length() + 1),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spanText);
        setMovementMethod(new CircleMovementMethod(itemSelectorColor));
    }

}
