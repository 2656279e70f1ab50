// Plain stand-in for the Fabric SDK (not the SDK).
package io.fabric.sdk.android;

public abstract class Kit {
}
