package com.daltezo.ahead;

import java.io.IOException;
import java.io.OutputStream;

/**
 * GIF variant of LZW compression (variable code size, clear and end codes, 255-byte data
 * sub-blocks), as the GIF image data block needs it.
 */
public class LzwEncoder {

	public static final int EOF = -1;
	public static final int BITS = 12;
	public static final int HSIZE = 5003; // 80% occupancy

	public final int imgW;
	public final int imgH;
	public final byte[] pixAry;
	public final int initCodeSize;
	public int remaining;
	public int curPixel;

	public int nBits; // number of bits per code
	public int maxbits = BITS;
	public int maxcode;
	public int maxmaxcode = 1 << BITS;
	public final int[] htab = new int[HSIZE];
	public final int[] codetab = new int[HSIZE];
	public int hsize = HSIZE;
	public int freeEnt = 0;
	public boolean clearFlg = false;
	public int gInitBits;
	public int clearCode;
	public int eofCode;
	public int curAccum = 0;
	public int curBits = 0;
	public int aCount;
	public final byte[] accum = new byte[256];

	public LzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
		imgW = width;
		imgH = height;
		pixAry = pixels;
		initCodeSize = Math.max(2, colorDepth);
	}

	public void encode(OutputStream os) throws IOException {
		os.write(initCodeSize); // initial code size byte
		remaining = imgW * imgH;
		curPixel = 0;
		compress(initCodeSize + 1, os);
		os.write(0); // block terminator
	}

	public void compress(int initBits, OutputStream outs) throws IOException {
		gInitBits = initBits;
		clearFlg = false;
		nBits = gInitBits;
		maxcode = maxCode(nBits);
		clearCode = 1 << (initBits - 1);
		eofCode = clearCode + 1;
		freeEnt = clearCode + 2;
		aCount = 0;

		int ent = nextPixel();
		int hshift = 0;
		for (int fcode = hsize; fcode < 65536; fcode *= 2) {
			++hshift;
		}
		hshift = 8 - hshift;
		clearHash(hsize);
		output(clearCode, outs);

		int c;
		outer:
		while ((c = nextPixel()) != EOF) {
			int fcode = (c << maxbits) + ent;
			int i = (c << hshift) ^ ent; // xor hashing
			if (htab[i] == fcode) {
				ent = codetab[i];
				continue;
			} else if (htab[i] >= 0) { // non-empty slot
				int disp = hsize - i; // secondary hash
				if (i == 0) {
					disp = 1;
				}
				do {
					if ((i -= disp) < 0) {
						i += hsize;
					}
					if (htab[i] == fcode) {
						ent = codetab[i];
						continue outer;
					}
				} while (htab[i] >= 0);
			}
			output(ent, outs);
			ent = c;
			if (freeEnt < maxmaxcode) {
				codetab[i] = freeEnt++;
				htab[i] = fcode;
			} else {
				clearBlock(outs);
			}
		}
		output(ent, outs);
		output(eofCode, outs);
	}

	public int maxCode(int bits) {
		return (1 << bits) - 1;
	}

	public int nextPixel() {
		if (remaining == 0) {
			return EOF;
		}
		--remaining;
		return pixAry[curPixel++] & 0xff;
	}

	public void clearHash(int size) {
		for (int i = 0; i < size; ++i) {
			htab[i] = -1;
		}
	}

	/**
	 * Table full: start a new table and tell the decoder with a clear code.
	 */
	public void clearBlock(OutputStream outs) throws IOException {
		clearHash(hsize);
		freeEnt = clearCode + 2;
		clearFlg = true;
		output(clearCode, outs);
	}

	public void charOut(byte c, OutputStream outs) throws IOException {
		accum[aCount++] = c;
		if (aCount >= 254) {
			flushChar(outs);
		}
	}

	public void flushChar(OutputStream outs) throws IOException {
		if (aCount > 0) {
			outs.write(aCount);
			outs.write(accum, 0, aCount);
			aCount = 0;
		}
	}

	public void output(int code, OutputStream outs) throws IOException {
		curAccum &= (1 << curBits) - 1;
		if (curBits > 0) {
			curAccum |= (code << curBits);
		} else {
			curAccum = code;
		}
		curBits += nBits;
		while (curBits >= 8) {
			charOut((byte) (curAccum & 0xff), outs);
			curAccum >>= 8;
			curBits -= 8;
		}
		// grow the code size when the next code would not fit, or go back after a clear
		if (freeEnt > maxcode || clearFlg) {
			if (clearFlg) {
				maxcode = maxCode(nBits = gInitBits);
				clearFlg = false;
			} else {
				++nBits;
				maxcode = nBits == maxbits ? maxmaxcode : maxCode(nBits);
			}
		}
		if (code == eofCode) {
			// flush the rest of the bits
			while (curBits > 0) {
				charOut((byte) (curAccum & 0xff), outs);
				curAccum >>= 8;
				curBits -= 8;
			}
			flushChar(outs);
		}
	}
}
