/*
 * Adds no members to Callable, so implementations are called like any Callable.
 */
package com.didi.sdk.the_one_executors.job

import java.util.concurrent.Callable

interface TheOneCallable<T> : Callable<T>
