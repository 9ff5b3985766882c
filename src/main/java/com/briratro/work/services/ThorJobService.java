/*
 * Subclass of o1.a_2 that gets dispatcher from the application component in its constructor and
 * returns it unchanged from b().
 */
package com.briratro.work.services;

import com.briratro.work.ThorApplication;

import d1.k_2;

import app.di4.JobServiceInjector;

public class ThorJobService extends o1.a_2 {

    k_2 dispatcher;

    public ThorJobService() {
        JobServiceInjector.Factory.get(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    @Override
    protected k_2 b() {
        return dispatcher;
    }

}
