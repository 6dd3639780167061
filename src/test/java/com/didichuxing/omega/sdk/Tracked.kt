package com.didichuxing.omega.sdk

/** The events the analytics stand-in recorded, as name to attributes, oldest first. */
fun tracked(): List<Pair<String?, Map<String, Any?>?>> = Omega.getEvents().map { it.name to it.attrs }
