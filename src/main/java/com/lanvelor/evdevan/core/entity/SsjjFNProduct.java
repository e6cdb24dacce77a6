/*
 * A mutable product record whose five fields are all strings, prices and counts included.
 */
package com.lanvelor.evdevan.core.entity;

public class SsjjFNProduct {
    public String productId;
    public String productName;
    public String productCount;
    public String price;
    public String coinName;

    public SsjjFNProduct() {
    }

    /**
     * Copies field by field; other must not be null.
     */
    public SsjjFNProduct(SsjjFNProduct other) {
        productId = other.productId;
        productName = other.productName;
        productCount = other.productCount;
        price = other.price;
        coinName = other.coinName;
    }
}
