/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelvalix.qsy.android.util;

public class EmptyHolder {
}
