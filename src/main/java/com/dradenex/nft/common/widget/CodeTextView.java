/*
 * Shows a row of single-character EditText boxes for typing a numeric code and moves focus between
 * them as they fill or empty. Each box is tagged with its index in textViews, and each box's text
 * watcher and key listener use that tag to reach the neighbouring box. A non-empty box sends focus
 * forward, and the last box calls InputListener.finishInput; an empty box sends focus back, and
 * the first box calls startInput. Only the two-argument constructor reads the attributes and
 * builds the boxes. The listener is called without a null check, so setListener must come before
 * any typing.
 */
package com.dradenex.nft.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenex.nft.common.R;
import com.dradenex.nft.core.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CodeTextView extends LinearLayout {

    private InputListener listener;
    private Context context;
    /**
     * Side length in pixels of every box, used for both its width and its height.
     */
    private float item_border;
    /**
     * Number of boxes, read from the counts attribute and 6 when the attribute is absent.
     */
    private int counts;
    /**
     * Boxes in display order; a box's tag always equals its index in this list.
     */
    private List<EditText> textViews;

    public CodeTextView(Context context) {
        super(context);
    }

    public CodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeTextView);
        counts = typedArray.getInt(R.styleable.CodeTextView_counts, 6);
        item_border = typedArray.getDimension(R.styleable.CodeTextView_item_border, DisplayUtil.dip2px(context, 50));
        // Recycle only after both values are read; init needs counts and item_border, so it runs
        // last.
        typedArray.recycle();
        init();
    }

    public CodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        // Each box gets a 2dp margin on every side, so neighbouring boxes sit 4dp apart.
        int mLineMargins = DisplayUtil.dip2px(context, 2);
        int line_Width = (int) item_border;
        int line_Height = (int) item_border;
        textViews = new ArrayList<>();
        for (int i = 0; i < counts; i++) {
            EditText view = new EditText(context);
            view.setInputType(InputType.TYPE_CLASS_NUMBER);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundResource(R.drawable.shape_textview);
            LayoutParams params = new LayoutParams(line_Width, line_Height);
            params.setMargins(mLineMargins, mLineMargins, mLineMargins, mLineMargins);
            view.setLayoutParams(params);
            // This caps the box's width in ems; nothing here limits the character count, and the
            // watcher simply moves focus once the box holds text.
            view.setMaxEms(1);
            view.setTag(i);
            if (i == 0) {
                view.setSelection(0);
            }
            if (i == counts - 1) {
                // Only the last box shows a Done action on the keyboard; the other boxes keep the
                // default action.
                view.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
            // Each box gets its own watcher and key listener bound to it, so every callback knows
            // which box fired.
            TextWatcher textWatcher = new CustomTextWatcher(view);
            view.addTextChangedListener(textWatcher);
            view.setOnKeyListener(new CustomKeyListener(view));
            addView(view);
            textViews.add(view);
        }
    }


    /**
     * 初始化光标位置
     */
    public void initTextSelection() {

        //第一个mEditText
        EditText editText = textViews.get(0);
        // The cursor goes after the trimmed content, so "5" gives index 1 and an empty box gives
        // 0; every focus move in this class places the cursor the same way.
        String content = editText.getText().toString().trim();
        int index = 0;
        if (!TextUtils.isEmpty(content)) {
            index = content.length();
        }

        editText.requestFocus();
        editText.setSelection(index);
    }


    /**
     * 最后一个光标位置
     */
    public void lastTextSelection() {

        //最后一个mEditText
        EditText editText = textViews.get(textViews.size() - 1);
        String content = editText.getText().toString().trim();
        int index = 0;
        if (!TextUtils.isEmpty(content)) {
            index = content.length();
        }

        editText.requestFocus();
        editText.setSelection(index);
    }


    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    /**
     * startInput fires when the first box is left empty, and finishInput fires when the last box
     * gets text or when Enter is pressed in it.
     */
    public interface InputListener {
        void startInput();

        void finishInput(CodeTextView codeTextView);
    }

    class CustomKeyListener implements OnKeyListener {

        public EditText editText;

        public CustomKeyListener(EditText editText) {
            this.editText = editText;
        }

        /**
         * Returns false in both branches so the EditText still handles the key itself. onKey is
         * called for key down and key up alike; only key down acts, once per press.
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (keyCode == KeyEvent.KEYCODE_DEL) {       //删除操作;
                textDelete(editText);
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                textEnter(editText);
            }
            return false;
        }

    }

    /**
     * Acts only when the box is already empty. In a non-empty box the EditText deletes the
     * character itself, and that change reaches detectContent. From an empty box, the previous box
     * is cleared and focused; from box 0, startInput is called instead.
     */
    public void textDelete(EditText editText) {
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            int tag = (int) editText.getTag();
            if (tag != 0) {
                EditText preEditText = textViews.get(tag - 1);
                // Clearing fires the previous box's watcher, which runs detectContent and moves
                // focus one box further back or calls startInput; the requestFocus below runs
                // afterwards and pulls focus back onto this box.
                preEditText.setText("");
                int firstIndex = 0;
                // The box was just cleared, so this text is empty and the cursor goes to 0.
                String lastContent = preEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(lastContent)) {
                    firstIndex = lastContent.length();
                }
                preEditText.requestFocus();
                preEditText.setSelection(firstIndex);
            } else {
                listener.startInput();
            }
        }
    }


    /**
     * Enter in an empty box does nothing. In a filled box it moves focus to the next box, or calls
     * finishInput when this is the last box (tag counts - 1).
     */
    public void textEnter(EditText editText) {
        String content = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            int tag = (int) editText.getTag();
            if (tag != counts - 1) {
                EditText nextEditText = textViews.get(tag + 1);
                int lastIndex = 0;
                String lastContent = nextEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(lastContent)) {
                    lastIndex = lastContent.length();
                }
                nextEditText.requestFocus();
                nextEditText.setSelection(lastIndex);
            } else {
                listener.finishInput(this);
            }
        }
    }

    /**
     * Returns null when textViews was never built, as after the one- or three-argument
     * constructor, or when it holds no boxes.
     */
    public EditText getFirstText() {
        if (textViews != null && textViews.size() > 0) {
            return textViews.get(0);
        }
        return null;
    }

    public EditText getLastText() {
        if (textViews != null && textViews.size() > 0) {
            return textViews.get(textViews.size() - 1);
        }
        return null;
    }

    class CustomTextWatcher implements TextWatcher {

        public TextView textView;

        public CustomTextWatcher(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void afterTextChanged(Editable s) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            detectContent(textView);
        }
    }


    /**
     * Runs from onTextChanged on every change, including setText called from code. With 6 boxes,
     * typing "3" into box 2 focuses box 3 with the cursor after its content, and clearing box 2
     * focuses box 1. Filling box 5 calls finishInput, and clearing box 0 calls startInput.
     */
    public void detectContent(TextView textView) {
        int tag = (int) textView.getTag();
        String content = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (tag == counts - 1) {
                listener.finishInput(CodeTextView.this);
            } else {
                EditText editText = textViews.get(tag + 1);
                int index = 0;
                String content1 = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content1)) {
                    index = content1.length();
                }
                editText.requestFocus();
                editText.setSelection(index);
            }
        } else {
            if (tag == 0) {
                listener.startInput();
            } else {
                EditText editText = textViews.get(tag - 1);
                int index = 0;
                String content1 = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content1)) {
                    index = content1.length();
                }
                editText.requestFocus();
                editText.setSelection(index);
            }
        }
    }

    /**
     * Joins the trimmed text of every box in order. Empty boxes add nothing, so boxes
     * "1","2","","4","5","6" give "12456". Returns null when no boxes were built.
     */
    public String getText() {
        if (textViews != null && textViews.size() > 0) {
            int length = textViews.size();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                builder.append(textViews.get(i).getText().toString().trim());
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * Returns true only when every box holds non-blank text, and false when no boxes exist.
     */
    public boolean isFull() {
        boolean flag = false;
        if (textViews != null && textViews.size() > 0) {
            int length = textViews.size();
            flag = true;
            for (int i = 0; i < length; i++) {
                if (TextUtils.isEmpty(textViews.get(i).getText().toString().trim())) {
                    flag = false;
                }
            }
            return flag;
        }
        return false;
    }


}
