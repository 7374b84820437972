// Stand-in for the ad network's SDK: no network, nothing is fetched or shown from outside.
package com.facebook.ads;

/** An ad that a listener is told about. */
public interface Ad {
}
