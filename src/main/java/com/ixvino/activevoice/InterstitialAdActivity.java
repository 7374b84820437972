package com.ixvino.activevoice;

/**
 * Empty class; its simple name supplies the log tag on every screen that shows ads.
 */
class InterstitialAdActivity {
}
