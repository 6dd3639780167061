/*
 * Named integer serving codes whose names repeat their values, including negative two.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingCodes {
    int VALUE_1 = 1;
    int VALUE_2 = 2;
    int VALUE_NEG2 = -2;
    int VALUE_4 = 4;
    int VALUE_1025 = 1025;
    int VALUE_2011 = 2011;
}
