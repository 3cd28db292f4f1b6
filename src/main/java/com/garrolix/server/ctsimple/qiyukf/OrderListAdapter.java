/*
 * Shows orders from a JSON array as RecyclerView rows. When a row's send button is tapped, it
 * sends that order to the chat as a product card and then tells the listener. Binding reads
 * orderId, cnt, goodsName, goodsImg and status from each object, and a missing or mistyped field
 * throws out of binding unchecked. Both setters must be called before rows show or clicks happen.
 */
package com.garrolix.server.ctsimple.qiyukf;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolix.server.ctsimple.R;
import com.garrolix.server.ctsimple.utils.ResourceHelper;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.msg.MessageService;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderListAdapter extends RecyclerView.Adapter<OrderViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setOrderList is called. The passed array is kept as
     * is, not copied.
     */
    private JSONArray orderList;
    /**
     * Required before any click; handleOrderClick throws UninitializedPropertyAccessException
     * while it is null.
     */
    private OnOrderClickListener onItemClickListener;

    /**
     * Static target of the send-button lambda; the view argument is not used.
     */
    private static final void handleItemClick(OrderListAdapter adapter, JSONObject jsonObj, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullExpressionValue(jsonObj, "jsonObj");
        adapter.handleOrderClick(jsonObj);
    }

    /**
     * Example: {"goodsImg":"g.png","goodsName":"Pen","orderId":"A7"} sends a card titled Pen with
     * picture g.png and description 订单编号:A7. A missing key throws JSONException before anything is
     * sent.
     */
    private final void handleOrderClick(JSONObject jsonObj) {
        try {
            String goodsImg = jsonObj.getString("goodsImg");
            if (goodsImg == null) {
                goodsImg = "";
            }
            String goodsName = jsonObj.getString("goodsName");
            if (goodsName == null) {
                goodsName = "";
            }
            String orderId = jsonObj.getString("orderId");
            if (orderId == null) {
                orderId = "";
            }
            String orderDesc = String.format("订单编号:%s", orderId);
            // The message goes out before the listener check, so it is sent even when the missing
            // listener then makes the click throw.
            sendProductMessage(goodsImg, goodsName, orderDesc);
            if (onItemClickListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onItemClickListener");
            }
            onItemClickListener.onOrderClicked(jsonObj);
        } catch (Throwable t) {
            // Rethrows the JSONException unchecked, out of the click handler.
            throw sneakyThrow(t);
        }
    }

    private final void sendProductMessage(String img, String title, String desc) {
        ProductDetail pd = new ProductDetail.Builder().setTitle(title).setDesc(desc).setPicture(img).setShow(1).build();
        MessageService.sendProductMessage(pd);
    }

    public OrderListAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.orderList = new JSONArray();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        try {
            Intrinsics.checkNotNullParameter(holder, "holder");
            JSONObject jsonObj = this.orderList.getJSONObject(position);
            TextView orderIdView = holder.getOrderIdView();
            String orderIdText = "订单编号：" + jsonObj.getString("orderId");
            orderIdView.setText(String.format(orderIdText));
            TextView goodsCountView = holder.getGoodsCountView();
            // cnt is read as an int, so 3 shows as x3.
            goodsCountView.setText(String.format("x%s", jsonObj.getInt("cnt")));
            holder.getGoodsNameView().setText(jsonObj.getString("goodsName"));
            String imageUrl = jsonObj.getString("goodsImg");
            // Only status 2 shows as finished, in #80000000 (half-opaque black). Status 0, 1 and
            // any other value show as in progress in #F94C14.
            switch (jsonObj.getInt("status")) {
                case 0:
                    holder.getOrderStateView().setText("进行中");
                    holder.getOrderStateView().setTextColor(Color.parseColor("#F94C14"));
                    break;
                case 1:
                    holder.getOrderStateView().setText("进行中");
                    holder.getOrderStateView().setTextColor(Color.parseColor("#F94C14"));
                    break;
                case 2:
                    holder.getOrderStateView().setText("已完成");
                    holder.getOrderStateView().setTextColor(Color.parseColor("#80000000"));
                    break;
                default:
                    holder.getOrderStateView().setText("进行中");
                    holder.getOrderStateView().setTextColor(Color.parseColor("#F94C14"));
                    break;
            }
            // The corner radius is ResourceHelper.INSTANCE.getIntValue(4), used as pixels.
            GlideImageLoader.loadRoundedImage(holder.getGoodsImageView(), imageUrl, ResourceHelper.INSTANCE.getIntValue(4));
            // The listener is reset on every bind so that a recycled holder sends the object for
            // its current position.
            holder.getSendButton().setOnClickListener(view -> handleItemClick(this, jsonObj, view));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int getItemCount() {
        return this.orderList.length();
    }

    /**
     * No change notification is raised, so set the list before the adapter is attached or refresh
     * it afterwards.
     */
    public final void setOrderList(JSONArray orderList) {
        Intrinsics.checkNotNullParameter(orderList, "orderList");
        this.orderList = orderList;
    }

    public final void setOnItemClickListener(OnOrderClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onItemClickListener = listener;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check and the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
