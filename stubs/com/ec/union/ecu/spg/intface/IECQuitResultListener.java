package com.ec.union.ecu.spg.intface;

/**
 * Stand-in for the channel SDK's quit listener.
 */
public interface IECQuitResultListener {
    void onQuit();

    void onCancel();
}
