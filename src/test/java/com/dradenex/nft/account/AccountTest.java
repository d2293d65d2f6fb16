/*
 * Drives the account screens in Robolectric against the StubServer that TestSupport.setUp returns.
 * Most tests enter as a user would: they click a row on the Me tab, a settings page or the
 * account-safety page, take the Intent that click started, build the activity it names, then type
 * into fields and wait for the reply. Constant.userBean is static app state that every test reads,
 * so setUp clears it and each test starts signed out unless it signs in or sets the bean itself.
 * Most tests sign in with a phone number no other test uses, and a signed-in user's nickname is
 * checked as 用户 followed by the number's last four digits.
 */
package com.dradenex.nft.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.TestSupport;
import com.dradenex.nft.account.model.AccountModelImpl;
import com.dradenex.nft.account.ui.activity.ChangeMobileActivity;
import com.dradenex.nft.account.ui.activity.EditInfoActivity;
import com.dradenex.nft.account.ui.activity.IdentifiActivity;
import com.dradenex.nft.account.ui.activity.LoginActivity;
import com.dradenex.nft.account.ui.activity.ModifyPasswordActivity;
import com.dradenex.nft.account.ui.activity.SafeAccountActivity;
import com.dradenex.nft.account.ui.activity.SetPasswordActivity;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.network.ApiService;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.request.CodeCheckRequest;
import com.dradenex.nft.common.request.PasswordVerifyRequest;
import com.dradenex.nft.common.request.SetPasswordRequest;
import com.dradenex.nft.common.utily.PCUtil;
import com.dradenex.nft.common.widget.CodeTextView;
import com.dradenex.nft.common.widget.sheet.SheetViewManager;
import com.dradenex.nft.notification.ui.NotificationActivity;
import com.dradenex.nft.order.ui.OrderActivity;
import com.dradenex.nft.setting.ui.AboutUsActivity;
import com.dradenex.nft.setting.ui.PlocyActivity;
import com.dradenex.nft.setting.ui.SettingActivity;
import com.dradenex.nft.stub.StubServer;
import com.dradenex.nft.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

/** The Me tab and the account pages it leads to, each from its start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Gives the SMS code last sent to a number through lastSmsCode and the base URL that uploaded
     * files are served under.
     */
    private StubServer server;
    /**
     * Calls the same endpoints directly, without a page, to prepare state before a page opens or
     * to check it after the page has finished.
     */
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        api = NetWorkClient.getInstance().getApiService();
        // Without this, a user signed in by an earlier test would carry over and change what the
        // Me tab and the account pages show.
        Constant.userBean = null;
    }

    /**
     * Selects the tab tagged "mine" and waits until layout_head can be found, so that clicks on
     * the Me tab's rows reach real views.
     */
    private MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(com.dradenex.nft.R.id.tabhost)).setCurrentTabByTag("mine");
        TestSupport.await(() -> main.findViewById(R.id.layout_head));
        return main;
    }

    /**
     * Clicks the view and returns the class name of the Intent the click started. The activity is
     * not built, so one test can check many rows of the same page one after another.
     */
    private static String opened(Activity page, int id) {
        page.findViewById(id).performClick();
        return TestSupport.nextStarted().getComponent().getClassName();
    }

    /**
     * Asserts that the next started Intent names the expected page, then builds that page with the
     * Intent so any extras the caller put on it reach the page. Call it right after the click that
     * starts the page.
     */
    private static <T extends Activity> T open(Class<T> page) {
        Intent next = TestSupport.nextStarted();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get();
    }

    /**
     * Puts one character into each child EditText in order, so "12" gives child 0 "1" and child 1
     * "2". The digits must not outnumber the boxes, since getChildAt gives null past the last
     * child.
     */
    private static void type(CodeTextView boxes, String digits) {
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
    }

    /** Waits until the request's progress dialog is gone, that is, until its reply was handled. */
    private static void awaitReply() {
        // Relies on the latest dialog being the request's progress dialog, so no other dialog may
        // open between the request and this call.
        TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Also passes at once when an earlier toast already had this text and no later toast has
     * replaced it.
     */
    private static void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signedOutMeTabSendsUserPagesToLoginAndOpensTheOthers() {
        MainActivity main = meTab();
        // layout_info holds the user details and is GONE while no one is signed in; the name line
        // shows please_logon instead.
        assertEquals(View.GONE, main.findViewById(R.id.layout_info).getVisibility());
        assertEquals(main.getString(R.string.please_logon), ((TextView) main.findViewById(R.id.text_username)).getText().toString());
        // The rows that need a user (head, orders, exchange) start LoginActivity, while notices,
        // settings, about and policy open their own pages directly.
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.layout_head));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.btn_order));
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.btn_exchange));
        assertEquals(NotificationActivity.class.getName(), opened(main, R.id.btn_notice));
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.btn_setting));
        assertEquals(AboutUsActivity.class.getName(), opened(main, R.id.btn_aboutUs));
        assertEquals(PlocyActivity.class.getName(), opened(main, R.id.btn_plocy));
        // Help opens a dialog rather than an activity, so its message is read from the latest
        // dialog.
        main.findViewById(R.id.btn_help).performClick();
        TextView help = ShadowDialog.getLatestDialog().findViewById(com.dradenex.nft.R.id.dialog_message_tv);
        assertEquals(main.getString(R.string.help_info), help.getText().toString());
    }

    @Test
    public void signedInMeTabShowsTheUserAndCopiesTheAddress() {
        UserBean user = TestSupport.signIn("13900000411");
        MainActivity main = meTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_info).getVisibility());
        assertEquals("用户0411", ((TextView) main.findViewById(R.id.text_username)).getText().toString());
        assertEquals(user.Address, ((TextView) main.findViewById(R.id.text_userAddress)).getText().toString());
        // With a user signed in, the orders row opens OrderActivity rather than LoginActivity.
        assertEquals(OrderActivity.class.getName(), opened(main, R.id.btn_order));

        // The copy icon puts the address on the clipboard as the first item of the primary clip
        // and shows the copy_success toast at once, without any wait.
        main.findViewById(R.id.image_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.Address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editInfoCropsThePickedImageUploadsAndSavesAndTheMeTabShowsIt() throws Exception {
        TestSupport.signIn("13900000412");
        MainActivity main = meTab();
        main.findViewById(R.id.layout_head).performClick();
        // The head row of a signed-in Me tab opens EditInfoActivity, with the current nickname
        // already in the field.
        EditInfoActivity edit = open(EditInfoActivity.class);
        assertEquals("用户0412", ((EditText) edit.findViewById(R.id.text_nickName)).getText().toString());

        edit.findViewById(R.id.image_userHead).performClick();
        // The avatar click shows a sheet as a DialogFragment tagged shootingDialogFragment. The
        // test waits until the fragment manager can find it.
        DialogFragment sheet = TestSupport.await(() ->
                (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("shootingDialogFragment"));
        RecyclerView rows = sheet.getDialog().findViewById(com.dradenex.nft.R.id.recyView);
        // Measuring and laying out the list by hand, 1080 wide and unbounded in height, makes the
        // RecyclerView create its row views, so getChildAt(1) exists to be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // The second row is the one that starts a content picker, as the ACTION_GET_CONTENT check
        // below shows. After the click, SheetViewManager.sheetListener is null.
        rows.getChildAt(1).performClick();
        assertNull(SheetViewManager.sheetListener);

        // The picker was started for a result, so it is read from the activity's queue of
        // activities started for a result, not through TestSupport.nextStarted.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 300 by 200 PNG in the cache directory is handed back as the picked image through a
        // file Uri.
        File picture = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering RESULT_OK with the picture's Uri runs the page's result handling before the
        // nickname is changed and saved.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ((EditText) edit.findViewById(R.id.text_nickName)).setText("新昵称");
        // The page finishes only once its save is done, hence the wait on isFinishing. The Me tab,
        // still open behind it, then shows the new nickname without being rebuilt.
        edit.findViewById(R.id.btn_save).performClick();
        TestSupport.await(edit::isFinishing);
        assertEquals("新昵称", ((TextView) main.findViewById(R.id.text_username)).getText().toString());
        // The avatar now holds a URL under the server's files/ path, and the test downloads it to
        // check what was uploaded.
        assertTrue(Constant.userBean.avatar.startsWith(server.baseUrl() + "files/"));
        try (InputStream in = new URL(Constant.userBean.avatar).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            // The 300 by 200 source comes back as 200 by 200, so the page turned the picture into
            // a square before sending it.
            assertEquals(200, uploaded.getWidth());
            assertEquals(200, uploaded.getHeight());
        }
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        // A bare UserBean holding only a nickname is enough for EditInfoActivity to build, with no
        // sign-in.
        Constant.userBean = new UserBean();
        Constant.userBean.nickName = "旧昵称";
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // btn_delete empties the nickname field, which disables the save button.
        edit.findViewById(R.id.btn_delete).performClick();
        assertFalse(edit.findViewById(R.id.btn_save).isEnabled());
        // performClick runs the click listener even on a disabled view, so this checks the page's
        // own refusal: the input hint is toasted, the page does not finish and the old nickname is
        // kept.
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals(edit.getString(R.string.input_nickname_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("旧昵称", Constant.userBean.nickName);
    }

    @Test
    public void identityCheckFromAccountSafetyMarksTheUserVerified() {
        TestSupport.signIn("13900000413");
        SafeAccountActivity safe = Robolectric.buildActivity(SafeAccountActivity.class).setup().get();
        // The phone number is shown masked: its first three digits, then xxxx, then its last four.
        assertEquals("139xxxx0413", ((TextView) safe.findViewById(R.id.text_mobile)).getText().toString());
        assertEquals(safe.getString(R.string.not_identify), ((TextView) safe.findViewById(R.id.text_status)).getText().toString());
        safe.findViewById(R.id.btn_status).performClick();
        IdentifiActivity identify = open(IdentifiActivity.class);
        // The identify page repeats the same masked number at the end of its info line.
        assertTrue(((TextView) identify.findViewById(R.id.text_mobile_info)).getText().toString().endsWith("139xxxx0413"));

        ((EditText) identify.findViewById(R.id.text_name)).setText("张三");
        ((EditText) identify.findViewById(R.id.text_crad)).setText("11010519491231002X");
        // The ID typed here ends in X. aRefusedIdNumberLeavesTheUserUnverified uses the same
        // digits ending in 1 instead, and that one is refused.
        identify.findViewById(R.id.btn_identify).performClick();
        TestSupport.await(identify::isFinishing);
        assertTrue(Constant.userBean.userVerified);
        // SafeAccountActivity, still alive behind the finished identify page, shows is_identify
        // without being rebuilt.
        assertEquals(safe.getString(R.string.is_identify), ((TextView) safe.findViewById(R.id.text_status)).getText().toString());
    }

    @Test
    public void namesWithTheMiddleDotPassTheNameRule() {
        assertTrue(PCUtil.checkName("阿依古丽·买买提"));
        assertTrue(PCUtil.checkName("张三"));
        // A name of one character is refused, while two characters, or names joined by the middle
        // dot, pass.
        assertFalse(PCUtil.checkName("张"));
    }

    @Test
    public void aRequestThatFailsClosesItsProgressDialog() throws Exception {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The model's requests are called directly, with LoginActivity only as the page that hosts
        // their progress dialogs.
        AccountModelImpl model = new AccountModelImpl();
        for (Runnable request : Arrays.<Runnable>asList(
                () -> model.loginRequest(page, "13900000422", "123456", null),
                () -> model.exchangeMobileRequest(page, "13900000423", "ctx"),
                () -> model.sendSmS(page, "13900000422"),
                () -> model.userVerify(page, "张三", "11010519491231002X", null),
                () -> model.saveUserInfo(page, null, "昵称", null))) {
            // Each of the five requests is made to fail through TestSupport.serverAway, and its
            // progress dialog must still close.
            TestSupport.serverAway(request);
            // The dialog is taken before the wait, so a dialog opened by the next request cannot
            // satisfy the check for this one.
            Dialog progress = ShadowDialog.getLatestDialog();
            TestSupport.await(() -> !progress.isShowing());
        }
    }

    @Test
    public void backspaceOnAnEmptyCodeBoxClearsOnlyTheDigitBeforeIt() {
        Constant.userBean = new UserBean();
        SetPasswordActivity page = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        CodeTextView boxes = page.findViewById(R.id.text_password);
        // After typing "12", boxes 0 and 1 hold digits and box 2 is empty.
        type(boxes, "12");
        // the press goes down on the empty third box, and up on the second, which it focused
        boxes.getChildAt(2).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        boxes.getChildAt(1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // getText joins the digits of the boxes, so "1" means box 1 was cleared and box 0 kept,
        // even though each key event went to a different box.
        assertEquals("1", boxes.getText());
    }

    @Test
    public void accountSafetyPhoneRowChangesThePhoneWithACodeSentToTheNewNumber() {
        TestSupport.signIn("13900000414");
        SafeAccountActivity safe = Robolectric.buildActivity(SafeAccountActivity.class).setup().get();
        safe.findViewById(R.id.btn_mobile).performClick();
        ChangeMobileActivity change = open(ChangeMobileActivity.class);

        ((EditText) change.findViewById(R.id.text_mobile)).setText("13900000415");
        // The code goes to the new number, not the signed-in one. The test waits for it because
        // sending goes through the network.
        change.findViewById(R.id.btn_sendCode).performClick();
        String code = TestSupport.await(() -> server.lastSmsCode("13900000415"));
        ((EditText) change.findViewById(R.id.text_code)).setText(code);
        change.findViewById(R.id.btn_confirm).performClick();
        // The change is checked only through the 更换成功 toast.
        awaitToast("更换成功");
    }

    @Test
    public void setOperationPasswordFromSettingsChecksTheCodeThenTakesThePasswordTwice() {
        TestSupport.signIn("13900000416");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_setPassword).performClick();
        SetPasswordActivity page = open(SetPasswordActivity.class);

        // Filling the last code box submits the code. The password layout appears only after the
        // reply, hence the wait.
        type(page.findViewById(R.id.text_Code), server.lastSmsCode("13900000416"));
        TestSupport.await(() -> page.findViewById(R.id.layout_setPassword).getVisibility() == View.VISIBLE);
        // Six password digits show the confirm layout at once, with no wait.
        type(page.findViewById(R.id.text_password), "246810");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_confirm).getVisibility());
        // A matching confirmation sends the password. The page then finishes with 密码设置成功, and the
        // user is marked as having an operation password.
        type(page.findViewById(R.id.text_password_confirm), "246810");
        TestSupport.await(page::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Constant.userBean.hasSetOperationPassword);
    }

    @Test
    public void aPasswordMismatchIsRefused() {
        TestSupport.signIn("13900000417");
        SetPasswordActivity page = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(page.findViewById(R.id.text_password), "246810");
        // The mismatch is caught on the page itself: the toast is checked with no wait, the page
        // stays open and the flag stays false.
        type(page.findViewById(R.id.text_password_confirm), "246811");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertFalse(Constant.userBean.hasSetOperationPassword);
    }

    @Test
    public void modifyOperationPasswordChecksTheOldOneThenSetsTheNew() {
        String phone = "13900000418";
        TestSupport.signIn(phone);
        // The old password is set through the API, not a page: send a code, check it to get a
        // ctxId, then set 135790 with that ctxId.
        api.codeSendRequest().blockingFirst();
        CodeCheckRequest check = new CodeCheckRequest();
        check.messageCode = server.lastSmsCode(phone);
        SetPasswordRequest set = new SetPasswordRequest();
        set.ctxId = api.checkCodeRequest(check).blockingFirst().getData().ctxId;
        set.password = "135790";
        api.setPassword(set).blockingFirst();

        ModifyPasswordActivity page = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // A six-digit old password shows the new-password layout with no wait.
        type(page.findViewById(R.id.text_oldPassword), "135790");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_newPassword).getVisibility());
        type(page.findViewById(R.id.text_password), "246800");
        type(page.findViewById(R.id.text_password_confirm), "246800");
        TestSupport.await(page::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // passwordVerify succeeding with the new value shows that the server now accepts 246800.
        PasswordVerifyRequest verify = new PasswordVerifyRequest();
        verify.password = "246800";
        assertTrue(api.passwordVerify(verify).blockingFirst().getData().success);
    }

    @Test
    public void aRefusedIdNumberLeavesTheUserUnverified() {
        TestSupport.signIn("13900000419");
        IdentifiActivity identify = Robolectric.buildActivity(IdentifiActivity.class).setup().get();
        ((EditText) identify.findViewById(R.id.text_name)).setText("张三");
        ((EditText) identify.findViewById(R.id.text_crad)).setText("110105194912310021");
        // The name and ID digits are the same as in the accepted case except for the last
        // character, 1 instead of X.
        identify.findViewById(R.id.btn_identify).performClick();
        // After the reply has been handled, the page is still open and the user is still
        // unverified.
        awaitReply();
        assertFalse(identify.isFinishing());
        assertFalse(Constant.userBean.userVerified);
    }

    @Test
    public void aWrongSmsCodeKeepsTheSetPasswordPageAtTheCodeStep() {
        TestSupport.signIn("13900000420");
        api.codeSendRequest().blockingFirst();
        SetPasswordActivity page = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        // Types whichever of 000000 and 111111 differs from the real code, so the code is wrong
        // whatever was sent.
        type(page.findViewById(R.id.text_Code), server.lastSmsCode("13900000420").equals("000000") ? "111111" : "000000");
        awaitReply();
        // The page stays on the code step and the password step never appears.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_setCode).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_setPassword).getVisibility());
    }

    @Test
    public void aWrongOldOperationPasswordIsRefused() {
        TestSupport.signIn("13800000001");
        ModifyPasswordActivity page = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(page.findViewById(R.id.text_oldPassword), "000000");
        type(page.findViewById(R.id.text_password), "111111");
        type(page.findViewById(R.id.text_password_confirm), "111111");
        // All three fields are filled before the wait, so the refusal answers the whole
        // submission: the page stays open and no success toast is shown.
        awaitReply();
        assertFalse(page.isFinishing());
        assertFalse("密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
