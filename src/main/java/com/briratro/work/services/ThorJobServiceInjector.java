/*
 * Static setter that directly assigns the package-private dispatcher field of a ThorJobService.
 */
package com.briratro.work.services;

import d1.k_2;

public final class ThorJobServiceInjector {
    
    public static void setDispatcher(ThorJobService rcv, k_2 dispatcher) {
        rcv.dispatcher = dispatcher;
    }       
}
