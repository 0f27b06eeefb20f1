/*
 * Plain field holder that hath fills by Gson from stored JSON, then reads boasts41 from it.
 */
package com.JalsaNor.natureimage.naturephoto.naturebackground;

public class RemoteConfig {
	public String dine, attract, subway, terms, boasts42,boasts11,boasts12,boasts21,boasts22,boasts31,boasts32,boasts41;
	public long incentive, bait,syntax ,fairies,jyran ;
}
