// Stand-in for the ad SDK (com.facebook.ads), which is an outside ad service: no ad is fetched.
package com.facebook.ads;

public class AdError {
}
