/*
 * Declares an empty public class with no fields or methods.
 */
package com.dradarix.couponeleven;

public class DataBindingInfo {
}
