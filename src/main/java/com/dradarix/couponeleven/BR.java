/*
 * Integer data-binding ids: _all is 0, listener 1, pageTipBean 2.
 */
package com.dradarix.couponeleven;

public class BR {
    public static final int _all = 0;

    public static final int listener = 1;

    public static final int pageTipBean = 2;
}
