/*
 * Event holding the overall pass flag and the passing check's name, or null.
 */
package com.mitavio.booster.security.result;

public class CheckResult {

    boolean passed;
    String checkName;

    public CheckResult(boolean passed, String checkName) {
        this.passed = passed;
        this.checkName = checkName;
    }

}
