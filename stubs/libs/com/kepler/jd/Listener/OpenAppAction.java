// A small stand-in for the JD Kepler SDK (com.kepler.jd), written for this project: told the status of an
// attempt to open a JD page.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status);
}
