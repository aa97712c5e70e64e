package com.daltezo.ahead;

public final class BiTuple<A, B> {

    public final A first;
    public final B second;

    public BiTuple(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> BiTuple<A, B> of(A a, B b) {
        return new BiTuple<>(a, b);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BiTuple<?,?> other = (BiTuple<?,?>) obj;
        if (first == null) {
            if (other.first != null)
                return false;
        } else if (!first.equals(other.first))
            return false;
        if (second == null) {
            if (other.second != null)
                return false;
        } else if (!second.equals(other.second))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }

    public String toString() {
        return "first = " + first + " , second = " + second;
    }
}
