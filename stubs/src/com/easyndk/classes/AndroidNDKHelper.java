package com.easyndk.classes;

import java.util.function.BiConsumer;

import org.json.JSONObject;

/**
 * Stand-in for EasyNDK's Java bridge, which no registry serves. The game's C++ side calls methods
 * of the registered receiver by name with a JSONObject; what Java sends back is handed to
 * nativeSide, which the native game (here the start, or a test) sets.
 */
public class AndroidNDKHelper {

	private static Object receiver;
	public static BiConsumer<String, JSONObject> nativeSide = (name, params) -> { };

	public static void SetNDKReciever(Object reciever) {
		receiver = reciever;
	}

	/** A call from the native side: the receiver's method of that name, given the parameters. */
	public static void callFromNative(String method, JSONObject params) throws ReflectiveOperationException {
		receiver.getClass().getMethod(method, JSONObject.class).invoke(receiver, params);
	}

	public static void SendMessageWithParameters(String name, JSONObject params) {
		nativeSide.accept(name, params);
	}
}
