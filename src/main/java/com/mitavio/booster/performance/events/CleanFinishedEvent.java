/*
 * Stateless marker object with no fields, so only its type carries meaning.
 */
package com.mitavio.booster.performance.events;

public class CleanFinishedEvent {

    public CleanFinishedEvent() {
    }
}
