package com.garrolix.server.ctsimple.qiyukf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolix.server.ctsimple.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up each row's child views once, when the row is inflated, so binding does not repeat
 * findViewById.
 */
public final class OrderViewHolder extends RecyclerView.ViewHolder {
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
     * The row layout must contain goods_name, goods_img, order_id, goods_count and order_state
     * with the types declared here, and send_btn as an ImageView. A missing view fails the null
     * check, and a different type throws ClassCastException.
     */
    public OrderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.goods_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.goods_name)");
        this.goodsNameView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.goods_img);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.goods_img)");
        this.goodsImageView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.order_id);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.order_id)");
        this.orderIdView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.goods_count);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.goods_count)");
        this.goodsCountView = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.order_state);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.order_state)");
        this.orderStateView = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.send_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.send_btn)");
        this.sendButton = (ImageView) findViewById6;
    }
}
