/*
 * Builds JUnit runners through the suite-method builder, but declines the class held in the
 * request's c field whenever the request's d flag is false.
 */
package com;

import org.junit.internal.builders.SuiteMethodBuilder;
import org.junit.internal.requests.ClassRequest;
import org.junit.runner.Runner;

public final class ClassRequestSuiteBuilder extends SuiteMethodBuilder {
    public final ClassRequest request;

    public ClassRequestSuiteBuilder(ClassRequest classRequest) {
        this.request = classRequest;
    }

    @Override // org.junit.internal.builders.SuiteMethodBuilder, org.junit.runners.model.RunnerBuilder
    public final Runner runnerForClass(Class cls) throws Throwable {
        ClassRequest classRequest = this.request;
        // A null result means this builder supplies no runner for that class; every other class
        // goes to SuiteMethodBuilder.
        if (cls == classRequest.c && !classRequest.d) {
            return null;
        }
        return super.runnerForClass(cls);
    }
}
