package com.didi.sdk.audiorecorder.service.multiprocess.client;

/**
 * The recorder client's registry of error listeners, handed to each MainThreadErrorCallback.
 */
final class ErrorRegistry {
}
