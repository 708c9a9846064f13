package com.enhance.gameservice;

import android.os.Parcel;
import android.os.RemoteException;

import app.aldato.IAldaToService;

/**
 * Stand-in for the game-tuning service that another app runs on the device, not to be had here.
 * It answers codes 1 to 5 from what it has been set: each setter returns the value it replaces,
 * getStatus 1 while enabled, else 0.
 */
public class GameTuningService extends IAldaToService.Stub {

	public static final String DESCRIPTOR = "com.enhance.gameservice.IAldaToService";

	private int level;
	private int profile;
	private int limit;
	private boolean enabled;

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code < 1 || code > 5) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(DESCRIPTOR);
		int arg = code == 4 ? 0 : data.readInt();
		int result = code == 1 ? setLevel(arg) : code == 2 ? setProfile(arg) : code == 3 ? setLimit(arg)
				: code == 4 ? getStatus() : setEnabled(arg != 0);
		reply.writeNoException();
		reply.writeInt(result);
		return true;
	}

	@Override
	public int setLevel(int value) {
		int old = level;
		level = value;
		return old;
	}

	@Override
	public int setProfile(int value) {
		int old = profile;
		profile = value;
		return old;
	}

	@Override
	public int setLimit(int value) {
		int old = limit;
		limit = value;
		return old;
	}

	@Override
	public int getStatus() {
		return enabled ? 1 : 0;
	}

	@Override
	public int setEnabled(boolean value) {
		int old = getStatus();
		enabled = value;
		return old;
	}

	@Override
	public android.os.IBinder asBinder() {
		return this;
	}
}
