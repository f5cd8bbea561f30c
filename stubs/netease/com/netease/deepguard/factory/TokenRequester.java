/*
 * Stand-in for TokenRequester of the NetEase anti-cheat SDK (com.netease.deepguard), which no registry here
 * serves: produces the reply for a token request, a little-endian int status followed by the token bytes.
 */
package com.netease.deepguard.factory;

public interface TokenRequester {
    byte[] request(String businessId);
}
