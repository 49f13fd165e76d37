/*
 * Stores two loosely typed values in first and second under an integer kind tag, and implements
 * many callback interfaces so that one object can act as whichever callback, task or helper a
 * caller needs. Each constructor fixes kind and decides which slot gets which argument, and
 * several constructors swap the argument order. The interface methods cast first and second back
 * to the types their kind's constructor stored, so calling a method meant for another kind can
 * throw ClassCastException or act on the wrong data. Some methods switch on kind to pick behavior:
 * toString encodes to Base64 for kind 6, equals and hashCode compare by value only for kind 0, and
 * g, u, h and zza_3 branch per kind. Slots can also change after construction through
 * getCachedMap, addProvider, clear and the kind 6 toString.
 */
package app.bridge;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.a3_2;
import com.google.android.gms.internal.ads.a9_2;
import com.google.android.gms.internal.ads.c7_2;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.n8_2;
import com.google.android.gms.internal.ads.p0_2;
import com.google.android.gms.internal.ads.w6_2;
import com.google.android.gms.internal.ads.x0_2;

import h1.u_2;

import h8.aw;
import h8.ax0;
import h8.b2_2;
import h8.bn0;
import h8.c61;
import h8.ce1;
import h8.ci0;
import h8.da0;
import h8.ea0;
import h8.en;
import h8.ez0;
import h8.f30;
import h8.f7_2;
import h8.fa0;
import h8.fu;
import h8.g2_2;
import h8.g61;
import h8.gi0;
import h8.h2_2;
import h8.hl;
import h8.hx0;
import h8.j30;
import h8.je0;
import h8.ka1;
import h8.m6_2;
import h8.ml;
import h8.mu;
import h8.mu0;
import h8.n40;
import h8.n6_2;
import h8.nu0;
import h8.o31;
import h8.od1;
import h8.om;
import h8.os;
import h8.p51;
import h8.q01;
import h8.r00;
import h8.rh1;
import h8.rt;
import h8.sc1;
import h8.sp0;
import h8.th1;
import h8.tl1;
import h8.u00;
import h8.ue1;
import h8.uw0;
import h8.uy;
import h8.uy0;
import h8.uz0;
import h8.vl1;
import h8.vy0;
import h8.wo0;
import h8.wy0;
import h8.xo0;
import h8.z51;
import h8.zh;
import h8.zl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import n7.m_2;

import org.json.JSONObject;

import p7.n_2;
import p7.w0_2;

/**
 * Holds two values whose meaning depends on a {@code kind} tag.
 *
 * <p>Each constructor sets the tag; the callback methods switch on it to decide
 * how the two stored values are used.</p>
 */
public class TaggedPair<T> implements t4.a_2, d5.b_2.a_2, o31, u00, com.google.android.gms.ads.mediation.b_2, g2_2, n8_2, en, n40, uy0, aw, vy0, je0 {
  /** Selects which role the two stored values play. */
  public final int kind;

  /**
   * Typed as T but filled with unrelated objects per kind; readers cast it to what their kind
   * expects, and it may be null for the c61 writer constructor, after clear, or after toString for
   * kind 6.
   */
  public T first;
  /**
   * For kind 4 this starts null and is filled once by getCachedMap; for the z51 writer constructor
   * it stays null.
   */
  public T second;

  /**
   * Builds the kinds that need freshly created values; any tag other than 4, 24 and 6 leaves both
   * slots null, so kind 0 built here has equals and hashCode working on two null slots.
   */
  public TaggedPair(int tag) {
    this.kind = tag;
    switch (tag) {
      case 4:
        // Kind 4: the mutable map that getCachedMap later copies.
        this.first = (T) new HashMap();
        return;
      case 24:
        // Kind 24: the same q01 instance is kept in first and handed to the wo0 in second, so both
        // slots share it.
        q01 store = new q01();
        this.first = (T) store;
        this.second = (T) new wo0(store);
        return;
      case 6:
        // The 4096 bytes are only a starting capacity; the buffer grows as the encoder writes
        // more.
        this.first = (T) new ByteArrayOutputStream(4096);
        // Base64 stream writing into the byte buffer held in first
        this.second = (T) new Base64OutputStream((ByteArrayOutputStream) this.first, Base64.URL_SAFE | Base64.NO_WRAP);
        return;
      default:
        return;
    }
  }

/**
 * Creates two lists with the given capacities, using the empty list when a capacity is zero.
 */
  public TaggedPair(int firstSize, int secondSize) {
    this.kind = 27;
    // A zero size yields the shared immutable empty list, so addProvider on that list throws
    // UnsupportedOperationException. Pass a nonzero firstSize if providers will be added.
    this.first = firstSize == 0 ? (T) Collections.emptyList() : (T) new ArrayList<Object>(firstSize);
    // Nothing in this class adds to the second list; it is only handed to rh1 by build.
    this.second = secondSize == 0 ? (T) Collections.emptyList() : (T) new ArrayList<Object>(secondSize);
  }

  public TaggedPair(Handler handler, n6_2 listener) {
    this.kind = 5;
    // A null handler fails here with NullPointerException while the listener may be null;
    // postMessage for kind 5 relies on this and posts without a null check.
    Objects.requireNonNull(handler);
    this.first = (T) handler;
    this.second = (T) listener;
  }

  public TaggedPair(Handler handler, vl1 cb) {
    this.kind = 28;
    // Same early null check as kind 5; the callback may be null.
    Objects.requireNonNull(handler);
    this.first = (T) handler;
    this.second = (T) cb;
  }

  /**
   * Kind 2 is read by f, which passes the event to the profiler's c field.
   */
  public TaggedPair(b5.f_2 profiler, x4.i_2 event) {
    this.kind = 2;
    this.first = (T) profiler;
    this.second = (T) event;
  }

  public TaggedPair(CustomEventAdapter adapterWrapper, s4.c_2 interstitialListener) {
    this.kind = 1;
    this.first = (T) adapterWrapper;
    this.second = (T) interstitialListener;
  }

  /**
   * Kind 9 swaps the arguments: the callback goes in first and the holder in second, as zza_3
   * reads them.
   */
  public TaggedPair(x0_2 holder, os cb) {
    this.kind = 9;
    this.second = (T) holder;
    this.first = (T) cb;
  }

  /**
   * Kind 14 swaps too: the ad goes in second and the string in first, as g and u read them.
   */
  public TaggedPair(l2_2 ad, String adData) {
    this.kind = 14;
    this.second = (T) ad;
    this.first = (T) adData;
  }

  public TaggedPair(d8.c_2 callback, uy error) {
    this.kind = 12;
    this.first = (T) callback;
    this.second = (T) error;
  }

  /**
   * Kind 13 is read by zza_4, which wraps the bytes around the supplier's h2_2.
   */
  public TaggedPair(g2_2 inputStreamSupplier, byte[] adBytes) {
    this.kind = 13;
    this.first = (T) inputStreamSupplier;
    this.second = (T) adBytes;
  }

  /**
   * Kind 10 swaps: the listener goes in first, where h reads it.
   */
  public TaggedPair(fu mediationInterstitialAd, rt mediationInterstitialListener) {
    this.kind = 10;
    this.second = (T) mediationInterstitialAd;
    this.first = (T) mediationInterstitialListener;
  }

  /**
   * Kind 11 keeps argument order, matching the default branch of h, which casts first to mu.
   */
  public TaggedPair(mu mediationRewardedAd, rt mediationRewardedListener) {
    this.kind = 11;
    this.first = (T) mediationRewardedAd;
    this.second = (T) mediationRewardedListener;
  }

  /**
   * Kind 20 picks one of the two delegates on every call through chooseDelegate.
   */
  public TaggedPair(aw firstDelegate, aw secondDelegate) {
    this.kind = 20;
    this.first = (T) firstDelegate;
    this.second = (T) secondDelegate;
  }

  /**
   * Kind 15 swaps: the propagation target goes in first and the sequencer in second, as g and u
   * read them.
   */
  public TaggedPair(fa0 sequencer, n8_2 resultPropagation) {
    this.kind = 15;
    this.second = (T) sequencer;
    this.first = (T) resultPropagation;
  }

  /**
   * Kind 17 is read by d(boolean), which copies only the id from this map.
   */
  public TaggedPair(ci0 messenger, Map adJson) {
    this.kind = 17;
    this.first = (T) messenger;
    this.second = (T) adJson;
  }

  /**
   * Kind 16 is read by c, k and zza_3.
   */
  public TaggedPair(gi0 tracker, ViewGroup view) {
    this.kind = 16;
    this.first = (T) tracker;
    this.second = (T) view;
  }

  /**
   * Kind 19: b_6 passes the string in second with the database to xo0.f.
   */
  public TaggedPair(xo0 writer, String event) {
    this.kind = 19;
    this.first = (T) writer;
    this.second = (T) event;
  }

  public TaggedPair(sp0 listener, p0_2 ad) {
    this.kind = 21;
    this.first = (T) listener;
    this.second = (T) ad;
  }

  public TaggedPair(wy0 annotation, Throwable throwable) {
    this.kind = 23;
    this.first = (T) annotation;
    this.second = (T) throwable;
  }

  /**
   * Both writer constructors share kind 26 and differ only in which slot is null.
   */
  public TaggedPair(z51 writer1) {
    this.kind = 26;
    this.first = (T) writer1;
    this.second = null;
  }

  public TaggedPair(c61 writer2) {
    this.kind = 26;
    this.first = null;
    this.second = (T) writer2;
  }

  /** Rejects a primitive class the key manager does not support, unless it is {@code Void}. */
  public TaggedPair(g61 protoFactory, Class<?> protoClass) {
    this.kind = 25;
    // Void passes even when absent from the factory's f() set; createPrimitive is where a Void
    // pair is refused.
    if (!protoFactory.f().contains(protoClass) && !Void.class.equals(protoClass)) {
      throw new IllegalArgumentException(
          String.format(
              "Given internalKeyMananger %s does not support primitive class %s",
              protoFactory.toString(), protoClass.getName()));
    }
    this.first = (T) protoFactory;
    this.second = (T) protoClass;
  }

  public TaggedPair(String query, String[] selectionArgs) {
    this.kind = 29;
    this.first = (T) query;
    this.second = (T) selectionArgs;
  }

/**
 * Holds the given map together with the message name {@code "sendMessageToNativeJs"}.
 */
  public TaggedPair(Map adJson) {
    this.kind = 18;
    this.first = (T) "sendMessageToNativeJs";
    this.second = (T) adJson;
  }

  /**
   * Kind 22 swaps: the source set goes in first and the executor in second, as combineAll reads
   * them.
   */
  public TaggedPair(Executor executor, Set sources) {
    this.kind = 22;
    this.second = (T) executor;
    this.first = (T) sources;
  }

  /**
   * Reads the ml.Y2 flag through zh.d.c on every call, so successive delegated calls may reach
   * different delegates if the flag changes; true selects first, false selects second.
   */
  public aw chooseDelegate() {
    hl setting = ml.Y2;
    if (((Boolean) zh.d.c.a(setting)).booleanValue()) {
      return (aw) this.first;
    }
    return (aw) this.second;
  }

  @Override
  public void b_5(Object o) {
    // Kind 23: the target given at call time receives the annotation's j value, its k label and
    // the stored throwable.
    wy0 annotation = (wy0) this.first;
    Throwable throwable = (Throwable) this.second;
    ez0 target = (ez0) o;
    Object value = annotation.j;
    String label = annotation.k;
    target.t((i5_2) value, label, throwable);
  }

  @Override
  public Object f() {
    b5.f_2 profiler = (b5.f_2) this.first;
    x4.i_2 event = (x4.i_2) this.second;
    return profiler.c.r0(event);
  }

  public p51<T> combineAll(T firstName) {
    // Sized from the set so the list holds one future per source, in the set's iteration order.
    ArrayList list = new ArrayList(((Set) this.first).size());
    for (mu0 source : (Set<mu0>) this.first) {
      p51 future = source.zza();
      // When om.a is on, the start time is read after zza() has returned, and nu0 receives it with
      // the source as a listener run on r00.f.
      if (((Boolean) om.a.m()).booleanValue()) {
        long startTime = m_2.B.j.a();
        future.h(new nu0(source, startTime), r00.f);
      } 
      list.add(future);
    } 
    Executor executor = (Executor) this.second;
    // The futures combined by c7_2.n finish into w0_2, which gets the same list and firstName and
    // runs on the executor from second.
    return c7_2.n(list).d(new w0_2(list, firstName), executor);
  }

  @Override
  public String toString() {
    // For kind 6 only the first call returns the encoding, since both slots are null afterwards.
    switch (this.kind) {
      default:
        return super.toString();
      case 6:
        // Closing the Base64 stream first writes its final partial group into the buffer; reading
        // the buffer before this would lose the tail.
        try {
          ((Base64OutputStream) this.second).close();
        } catch (IOException iOException) {
          u_2.q("HashManager: Unable to convert to Base64.", iOException);
        } 
        String str;
        try {
          ((ByteArrayOutputStream) this.first).close();
          // The bytes are URL-safe Base64 ASCII, so the default charset used by toString() gives
          // the same text.
          str = ((ByteArrayOutputStream) this.first).toString();
        } catch (IOException e) {
          u_2.q("HashManager: Unable to convert to Base64.", e);
          // On failure the result is the empty string, and finally still clears both slots.
          str = "";
        } finally {
          this.first = null;
          this.second = null;
        } 
        return str;
      case 0:
        break;
    } 
    // Only kind 0 reaches this, giving for example Pair{a b} for slots a and b.
    return "Pair{" + this.first + " " + this.second + "}";
  }

  /**
   * Kind 5 posts an n_2 task without a null check, relying on its constructor; other kinds post
   * p7.f_2 and skip posting when first is null, for example after clear.
   */
  public void postMessage(String flagName, long priority, long arrivalTime) {
    switch (this.kind) {
      case 5:
        ((Handler) this.first).post(new n_2(this, flagName));
        return;
      default:
        Handler handler = (Handler) this.first;
        if (handler != null) {
          handler.post(new p7.f_2(this, flagName));
        } 
        return;
    } 
  }

  @Override
  public boolean equals(Object other) {
    // Only kind 0 compares by value, and only against an androidx Pair. All other kinds use identity,
    // matching hashCode below.
    switch (this.kind) {
      default:
        return super.equals(other);
      case 0:
        break;
    } 
    // Because only androidx Pair is accepted, a kind 0 TaggedPair never equals another TaggedPair.
    if (other instanceof androidx.core.util.Pair) {
      androidx.core.util.Pair pair = (androidx.core.util.Pair) other;
      Object otherFirst = pair.first;
      Object ownFirst = this.first;
      if ((otherFirst == ownFirst) ? true : ((otherFirst != null) && otherFirst.equals(ownFirst))) {
        Object otherSecond = pair.second;
        Object ownSecond = this.second;
        boolean secondMatches = ((otherSecond == ownSecond) ? true : ((otherSecond != null) && otherSecond.equals(ownSecond)));
        if (secondMatches) {
          return true;
        }
      } 
    } 
    return false;
  }

  @Override
  public int hashCode() {
    switch (this.kind) {
      case 0:
        // XOR of the slot hashes with null counted as 0; for example hashes 6 and 3 give 5, and
        // two null slots give 0.
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        return firstHash ^ (this.second != null ? this.second.hashCode() : 0);
      default:
        return super.hashCode();
    }
  }

  /**
   * Appends the provider to the first list and returns {@code this}.
   */
  public TaggedPair addProvider(th1<? extends T> provider)
  {
    ((List) this.first).add(provider);
    return this;
  }

  /** Builds the result from the two collected lists. */
  public rh1<T> build() {
    return new rh1<>((List) this.first, (List) this.second);
  }

  @Override
  public Object zza_2() {
    // Kind-specific read: the source's n field goes to d of the hl setting in second, and its
    // result is returned.
    k0_2 source = (k0_2) this.first;
    return ((hl) this.second).d(source.n);
  }

  /**
   * Returns an unmodifiable copy of the map held in {@code first}, created on the first call.
   */
  public synchronized Map<String, String> getCachedMap() {
    // synchronized makes the check and assignment one step, so concurrent first calls build the
    // copy once; later edits to the map in first do not show in the cached copy.
    if (second == null) {
      second = (T) Collections.unmodifiableMap(new HashMap<String, String>((Map) first));
    }
    return (Map) second;
  }

  public Object createPrimitive(ue1 key) throws GeneralSecurityException {
    // The constructor lets Void through, so a Void pair fails here with GeneralSecurityException
    // before the factory is touched.
    if (Void.class.equals(this.second)) {
      throw new GeneralSecurityException("Cannot create a primitive for Void");
    } 
    ((g61) this.first).d(key);
    return ((g61) this.first).e(key, (Class) this.second);
  }

  @Override
  public Object b_6(Object database) {
    String table = (String) this.second;
    xo0.f((SQLiteDatabase) database, table);
    return null;
  }

  /**
   * Posts m6_2 with this, the values and 1 on the handler in first, with no null check, unlike
   * postMessage's default branch.
   */
  public void postResult(f7_2 timeValues) {
    ((Handler) this.first).post(new m6_2(this, timeValues, 1));
  }

  @Override
  public JSONObject c()
  {

    return ((gi0)this.first).o();
  }

  /**
   * Kind 16: forwards the touch to the tracker with null as the view argument.
   */
  @Override
  public void k(MotionEvent motionEvent)
  {
    ((gi0)this.first).onTouch(null, motionEvent);
  }

  /**
   * A ce1 from the parser becomes a GeneralSecurityException naming the proto class from g().b,
   * keeping the ce1 as cause.
   */
  public ue1 parseKey(sc1 data) throws GeneralSecurityException {
    try {
      return createParser().l(data);
    } catch (ce1 e) {
      g61 protoFactory = (g61) this.first;
      String typeName = ((Class) protoFactory.g().b).getName();
      String prefix = "Failures parsing proto of type ";
      // Both branches give the prefix followed by the type name; the check only chooses between
      // concat and a copy of the prefix.
      String message = typeName.length() != 0 ? prefix.concat(typeName) : new String(prefix);
      throw new GeneralSecurityException(message, e);
    }
  }

  /**
   * A new parser per call, built from the factory's g().
   */
  public wo0 createParser() {
    return new wo0(((g61) this.first).g());
  }

  @Override
  public void d(boolean bool)
  {
    ci0 messenger = (ci0)this.first;
    Map payload = (Map)this.second;

    // A null messenger throws NullPointerException here, before the message map is built.
    Objects.requireNonNull(messenger);
    HashMap data = new HashMap();
    data.put("messageType", "htmlLoaded");
    // Only the id is copied from the stored map; a missing id becomes a null value.
    data.put("id", (String)payload.get("id"));
    // Uses the same message name that the kind 18 constructor stores.
    messenger.b.d("sendMessageToNativeJs", data);
  }

  @Override
  public void g(Object result)
  {
    switch(this.kind)
    {
      case 15:
        da0 data = (da0)result;
        fa0 sequencer = (fa0)this.second;
        List futures = data.a;
        n8_2 resultPropagation = (n8_2)this.first;
        // A null or empty list skips chaining and just runs b5.h_2 with the target on the
        // sequencer's executor.
        if ((futures != null) && (!futures.isEmpty())) {
          p51 chain = c7_2.a(null);
          for (p51 future : (List<p51>) futures) {
            // Futures are chained one after another on sequencer.a. Each step first catches any
            // Throwable from the chain so far via bn0, so one failed element does not skip the
            // later ones.
            chain = c7_2.k(c7_2.i(chain, Throwable.class, new bn0(resultPropagation), sequencer.a), new ea0(sequencer, resultPropagation, future), sequencer.a);
          }
          // After the last link, b5.c_2 delivers the chain's outcome to a3_2 on the same executor.
          a3_2 callback = new a3_2(sequencer, resultPropagation);
          chain.h(new b5.c_2(chain, callback), sequencer.a);
        } else {
          sequencer.a.execute(new b5.h_2(resultPropagation));
        }
        return;
      case 14:
        String value = (String)result;
        l2_2 owner = (l2_2)this.second;
        hx0 sink = owner.q;
        uz0 builder = owner.p;
        ax0 config = owner.n;
        uw0 entry = owner.o;
        // Success sends the result value, with the ad's fields and the stored string, through
        // uz0.b into the hx0 sink; u makes the same call with null in place of the value.
        sink.a(builder.b(config, entry, false, (String)this.first, value, entry.d));
        return;
      default:
        ((d2_2)result).s((String)this.first, (Map)this.second);
        return;
    } 
  }

  @Override
  public void u(Throwable e) {
    switch (this.kind) {
      case 14:
        l2_2 owner = (l2_2) this.second;
        hx0 sink = owner.q;
        uz0 builder = owner.p;
        ax0 config = owner.n;
        uw0 entry = owner.o;
        sink.a(builder.b(config, entry, false, (String) this.first, null, entry.d));
        return;
      case 15:
        ((n8_2) this.first).u(e);
        fa0.a((fa0) this.second);
        return;
      default:
        // Other kinds ignore failures.
        return;
    }
  }

  /**
   * Parses the serialized key, then fills a ka1 builder with the factory's a() string, the parsed
   * key's b() value and the factory's b() value, in that order.
   */
  public ka1 buildKeyProto(sc1 serialized) throws GeneralSecurityException {
    try {
      ue1 data = createParser().l(serialized);
      od1 builder = ka1.y();
      String prefix = ((g61) first).a();
      // Each write is preceded by the same check: while builder.l is set, h() runs and the flag is
      // cleared, so later checks skip h() unless something sets the flag again.
      if (builder.l) {
        builder.h();
        builder.l = false;
      }
      ka1.B((ka1) builder.k, prefix);
      sc1 value = data.b();
      if (builder.l) {
        builder.h();
        builder.l = false;
      }
      ka1.C((ka1) builder.k, value);
      a9_2 catalogValue = ((g61) first).b();
      if (builder.l) {
        builder.h();
        builder.l = false;
      }
      ka1.D((ka1) builder.k, catalogValue);
      return (ka1) builder.j();
    } catch (ce1 e) {
      // Unlike parseKey, this message does not name the proto type.
      throw new GeneralSecurityException("Unexpected proto", e);
    }
  }

  /**
   * Afterwards postMessage's default branch and dispatchEvent post nothing, while methods that
   * cast and use a slot without a check throw NullPointerException.
   */
  public void clear() {
    first = null;
    second = null;
  }

  public void dispatchEvent(j5.d_2 manager) {
    synchronized (manager) {
      // empty: only acquires and releases the monitor
    } 
    // Posts a tl1 task with this and the manager only if a handler is present.
    Handler handler = (Handler) first;
    if (handler != null) {
      tl1 task = new tl1(this, manager, 1);
      handler.post(task);
    } 
  }

  @Override
  public void h(i7.a_2 error) {
    switch (kind) {
      case 10:
        try {
          String name = ((fu) second).j.getClass().getCanonicalName();
          int code = error.a;
          String message = error.b;
          String domain = error.c;
          // The capacity is only an initial size hint; String.valueOf counts a null as four
          // characters, as append writes it, and the builder grows if the error code's digits
          // exceed the estimate.
          int cap = 85 + String.valueOf(name).length()
              + String.valueOf(message).length() + String.valueOf(domain).length();
          StringBuilder sb = new StringBuilder(cap);
          sb.append(name)
              .append("failed to load mediation ad: ErrorCode = ")
              .append(code)
              .append(". ErrorMessage = ")
              .append(message)
              .append(". ErrorDomain = ")
              .append(domain);
          u_2.n(sb.toString());
          ((rt) first).b1(error.a());
          int errorCode = error.a;
          String errorMessage = error.b;
          ((rt) first).N3(errorCode, errorMessage);
          ((rt) first).N(error.a);
        } catch (RemoteException e) {
          u_2.q("", e);
        }
        return;
      default:
        // Every kind other than 10, kind 11 among them, forwards error.a() to the mu in first.
        try {
          ((mu) first).t(error.a());
        } catch (RemoteException e) {
          u_2.q("", e);
        }
    }
  }

  @Override
  public f8.a_2 a0(String name, WebView webView, String ignoredFirst, String ignoredSecond, String value, String extra,  f1_2 setting, e1_2 mode, String label)
  {
    // These delegated calls replace the third and fourth arguments with "" and "javascript",
    // whatever the caller passed.
    return chooseDelegate().a0(name, webView, "", "javascript", value, extra, setting, mode, label);
  }

  @Override
  public f8.a_2 d0(String name, WebView webView, String ignoredFirst, String ignoredSecond, String value, f1_2 setting, e1_2 mode, String label)
  {
    return chooseDelegate().d0(name, webView, "", "javascript", value, setting, mode, label);
  }

  @Override
  public f8.a_2 f0(String name, WebView webView, String ignoredFirst, String ignoredSecond, String value, String extra)
  {
    return chooseDelegate().f0(name, webView, "", "javascript", value, extra);
  }

  @Override
  public f8.a_2 c0(String name, WebView webView, String ignoredFirst, String ignoredSecond, String value)
  {
    return chooseDelegate().c0(name, webView, "", "javascript", value);
  }

  @Override
  public boolean g0(Context context)
  {
    // The delegate is chosen again on this and each following call.
    return chooseDelegate().g0(context);
  }

  @Override
  public String e0(Context context)
  {
    return chooseDelegate().e0(context);
  }

  @Override
  public void Z(f8.a_2 handle)
  {
    chooseDelegate().Z(handle);
  }

  @Override
  public void H(f8.a_2 handle)
  {
    chooseDelegate().H(handle);
  }

  @Override
  public void b0(f8.a_2 handle, View view)
  {
    chooseDelegate().b0(handle, view);
  }

  @Override
  public void h0(f8.a_2 handle, View view)
  {
    chooseDelegate().h0(handle, view);
  }

  @Override
  public void zza_3()
  {
    // Any kind other than 16 and 9 is handled as kind 21.
    switch(this.kind) {
      default: {
        sp0 listener = (sp0)this.first;
        p0_2 data = (p0_2)this.second;
        ((zl) listener.b).E1(data);
        return;
      }
      case 16: {
        gi0 tracker = (gi0)this.first;
        // The key list from e3_2.x is walked by index up to the g7_2 size field m.
        w6_2<String> keys = e3_2.x;
        Map<String, WeakReference<View>> views = tracker.i();
        // A null view map means no click.
        if (views != null) {
          g7_2 keyList = (g7_2) keys;
          int size = keyList.m;
          int index = 0;
          while (index < size) {
            // a tracked view under any of the listed keys triggers a click on the root view
            if (views.get((String) keyList.get(index)) != null) {
              ((gi0)this.first).onClick((ViewGroup)this.second);
              break;
            }
            index++;
          }
        }

        return;
      }
      case 9:
        // Under the holder's a lock, g is set to 1 and the callback's f() runs before the lock is
        // released.
        synchronized (((x0_2) second).a) {
          ((x0_2) second).g = 1;
          u_2.h("Failed loading new engine. Marking new engine destroyable.");
          ((os) first).f();
          return;
        }
    }
  }

  @Override
  public h2_2 zza_4() {
    g2_2 source = (g2_2) this.first;
    byte[] bytes = (byte[]) this.second;
    int ignored = j30.F;
    h2_2 inner = source.zza_4();
    b2_2 reader = new b2_2(bytes);
    // The f30 receives a reader over the bytes, their length, for example 512 for a 512-byte
    // array, and the supplier's own h2_2.
    return new f30(reader, bytes.length, inner);
  }


}
