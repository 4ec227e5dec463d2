/*
 * Stand-in for Google Pay (play-services-wallet, not served by the registry): the environment
 * constants, with the library's values.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
