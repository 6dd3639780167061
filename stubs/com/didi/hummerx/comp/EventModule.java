/* Stand-in for the Hummer native module of events: there is no JS engine here to call it. */
package com.didi.hummerx.comp;

public class EventModule {
}
