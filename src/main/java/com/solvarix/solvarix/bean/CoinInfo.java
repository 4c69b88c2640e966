/*
 * Adds nothing to Message, so instances carry only its status value.
 */
package com.solvarix.solvarix.bean;

public class CoinInfo extends Message {
}
