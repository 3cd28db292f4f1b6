package com.garrolix.server.ctsimple.qiyukf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolix.server.ctsimple.R;
import com.garrolix.server.ctsimple.h.SharedPrefsUtil;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the orders saved by CustomServiceModule.setOrderList. Tapping a row's send button posts
 * that order as a product message, then closes this screen.
 */
public final class SelectedOrderActivity extends Activity {
    private RecyclerView recyclerView;
    private ImageView backIcon;
    private TextView titleView;
    private OrderListAdapter adapter;

    private void loadOrders() {
        try {
            // An order list never stored reads as "".
            String orderListStr = SharedPrefsUtil.companion.get("order_list", "");
            Intrinsics.stringPlus(" orderListStr :", orderListStr);
            // With an empty string the list gets no layout manager or adapter, so the screen shows
            // no rows.
            if (orderListStr.length() > 0) {
                // The stored value must be a JSON array. Anything else throws JSONException, which
                // is rethrown unchecked below.
                JSONArray orderList = new JSONArray(orderListStr);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                RecyclerView recyclerView = this.recyclerView;
                // These checks throw UninitializedPropertyAccessException if onCreate has not
                // assigned the field.
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecycler");
                }
                recyclerView.setLayoutManager(layoutManager);
                // Each run creates a new adapter, replacing any earlier one.
                this.adapter = new OrderListAdapter(this);
                OrderListAdapter adapter2 = this.adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                // The list is set before the adapter is attached, so the first layout already sees
                // every row.
                adapter2.setOrderList(orderList);
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecycler");
                }
                OrderListAdapter orderListAdapter = this.adapter;
                if (orderListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                recyclerView2.setAdapter(orderListAdapter);
                OrderListAdapter orderListAdapter2 = this.adapter;
                if (orderListAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }
                // The adapter sends the product message first; this listener then only closes the
                // screen.
                orderListAdapter2.setOnItemClickListener(new OnOrderClickListener() {
                    @Override
                    public void onOrderClicked(JSONObject jsObj) {
                        Intrinsics.checkNotNullParameter(jsObj, "jsObj");
                        SelectedOrderActivity.this.onBackPressed();
                    }
                });
            }
        } catch (Throwable t) {
            // Every failure, including a checked JSONException, propagates unwrapped out of
            // onCreate.
            throw sneakyThrow(t);
        }
    }

    private static final void onBackClicked(SelectedOrderActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_order);
        // createFromAsset throws if this font asset is absent.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/YouSheBiaoTiHei.ttf");
        View findViewById = findViewById(R.id.rv_recycler);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rv_recycler)");
        this.recyclerView = (RecyclerView) findViewById;
        View findViewById2 = findViewById(R.id.back_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.back_icon)");
        ImageView imageView = (ImageView) findViewById2;
        this.backIcon = imageView;
        // textView stays null unless titleView was set. If it was not set, the
        // uninitialized-access exception is thrown before setTypeface.
        TextView textView = null;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBack");
            imageView = null;
        }
        imageView.setOnClickListener(view -> onBackClicked(this, view));
        View findViewById3 = findViewById(R.id.s_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.s_title)");
        TextView textView2 = (TextView) findViewById3;
        this.titleView = textView2;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitle");
        } else {
            textView = textView2;
        }
        textView.setTypeface(fontFace);
        // This must come after the lookups above, because loadOrders uses recyclerView.
        loadOrders();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
