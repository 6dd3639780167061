/* Stand-in for the Hummer native module of resources: there is no JS engine here to call it. */
package com.didi.hummerx.comp;

public class ResourceModule {
}
