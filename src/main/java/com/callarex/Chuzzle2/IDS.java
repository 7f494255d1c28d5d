/*
 * Shared static values: the asset file name, the log tag passed to every Log.v call in these
 * classes, and a size threshold named SMALL_DEVICE_SIZE.
 */
package com.callarex.Chuzzle2;

import androidx.annotation.Keep;

@Keep
class IDS {
    public static String ASSETS_FILENAME = "assets.mp3";
    public static String LOG = "::GAMESTUDIO";

    public static float SMALL_DEVICE_SIZE = 6.75f;

    public IDS() {
    }
}
