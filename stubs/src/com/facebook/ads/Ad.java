package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (not served by any registry), as are the other classes of
 * this package: an ad.
 */
public interface Ad {
}
