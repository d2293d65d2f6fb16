/*
 * Lays children out left to right and wraps to a new line when the next child would pass the
 * measured width, with devide_width between children and devide_height between lines. onMeasure
 * groups the children into lines and records the height of each line's tallest child. onLayout
 * places the children from those lists and then clears them, so every layout depends on the
 * measure pass before it. Children come from addView or from a BaseAdapter through setAdapter and
 * refresh, and setOnItemClickListener reports clicks by child index.
 */
package com.dradenex.nft.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dradenex.nft.common.R;

import java.util.ArrayList;
import java.util.List;

/**
* 功能：流式布局
*/
public class FlowLayout extends ViewGroup {
    /**
     * Holds the children of each line in order; the same index in allHeight_list holds the height
     * of that line's tallest child.
     */
    private List<List<View>> allView_list = new ArrayList<List<View>>();
    private List<Integer> allHeight_list = new ArrayList<Integer>();
    private int devide_width;
    private int devide_height;
    private BaseAdapter myAdapter;
    private OnItemClickListener listener;


    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.flowlayoyt_style);
        // Both gaps are read from attributes in pixels and are 0 when absent.
        devide_width = (int) typedArray.getDimension(R.styleable.flowlayoyt_style_devide_width, 0);
        devide_height = (int) typedArray.getDimension(R.styleable.flowlayoyt_style_devide_height, 0);
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;
        //设置高宽
        int lineWidth = 0;
        int lineHeight = 0;
        //布局item
        int childcount = getChildCount();
        List<View> lineview_list = new ArrayList<View>();
        // Fresh lists on each pass, so repeated measures don't add the same lines twice.
        allView_list = new ArrayList<List<View>>();
        allHeight_list = new ArrayList<Integer>();
        for (int i = 0; i < childcount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // A child wraps when it would pass widthSize. lineWidth counts a devide_width after
            // every child on the line, the first of a new line too: widthSize 320, gap 10,
            // children 100 wide give 110, then 220, then 220+100=320 still fits and lineWidth
            // becomes 330. A line's width leaves its last gap out.
            if (lineWidth + childWidth > widthSize) {
                width = Math.max(width, lineWidth - devide_width);
                // Closes the full line: its height plus one devide_height goes into the total, and
                // the child that didn't fit starts the next line.
                height = height + lineHeight + devide_height;
                allView_list.add(lineview_list);
                allHeight_list.add(lineHeight);
                lineWidth = childWidth + devide_width;
                lineHeight = childHeight;
                lineview_list = new ArrayList<View>();
                lineview_list.add(childView);
            } else {
                lineWidth += childWidth + devide_width;
                lineHeight = Math.max(lineHeight, childHeight);
                lineview_list.add(childView);
            }
            if (i == childcount - 1) {
                width = Math.max(width, lineWidth - devide_width);
                height = height + lineHeight;
                allView_list.add(lineview_list);
                allHeight_list.add(lineHeight);
            }
        }
        // EXACTLY takes the parent's size; any other mode uses the widest line and the summed line
        // heights. With no children, both values stay 0.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width, heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions start at 0,0 of this view. Each child is top-aligned in its line, and left
        // advances by the child's width plus devide_width.
        int lineCount = allView_list.size();
        int top = 0;
        /**
         * 遍历所有view
         */
        for (int i = 0; i < lineCount; i++) {
            List<View> lineViews = allView_list.get(i);
            int size = lineViews.size();
            int left = 0;
            for (int j = 0; j < size; j++) {
                View childView = lineViews.get(j);
                childView.layout(left, top, left + childView.getMeasuredWidth(), top + childView.getMeasuredHeight());
                left += childView.getMeasuredWidth() + devide_width;
            }
            // The next line begins below this line's tallest child plus devide_height, matching
            // the height summed in onMeasure.
            top = top + allHeight_list.get(i) + devide_height;
        }
        // The lists are cleared after use, so the next layout needs onMeasure to rebuild them
        // first.
        allHeight_list.clear();
        allView_list.clear();

    }
    /**
     * Replaces all children with fresh views from the adapter, passing no convertView and no
     * parent, then requests a new measure and layout.
     */
    public void  setAdapter(BaseAdapter adapter){
        myAdapter=adapter;
        int count=adapter.getCount();
        removeAllViews();
        for(int i=0;i<count;i++){
            View view= adapter.getView(i,null,null);
            addView(view);
        }
        requestLayout();
    }
    /**
     * Rebuilds the children from the stored adapter, if there is one, and re-binds the stored item
     * listener because the new views have no click handlers.
     */
    public void refresh(){
        if(myAdapter!=null){
            removeAllViews();
            int count=myAdapter.getCount();
            for (int i=0;i<count;i++){
                View view=myAdapter.getView(i,null,null);
                addView(view);
            }
        }
        requestLayout();
        if(listener!=null){
            setOnItemClickListener(listener);
        }
    }

    /**
     * Binds only the children present now, with position equal to child index; refresh re-binds
     * after rebuilding.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        final int childCount=getChildCount();
        this.listener=listener;
        for(int i=0;i<childCount;i++){
            final int finalI = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v,finalI);
                }
            });
        }
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
