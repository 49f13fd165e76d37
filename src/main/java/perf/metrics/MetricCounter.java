/*
 * Keeps a named long count in an AtomicLong and copies it across an Android Parcel. writeToParcel
 * writes the name and then the count, and the private Parcel constructor reads them back in that
 * same order, so the two must change together.
 */
package perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public class MetricCounter implements Parcelable {
  public final String name;
  public AtomicLong count;

  public MetricCounter(String name) {
    this.name = name;
    this.count = new AtomicLong(0);
  }

  public long getCount() {
    return count.get();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
    parcel.writeLong(count.get());
  }

  /**
   * Reads a string and then a long, matching the write order. A new AtomicLong is built from the
   * read value, so the copy shares no counter with the sender.
   */
  private MetricCounter(Parcel in) {
    name = in.readString();
    count = new AtomicLong(in.readLong());
  }

  public static final Creator<MetricCounter> CREATOR = new Creator<MetricCounter>() {
    @Override
    public MetricCounter createFromParcel(Parcel in) {
      return new MetricCounter(in);
    }

    @Override
    public MetricCounter[] newArray(int size) {
      return new MetricCounter[size];
    }
  };
}
