// Stand-in for the Apollo SDK's older entry point; it reads the same toggles as ApolloSdk.
package com.didichuxing.apollo.sdk;

public final class Apollo {
    private Apollo() {
    }

    public static IToggle getToggle(String name) {
        return ApolloSdk.getToggle(name);
    }
}
