package com.daltezo.ahead;

import cn.hutool.core.img.gif.NeuQuant;

/**
 * NeuQuant colour quantizer under the names GifEncoder calls: the palette and the index lookup.
 */
public class ColorQuantizer extends NeuQuant {

	public ColorQuantizer(byte[] pixels, int length, int sampleFactor) {
		super(pixels, length, sampleFactor);
	}

	/**
	 * Trains the network and returns the 256-entry palette, three bytes (b, g, r) each.
	 */
	public byte[] getColorMap() {
		return process();
	}

	public int lookupIndex(int b, int g, int r) {
		return map(b, g, r);
	}
}
