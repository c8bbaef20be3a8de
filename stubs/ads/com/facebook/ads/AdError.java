// Stand-in for Facebook Audience Network's AdError (the served SDK calls Facebook's servers): the stand-in's
// loads never fail, so no error is ever made.
package com.facebook.ads;

/**
 * It has no code or message, unlike the SDK's AdError, which offers getErrorCode and
 * getErrorMessage.
 */
public class AdError {
}
