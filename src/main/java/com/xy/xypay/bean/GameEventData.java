/*
 * Empty data class with no fields; callers pass instances to gameEventData.
 */
package com.xy.xypay.bean;

public class GameEventData {
}
