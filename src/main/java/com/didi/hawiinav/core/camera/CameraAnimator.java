/*
 * Runs a background thread that moves the map camera from one descriptor toward the next. Each
 * pass pulls descriptors from a CameraDescriptorSource, settles a current (start) and a target,
 * and hands the executor either the target itself or an interpolated in-between descriptor.
 * Animation-end callbacks open a frame gate so the next frame can be issued, and report to the
 * CameraListener. stateLock guards the descriptors and the pause flag, and the thread parks on it
 * when idle. frameLock guards the waiting flag, which holds off a new frame until the previous one
 * ends or one second passes.
 */
package com.didi.hawiinav.core.camera;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.common.utils.AngleUtils;
import com.didi.map.outer.model.animation.MapAnimation;
import com.didi.navi.core.auto.MapAutoCameraDescriptor;
import com.didi.navi.core.auto.OnMapAutoCameraExecutor;

public class CameraAnimator extends Thread {
  private static final int MAX_FPS = 60;
  private static final int DEFAULT_FRAME_MS = 16;

  private boolean paused;
  /**
   * Start point of the current move; its endTime is the moment interpolation toward the target
   * begins.
   */
  private MapAutoCameraDescriptor currentDescriptor;
  /**
   * Descriptor being moved toward; its endTime is when the camera should reach it.
   */
  private MapAutoCameraDescriptor targetDescriptor;
  private boolean running;
  /**
   * Guards both descriptors and paused; notifyAll on it wakes the thread from waitForUpdate.
   */
  private Object stateLock = new byte[0];
  private Interpolator interpolator = new LinearInterpolator();
  private Object frameLock = new byte[0];
  /**
   * Set once a pass has issued a frame; the next pass then waits on frameLock for up to one second
   * unless a callback or waitForUpdate clears it.
   */
  private boolean waiting = false;
  /**
   * Sleep after each pass, and the backdate fetchNext applies to a stale start.
   */
  private int frameIntervalMs = DEFAULT_FRAME_MS;
  private OnMapAutoCameraExecutor executor;
  private CameraDescriptorSource descriptorSource;
  private CameraListener listener;

  /**
   * Starts the thread, so the collaborators are assigned before run can read them.
   */
  public CameraAnimator(OnMapAutoCameraExecutor executor, CameraDescriptorSource descriptorSource, CameraListener listener) {
    this.executor = executor;
    this.descriptorSource = descriptorSource;
    this.listener = listener;
    startAnimation();
  }

  /**
   * Values outside 1..60 are ignored; 30 fps gives 33 ms.
   */
  public void setFps(int fps) { if (fps > 0 && fps <= MAX_FPS) frameIntervalMs = 1000 / fps; }

  public void resetFps() { frameIntervalMs = DEFAULT_FRAME_MS; }

  /**
   * Does not notify, so a thread parked in waitForUpdate stays there until wakeWaiter or a pause
   * change.
   */
  public void clearTargets() {
    synchronized (stateLock) {
      targetDescriptor = null;
      currentDescriptor = null;
      paused = false;
    }
  }

  /**
   * Thread.start may run only once and the constructor already calls this, so a second call throws
   * IllegalThreadStateException.
   */
  public void startAnimation() { running = true; start(); }

  /**
   * The interrupt breaks a sleep or wait; the loop then exits at its next check of running.
   */
  public void stopAnimation() { running = false; interrupt(); }

  public boolean isRunning() { return running; }

  public void pause() { synchronized (stateLock) { paused = true; stateLock.notifyAll(); } }

  public void resumeAnimation() { synchronized (stateLock) { paused = false; stateLock.notifyAll(); } }

  public boolean isPaused() { return paused; }

  public boolean isActive() { return running && !paused; }

  /**
   * Lets the source wake a parked thread after it has queued new descriptors.
   */
  public void wakeWaiter() { synchronized (stateLock) { stateLock.notifyAll(); } }

  @Override
  public void run() {
    while (running) {
      // Frame gate: if the last pass left it set, wait for a callback or one second, clear it and
      // start over; otherwise set it for this pass.
      synchronized (frameLock) {
        if (waiting) {
          try { frameLock.wait(1000L); } catch (InterruptedException e) { e.printStackTrace(); Thread.currentThread().interrupt(); }
          waiting = false;
          continue;
        }
        waiting = true;
      }
      synchronized (stateLock) {
        // Shortcut: a pending start descriptor jumps the camera straight there without
        // interpolation.
        if (descriptorSource != null && descriptorSource.isReady() && !paused) {
          if (descriptorSource.hasPending()) {
            MapAutoCameraDescriptor desc = descriptorSource.getStartDescriptor();
            if (desc != null && desc.center != null) targetDescriptor = desc;
          }
          if (targetDescriptor != null && targetDescriptor.center != null) {
            targetDescriptor.endTime = HWSystem.currentTime();
            currentDescriptor = targetDescriptor;
            executor.executeAction(currentDescriptor, createClearingCallback(currentDescriptor));
            // Skips the sleep; the gate stays set, so the next pass waits for the clearing
            // callback.
            continue;
          }
        }
        long now = HWSystem.currentTime();
        advanceTo(now);
        // With a target but no start, the executor's live camera becomes the start.
        if (currentDescriptor == null && targetDescriptor != null) currentDescriptor = executor.getContextParam();
        // A current ending after both now and the target is newer than the target, so the target
        // is dropped.
        if (currentDescriptor != null && currentDescriptor.endTime > now && targetDescriptor != null && currentDescriptor.endTime > targetDescriptor.endTime) targetDescriptor = null;
        if (targetDescriptor != null && currentDescriptor != null && !targetDescriptor.equals(currentDescriptor) && !paused) {
          // Interpolate only once the start has ended and the target ends no earlier; otherwise
          // the gate is cleared so the next pass does not wait.
          if (currentDescriptor.endTime <= now && currentDescriptor.endTime <= targetDescriptor.endTime) {
            float ratio;
            // Current end 1000, target end 1400, now 1100 gives 0.25; a target already due, or
            // equal end times, gets 1.1 to force the jump.
            if (targetDescriptor.endTime > now && targetDescriptor.endTime != currentDescriptor.endTime) {
              ratio = (float)(now - currentDescriptor.endTime) / (targetDescriptor.endTime - currentDescriptor.endTime);
            } else {
              ratio = 1.1F;
            }
            if (ratio >= 1.0F) {
              targetDescriptor.endTime = now;
              currentDescriptor = targetDescriptor;
              executor.executeAction(currentDescriptor, createClearingCallback(currentDescriptor));
            } else {
              MapAutoCameraDescriptor interp = interpolateDescriptor(ratio);
              if (interp != null) {
                // Records which step this in-between frame heads for.
                interp.targetIndex = targetDescriptor.index;
                executor.executeAction(interp, createCallback(interp));
              } else {
                // Reached only when a center is missing: park until notified.
                waitForUpdate();
              }
            }
          } else {
            synchronized (frameLock) { waiting = false; }
          }
        } else {
          // Nothing to move toward, or paused: park until notified.
          waitForUpdate();
        }
      }
      try { Thread.sleep(frameIntervalMs); } catch (InterruptedException e) { e.printStackTrace(); Thread.currentThread().interrupt(); }
    }
  }

  /**
   * Builds one in-between frame; the center uses the given ratio, while rotation and scale run on
   * their own shorter timelines measured from the start's endTime.
   */
  private MapAutoCameraDescriptor interpolateDescriptor(float ratio) {
    if (currentDescriptor == null || targetDescriptor == null || currentDescriptor.center == null || targetDescriptor.center == null) return null;
    MapAutoCameraDescriptor update = new MapAutoCameraDescriptor();
    // Index is set only when both are non-negative: the target's once the centers coincide, else
    // the start's.
    if (currentDescriptor.index >= 0 && targetDescriptor.index >= 0) {
      if (currentDescriptor.center.latitude == targetDescriptor.center.latitude && currentDescriptor.center.longitude == targetDescriptor.center.longitude) {
        update.index = targetDescriptor.index;
      } else {
        update.index = currentDescriptor.index;
      }
    }
    // Rotation takes 4 ms per degree, capped by the time until the target
    long rotateDuration = (long)(Math.abs(AngleUtils.normalizeAngle(targetDescriptor.rotateAngle - currentDescriptor.rotateAngle)) * BearingUtil.ROTATE_TIME_FACTOR);
    long rotateDur = Math.min(rotateDuration, targetDescriptor.endTime - currentDescriptor.endTime);
    // Rotation can finish before the center: 30 degrees is 120 ms, so in a 400 ms step it is done
    // at 120 ms.
    float rotateRatio = (float)(HWSystem.currentTime() - currentDescriptor.endTime) / rotateDur;
    if (rotateRatio >= 1.0F) {
      update.rotateAngle = targetDescriptor.rotateAngle;
    } else {
      float interp = interpolator.getInterpolation(rotateRatio);
      // Turns the short way, so 350 to 10 passes north.
      update.rotateAngle = currentDescriptor.rotateAngle + interp * AngleUtils.normalizeAngle(targetDescriptor.rotateAngle - currentDescriptor.rotateAngle);
    }
    // Skipped when either scale is 0, which keeps log10 off zero; update.scale then keeps its
    // constructed value.
    if (targetDescriptor.scale != 0.0F && currentDescriptor.scale != 0.0F) {
      long scaleDuration = Math.min(BearingUtil.MAX_SCALE_DURATION_MS, targetDescriptor.endTime - currentDescriptor.endTime);
      float scaleRatio = (float)(HWSystem.currentTime() - currentDescriptor.endTime) / scaleDuration;
      if (scaleRatio >= 1.0F) {
        update.scale = targetDescriptor.scale;
      } else {
        // Interpolate the scale in log2 space
        float interp = interpolator.getInterpolation(scaleRatio);
        // Scale 2 to 8 is log2 1 to 3, so halfway gives 4, not 5.
        update.scale = (float)Math.pow(2.0, (1.0F - interp) * (Math.log10(currentDescriptor.scale) / Math.log10(2.0)) + interp * (Math.log10(targetDescriptor.scale) / Math.log10(2.0)));
      }
    }
    // The center reaches the target only as ratio reaches 1.
    float centerInterp = interpolator.getInterpolation(ratio);
    update.center = new LatLngInterpolator().interpolate(centerInterp, currentDescriptor.center, targetDescriptor.center);
    return update;
  }

  /**
   * Called from run while stateLock is already held; wait releases it so pause, resumeAnimation or
   * wakeWaiter can notify, and then the gate opens so the next pass skips the one-second wait.
   */
  private void waitForUpdate() {
    synchronized (stateLock) {
      try { stateLock.wait(); } catch (InterruptedException e) { e.printStackTrace(); Thread.currentThread().interrupt(); }
    }
    synchronized (frameLock) { waiting = false; frameLock.notify(); }
  }

  /**
   * For in-between frames: the target is kept so interpolation continues on the next pass.
   */
  private MapAnimation.AnimationListener createCallback(MapAutoCameraDescriptor desc) {
    return new MapAnimation.AnimationListener() {
      @Override
      public void onAnimationEnd() {
        synchronized (frameLock) { waiting = false; frameLock.notify(); }
        if (listener != null) listener.onAnimationEnd(desc);
      }
      @Override
      public void onAnimationStart() {}
    };
  }

  /**
   * For frames landing on the target: also drops the target so a new one is fetched.
   */
  private MapAnimation.AnimationListener createClearingCallback(MapAutoCameraDescriptor desc) {
    return new MapAnimation.AnimationListener() {
      @Override
      public void onAnimationEnd() {
        synchronized (frameLock) { waiting = false; frameLock.notify(); }
        synchronized (stateLock) { targetDescriptor = null; }
        if (listener != null) listener.onStepEnd(desc);
      }
      @Override
      public void onAnimationStart() {}
    };
  }

  // Pulls queued descriptors until the target ends after the given time
  private void advanceTo(long now) {
    // Also stops when fetchNext returns false: nothing pending, or an indexed target still ahead.
    while (fetchNext(now) && (targetDescriptor == null || targetDescriptor.endTime <= now)) {}
  }

  /**
   * Consumes one descriptor and reassigns start and target; returns true whenever something was
   * consumed, even if discarded, so advanceTo keeps pulling.
   */
  private boolean fetchNext(long now) {
    // An indexed target not yet reached is kept and nothing is consumed.
    if (targetDescriptor != null && targetDescriptor.index >= 0 && targetDescriptor.endTime >= now) return false;
    if (descriptorSource == null || !descriptorSource.hasPending()) return false;
    MapAutoCameraDescriptor next = descriptorSource.getNextDescriptor();
    // Null or duplicate descriptors are consumed and dropped.
    if (next == null || next.equals(targetDescriptor)) return true;
    // Negative index or no target: take it; a negative index always restarts from the executor's
    // live camera.
    if (next.index < 0 || targetDescriptor == null) {
      targetDescriptor = next;
      if (next.index < 0 || currentDescriptor == null) currentDescriptor = executor.getContextParam();
    } else if (next.endTime < now) {
      return true;
    } else if (targetDescriptor.index < 0) {
      targetDescriptor = next;
      currentDescriptor = executor.getContextParam();
    } else if (next.index == targetDescriptor.index) {
      if (currentDescriptor == null || targetDescriptor.endTime < now) {
        currentDescriptor = targetDescriptor;
        // Backdate a stale start to one frame ago: now 5000 with 16 ms frames turns 4000 into
        // 4984, so the next ratio starts near 0 instead of skipping ahead.
        currentDescriptor.endTime = Math.max(currentDescriptor.endTime, now - frameIntervalMs);
      }
      targetDescriptor = next;
    } else if (targetDescriptor.index == next.index + 1) {
      currentDescriptor = targetDescriptor;
      currentDescriptor.endTime = Math.max(currentDescriptor.endTime, now - frameIntervalMs);
      targetDescriptor = next;
    } else {
      // Any other index: the old target becomes the start, as in the branch above.
      currentDescriptor = targetDescriptor;
      currentDescriptor.endTime = Math.max(currentDescriptor.endTime, now - frameIntervalMs);
      targetDescriptor = next;
    }
    return true;
  }
}
