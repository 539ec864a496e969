/*
 * Which bars a screen shows: both, or only the status bar.
 */
package com.norbelia.total.bean

enum class ActionBarAndStatusBar {
    ActionBarAndStatusBar,
    JustStatusBar
}
