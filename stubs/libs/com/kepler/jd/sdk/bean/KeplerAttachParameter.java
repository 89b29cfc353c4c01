// A small stand-in for the JD Kepler SDK (com.kepler.jd), written for this project: extra parameters for a
// JD page (none are set by the callers).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
