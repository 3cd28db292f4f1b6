/*
 * Tests the customer-service module and the order picker through Start, which launches the app and
 * calls a named module method, returning the outcome as text ("returned", "resolved …" or
 * "rejected CODE message"). The tests check the state each call leaves in the Unicorn SDK: user
 * info, session title and source, and options. They then open the picker from the chat's "选择订单"
 * action, check its rows, and check the product card sent when a row is tapped. setOrderList must
 * run before the picker opens, because the picker lists only what it was given.
 */
package com.garrolix.server.ctsimple.qiyukf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolix.server.ctsimple.MainApplication;
import com.garrolix.server.ctsimple.R;
import com.garrolix.server.ctsimple.Start;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.msg.MessageService;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

/** Jobs 13 and 14: customer service (CustomService) and the order picker (SelectedOrderActivity). */
@RunWith(RobolectricTestRunner.class)
public class CustomServiceJobsTest {
  /**
   * Two orders: A1 with cnt 3 and status 0 must show "x3" and "进行中" in orange, and B2 with cnt 1
   * and status 2 must show "x1" and "已完成" in translucent black.
   */
  private static final String ORDERS = "[{\"orderId\":\"A1\",\"cnt\":3,\"goodsName\":\"Tea\",\"goodsImg\":\"a.png\",\"status\":0},"
      + "{\"orderId\":\"B2\",\"cnt\":1,\"goodsName\":\"Cup\",\"goodsImg\":\"b.png\",\"status\":2}]";
  @Before
  public void startApp() {
    // Relaunches before every test, so each starts from the app's launch state.
    Start.launch(null);
  }

  @Test
  public void loginSetsUserAndLogoutClearsIt() throws Exception {
    // login answers with "returned" rather than a promise result, and it copies uid into userId
    // and the data string into data unchanged.
    assertEquals("returned", Start.call("CustomService", "login", new JSONObject("{\"uid\":\"u1\",\"data\":\"[]\"}")));
    assertEquals("u1", Unicorn.getUserInfo().userId);
    assertEquals("[]", Unicorn.getUserInfo().data);
    Start.call("CustomService", "logout");
    assertNull(Unicorn.getUserInfo());
  }

  @Test
  public void startServiceOpensChatWithAvatarAndQueuePrompt() throws Exception {
    // Opening a plain chat leaves productDetail null, and it sets the avatar on the app's own
    // options object (assertSame) rather than on a new one.
    assertEquals("resolved true", Start.call("CustomService", "startService", "https://a/avatar.png", "from-app"));
    assertEquals("客服", Unicorn.getSessionTitle());
    assertEquals("from-app", Unicorn.getSessionSource().title);
    assertNull(Unicorn.getSessionSource().productDetail);
    assertSame(MainApplication.Companion.getOptions(), Unicorn.getOptions());
    assertEquals("https://a/avatar.png", Unicorn.getOptions().uiCustomization.rightAvatar);
    // The session lets the user leave the queue and shows "已经退出队列" when they do.
    assertTrue(Unicorn.getSessionSource().sessionLifeCycleOptions.isCanQuitQueue());
    assertEquals("已经退出队列", Unicorn.getSessionSource().sessionLifeCycleOptions.getQuitQueuePrompt());
  }

  @Test
  public void openWithOrderSendsProductCard() throws Exception {
    assertEquals("resolved true", Start.call("CustomService", "openWithOrder", "b.png",
        "{\"goodsImg\":\"a.png\",\"goodsName\":\"Tea\",\"orderId\":\"123\"}"));
    ConsultSource source = Unicorn.getSessionSource();
    assertEquals("客服", Unicorn.getSessionTitle());
    // The card description joins "订单编号:" and the orderId with an ASCII colon; the picker rows
    // below use the full-width "：".
    assertTrue(source.isSendProductonRobot);
    assertProduct(source.productDetail, "Tea", "订单编号:123", "a.png");
    assertEquals("b.png", Unicorn.getOptions().uiCustomization.rightAvatar);

    // Without goodsImg the call rejects with the JSON error text, and assertSame shows the session
    // source was not replaced, so the failure comes before any new session opens.
    assertEquals("rejected EUNSPECIFIED No value for goodsImg",
        Start.call("CustomService", "openWithOrder", "c.png", "{\"goodsName\":\"Tea\",\"orderId\":\"9\"}"));
    assertSame(source, Unicorn.getSessionSource());
  }

  @Test
  public void orderPickerListsOrdersAndSendsTheTappedOne() throws Exception {
    Start.call("CustomService", "setOrderList", ORDERS);
    SelectedOrderActivity activity = openPickerFromChat();
    RecyclerView list = activity.findViewById(R.id.rv_recycler);
    // Two laid-out children mean one row per order.
    assertEquals(2, list.getChildCount());
    assertRow(list, 0, "订单编号：A1", "x3", "Tea", "进行中", Color.parseColor("#F94C14"));
    assertRow(list, 1, "订单编号：B2", "x1", "Cup", "已完成", 0x80000000);
    // The title's typeface is read through its Robolectric shadow, which keeps the asset path it
    // was loaded from.
    ShadowLegacyTypeface title = Shadow.extract(((TextView) activity.findViewById(R.id.s_title)).getTypeface());
    assertEquals("fonts/YouSheBiaoTiHei.ttf", title.getFontDescription().getFamilyName());

    // The count is taken before the tap, so only the one new message is checked.
    int sent = MessageService.getSentMessages().size();
    list.getChildAt(1).findViewById(R.id.send_btn).performClick();
    List<ProductDetail> messages = MessageService.getSentMessages();
    assertEquals(sent + 1, messages.size());
    assertProduct(messages.get(sent), "Cup", "订单编号:B2", "b.png");
    // Sending an order also closes the picker.
    assertTrue(activity.isFinishing());
  }

  @Test
  public void backClosesPickerAndEmptyListShowsNoRows() throws Exception {
    // An empty string as the order list gives zero rows instead of an error, and the picker stays
    // open until back is tapped.
    Start.call("CustomService", "setOrderList", "");
    SelectedOrderActivity activity = openPickerFromChat();
    RecyclerView list = activity.findViewById(R.id.rv_recycler);
    assertEquals(0, list.getChildCount());
    assertFalse(activity.isFinishing());
    activity.findViewById(R.id.back_icon).performClick();
    assertTrue(activity.isFinishing());
  }

  /** The user opens the chat and taps its order-picker entry, which starts the picker. */
  private SelectedOrderActivity openPickerFromChat() throws Exception {
    Start.call("CustomService", "startService", "https://a/avatar.png", "home");
    // tapAction is true only if the chat offered an action with that label.
    assertTrue(Unicorn.tapAction("选择订单"));
    // The cast fails the test if the started screen is not the picker.
    return (SelectedOrderActivity) Start.openStartedScreen();
  }

  private static void assertRow(RecyclerView list, int i, String id, String count, String name, String state, int color) {
    android.view.View row = list.getChildAt(i);
    assertEquals(id, ((TextView) row.findViewById(R.id.order_id)).getText().toString());
    assertEquals(count, ((TextView) row.findViewById(R.id.goods_count)).getText().toString());
    assertEquals(name, ((TextView) row.findViewById(R.id.goods_name)).getText().toString());
    TextView stateView = row.findViewById(R.id.order_state);
    assertEquals(state, stateView.getText().toString());
    assertEquals(color, stateView.getCurrentTextColor());
  }

  private static void assertProduct(ProductDetail product, String title, String desc, String picture) {
    assertEquals(title, product.getTitle());
    assertEquals(desc, product.getDesc());
    assertEquals(picture, product.getPicture());
    // Every product card sent must be marked with show set to 1.
    assertEquals(1, product.getShow());
  }
}
