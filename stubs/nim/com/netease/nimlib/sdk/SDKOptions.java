// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.SDKOptions), written from its callers.
package com.netease.nimlib.sdk;

/** SDK settings for NIMClient.init; the callers pass null (defaults). */
public class SDKOptions {
}
