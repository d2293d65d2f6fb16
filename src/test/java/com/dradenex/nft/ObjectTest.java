/*
 * Robolectric tests for the item screens: the home sale list and calendar, item detail states,
 * buying and paying, the user's collection, the transfer countdown, transfer with a password, and
 * transfer records. Each test gets a server from TestSupport.setUp and starts with no static user;
 * signed-in state comes from TestSupport.signIn or login. Besides driving the UI, helpers call
 * ApiService directly and wait with blockingFirst to read or change server state. myItems, for
 * example, finds out which of the user's items can be transferred right now, so the tests do not
 * depend on fixed ids.
 */
package com.dradenex.nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.bean.EventBusBean;
import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.bean.UserBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.network.ApiService;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.request.ExchangeObjectRequest;
import com.dradenex.nft.common.request.MyProductRequest;
import com.dradenex.nft.common.request.PasswordVerifyRequest;
import com.dradenex.nft.core.base.view.BaseListFragment;
import com.dradenex.nft.core.utils.PreferenceUtil;
import com.dradenex.nft.object.ui.activity.ExchangeObjectActivity;
import com.dradenex.nft.object.ui.activity.MyExChangeActivity;
import com.dradenex.nft.object.ui.activity.ObjctActivity;
import com.dradenex.nft.object.ui.fragment.CalendarObjectFragment;
import com.dradenex.nft.object.ui.fragment.ObjectListFragment;
import com.dradenex.nft.stub.StubServer;
import com.dradenex.nft.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObjectTest {
    /**
     * Server returned by TestSupport.setUp for the current test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.setUp();
        Constant.userBean = null;
    }

    /**
     * The shared client's ApiService, used to call the server outside the UI.
     */
    static ApiService api() {
        return NetWorkClient.getInstance().getApiService();
    }

    /** The signed-in user's items whose transfer is open (or not yet). */
    private static List<ProductBean> myItems(boolean transferable) {
        // One request for the first page of 50 items is read, so items beyond it are never seen
        // here.
        MyProductRequest request = new MyProductRequest();
        request.pageNum = 1;
        request.pageSize = 50;
        List<ProductBean> found = new ArrayList<>();
        for (ProductBean b : api().requestMyObject(request).blockingFirst().getData().tokens) {
            // Times are compared as strings in the same fixed-width format, most significant field
            // first, so string order follows time order. Because relational operators bind tighter
            // than ==, this reads (time before now) == transferable: an item one second before now
            // counts only when transferable is true.
            if (b.canExchangeTime.compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) < 0 == transferable) {
                found.add(b);
            }
        }
        return found;
    }

    /** The signed-in user's transferable item of that product. */
    private static ProductBean transferable(int productId) {
        // get() throws when the user has no transferable item of that product, which fails the
        // test.
        return myItems(true).stream().filter(b -> b.productId == productId).findFirst().get();
    }

    /**
     * Opens the detail for an id and key_type and returns once the name text is filled, which
     * shows the detail has loaded.
     */
    private static ObjctActivity detail(int id, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObjctActivity.class)
                .putExtra("key_id", id).putExtra("key_type", type);
        ObjctActivity page = Robolectric.buildActivity(ObjctActivity.class, intent).setup().get();
        TestSupport.await(() -> ((TextView) page.findViewById(R.id.text_name)).getText().length() > 0);
        return page;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView.ViewHolder bound(BaseListFragment<?> list, int position) {
        // Creates and binds a holder through the adapter directly, so a row's views can be read
        // without laying out or scrolling the list.
        RecyclerView.ViewHolder holder = list.adapter.onCreateViewHolder(list.recyclerView, list.adapter.getItemViewType(position));
        list.adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static void click(PopupWindow window, int id) {
        window.getContentView().findViewById(id).performClick();
    }

    private static PopupWindow popup() {
        // The popup window the app showed last, such as the pay sheet or the pay type sheet.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void homeTabListsSalesWithPagingAndTheCalendarAndOpensADetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_index);
        // The home screen has two tabs, and the second is labeled next_order.
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.next_order), ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_item_textView)).getText().toString());
        // The sale list and the calendar are children of the "index" fragment and are picked out
        // by type.
        List<androidx.fragment.app.Fragment> pages = main.getSupportFragmentManager().findFragmentByTag("index").getChildFragmentManager().getFragments();
        ObjectListFragment sales = (ObjectListFragment) pages.stream().filter(f -> f instanceof ObjectListFragment).findFirst().get();
        CalendarObjectFragment calendar = (CalendarObjectFragment) pages.stream().filter(f -> f instanceof CalendarObjectFragment).findFirst().get();

        // await returns the item count once the adapter exists; the first page holds 10.
        assertEquals(10, (int) TestSupport.await(() -> sales.adapter == null ? null : sales.adapter.getItemCount()));
        // Without a measured size the list cannot scroll to its end, so the next page would never
        // be asked for.
        sales.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        sales.recyclerView.layout(0, 0, 480, 800);
        sales.recyclerView.scrollBy(0, 100000);
        TestSupport.await(() -> sales.adapter.getItemCount() > 10);
        // a recycled row whose creator has no avatar shows the default one, not the last creator's
        RecyclerView.ViewHolder row = bound(sales, 0);
        ImageView avatar = row.itemView.findViewById(R.id.image_user);
        // A red drawable mimics a view reused from another row; binding an empty ProductBean must
        // replace it with icon_moren.
        avatar.setImageDrawable(new ColorDrawable(Color.RED));
        sales.adapter.bindView(row, 0, new ProductBean());
        assertEquals(R.mipmap.icon_moren, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        // product 6 starts two minutes after the server: the calendar holds 6, 4, 5 or, later, 4, 5
        TestSupport.await(() -> calendar.adapter != null && calendar.adapter.getItemCount() >= 2);
        // The first calendar row shows the sale layout and a time in MM-dd HH:mm form.
        View soon = bound(calendar, 0).itemView;
        assertEquals(View.VISIBLE, soon.findViewById(R.id.layout_sale).getVisibility());
        assertTrue(((TextView) soon.findViewById(R.id.text_time)).getText().toString().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        soon.performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(ObjctActivity.class.getName(), next.getComponent().getClassName());
        // The expected id is chosen from the count at click time, because product 6 can leave the
        // calendar while the test runs.
        assertEquals(calendar.adapter.getItemCount() == 3 ? 6 : 4, next.getIntExtra("key_id", 0));
        // Calendar entries open the detail with key_type 3.
        assertEquals(3, next.getIntExtra("key_type", 0));
    }

    @Test
    public void detailShowsTheProductAndBuyWaitingOrSoldOut() {
        // Item 1 is on sale, so its name, creator, publisher and price show and the sale layout is
        // visible.
        ObjctActivity onSale = detail(1, 0);
        assertEquals("星河 No.1", text(onSale, R.id.text_name));
        assertEquals("林一", text(onSale, R.id.text_user));
        assertEquals("数藏工作室", text(onSale, R.id.text_publish));
        assertEquals("￥9.9", text(onSale, R.id.text_price));
        assertEquals(View.VISIBLE, onSale.findViewById(R.id.layout_sale).getVisibility());

        // Item 4 is not on sale yet, so its button is disabled; item 3 is sold out, so its sale
        // layout is hidden.
        ObjctActivity waiting = detail(4, 0);
        assertEquals("等待开售", text(waiting, R.id.btn_notice));
        assertFalse(waiting.findViewById(R.id.btn_notice).isEnabled());
        ObjctActivity soldOut = detail(3, 0);
        assertEquals("已售磬", text(soldOut, R.id.btn_notice));
        assertEquals(View.GONE, soldOut.findViewById(R.id.layout_sale).getVisibility());
    }

    @Test
    public void detailShowsTheErrorViewWhenTheServerIsAwayAndRetries() throws Exception {
        // No key_type is given. serverAway wraps setup so the first load fails and the error view
        // with tv_click appears; the wait below passes only after the retry has loaded the name
        // and removed that view.
        ActivityController<ObjctActivity> detail = Robolectric.buildActivity(ObjctActivity.class, new Intent().putExtra("key_id", 2));
        TestSupport.serverAway(detail::setup);
        ObjctActivity page = detail.get();
        TestSupport.await(() -> page.findViewById(R.id.tv_click));
        page.findViewById(R.id.tv_click).performClick();
        TestSupport.await(() -> "山海 · 青".equals(text(page, R.id.text_name)) && page.findViewById(R.id.tv_click) == null);
    }

    @Test
    public void buyingSendsASignedOutUserToLoginAndAnUnverifiedOneToTheIdentityCheck() {
        ObjctActivity page = detail(1, 0);
        // With no user, buying starts login; an empty UserBean counts as unverified and starts the
        // identity check.
        page.findViewById(R.id.btn_buy).performClick();
        assertTrue(TestSupport.nextStarted().getComponent().getClassName().endsWith("LoginActivity"));
        Constant.userBean = new UserBean();
        page.findViewById(R.id.btn_buy).performClick();
        assertTrue(TestSupport.nextStarted().getComponent().getClassName().endsWith("IdentifiActivity"));
    }

    @Test
    public void buyingOpensThePaySheetsAndPaysByAlipayAndWeChatWhichBothStayUnpaid() {
        TestSupport.signIn("13800000005");
        ObjctActivity page = detail(2, 0);
        page.findViewById(R.id.btn_buy).performClick();
        // Buying shows the pay sheet, and text_payInfo opens a second sheet for the pay type;
        // choosing Alipay and confirming updates the pay info text.
        PopupWindow pay = popup();
        assertTrue(pay.isShowing());
        assertEquals("山海 · 青", ((TextView) pay.getContentView().findViewById(R.id.text_name)).getText().toString());
        click(pay, R.id.text_payInfo);
        PopupWindow type = popup();
        click(type, R.id.layout_alipay);
        click(type, R.id.btn_ensure);
        assertTrue(((TextView) pay.getContentView().findViewById(R.id.text_payInfo)).getText().toString().contains("支付宝"));
        click(pay, R.id.btn_pay);
        // Paying by Alipay ends in the cancelled-payment toast.
        assertEquals("取消支付", TestSupport.await(ShadowToast::getTextOfLatestToast));

        // Clearing the toasts makes the next await see only the WeChat result.
        ShadowToast.reset();
        page.findViewById(R.id.btn_buy).performClick();
        click(popup(), R.id.text_payInfo);
        click(popup(), R.id.layout_wechat);
        click(popup(), R.id.btn_ensure);
        click(popup(), R.id.btn_pay);
        assertEquals("支付失败", TestSupport.await(ShadowToast::getTextOfLatestToast));
        // A failed WeChat payment leaves the detail page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void myCollectionAsksSignedOutUsersToLoginAndListsTheItemsAfterLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.widget.TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        BaseListFragment<?> mine = (BaseListFragment<?>) main.getSupportFragmentManager().findFragmentByTag("object");
        // A signed-out user sees the login prompt in the collection list.
        TextView login = TestSupport.await(() -> (TextView) mine.getView().findViewById(R.id.tv_click));
        assertEquals("点击登录", login.getText().toString());
        login.performClick();
        assertTrue(TestSupport.nextStarted().getComponent().getClassName().endsWith("LoginActivity"));

        TestSupport.signIn("13800000001");
        TestSupport.await(() -> mine.adapter != null && mine.adapter.getItemCount() >= 2);
        // The list holds one row more than the user's items; with 3 transferable and 2 waiting
        // items it would hold 6.
        assertEquals(myItems(true).size() + myItems(false).size() + 1, mine.adapter.getItemCount());
        assertEquals(null, mine.getView().findViewById(R.id.tv_click));

        // Clearing the user and posting a logout event through EventBus must bring the login
        // prompt back.
        Constant.userBean = null;
        EventBusBean logout = new EventBusBean();
        logout.eventBusType = "logout";
        EventBus.getDefault().post(logout);
        TestSupport.await(() -> mine.getView().findViewById(R.id.tv_click));
    }

    @Test
    public void myItemDetailCountsDownToItsTransfer() {
        TestSupport.signIn("13800000005");
        // A not-yet-transferable item opened with key_type 1 hides the sale layout and shows a
        // disabled countdown of one day plus HH:mm:ss.
        ObjctActivity page = detail(myItems(false).get(0).id, 1);
        assertEquals(View.GONE, page.findViewById(R.id.layout_sale).getVisibility());
        assertTrue(text(page, R.id.btn_notice).matches("1天 \\d\\d:\\d\\d:\\d\\d  后可转赠"));
        assertFalse(page.findViewById(R.id.btn_notice).isEnabled());
    }

    @Test
    public void transferGoesFromMyItemThroughThePasswordToTheReceiver() {
        // The receiver's UserBean is kept for its accessToken, which later reads the receiver's
        // items; signIn then makes the sender current.
        UserBean receiver = TestSupport.login("13900000051");
        TestSupport.signIn("13800000005");
        ProductBean item = transferable(1);
        // Tapping btn_notice on a transferable item starts ExchangeObjectActivity; Robolectric
        // does not launch it, so the test builds it from the started intent.
        detail(item.id, 1).findViewById(R.id.btn_notice).performClick();
        Intent next = TestSupport.nextStarted();
        ExchangeObjectActivity page = Robolectric.buildActivity(ExchangeObjectActivity.class, next).setup().get();
        ((EditText) page.findViewById(R.id.text_mobile)).setText("13900000051");
        page.findViewById(R.id.btn_ensure).performClick();
        enterPassword("123456");
        assertEquals("转赠成功", TestSupport.await(ShadowToast::getTextOfLatestToast));
        assertTrue(page.isFinishing());

        // With the receiver's token, direct API calls read the receiver's items; the transferred
        // token now appears there as not yet transferable.
        PreferenceUtil.setToken(receiver.accessToken);
        assertEquals(item.tokenAddress, myItems(false).get(0).tokenAddress);
    }

    @Test
    public void aWrongTransferPasswordIsRefused() {
        TestSupport.signIn("13800000001");
        ProductBean item = transferable(1);
        // key_object hands the item straight to the transfer page, skipping the detail.
        Intent intent = new Intent().putExtra("key_object", item);
        ExchangeObjectActivity page = Robolectric.buildActivity(ExchangeObjectActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.text_mobile)).setText("13800000002");
        page.findViewById(R.id.btn_ensure).performClick();
        enterPassword("000000");
        assertEquals("验证失败", TestSupport.await(ShadowToast::getTextOfLatestToast));
        assertFalse(page.isFinishing());
        // After a refused password the page stays open and the sender still holds the item as
        // transferable.
        assertTrue(myItems(true).stream().anyMatch(b -> b.id == item.id));
    }

    private static void enterPassword(String password) {
        // The password view holds one EditText per digit, and each character goes into the
        // matching child; the password must not be longer than the number of children.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup code = dialog.findViewById(R.id.text_password);
        for (int i = 0; i < password.length(); i++) {
            ((EditText) code.getChildAt(i)).setText(password.substring(i, i + 1));
        }
    }

    @Test
    public void myTransferRecordsListTheTransfers() {
        TestSupport.login("13900000053");
        TestSupport.signIn("13800000005");
        // The transfer is made through the API: passwordVerify returns the certificationID that
        // the exchange request needs.
        ProductBean item = transferable(3);
        PasswordVerifyRequest check = new PasswordVerifyRequest();
        check.password = "123456";
        ExchangeObjectRequest exchange = new ExchangeObjectRequest();
        exchange.certificationID = api().passwordVerify(check).blockingFirst().getData().certificationID;
        exchange.id = item.id;
        exchange.toUser = "13900000053";
        // blockingFirst waits for the transfer to finish before the records page loads.
        api().exchangeObjectRequest(exchange).blockingFirst();

        MyExChangeActivity page = Robolectric.buildActivity(MyExChangeActivity.class).setup().get();
        BaseListFragment<?> list = (BaseListFragment<?>) page.getSupportFragmentManager().getFragments().get(0);
        // The records load asynchronously; the first row must name the transferred item and show a
        // time.
        TestSupport.await(() -> list.adapter != null && list.adapter.getItemCount() > 0);
        View row = bound(list, 0).itemView;
        assertEquals(item.productName, ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.text_time)).getText().length() > 0);
    }
}
