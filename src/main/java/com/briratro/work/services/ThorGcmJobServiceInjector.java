/*
 * Static setter that directly assigns the package-private dispatcherProvider field of a
 * ThorGcmJobService.
 */
package com.briratro.work.services;

import d1.k_2;

public final class ThorGcmJobServiceInjector {
    
    public static void setDispatcherProvider(ThorGcmJobService rcv, wc.a_2<k_2> provider) {
        rcv.dispatcherProvider = provider;
    }
}
