/*
 * Callback that receives scan messages packed in Android Bundle objects.
 */
package com.mitavio.booster.junk.scan;

import android.os.Bundle;

public interface ScanListener {

    void accept(Bundle message);
}
