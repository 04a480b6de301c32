package com.luy.event.util;

/**
 * Stand-in for the outside PayResultExcutor, which no registry serves. XYPaySDK.init only
 * constructs it, so it holds nothing.
 */
public class PayResultExcutor {
}
