/*
 * Screen that lists the orders saved under order_list and lets the user send one into the chat.
 * Sending an order or tapping the back icon closes the screen. onCreate binds the views, sets the
 * title font and then builds the list from the stored JSON.
 */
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

public final class SelectedOrderActivity extends Activity {
    private RecyclerView recyclerView;
    private ImageView backIcon;
    private TextView titleView;
    private OrderListAdapter adapter;

    private void loadOrders() {
        try {
            // An order list never stored reads as "".
            String orderListStr = SharedPrefsUtil.companion.get("order_list", "");
            // When nothing is stored, the list gets neither a layout manager nor an adapter and
            // stays blank.
            if (orderListStr.length() > 0) {
                // A malformed string throws JSONException here, which sneakyThrow rethrows
                // unchecked out of onCreate.
                JSONArray orderList = new JSONArray(orderListStr);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                this.adapter = new OrderListAdapter(this);
                // The list is set before the adapter is attached, since setOrderList raises no
                // refresh.
                adapter.setOrderList(orderList);
                recyclerView.setAdapter(adapter);
                // By the time this runs, the adapter has already sent the order as a product
                // message, so closing the screen is all that is left.
                adapter.setOnItemClickListener(new OnOrderClickListener() {
                    @Override
                    public void onOrderClicked(JSONObject jsObj) {
                        Intrinsics.checkNotNullParameter(jsObj, "jsObj");
                        SelectedOrderActivity.this.onBackPressed();
                    }
                });
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static final void onBackClicked(SelectedOrderActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_order);
        // createFromAsset fails if this font file is missing from the assets.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/YouSheBiaoTiHei.ttf");
        View recycler = findViewById(R.id.rv_recycler);
        Intrinsics.checkNotNullExpressionValue(recycler, "findViewById(R.id.rv_recycler)");
        this.recyclerView = (RecyclerView) recycler;
        View back = findViewById(R.id.back_icon);
        Intrinsics.checkNotNullExpressionValue(back, "findViewById(R.id.back_icon)");
        this.backIcon = (ImageView) back;
        backIcon.setOnClickListener(view -> onBackClicked(this, view));
        View title = findViewById(R.id.s_title);
        Intrinsics.checkNotNullExpressionValue(title, "findViewById(R.id.s_title)");
        this.titleView = (TextView) title;
        titleView.setTypeface(fontFace);
        // Runs last because it needs recyclerView assigned above.
        loadOrders();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
