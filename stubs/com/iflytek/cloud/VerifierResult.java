/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), an outside engine that no registry
 * serves. There is no speech engine here: every call that needs one reports that through its
 * listener. Only the members that com.telbevo.sdk calls are written.
 */
package com.iflytek.cloud;

/**
 * A voiceprint training step: suc recordings accepted of the rgn required.
 */
public class VerifierResult {
	public int suc;
	public int rgn;
}
