/*
 * Contract that an exit prompt, such as AccountManager.doGameExit or a gateway's exitWithUI,
 * answers.
 */
package com.obravan.app;

/**
 * Answer of an exit flow: the player confirmed (needTerminate asks the caller to end the game) or
 * cancelled.
 */
public interface IExitCallback {

	void onExit(boolean needTerminate);

	void onCancel();
}
