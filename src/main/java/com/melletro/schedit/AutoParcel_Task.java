/*
 * Immutable value implementation of Task that holds six properties and can be sent through a
 * Parcel. Instances come from Builder.build() or from CREATOR when a Parcel is read. Both paths
 * reach the private field constructor, which rejects a null taskRunnable. writeToParcel and the
 * Parcel constructor must keep the same field order. The Builder records the four required
 * properties in a BitSet, and build() refuses to create a Task until all four are set.
 */
package com.melletro.schedit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.BitSet;

final class AutoParcel_Task extends Task {
  private final int identifier;

  /**
   * Never null, because the constructor rejects null; TaskRunner instantiates this class each time
   * the task runs.
   */
  private final Class<? extends TaskRunnable> taskRunnable;

  /**
   * Compared against Task.EXECUTE_RUN_ONCE (0) and Task.EXECUTE_REPEAT (1) when the task finishes
   * running.
   */
  private final int executionMode;

  /**
   * Delay in milliseconds from scheduling until the task runs.
   */
  private final long elapseTime;

  /**
   * if set, then the task periodically repeats in the given interval in
   * milliseconds.
   */
  private final Long repeatTime;

  /**
   * Run the task right after device reboot.
   */
  private final Boolean executeAfterReboot;

  /**
   * Builder.build() and the Parcel constructor both end here, so the null check also applies to
   * tasks read back from intents or storage.
   */
  private AutoParcel_Task(
      int identifier,
      Class<? extends TaskRunnable> taskRunnable,
      int executionMode,
      long elapseTime,
      Long repeatTime,
      Boolean executeAfterReboot) {
    this.identifier = identifier;
    if (taskRunnable == null) {
      throw new NullPointerException("Null taskRunnable");
    }
    this.taskRunnable = taskRunnable;
    this.executionMode = executionMode;
    this.elapseTime = elapseTime;
    this.repeatTime = repeatTime;
    this.executeAfterReboot = executeAfterReboot;
  }

  @Override
  public int identifier() {
    return identifier;
  }

  @Override
  public Class<? extends TaskRunnable> taskRunnable() {
    return taskRunnable;
  }

  @Override
  public int executionMode() {
    return executionMode;
  }

  @Override
  public long elapseTime() {
    return elapseTime;
  }

  @Nullable
  @Override
  public Long repeatTime() {
    return repeatTime;
  }

  @Nullable
  @Override
  public Boolean executeAfterReboot() {
    return executeAfterReboot;
  }

  @Override
  public String toString() {
    return "Task{"
        + "identifier=" + identifier
        + ", taskRunnable=" + taskRunnable
        + ", executionMode=" + executionMode
        + ", elapseTime=" + elapseTime
        + ", repeatTime=" + repeatTime
        + ", executeAfterReboot=" + executeAfterReboot
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Task, not only this class, and compares through its accessors; each nullable
    // boxed field counts as equal only when both sides are null or equal().
    if (o instanceof Task) {
      Task that = (Task) o;
      return (this.identifier == that.identifier())
          && (this.taskRunnable.equals(that.taskRunnable()))
          && (this.executionMode == that.executionMode())
          && (this.elapseTime == that.elapseTime())
          && ((this.repeatTime == null) ? (that.repeatTime() == null) : this.repeatTime.equals(that.repeatTime()))
          && ((this.executeAfterReboot == null) ? (that.executeAfterReboot() == null) : this.executeAfterReboot.equals(that.executeAfterReboot()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by the prime 1000003 and XORs in one field, in declaration order; a
    // null optional field adds 0, matching equals().
    int h = 1;
    h *= 1000003;
    h ^= this.identifier;
    h *= 1000003;
    h ^= this.taskRunnable.hashCode();
    h *= 1000003;
    h ^= this.executionMode;
    h *= 1000003;
    // Folds the upper 32 bits into the lower, as Long.hashCode does; for an elapseTime of 5000 the
    // upper half is 0, so 5000 is mixed in.
    h ^= (int) ((this.elapseTime >>> 32) ^ this.elapseTime);
    h *= 1000003;
    h ^= (repeatTime == null) ? 0 : this.repeatTime.hashCode();
    h *= 1000003;
    h ^= (executeAfterReboot == null) ? 0 : this.executeAfterReboot.hashCode();
    return h;
  }

  /**
   * Reads the values in exactly the order writeToParcel wrote them; the boxed Integer and Long
   * values are unboxed into the primitive constructor parameters.
   */
  @SuppressWarnings("unchecked")
  private AutoParcel_Task(Parcel in) {
    this(
        (Integer) in.readValue(CL),
        (Class<? extends TaskRunnable>) in.readValue(CL),
        (Integer) in.readValue(CL),
        (Long) in.readValue(CL),
        (Long) in.readValue(CL),
        (Boolean) in.readValue(CL)
    );
  }

  /**
   * writeValue tags each value with its type, so a null repeatTime or executeAfterReboot reads
   * back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.identifier);
    dest.writeValue(this.taskRunnable);
    dest.writeValue(this.executionMode);
    dest.writeValue(this.elapseTime);
    dest.writeValue(this.repeatTime);
    dest.writeValue(this.executeAfterReboot);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Used when a Task is read from a Parcel, such as an intent extra or the stored parcelable list
   * in a Bundle.
   */
  public static final Parcelable.Creator<AutoParcel_Task> CREATOR = new Parcelable.Creator<AutoParcel_Task>() {
    @Override
    public AutoParcel_Task createFromParcel(Parcel in) {
      return new AutoParcel_Task(in);
    }

    @Override
    public AutoParcel_Task[] newArray(int size) {
      return new AutoParcel_Task[size];
    }
  };

  /**
   * Lets readValue resolve the stored Class and boxed values through the loader of this class.
   */
  private static final ClassLoader CL = AutoParcel_Task.class.getClassLoader();

  static final class Builder implements Task.Builder {
    private int identifier;
    private Class<? extends TaskRunnable> taskRunnable;
    private int executionMode;
    private long elapseTime;
    private Long repeatTime;
    private Boolean executeAfterReboot;
    /**
     * Bits 0 to 3 mark identifier, taskRunnable, executionMode and elapseTime; the optional
     * properties have no bit.
     */
    private final BitSet set$ = new BitSet();

    Builder() {
    }

    /**
     * Each required setter is called with the source's value, so build() on an unchanged copy
     * always passes the required check.
     */
    Builder(Task source) {
      identifier(source.identifier());
      taskRunnable(source.taskRunnable());
      executionMode(source.executionMode());
      elapseTime(source.elapseTime());
      repeatTime(source.repeatTime());
      executeAfterReboot(source.executeAfterReboot());
    }

    @Override
    public Task.Builder identifier(int identifier) {
      this.identifier = identifier;
      set$.set(0);
      return this;
    }

    @Override
    public Task.Builder taskRunnable(Class<? extends TaskRunnable> taskRunnable) {
      // The bit is set even for null, so a null class passes the required check and fails later in
      // the constructor with a NullPointerException.
      this.taskRunnable = taskRunnable;
      set$.set(1);
      return this;
    }

    @Override
    public Task.Builder executionMode(int executionMode) {
      this.executionMode = executionMode;
      set$.set(2);
      return this;
    }

    @Override
    public Task.Builder elapseTime(long elapseTime) {
      this.elapseTime = elapseTime;
      set$.set(3);
      return this;
    }

    @Override
    public Task.Builder repeatTime(Long repeatTime) {
      // Sets no bit, so leaving this unset or null is allowed.
      this.repeatTime = repeatTime;
      return this;
    }

    @Override
    public Task.Builder executeAfterReboot(Boolean executeAfterReboot) {
      this.executeAfterReboot = executeAfterReboot;
      return this;
    }

    @Override
    public Task build() {
      // Only bits 0 to 3 are ever set, so a count below 4 means a property is missing; with only
      // identifier and taskRunnable set, the message ends " executionMode elapseTime".
      if (set$.cardinality() < 4) {
        String[] propertyNames = {"identifier", "taskRunnable", "executionMode", "elapseTime"};
        StringBuilder missing = new StringBuilder();
        // The loop index matches both the bit position and the propertyNames order.
        for (int i = 0; i < 4; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      Task result = new AutoParcel_Task(
          this.identifier,
          this.taskRunnable,
          this.executionMode,
          this.elapseTime,
          this.repeatTime,
          this.executeAfterReboot);
      return result;
    }
  }

}
