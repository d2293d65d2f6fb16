/*
 * Builds and drives the sign-in popup. createDialog inflates the layout and looks up its views,
 * then init fills them from a SignBean, so the two must be called in that order. The popup has two
 * steps, tracked by signStep. In step 0 the button sends the check-in request; when it succeeds,
 * initSuccess switches to the reward view and sets step 1, after which the same button closes the
 * popup. The day count passed to init is kept in day and reused for both the success text and the
 * seventh-day bonus.
 */
package com.dradenex.nft.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradenex.nft.common.R;
import com.dradenex.nft.common.bean.SignBean;
import com.dradenex.nft.common.bean.SignDataBean;
import com.dradenex.nft.common.response.CheckInResponse;
import com.dradenex.nft.common.widget.FlowLayout;
import com.dradenex.nft.core.network.listener.OnSuccessListener;
import com.dradenex.nft.core.utils.GsonUtil;
import com.dradenex.nft.core.utils.ResUtil;
import com.dradenex.nft.score.CheckInBean;
import com.dradenex.nft.score.adapter.SignAdapter;
import com.dradenex.nft.score.module.IScoreModule;
import com.dradenex.nft.score.module.ScoreModuleImpl;

import java.util.ArrayList;
import java.util.List;

public class SignDialog {

    /**
     * 0 means the button still has to check in, and 1 means the check-in succeeded and the button
     * now closes the popup. A failed request leaves it at 0, so the user can press again.
     */
    private int signStep = 0;

    private Dialog dialog;
    private TextView sign_header, sign_info;
    private FlowLayout view_sign;
    private LinearLayout sign_success;
    private TextView text_score, text_hint, btn_sign;
    private IScoreModule scoreModule;
    /**
     * Holds the leading signed-in day count from init. It is read after a successful check-in to
     * show day + 1 and to decide the bonus.
     */
    public int day;

    public void createDialog(Context context) {
        dialog = new Dialog(context, R.style.Theme_Design_BottomSheetDialog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams l = window.getAttributes();
        l.gravity = Gravity.CENTER;
        window.setAttributes(l);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its content is set, and the findViewById lookups below depend
        // on setContentView having run first.
        dialog.show();
        dialog.setContentView(com.dradenex.nft.score.R.layout.dialog_sign);
        // Each popup gets its own module instance rather than the helper's shared one.
        scoreModule = new ScoreModuleImpl();

        sign_header = dialog.findViewById(com.dradenex.nft.score.R.id.sign_header);
        sign_info = dialog.findViewById(com.dradenex.nft.score.R.id.sign_info);
        view_sign = dialog.findViewById(com.dradenex.nft.score.R.id.view_sign);
        sign_success = dialog.findViewById(com.dradenex.nft.score.R.id.sign_success);
        text_score = dialog.findViewById(com.dradenex.nft.score.R.id.text_score);
        text_hint = dialog.findViewById(com.dradenex.nft.score.R.id.text_hint);
        btn_sign = dialog.findViewById(com.dradenex.nft.score.R.id.btn_sign);
        btn_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signClick(context);
            }
        });
    }

    public void init(Context context, int days, SignBean data) {
        day = days;
        sign_header.setText(context.getResources().getString(com.dradenex.nft.score.R.string.sign_reward));
        String signStr = "您已累计签到" + days + "天";
        SpannableString signSpan = new SpannableString(signStr);
        // Offsets 6 to 7 colour the single character right after the fixed prefix. For 3 days the
        // text ends in 3天 and the 3 is white; with two or more digits only the first digit is
        // coloured.
        signSpan.setSpan(new ForegroundColorSpan(ResUtil.getColor(context, com.dradenex.nft.score.R.color.white)), 6, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sign_info.setText(signSpan);
        //设置签到信息
        CheckInBean[] beans = (CheckInBean[]) GsonUtil.json2ObjectArray(data.rewards, CheckInBean.class);
        int dailyPoints = 0;
        int weeklyBonus = 0;
        for (CheckInBean b : beans) {
            if (b.one_day > 0) {
                dailyPoints = b.one_day;
            }
            if (b.seven_days > 0) {
                weeklyBonus = b.seven_days;
            }
        }

        List<SignDataBean> signList = new ArrayList<>();
        // There are always seven cells, day 1 to 7, each with the same points and bonus text. Only
        // the first days cells are ticked: days = 3 ticks days 1 to 3, and days of 7 or more ticks
        // all seven.
        for (int i = 0; i < 7; i++) {
            SignDataBean bean = new SignDataBean();
            bean.day = i + 1;
            bean.point = dailyPoints;
            bean.info = "龙魂" + weeklyBonus;
            if (i < days) {
                bean.check = true;
            } else {
                bean.check = false;
            }
            signList.add(bean);
        }
        SignAdapter adapter = new SignAdapter(context, signList, com.dradenex.nft.score.R.layout.item_sign);
        view_sign.setAdapter(adapter);

        // The span offsets are fixed positions in this literal, so changing the wording means
        // recomputing them.
        SpannableString hintSpan = new SpannableString("连续签到 7天 可获得 额外奖励");
        hintSpan.setSpan(new ForegroundColorSpan(ResUtil.getColor(context, com.dradenex.nft.score.R.color.text_yellow)), 4, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hintSpan.setSpan(new ForegroundColorSpan(ResUtil.getColor(context, com.dradenex.nft.score.R.color.text_yellow)), 9, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text_hint.setText(hintSpan);

        // check_in == 1 means today is already done, so the button is disabled and greyed; any
        // other value enables it.
        if (data.check_in == 1) {
            btn_sign.setText(context.getResources().getString(com.dradenex.nft.score.R.string.sign_ready));
            btn_sign.setEnabled(false);
            btn_sign.setBackgroundResource(com.dradenex.nft.score.R.drawable.shape_btn_gray);
        } else {
            btn_sign.setText(context.getResources().getString(com.dradenex.nft.score.R.string.sign_now));
            btn_sign.setEnabled(true);
        }

        view_sign.setVisibility(View.VISIBLE);
        sign_success.setVisibility(View.GONE);
    }

    public void initSuccess(Context context, int score) {
        signStep = 1;
        // The count is shown as day + 1 to include today's check-in without fetching again, and
        // the same index-6 span is applied.
        String signStr = "您已累计签到" + (day + 1) + "天";
        SpannableString signSpan = new SpannableString(signStr);
        signSpan.setSpan(new ForegroundColorSpan(ResUtil.getColor(context, com.dradenex.nft.score.R.color.white)), 6, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sign_info.setText(signSpan);
        String scoreStr = "恭喜获得<font color='#8261D9'><big>" + score + "</big></font>龙魂";
        text_score.setText(Html.fromHtml(scoreStr));
        sign_header.setText(context.getResources().getString(com.dradenex.nft.score.R.string.sign_success));
        text_hint.setText("明日再来领取奖励");
        btn_sign.setText(context.getResources().getString(com.dradenex.nft.score.R.string.accept));
        view_sign.setVisibility(View.GONE);
        sign_success.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void signClick(Context context) {
        if (signStep == 0) {
            scoreModule.sign(context, new OnSuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    CheckInResponse response = (CheckInResponse) result;
                    // The reward is parsed from the response's own rewards string, not from the
                    // table shown in init. For example, one_day 10 and seven_days 50 give 60 when
                    // day is 6, and 10 on any other day.
                    CheckInBean reward = (CheckInBean) GsonUtil.StringToObject(response.rewards, CheckInBean.class);
                    // the seventh consecutive day adds the weekly bonus
                    int score = (day == 6) ? reward.one_day + reward.seven_days : reward.one_day;
                    initSuccess(context, score);
                }
            });
        } else {
            // In step 1 the button only closes the popup.
            dismiss();
        }
    }
}
