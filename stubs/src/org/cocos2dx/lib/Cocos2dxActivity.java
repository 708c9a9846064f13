package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for Cocos2d-x's Java activity, the engine's host for the game's GL view, which no
 * registry serves. It keeps the virtual-button setting; the engine itself is not rebuilt.
 */
public class Cocos2dxActivity extends Activity {

	/**
	 * Has no onCreate, so no GL view or native engine starts.
	 */
	protected boolean enableVirtualButton = true;

	public void setEnableVirtualButton(boolean value) {
		enableVirtualButton = value;
	}
}
