/*
 * Stand-in for NeDeepGuardConfig of the NetEase anti-cheat SDK (com.netease.deepguard), which no registry here
 * serves. The app passes none (null), so it holds no options.
 */
package com.netease.deepguard;

public class NeDeepGuardConfig {
}
