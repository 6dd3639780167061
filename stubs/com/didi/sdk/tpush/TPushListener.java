/* Stand-in for the push SDK's listener of its second (TPush) channel. */
package com.didi.sdk.tpush;

public interface TPushListener {
}
