// Stand-in for Facebook Audience Network's Ad (the served SDK calls Facebook's servers): the type of an ad.
package com.facebook.ads;

public interface Ad {
}
