/*
 * Holds one shared RxJava NewThreadScheduler, created once when the class is initialized.
 */
package com;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadSchedulers {
    public static final NewThreadScheduler scheduler;

    static {
        scheduler = new NewThreadScheduler();
    }
}
