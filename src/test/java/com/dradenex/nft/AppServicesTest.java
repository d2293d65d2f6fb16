/*
 * Robolectric tests that run the app's screens and helpers against the server returned by
 * TestSupport.setUp. They cover the message list and its paging, the web page screen, the update
 * dialog, leaving from the main screen and push client id delivery. setUp runs before each test
 * and clears the static user, the stored token and the stored user info, so no test inherits a
 * signed-in state from an earlier one. Asynchronous loading is awaited with TestSupport.await, and
 * activities the app starts are read back with TestSupport.nextStarted.
 */
package com.dradenex.nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.bean.UpdateBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.response.MessageResponse;
import com.dradenex.nft.common.utily.SpUtily;
import com.dradenex.nft.common.widget.UpdateDialog;
import com.dradenex.nft.core.utils.PreferenceUtil;
import com.dradenex.nft.core.web.CookieIniter;
import com.dradenex.nft.core.web.LeftButtonClick;
import com.dradenex.nft.core.web.WebActivity;
import com.dradenex.nft.core.web.fragment.WebDelegate;
import com.dradenex.nft.notification.ui.NotificationActivity;
import com.dradenex.nft.notification.ui.NotificationListFragment;
import com.dradenex.nft.push.PushHelper;
import com.dradenex.nft.setting.ui.AboutUsActivity;
import com.dradenex.nft.ui.MainActivity;
import com.igexin.sdk.GTIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    /**
     * Address of the server for this test; every expected URL is built from it.
     */
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        baseUrl = TestSupport.setUp().baseUrl();
        Constant.userBean = null;
        PreferenceUtil.setToken("");
        SpUtily.setUserinfo("");
    }

    /**
     * Reads a TextView from a dialog's content by id.
     */
    private static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void messagesPageOnAndATapOpensTheMessageInTheWebPage() {
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        NotificationListFragment list = (NotificationListFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The list loads asynchronously, so the adapter can be null at first; the wait ends only
        // once the first page holds 10 rows.
        RecyclerView rows = TestSupport.await(() -> list.recyclerView != null && list.recyclerView.getAdapter() != null
                && list.recyclerView.getAdapter().getItemCount() == 10 ? list.recyclerView : null);
        // Scrolling far past the end asks for the next page; a count of 11 shows that one more row
        // was appended to the first 10.
        rows.scrollBy(0, 100000);
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 11);

        rows.scrollToPosition(0);
        // The scroll back to position 0 must be laid out before findViewByPosition, otherwise the
        // first row may have no view yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View first = rows.getLayoutManager().findViewByPosition(0);
        String title = ((TextView) first.findViewById(R.id.text_title)).getText().toString();
        first.performClick();
        // The click must start WebActivity, passing the row's title and a URL under the server's
        // msg/ path.
        Intent web = TestSupport.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("key_title"));
        assertTrue(web.getStringExtra("key_url").startsWith(baseUrl + "msg/"));
    }

    @Test
    public void anEmptyFirstPageShowsTheNoMessageView() {
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        NotificationListFragment list = (NotificationListFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Handing an empty response straight to handlerResult must switch the page to the
        // no-message text in the loading error view.
        list.handlerResult(new MessageResponse());
        TextView msg = page.findViewById(R.id.loading_error_msg);
        assertEquals(page.getString(R.string.no_message), msg.getText().toString());
    }

    @Test
    public void theWebPageShowsItsTitleAndLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("key_url", baseUrl + "page/privacy.html").putExtra("key_title", "隐私政策");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("隐私政策", page.text_title.getText().toString());
        WebDelegate web = (WebDelegate) page.getSupportFragmentManager().getFragments().get(0);
        // The fragment loads whatever URL the key_url extra carries.
        assertEquals(baseUrl + "page/privacy.html", shadowOf(web.getWebView()).getLastLoadedUrl());

        // a page callback named for the back button is called instead of going back
        new LeftButtonClick(web, "onBack").onClick(null);
        // The page stays open, so the back click only ran the page's script and did not finish the
        // activity.
        assertEquals("javascript:onBack()", shadowOf(web.getWebView()).getLastEvaluatedJavascript());
        assertFalse(page.isFinishing());
        // cookies go to the page's address as name=value
        CookieIniter.syncCookie1(page, baseUrl, new HashMap<>(Collections.singletonMap("uid", "7")));
        assertEquals("uid=7", CookieManager.getInstance().getCookie(baseUrl));
        // the view made again (back from the back stack) loads the page again
        WebView view = web.getWebView();
        // Detaching and reattaching rebuilds the fragment's view; loading about:blank in between
        // makes the final check see a fresh load and not the first one.
        page.getSupportFragmentManager().beginTransaction().detach(web).commitNow();
        view.loadUrl("about:blank");
        page.getSupportFragmentManager().beginTransaction().attach(web).commitNow();
        assertEquals(baseUrl + "page/privacy.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aRecreatedWebPageHoldsOneFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("key_url", baseUrl + "page/privacy.html").putExtra("key_title", "隐私政策");
        // After recreate the restored fragment must not be joined by a second one.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().recreate().get();
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void theMainScreenTakesTheConfigAndOffersTheNewerVersionWhichInstalls() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The update dialog appears only after the config has loaded, and it is told apart from
        // other dialogs by its tv_update view.
        Dialog update = TestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) != null ? ShadowDialog.getLatestDialog() : null);
        // Loading the config fills the static agreement and privacy URLs.
        assertEquals(baseUrl + "page/agreement.html", Constant.AGREEMENT);
        assertEquals(baseUrl + "page/privacy.html", Constant.PRIVACY);
        assertEquals("v1.1.0", text(update, R.id.tv_new_version).getText().toString());
        // A non-forced update keeps the dismiss choice; aForcedUpdateHasNoDismiss covers the other
        // case.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_dismiss).getVisibility());

        update.findViewById(R.id.tv_update).performClick();
        // Tapping update downloads the package and then starts an ACTION_VIEW intent with the APK
        // MIME type.
        Intent install = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is read back from a fixed file name in external storage.
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "qianlong.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath())).startsWith("stand-in update package"));
    }

    @Test
    public void aForcedUpdateHasNoDismiss() {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        UpdateBean bean = new UpdateBean();
        bean.newVer = "2.0.0";
        bean.force = true;
        // With force set, the dialog hides its dismiss button.
        new UpdateDialog().createUpdateDialog(activity, bean);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_dismiss).getVisibility());
    }

    @Test
    public void backOnTheMainScreenAsksAndLeaveFinishesEveryActivity() {
        AboutUsActivity other = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on the main screen asks first instead of finishing; the confirm button reads
        // stay_in, so btn_cancle is the leave choice.
        main.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout_ensure), text(ask, R.id.dialog_title).getText().toString());
        assertEquals(main.getString(R.string.stay_in), text(ask, R.id.btn_confirm).getText().toString());
        ask.findViewById(R.id.btn_cancle).performClick();
        // Leaving also finishes the activity opened before the main screen, not only the main
        // screen itself.
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void startUpGivesAPushClientIdToPushService() {
        // The log line under GTIntentService's tag carrying the same id shows the id was delivered
        // to the push service.
        String id = PushHelper.getInstance().getClientId(RuntimeEnvironment.getApplication());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(GTIntentService.TAG);
        assertTrue(logs.stream().anyMatch(l -> l.msg.equals("onReceiveClientId -> clientid = " + id)));
    }
}
