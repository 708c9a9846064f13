package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

	/** Devices that get test ads. */
	public final List<String> testDevices;

	AdRequest(List<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {
		private final List<String> testDevices = new ArrayList<>();

		/** Adds a test device. */
		public Builder b(String device) {
			testDevices.add(device);
			return this;
		}

		/** Builds the request. */
		public AdRequest a() {
			return new AdRequest(testDevices);
		}
	}
}
