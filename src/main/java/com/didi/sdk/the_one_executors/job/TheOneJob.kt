/*
 * Adds no members to Runnable, so implementations run like any Runnable.
 */
package com.didi.sdk.the_one_executors.job

interface TheOneJob : Runnable
