package com.mitavio.booster.environment.sized;

/**
 * This represents an object that can be displayed in the Human Interface.
 *
 */
public interface DisplayItem {

    /**
     * It returns the text representation to be displayed to the user.
     *
     * @return the label to show to the user.
     */
    String getDisplayText();
}
