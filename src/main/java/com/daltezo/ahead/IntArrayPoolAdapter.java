package com.daltezo.ahead;

public final class IntArrayPoolAdapter implements ArrayPoolAdapter<int[]> {
    public IntArrayPoolAdapter() {

    }
    @Override
    public int getArrayLength(int[] array) {
        return array.length;
    }
    @Override
    public int[] newArray(int size) {
        return new int[size];
    }
    @Override
    public int getElementSizeInBytes() {
        return 4;
    }
    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
