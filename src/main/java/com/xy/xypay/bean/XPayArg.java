/*
 * Empty payment argument class with no fields, handed to pay.
 */
package com.xy.xypay.bean;

public class XPayArg {
}
