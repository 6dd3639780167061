/*
 * Queue the animator polls for readiness, pending work, a start descriptor and successive ones.
 */
package com.didi.hawiinav.core.camera;

import com.didi.navi.core.auto.MapAutoCameraDescriptor;

public interface CameraDescriptorSource {
  boolean hasPending();

  MapAutoCameraDescriptor getStartDescriptor();

  MapAutoCameraDescriptor getNextDescriptor();

  boolean isReady();
}
