package com.daltezo.ahead;

import java.util.regex.Pattern;

public final class DataSize implements Comparable<DataSize> {
	public final long bytes;
	private static final Pattern STRING_PATTERN = Pattern.compile("^([+-]?\\d+(\\.\\d+)?)([a-zA-Z]{0,2})$");

	public DataSize(long bytes) {
		this.bytes = bytes;
	}

	public static DataSize ofGigabytes(long gigabytes) {
		return new DataSize(Math.multiplyExact(gigabytes, 1073741824L));
	}

	public static DataSize ofTerabytes(long terabytes) {
		return new DataSize(Math.multiplyExact(terabytes, 1099511627776L));
	}

	public static DataSize ofBytes(long bytes) {
		return new DataSize(bytes);
	}

	public static DataSize ofKilobytes(long kilobytes) {
		return new DataSize(Math.multiplyExact(kilobytes, 1024L));
	}

	public static DataSize ofMegabytes(long megabytes) {
		return new DataSize(Math.multiplyExact(megabytes, 1048576L));
	}

	@Override
	public int compareTo(DataSize dataSize) {
		return Long.compare(bytes, dataSize.bytes);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		DataSize dataSize = (DataSize) obj;
		return bytes == dataSize.bytes;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(bytes);
	}

	@Override
	public String toString() {
		return String.format("%dB", bytes);
	}

}
