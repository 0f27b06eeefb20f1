package com.JalsaNor.natureimage.naturephoto.naturebackground;

/**
 * Plain holder pairing a RemoteConfig value with its version number; it has no behaviour of its own.
 */
public class ConfigRecord {
    public RemoteConfig stalls;
    public long thoughts;

    public ConfigRecord(){}
}
