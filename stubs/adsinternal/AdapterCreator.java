package adsinternal;

/** Stand-in for Google Mobile Ads (not served): the mediation adapter creator; there are no adapters. */
public final class AdapterCreator {
}
