package com.tornetra.net.commons.listeners;

/**
 * Countdown callbacks: each tick reports remaining millis and a position, completion reports the
 * maximum.
 */
public interface OnTimerListener {
    void onTick(long millisUntilFinished, long position) ;

    void onComplete(long max);
}
