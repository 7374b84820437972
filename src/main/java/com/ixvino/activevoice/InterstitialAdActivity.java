package com.ixvino.activevoice;

/**
 * Empty class; its simple name supplies the log tag in both activities.
 */
class InterstitialAdActivity {
}
