/*
 * Holds the six child views of one order row. They are found once by id when the holder is built,
 * so each bind reuses them instead of searching the layout again.
 */
package com.garrolix.server.ctsimple.qiyukf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolix.server.ctsimple.R;

import kotlin.jvm.internal.Intrinsics;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are final and set only in the constructor, so each getter returns the same view
     * for the holder's whole life.
     */
    private final TextView goodsNameView;
    private final ImageView goodsImageView;
    private final TextView orderIdView;
    private final TextView orderStateView;
    private final TextView goodsCountView;
    private final ImageView sendButton;

    public final TextView getGoodsCountView() {
        return this.goodsCountView;
    }

    public final ImageView getGoodsImageView() {
        return this.goodsImageView;
    }

    public final TextView getGoodsNameView() {
        return this.goodsNameView;
    }

    public final TextView getOrderIdView() {
        return this.orderIdView;
    }

    public final ImageView getSendButton() {
        return this.sendButton;
    }

    public final TextView getOrderStateView() {
        return this.orderStateView;
    }

    /**
     * Each lookup is null-checked before the cast. A layout missing one of the ids fails here with
     * a message naming that findViewById call, and a view of the wrong class throws
     * ClassCastException.
     */
    public OrderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // R.layout.item_order, which the adapter inflates, must contain all six ids.
        View goodsName = itemView.findViewById(R.id.goods_name);
        Intrinsics.checkNotNullExpressionValue(goodsName, "itemView.findViewById(R.id.goods_name)");
        this.goodsNameView = (TextView) goodsName;
        View goodsImg = itemView.findViewById(R.id.goods_img);
        Intrinsics.checkNotNullExpressionValue(goodsImg, "itemView.findViewById(R.id.goods_img)");
        this.goodsImageView = (ImageView) goodsImg;
        View orderId = itemView.findViewById(R.id.order_id);
        Intrinsics.checkNotNullExpressionValue(orderId, "itemView.findViewById(R.id.order_id)");
        this.orderIdView = (TextView) orderId;
        View goodsCount = itemView.findViewById(R.id.goods_count);
        Intrinsics.checkNotNullExpressionValue(goodsCount, "itemView.findViewById(R.id.goods_count)");
        this.goodsCountView = (TextView) goodsCount;
        View orderState = itemView.findViewById(R.id.order_state);
        Intrinsics.checkNotNullExpressionValue(orderState, "itemView.findViewById(R.id.order_state)");
        this.orderStateView = (TextView) orderState;
        // The send control is an ImageView; the adapter attaches its click listener on each bind,
        // not here.
        View sendBtn = itemView.findViewById(R.id.send_btn);
        Intrinsics.checkNotNullExpressionValue(sendBtn, "itemView.findViewById(R.id.send_btn)");
        this.sendButton = (ImageView) sendBtn;
    }
}
