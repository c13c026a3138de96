package androidx.camera.core.internal;

import android.net.Uri;
import android.os.Bundle;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.exoplayer2.a1;
import com.google.android.exoplayer2.b1;
import com.google.android.exoplayer2.extractor.g;
import com.google.android.exoplayer2.extractor.n;
import com.google.android.exoplayer2.extractor.o;
import com.google.android.exoplayer2.extractor.ts.c0;
import com.google.android.exoplayer2.i;
import com.google.android.exoplayer2.k0;
import com.google.android.exoplayer2.m1;
import com.google.android.exoplayer2.mediacodec.m;
import com.google.android.exoplayer2.mediacodec.q;
import com.google.android.exoplayer2.o0;
import com.google.android.exoplayer2.p1;
import com.google.android.exoplayer2.q1;
import com.google.android.exoplayer2.util.f0;
import com.google.android.exoplayer2.util.i0;
import com.google.android.exoplayer2.util.j;
import com.google.android.exoplayer2.util.r;
import com.google.android.exoplayer2.x0;
import com.google.common.collect.n0;
import com.google.common.collect.v;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Each instance serves many callback interfaces, and the int tag chooses the branch in every
 * switch below. A tag with no case in a method takes that method's default branch.
 */
public final class a implements Preview.SurfaceProvider, Interpolator, i.a, r.a, j,
        com.google.android.exoplayer2.drm.i.b, g.a.a, o, q.g {
    /**
     * Shared instances for the tags most callers need. Other tags need a new a(int).
     */
    public static final a TAG_0 = new a(0);
    public static final a TAG_1 = new a(1);
    public static final a TAG_2 = new a(2);
    public static final a TAG_3 = new a(3);
    public static final a TAG_4 = new a(4);
    public static final a TAG_6 = new a(6);
    public static final a TAG_7 = new a(7);
    public static final a TAG_8 = new a(8);
    public static final a TAG_9 = new a(9);
    public static final a TAG_10 = new a(10);
    public static final a TAG_11 = new a(11);
    public static final a TAG_13 = new a(13);
    public static final a TAG_14 = new a(14);
    public static final a TAG_16 = new a(16);
    public static final a TAG_17 = new a(17);
    public static final a TAG_19 = new a(19);
    public static final a TAG_20 = new a(20);
    public static final a TAG_22 = new a(22);
    public static final a TAG_23 = new a(23);
    public static final a TAG_25 = new a(25);
    public static final a TAG_26 = new a(26);
    public static final a TAG_27 = new a(27);
    public static final a TAG_28 = new a(28);
    public static final a TAG_29 = new a(29);

    public final int tag;

    public a(int i) {
        this.tag = i;
    }

    @Override // com.google.android.exoplayer2.extractor.g.a.a
    public Constructor a() throws NoSuchMethodException, ClassNotFoundException {
        // Reading g.c triggers the initialization of g.
        int[] order = g.c;
        // Loads the extractor by name at run time, so ClassNotFoundException reaches the caller
        // when that class is not on the classpath.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                .asSubclass(com.google.android.exoplayer2.extractor.j.class).getConstructor();
    }

    @Override // com.google.android.exoplayer2.extractor.o
    public com.google.android.exoplayer2.extractor.j[] b(Uri uri, Map map) {
        // Passes this instance along, so its tag comes too.
        return n.a(this, uri, map);
    }

    @Override // com.google.android.exoplayer2.extractor.o
    public com.google.android.exoplayer2.extractor.j[] d() {
        // Every call returns a new one-element array with a fresh extractor. Any tag outside 21–27
        // gets the wav extractor.
        switch (this.tag) {
            case 21:
                return new com.google.android.exoplayer2.extractor.j[]{new com.google.android.exoplayer2.extractor.amr.a(0)};
            case 22:
                return new com.google.android.exoplayer2.extractor.j[]{new com.google.android.exoplayer2.extractor.flv.b()};
            case 23:
                // -9223372036854775807 is Long.MIN_VALUE + 1, which is not the Long.MIN_VALUE
                // default read in tag 9.
                return new com.google.android.exoplayer2.extractor.j[]{new com.google.android.exoplayer2.extractor.mp3.d(0, -9223372036854775807L)};
            case 24:
                return new com.google.android.exoplayer2.extractor.j[]{new com.google.android.exoplayer2.extractor.mp4.e(0, null, null, Collections.emptyList())};
            case 25:
                return new com.google.android.exoplayer2.extractor.j[]{new com.google.android.exoplayer2.extractor.ts.a()};
            case 26:
                return new com.google.android.exoplayer2.extractor.j[]{new com.google.android.exoplayer2.extractor.ts.e(0)};
            case 27:
                return new com.google.android.exoplayer2.extractor.j[]{new c0(1, new f0(0L), new com.google.android.exoplayer2.extractor.ts.g(0), 112800)};
            default:
                return new com.google.android.exoplayer2.extractor.j[]{new com.google.android.exoplayer2.extractor.wav.a()};
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Tags 1–3 each pick their own curve, and every other tag uses Transition.e.
        switch (this.tag) {
            case 1:
                return Transition.c(f);
            case 2:
                return Transition.a(f);
            case 3:
                return Transition.g(f);
            default:
                return Transition.e(f);
        }
    }

    @Override // com.google.android.exoplayer2.i.a
    public i f(Bundle bundle) {
        switch (this.tag) {
            case 5:
                return new com.google.android.exoplayer2.o(bundle.getInt(com.google.android.exoplayer2.o.a(0), 0), bundle.getInt(com.google.android.exoplayer2.o.a(1), 0), bundle.getInt(com.google.android.exoplayer2.o.a(2), 0));
            case 8:
                // A missing key reads as -1, so the check gets false unless 0 was stored.
                com.google.android.exoplayer2.util.a.b(bundle.getInt(k0.a(0), -1) == 0);
                // Key 2 is read only when key 1 is true.
                if (bundle.getBoolean(k0.a(1), false)) {
                    return new k0(bundle.getBoolean(k0.a(2), false));
                }
                return new k0();
            case 9:
                o0.d.a dBuilder = new o0.d.a();
                long value0 = bundle.getLong(((o0.d) null).a(0), 0L);
                // The start value must not be negative.
                com.google.android.exoplayer2.util.a.b(value0 >= 0L);
                dBuilder.a = value0;
                long value1 = bundle.getLong(((o0.d) null).a(1), Long.MIN_VALUE);
                // Long.MIN_VALUE is the default for an absent end value, so it passes along with
                // any value of 0 or more.
                com.google.android.exoplayer2.util.a.b(value1 == Long.MIN_VALUE || value1 >= 0L);
                dBuilder.b = value1;
                dBuilder.c = bundle.getBoolean(((o0.d) null).a(2), false);
                dBuilder.d = bundle.getBoolean(((o0.d) null).a(3), false);
                dBuilder.e = bundle.getBoolean(((o0.d) null).a(4), false);
                return dBuilder.a();
            case 10:
                o0.j.a jBuilder = new o0.j.a();
                // Each of these reads yields null when its key is absent.
                jBuilder.a = (Uri) bundle.getParcelable(o0.j.a(0));
                jBuilder.b = bundle.getString(o0.j.a(1));
                jBuilder.c = bundle.getBundle(o0.j.a(2));
                return new o0.j(jBuilder, null);
            case 11:
                // Reading the creator triggers the initialization of x0.
                i.a<x0> x0Creator = x0.c;
                // Keys are field indexes written in base 36. For example, Integer.toString(10, 36)
                // is "a".
                com.google.android.exoplayer2.util.a.b(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float float1 = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // -1.0f means the value is absent. A stored -1.0f also takes the no-argument
                // constructor.
                if (float1 == -1.0f) {
                    return new x0();
                }
                return new x0(float1);
            case 12:
                // Reading the default instance triggers the initialization of a1.
                a1 a1Default = a1.d;
                // Both fields fall back to 1.0f when absent.
                return new a1(bundle.getFloat(Integer.toString(0, 36), 1.0f), bundle.getFloat(Integer.toString(1, 36), 1.0f));
            case 13:
                int int0 = bundle.getInt(b1.e.a(0), -1);
                Bundle itemBundle = bundle.getBundle(b1.e.a(1));
                // The nested item is decoded only when its bundle is present, otherwise it is
                // null.
                return new b1.e(null, int0, itemBundle == null ? null : (o0) ((androidx.constraintlayout.core.state.a) o0.g).f(itemBundle), null, bundle.getInt(b1.e.a(2), -1), bundle.getLong(b1.e.a(3), -9223372036854775807L), bundle.getLong(b1.e.a(4), -9223372036854775807L), bundle.getInt(b1.e.a(5), -1), bundle.getInt(b1.e.a(6), -1));
            case 14:
                // A missing key reads as -1, so the check gets false unless 2 was stored.
                com.google.android.exoplayer2.util.a.b(bundle.getInt(m1.a(0), -1) == 2);
                int int1 = bundle.getInt(m1.a(1), 5);
                float float2 = bundle.getFloat(m1.a(2), -1.0f);
                if (float2 == -1.0f) {
                    return new m1(int1);
                }
                return new m1(int1, float2);
            case 15:
                v firstList = p1.a(p1.d.u, com.google.android.exoplayer2.util.c.b(bundle, p1.s(0)));
                v secondList = p1.a(p1.b.h, com.google.android.exoplayer2.util.c.b(bundle, p1.s(1)));
                int[] intArray = bundle.getIntArray(p1.s(2));
                if (intArray == null) {
                    // With no stored order, an identity order is built over the first list. A size
                    // of 3 gives {0, 1, 2}.
                    intArray = new int[((n0) firstList).d];
                    for (int index = 0; index < intArray.length; index++) {
                        intArray[index] = index;
                    }
                }
                return new p1.c(firstList, secondList, intArray);
            case 16:
                Bundle entryBundle = bundle.getBundle(p1.d.d(1));
                o0 entry = entryBundle == null ? null : (o0) ((androidx.constraintlayout.core.state.a) o0.g).f(entryBundle);
                long long2 = bundle.getLong(p1.d.d(2), -9223372036854775807L);
                long long3 = bundle.getLong(p1.d.d(3), -9223372036854775807L);
                long long4 = bundle.getLong(p1.d.d(4), -9223372036854775807L);
                boolean flag5 = bundle.getBoolean(p1.d.d(5), false);
                boolean flag6 = bundle.getBoolean(p1.d.d(6), false);
                Bundle configBundle = bundle.getBundle(p1.d.d(7));
                o0.g config = configBundle == null ? null : (o0.g) ((androidx.constraintlayout.core.state.a) ((o0.g) null).g).f(configBundle);
                boolean flag8 = bundle.getBoolean(p1.d.d(8), false);
                long long9 = bundle.getLong(p1.d.d(9), 0L);
                long long10 = bundle.getLong(p1.d.d(10), -9223372036854775807L);
                int int11 = bundle.getInt(p1.d.d(11), 0);
                int int12 = bundle.getInt(p1.d.d(12), 0);
                long long13 = bundle.getLong(p1.d.d(13), 0L);
                p1.d result = new p1.d();
                result.e(p1.d.s, entry, null, long2, long3, long4, flag5, flag6, config, long9, long10, int11, int12, long13);
                // e() takes no parameter for this flag, so it is assigned after the call.
                result.l = flag8;
                return result;
            default:
                i.a<q1.a> q1Creator = q1.a.f;
                i.a<com.google.android.exoplayer2.source.i0> sourceCreator = com.google.android.exoplayer2.source.i0.f;
                Bundle sourceBundle = bundle.getBundle(q1.a.a(0));
                // The source bundle is required, and its absence throws NullPointerException.
                Objects.requireNonNull(sourceBundle);
                com.google.android.exoplayer2.source.i0 sourceItem = (com.google.android.exoplayer2.source.i0) ((androidx.constraintlayout.core.state.a) sourceCreator).f(sourceBundle);
                int[] intArray2 = bundle.getIntArray(q1.a.a(1));
                // Without a stored array, this gives a zero-filled array sized to sourceItem.a. A
                // stored array is used as it is.
                int[] ints = new int[sourceItem.a];
                if (intArray2 != null) {
                    ints = intArray2;
                }
                boolean[] booleanArray = bundle.getBooleanArray(q1.a.a(3));
                boolean[] flags = new boolean[sourceItem.a];
                if (booleanArray != null) {
                    flags = booleanArray;
                }
                // The flag defaults to false when absent.
                boolean flag4 = bundle.getBoolean(q1.a.a(4), false);
                return new q1.a(sourceItem, flag4, ints, flags);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Tag 6 reports a processed seek, and every other tag reports the first rendered frame.
        switch (this.tag) {
            case 6:
                ((b1.d) obj).onSeekProcessed();
                return;
            default:
                ((b1.d) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    @Override // com.google.android.exoplayer2.mediacodec.q.g
    public int e(Object obj) {
        m codecInfo = (m) obj;
        Pattern pattern = q.a;
        String name = codecInfo.a;
        // Codec names starting with these prefixes rank highest.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        // When i0.a is below 26, this one decoder name ranks below every other name. All remaining
        // names rank 0.
        if (i0.a >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return 0;
        }
        return -1;
    }

    @Override
    public void release() {
        com.google.android.exoplayer2.drm.j.a();
    }

    @Override
    public void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.g.a) obj).a();
    }
}
