package com.tornetra.net.commons.listeners;

/**
 * Timer callbacks: each tick reports the total and the passed millis, completion reports the
 * total.
 */
public interface OnTimerListener {
    void onTick(long totalTimeMillis, long timePassedMillis) ;

    void onComplete(long totalTimeMillis);
}
