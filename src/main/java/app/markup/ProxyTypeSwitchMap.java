/*
 * Maps java.net.Proxy.Type ordinals to switch case numbers, DIRECT to 1 and HTTP to 2; any other
 * type, such as SOCKS, maps to 0.
 */
package app.markup;

import java.net.Proxy;

import network.NetworkSubtypeSource;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type = new int[Proxy.Type.values().length];

    static {
        $SwitchMap$java$net$Proxy$Type[Proxy.Type.DIRECT.ordinal()] = 1;
        $SwitchMap$java$net$Proxy$Type[Proxy.Type.HTTP.ordinal()] = 2;
        int[] iArr = new int[NetworkSubtypeSource.ordinals(11).length];
        iArr[4] = 1;
        iArr[5] = 2;
    }
}
