package com.google.android.gms.ads;

public class AdSize {

	/** The standard 320x50 banner. */
	public static final AdSize a = new AdSize(320, 50);

	/**
	 * Width and height are public fields here, while the SDK's AdSize keeps them private behind
	 * getWidth and getHeight.
	 */
	public final int width;
	public final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
