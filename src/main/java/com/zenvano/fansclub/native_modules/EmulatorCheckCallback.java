/*
 * Passes the emulator detector's asynchronous answer to a React Native promise, so JavaScript gets
 * a boolean.
 */
package com.zenvano.fansclub.native_modules;

import com.facebook.react.bridge.Promise;
import com.framgia.android.emulator.EmulatorDetector;

final class EmulatorCheckCallback implements EmulatorDetector.OnEmulatorDetectorListener {
	private final Promise promise;

	EmulatorCheckCallback(Promise promise){
		this.promise = promise;
	}

	@Override
	public final void onResult(boolean isEmulator) {
		this.promise.resolve(isEmulator);
	}
}
