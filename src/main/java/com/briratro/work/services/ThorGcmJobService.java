/*
 * Subclass of c_2 that fills dispatcherProvider from the application component while it is being
 * constructed. Every call to a() then returns whatever get() on that provider gives.
 */
package com.briratro.work.services;

import com.briratro.work.ThorApplication;

import d1.k_2;

import app.di4.JobServiceInjector;

import o1.c_2;

public class ThorGcmJobService extends c_2 {

    wc.a_2<k_2> dispatcherProvider;

    public ThorGcmJobService() {
        JobServiceInjector.Factory.get(ThorApplication.getInstance().getAppComponent()).inject(this);
    }

    @Override
    protected k_2 a() {
        return dispatcherProvider.get();
    }



}
