/*
 * A mutable pair of two nullable values of the same type, set together through setPair. equals
 * compares against a support-library Pair field by field with null-safe equality, and hashCode
 * combines the two hashes.
 */
package com.daltezo.ahead;

import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.v4.util.Pair;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SafePair<T> {
    @Nullable
    public T first;
    @Nullable
    public T second;

    public static boolean objectsEqual(Object obj, Object obj2) {
        // Two nulls count as equal; a null and a non-null do not.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return objectsEqual(pair.first, this.first) && objectsEqual(pair.second, this.second);
    }

    public void setPair(T t, T t2) {
        this.first = t;
        this.second = t2;
    }

    public int hashCode() {
        T t = this.first;
        int i = 0;
        int hashCode = t == null ? 0 : t.hashCode();
        T t2 = this.second;
        if (t2 != null) {
            i = t2.hashCode();
        }
        // Hashes are XORed with 0 standing for null, e.g. two equal non-null values cancel out to
        // 0.
        return hashCode ^ i;
    }

    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
