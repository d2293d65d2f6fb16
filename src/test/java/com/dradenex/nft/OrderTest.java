/*
 * Drives the order screens under Robolectric against the StubServer that TestSupport starts. Each
 * test signs in a fresh phone number, creates unpaid orders through PayHelper and reads them back
 * through the app's ApiService. It then works the list, detail, cancel and pay screens with
 * clicks, checking both what the views show and what the server reports afterwards. Helpers build
 * a detail page from an OrderBean passed as the "key_order" extra and reach tab fragments through
 * the pager adapter. Replies arrive on worker threads, so checks that depend on one wait in
 * TestSupport.await, which idles the main looper between polls.
 */
package com.dradenex.nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.nft.common.bean.OrderBean;
import com.dradenex.nft.common.bean.ProductBean;
import com.dradenex.nft.common.constant.Constant;
import com.dradenex.nft.common.network.ApiService;
import com.dradenex.nft.common.network.NetWorkClient;
import com.dradenex.nft.common.pay.PayHelper;
import com.dradenex.nft.common.request.OrderListRequest;
import com.dradenex.nft.common.request.VerifyRequest;
import com.dradenex.nft.common.response.CreatePayResponse;
import com.dradenex.nft.order.ui.OrderActivity;
import com.dradenex.nft.order.ui.OrderDetailActivity;
import com.dradenex.nft.order.ui.fragment.OrderListFragment;
import com.dradenex.nft.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Used to change an order's state on the server behind the app's back through markPaid.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Starts the server only on the first call, and points ARouter at this test's Application.
        server = TestSupport.setUp();
        // Constant.userBean is static and outlives a test, so a user signed in by an earlier test
        // is dropped here.
        Constant.userBean = null;
    }

    /**
     * Looked up on each call rather than kept in a field, since TestSupport.serverAway clears the
     * NetWorkClient singleton field during a test.
     */
    private static ApiService api() {
        return NetWorkClient.getInstance().getApiService();
    }

    /** A new verified user, signed in as the app does it, with n unpaid orders made through PayHelper. */
    private List<String> userWithOrders(String phone, int n) {
        // The user is verified through the API before any order is made; the verify call blocks
        // until the server answers.
        TestSupport.signIn(phone);
        VerifyRequest verify = new VerifyRequest();
        verify.name = "王五";
        verify.idCard = "11010519491231002X";
        api().userVerify(verify).subscribeOn(Schedulers.io()).blockingFirst();
        ProductBean product = new ProductBean();
        product.productId = 2;
        product.salesId = 2;
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // The loop waits until the callback has added this order's outTradeNo before it starts
            // the next order. This keeps ids in creation order, so ids.get(n - 1) is the newest
            // order.
            PayHelper.getInstance().orderCreate(RuntimeEnvironment.getApplication(), product, 2,
                    r -> ids.add(((CreatePayResponse) r).outTradeNo));
            // A copy of i for the lambda, because i changes on each pass and is not effectively
            // final.
            int made = i + 1;
            TestSupport.await(() -> ids.size() == made);
        }
        return ids;
    }

    /** The user's orders as the server lists them (status -1: all), newest first. */
    private static List<OrderBean> serverOrders() {
        OrderListRequest request = new OrderListRequest();
        request.orderStatus = -1;
        request.pageNum = 1;
        // A page size of 100 holds all the orders these tests create (at most 11), so no second
        // page is needed.
        request.pageSize = 100;
        return api().requestOrderList(request).subscribeOn(Schedulers.io()).blockingFirst().getData().orders;
    }

    private static OrderDetailActivity detail(OrderBean order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("key_order", order);
        // setup() takes the activity through create, start and resume, so its views are filled
        // before the test reads them.
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private static OrderListFragment tab(OrderActivity page, int tab) {
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.page_order);
        return (OrderListFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void orderListHasFourTabsPagesByPullUpShowsRowsAndOpensTheDetail() throws Exception {
        // Eleven orders are one more than the first page holds, so exactly one row is left for the
        // second page.
        List<String> ids = userWithOrders("13960060001", 11);
        OrderActivity page = Robolectric.buildActivity(OrderActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tab_order);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"全部", "待支付", "已支付", "已取消"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_textView)).getText());
        }

        RecyclerView all = tab(page, 0).recyclerView;
        TestSupport.await(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 10);
        // a pull-up that fails ends, and the next one asks for that page again
        OrderListFragment first = tab(page, 0);
        // Inside serverAway the pull-up's request goes to a port with no listener. page is already
        // 2 when scrollBy returns and falls back to 1 once the failure arrives.
        TestSupport.serverAway(() -> all.scrollBy(0, 100000));
        assertEquals(2, first.page);
        TestSupport.await(() -> first.page == 1);
        // Scrolling up and down again starts a new pull-up against the real server, which asks for
        // page 2 again and brings in the eleventh order.
        all.scrollBy(0, -100000);
        all.scrollBy(0, 100000);
        TestSupport.await(() -> all.getAdapter().getItemCount() == 11);

        all.scrollToPosition(0);
        // Row 0 is the newest order, which is ids.get(10) in the check below.
        View row = TestSupport.await(() -> all.getLayoutManager().findViewByPosition(0));
        assertEquals("山海 · 青", text(row, R.id.text_name));
        assertEquals("数量：1", text(row, R.id.text_count));
        assertEquals("￥19.9", text(row, R.id.text_price));
        TextView status = row.findViewById(R.id.text_status);
        assertEquals("待支付", status.getText().toString());
        // An unpaid order's status is drawn in the violet accent colour.
        assertEquals(ContextCompat.getColor(page, R.color.text_violet_accent), status.getCurrentTextColor());

        // the cancelled tab: nothing there yet
        tabs.getTabAt(3).select();
        // The fragment's view may not exist right after select(), so the wait returns null until
        // both the view and its empty-list message are there.
        View cancelled = TestSupport.await(() -> tab(page, 3).getView() == null ? null
                : tab(page, 3).getView().findViewById(R.id.loading_error_msg));
        assertEquals("暂无订单", ((TextView) cancelled).getText().toString());

        // Clicking the newest row starts the detail page with that order as the key_order extra.
        row.performClick();
        Intent opened = TestSupport.nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ids.get(10), ((OrderBean) opened.getParcelableExtra("key_order")).orderId);
    }

    @Test
    public void detailShowsTheOrderAndOffersPayAndCancelOnlyWhenUnpaid() {
        userWithOrders("13960060002", 2);
        List<OrderBean> orders = serverOrders();
        // orders.get(0) is the newer order and orders.get(1) the older one, which is marked paid.
        server.markPaid(orders.get(1).orderId);

        OrderDetailActivity unpaid = detail(orders.get(0));
        assertEquals("待支付", text(unpaid.getWindow().getDecorView(), R.id.text_title));
        assertEquals("山海 · 青", text(unpaid.getWindow().getDecorView(), R.id.text_name));
        // createTime is shown exactly as the server sent it.
        assertEquals(orders.get(0).createTime, text(unpaid.getWindow().getDecorView(), R.id.text_saleTime));
        assertEquals("周二", text(unpaid.getWindow().getDecorView(), R.id.text_user));
        assertEquals("山海文化", text(unpaid.getWindow().getDecorView(), R.id.text_publish));
        assertEquals(orders.get(0).orderId, text(unpaid.getWindow().getDecorView(), R.id.text_orderCode));
        assertEquals("￥19.9", text(unpaid.getWindow().getDecorView(), R.id.text_price));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.layout_pay).getVisibility());
        // layout_left finishes the page.
        unpaid.findViewById(R.id.layout_left).performClick();
        assertTrue(unpaid.isFinishing());

        // The list is fetched again because the first one was read before markPaid and still
        // carries the unpaid status.
        OrderDetailActivity paid = detail(serverOrders().get(1));
        assertEquals("已支付", text(paid.getWindow().getDecorView(), R.id.text_title));
        assertEquals(View.GONE, paid.findViewById(R.id.layout_pay).getVisibility());
    }

    @Test
    public void cancellingAfterConfirmationShowsTheOrderCancelledInTheList() {
        userWithOrders("13960060003", 1);
        OrderDetailActivity page = detail(serverOrders().get(0));
        // btn_cancle only opens a confirmation dialog; the cancel is sent when the dialog's
        // confirm button is clicked.
        page.findViewById(R.id.btn_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The page finishes only after the server's reply, which arrives on a worker thread.
        TestSupport.await(page::isFinishing);
        assertEquals("成功取消订单", ShadowToast.getTextOfLatestToast());

        // A new list activity loads from the server, so its first row shows the status stored
        // there.
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView all = tab(list, 0).recyclerView;
        View row = TestSupport.await(() -> all.getLayoutManager().findViewByPosition(0));
        assertEquals("已取消", text(row, R.id.text_status));
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileIsRefusedAndTheUserIsTold() {
        String id = userWithOrders("13960060004", 1).get(0);
        // The page is built while the order is unpaid, so after markPaid it still offers cancel,
        // while the server's copy is already paid.
        OrderDetailActivity page = detail(serverOrders().get(0));
        server.markPaid(id);
        page.findViewById(R.id.btn_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestSupport.await(() -> "取消失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // The refused cancel left the server's status at 1.
        assertEquals(1, serverOrders().get(0).orderStatus);
    }

    @Test
    public void payingAnOrderPaidMeanwhileIsRefusedAndTheUserIsToldWithEitherPayType() {
        String id = userWithOrders("13960060006", 1).get(0);
        OrderDetailActivity page = detail(serverOrders().get(0));
        server.markPaid(id);
        // Both pay types are tried on the same page, which stays open after the first refusal.
        for (int type : new int[] {R.id.layout_wechat, R.id.layout_alipay}) {
            // Cleared so the wait below sees this round's toast and not the one left by the
            // previous type.
            ShadowToast.reset();
            page.findViewById(R.id.btn_pay).performClick();
            // Each click opens a popup, so the latest popup is read right after it. The first is
            // the pay sheet, then the pay-type picker that text_payInfo opens.
            PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            sheet.getContentView().findViewById(R.id.text_payInfo).performClick();
            PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            picker.getContentView().findViewById(type).performClick();
            // btn_ensure confirms the picked type; the sheet's own btn_pay then sends the payment.
            picker.getContentView().findViewById(R.id.btn_ensure).performClick();
            sheet.getContentView().findViewById(R.id.btn_pay).performClick();
            TestSupport.await(() -> "支付失败，稍后继续".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(page.isFinishing());
    }

    @Test
    public void payingAnUnpaidOrderWithWeChatLeavesItUnpaidAndTellsTheUser() {
        userWithOrders("13960060005", 1);
        OrderDetailActivity page = detail(serverOrders().get(0));

        // opens the pay sheet from the detail, picks WeChat in the picker and pays
        page.findViewById(R.id.btn_pay).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.text_payInfo).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.layout_wechat).performClick();
        picker.getContentView().findViewById(R.id.btn_ensure).performClick();
        sheet.getContentView().findViewById(R.id.btn_pay).performClick();
        // The sheet is already closed when the click returns, before any reply.
        assertFalse(sheet.isShowing());
        TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // Status 0 shows the failed payment left the order unchanged on the server.
        assertEquals(0, serverOrders().get(0).orderStatus);
        assertFalse(page.isFinishing());
    }
}
