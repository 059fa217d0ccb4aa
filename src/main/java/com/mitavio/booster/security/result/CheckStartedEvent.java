/*
 * Empty event marking that a check run has begun.
 */
package com.mitavio.booster.security.result;

public class CheckStartedEvent {


}
