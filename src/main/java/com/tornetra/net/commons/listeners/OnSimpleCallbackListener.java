/*
 * Generic callback taking an optional Bundle and any number of extra objects.
 */
package com.tornetra.net.commons.listeners;

import android.os.Bundle;

public interface OnSimpleCallbackListener {
    void callback(Bundle extra, Object... extraObject);
}
