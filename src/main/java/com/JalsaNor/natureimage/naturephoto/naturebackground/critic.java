package com.JalsaNor.natureimage.naturephoto.naturebackground;

/**
 * Plain holder pairing a wheels value with a long timestamp; it has no behaviour of its own.
 */
public class critic {
    public wheels stalls;
    public long thoughts;

    public critic(){}
}
