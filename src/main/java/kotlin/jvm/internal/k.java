package kotlin.jvm.internal;

public abstract class k
        extends b
        implements kotlin.reflect.e {
    public k() {
        this.g = (false);
    }

    public k(Object owner, Class ownerClass, String name, String signature, int flags) {
        // Bit 0x1 goes to the superclass and bit 0x2 sets g, so flags 3 sets both.
        super(owner, ownerClass, name, signature, (flags & 0x1) == 1);
        this.g = ((flags & 0x2) == 2);
    }

    // Returns itself when flagged, otherwise the lazily computed and cached reflected object.
    public kotlin.reflect.a r() {
        if (g) {
            return this;
        }
        kotlin.reflect.a reflected = this.a_4;
        if (reflected == null) {
            reflected = this.p();
            this.a_4 = reflected;
        }
        return reflected;
    }

    @Override
    public boolean equals(Object other) {
        if (other == (this)) {
            return true;
        }
        if (other instanceof k) {
            k that = (k) other;
            // Two k instances are equal only when q(), d, e and the b_3 check all match.
            return ((!this.q().equals(that.q())) || (!this.d.equals(that.d)) || (!this.e.equals(that.e)) || (!com.unity3d.services.ads.gmascar.bridges.b.c(this.b_3, that.b_3))) ? false : true;
        }
        if (other instanceof kotlin.reflect.e) {
            // Other reflection objects decide equality against the resolved object.
            return other.equals(this.r());
        }
        return false;
    }

    public int hashCode() {
        // The hash uses q(), d and e, all of which equals also compares.
        int hash = this.q().hashCode() * 31;
        int combined = com.czhj.sdk.common.utils.a.a(this.d, hash, 31);
        return this.e.hashCode() + combined;
    }

    public String toString() {
        kotlin.reflect.a reflected = this.r();
        // When r() returns this, the fixed fallback text is used.
        if (reflected != (this)) {
            return reflected.toString();
        }
        return Jni.c.a(Jni.m.a("property "), this.d, " (Kotlin reflection is not available)");
    }

    public final boolean g;
}
