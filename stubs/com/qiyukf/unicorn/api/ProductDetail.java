// Stand-in for the Qiyu customer-service SDK's product card (com.qiyukf.unicorn.api.ProductDetail).
package com.qiyukf.unicorn.api;

/**
 * Fewer fields than Qiyu's ProductDetail, whose Builder also sets a URL and a note, among others.
 */
public class ProductDetail {
    private String title;
    private String desc;
    private String picture;
    private int show;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getPicture() { return picture; }
    /** 1 shows the card in the chat. */
    public int getShow() { return show; }

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) { detail.title = title; return this; }
        public Builder setDesc(String desc) { detail.desc = desc; return this; }
        public Builder setPicture(String picture) { detail.picture = picture; return this; }
        public Builder setShow(int show) { detail.show = show; return this; }

        public ProductDetail build() { return detail; }
    }
}
