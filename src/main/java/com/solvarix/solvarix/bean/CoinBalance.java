/*
 * Declares no fields, so it carries only the status inherited from Message.
 */
package com.solvarix.solvarix.bean;

public class CoinBalance extends Message {
}
