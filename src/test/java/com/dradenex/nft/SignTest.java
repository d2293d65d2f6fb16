/*
 * Exercises the daily sign-in dialog that SignHelper shows from the main screen. Most tests open
 * it with btn_sign, sign in against the server, and read the count, score and button state from
 * the dialog's views. One test feeds signShow an empty SignBean directly and measures the
 * FlowLayout that holds the week, to check how it wraps when its width is narrowed. SignHelper is
 * a singleton that keeps its dialog between calls, so each test ends by dismissing it.
 */
package com.dradenex.nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.dradenex.nft.common.bean.SignBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.widget.FlowLayout;
import com.dradenex.nft.score.utily.SignHelper;
import com.dradenex.nft.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        Constant.userBean = null;
    }

    @After
    public void closeDialog() {
        // SignHelper keeps its dialog across tests; MainActivity's back key looks at it first
        SignHelper.getInstance().dismissDialog();
    }

    private static Dialog openSign(MainActivity main) {
        main.findViewById(R.id.btn_sign).performClick();
        // The dialog may open only after a reply, so the wait polls isDialogShowing before the
        // latest dialog is taken.
        TestSupport.await(() -> SignHelper.getInstance().isDialogShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void signingInShowsTheWeekThenTheRewardWithTheSeventhDayBonus() {
        // This phone already has six days counted on the server, so signing now makes day seven.
        TestSupport.signIn("13800000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openSign(main);
        assertEquals("您已累计签到6天", text(dialog, R.id.sign_info));
        assertEquals(main.getString(R.string.sign_now), text(dialog, R.id.btn_sign));

        dialog.findViewById(R.id.btn_sign).performClick();
        // The score is awaited because the sign request answers on a worker thread; on the seventh
        // day it contains 60.
        TestSupport.await(() -> text(dialog, R.id.text_score).contains("60"));
        assertEquals("您已累计签到7天", text(dialog, R.id.sign_info));
        // After signing, the same button closes the dialog.
        dialog.findViewById(R.id.btn_sign).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theWeekWrapsWithinTheWidthItIsGiven() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignBean none = new SignBean();
        // No user is signed in; the dialog is built straight from this empty SignBean.
        none.list = "";
        none.rewards = "[]";
        SignHelper.getInstance().signShow(main, none);
        FlowLayout week = ShadowDialog.getLatestDialog().findViewById(R.id.view_sign);
        // The first pass uses a wide limit, to read one cell's width and the gap between the first
        // two cells.
        week.measure(MeasureSpec.makeMeasureSpec(10000, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        week.layout(0, 0, week.getMeasuredWidth(), week.getMeasuredHeight());
        int cell = week.getChildAt(0).getWidth();
        int gap = week.getChildAt(1).getLeft() - week.getChildAt(0).getRight();

        // room for three cells and one gap: two cells a line, on the second line too
        int width = 3 * cell + gap;
        // Example: with 40-pixel cells and an 8-pixel gap, width is 128. Two cells and a gap end
        // at 88, and a third cell would end at 136, past the limit, so it starts a new line.
        week.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        week.layout(0, 0, week.getMeasuredWidth(), week.getMeasuredHeight());
        // The first six cells, spread over several lines, must all end inside that width.
        for (int i = 0; i < 6; i++) {
            assertTrue(week.getChildAt(i).getRight() <= width);
        }
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedByTheButton() {
        TestSupport.signIn("13900000052");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog first = openSign(main);
        first.findViewById(R.id.btn_sign).performClick();
        // A first sign-in gives a score containing 10.
        TestSupport.await(() -> text(first, R.id.text_score).contains("10"));
        first.findViewById(R.id.btn_sign).performClick();

        Dialog again = openSign(main);
        // Opening again builds a new dialog instead of reusing the closed one.
        assertTrue(again != first);
        assertEquals(main.getString(R.string.sign_ready), text(again, R.id.btn_sign));
        // Later on the same day the button reads sign_ready and is disabled, and the count stays
        // at one.
        assertFalse(again.findViewById(R.id.btn_sign).isEnabled());
        assertEquals("您已累计签到1天", text(again, R.id.sign_info));
    }
}
