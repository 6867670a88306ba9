package com.facebook.ads.internal.settings;

/** Stand-in for the Facebook Audience Network's settings bundle, handed on to initialization. */
public class MultithreadedBundleWrapper {
}
