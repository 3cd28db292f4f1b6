// Stand-in for the Qiyu customer-service SDK's message sender (com.qiyukf.unicorn.api.msg.MessageService):
// it keeps each message sent into the chat, in order, so it can be read back.
package com.qiyukf.unicorn.api.msg;

import com.qiyukf.unicorn.api.ProductDetail;

import java.util.ArrayList;
import java.util.List;

public class MessageService {
    private static final List<ProductDetail> sent = new ArrayList<>();

    /** Posts a product card into the open chat. */
    public static void sendProductMessage(ProductDetail productDetail) {
        sent.add(productDetail);
        System.out.println("customer service: product message " + productDetail.getTitle() + " / " + productDetail.getDesc());
    }

    public static List<ProductDetail> getSentMessages() {
        return new ArrayList<>(sent);
    }
}
