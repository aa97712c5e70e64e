package com.daltezo.ahead;

import cn.hutool.core.img.gif.NeuQuant;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.IOException;
import java.io.OutputStream;

/**
 * - 支持静态图片写入GIF文件
 * - 支持GIF动画
 */
public class GifEncoder {

	public int width; // 图片宽度
	public int height; // 图片高度
	public Color transparentColor = null; // 透明色
	public OutputStream out;
	public BufferedImage image; // 当前帧图片
	public byte[] rgbPixels; // 帧图片像素
	public byte[] indexedPixels; // converted frame indexed to palette
	public byte[] palette; // 帧图片调色板

	public int transparentIndex;

	public boolean useExactColorMatch = false;

	public Color fillColor = null;

	/**
	 * This stays -1 unless repeat sets a non-negative value. Only then is the Netscape loop block
	 * written.
	 */
	public int repeatCount = -1; // iterations; 0 = repeat forever

	public int delay = 0; // frame delay (hundredths)
	
	public boolean started = false; // 是否开始

	public boolean[] usedColors = new boolean[256]; // 调色板中被使用的颜色

	public int pixelDepth; // number of bit planes
	/**
	 * 7 means 2^(7+1) = 256 entries, the 768 bytes that writePalette always emits.
	 */
	public int paletteSizeBits = 7; // number of bit planes in GIF palette
	public int disposalCode = -1;

	public boolean closeStreamOnFinish = false;

	public boolean firstFrame = true;

	public boolean sizeSet = false;

	public int sampleFactor = 10; // default sample factor

	/**
	 * 设置GIF帧延迟时间（毫秒）
	 */
	public void delay(int ms) {
		// Rounded to hundredths of a second, so 125 ms becomes 13.
		delay = Math.round(ms / 10.0f);
	}

	/**
	 * 设置GIF重复次数
	 */
	public void repeat(int count) {
		// Negative counts are ignored, so looping can't be switched off again once it is set.
		if (count >= 0) {
			repeatCount = count;
		}
	}

	/**
	 * 设置颜色量化的采样因子 (最小为 1)
	 */
	public void sampleFactor(int quality) {
		sampleFactor = quality < 1 ? 1 : quality;
	}

	/**
	 * 设置GIF Size
	 */
	public void size(int width, int height) {
		// The size can change only before the first frame is written. Values below 1 fall back to
		// 320 by 240.
		if (!started || firstFrame) {
			this.width = width;
			this.height = height;
			if (this.width < 1)
				this.width = 320;
			if (this.height < 1)
				this.height = 240;
			sizeSet = true;
		}
	}

	/**
	 * 开始写入GIF文件
	 */
	public boolean start(OutputStream os) {
		boolean ok = false;
		if (os == null) {
			return false;
		}
		closeStreamOnFinish = false;
		out = os;
		try {
			// If the header write fails, started stays false, so frame and finish both return
			// false.
			writeString("GIF89a"); // header
			ok = true;
		} catch (IOException e) {
		}
		started = ok;
		return ok;
	}

	/**
	 * 添加帧
	 */
	public boolean frame(BufferedImage im) {
		boolean ok = false;
		// A null image, or a call before a successful start, is ignored.
		if ((im != null) && started) {
			try {
				if (!sizeSet) {
					// use first im as size
					size(im.getWidth(), im.getHeight());
				}
				image = im;
				getImagePixels(); // convert to correct format if necessary
				analyzePixels(); // build color table & map im data
				// The screen descriptor and global table must follow the header, and the loop
				// block must come before the first image. Later frames carry a local table
				// instead.
				if (firstFrame) {
					writeLogicalScreenDescriptor(); // logical screen descriptior
					writePalette(); // global color table
					if (repeatCount >= 0) {
						// use NS app extension to indicate reps
						writeNetscapeExt();
					}
				}
				writeGraphicControlExt(); // write graphic control extension
				writeImageDescriptor(); // image descriptor
				if (!firstFrame) {
					writePalette(); // local color table
				}
				writePixels(); // encode and write pixel data
				firstFrame = false;
				ok = true;
			} catch (IOException e) {
			}
		}
		return ok;
	}

	/**
	 * 完成写入GIF文件
	 */
	public boolean finish() {
		if (!started)
			return false;
		boolean ok = true;
		started = false;
		try {
			out.write(0x3b); // gif trailer
			out.flush();
			if (closeStreamOnFinish) {
				out.close();
			}
		} catch (IOException e) {
			ok = false;
		}
		// reset for subsequent use
		transparentIndex = 0;
		// Width, height and sizeSet survive this reset, so a reused encoder keeps the first GIF's
		// size.
		out = null;
		image = null;
		rgbPixels = null;
		indexedPixels = null;
		palette = null;
		closeStreamOnFinish = false;
		firstFrame = true;
		return ok;
	}

	// 将像素转换为indexedPixels,并生成palette colour table.
	public void analyzePixels() {
		int len = rgbPixels.length;
		int nPix = len / 3;
		indexedPixels = new byte[nPix];
		NeuQuant nq = new NeuQuant(rgbPixels, len, sampleFactor);
		// initialize quantizer
		palette = nq.process(); // create reduced palette
		// convert map from BGR to RGB
		for (int i = 0; i < palette.length; i += 3) {
			// The quantizer's map is swapped to RGB, and usedColors is cleared for every entry
			// before this frame marks its own.
			byte temp = palette[i];
			palette[i] = palette[i + 2];
			palette[i + 2] = temp;
			usedColors[i / 3] = false;
		}

		// map image pixels to new palette
		int k = 0;
		for (int i = 0; i < nPix; i++) {
			// k advances three bytes per pixel, in the buffer's byte order.
			int index = nq.map((rgbPixels[k++] & 0xff), (rgbPixels[k++] & 0xff), (rgbPixels[k++] & 0xff));
			usedColors[index] = true;
			indexedPixels[i] = (byte) index;
		}
		// The raw bytes are dropped once indexed; getImagePixels fetches them again for the next
		// frame.
		rgbPixels = null;
		pixelDepth = 8;
		paletteSizeBits = 7;

		// get closest match to transparent color if specified
		if (transparentColor != null) {
			transparentIndex = useExactColorMatch ? findExactColor(transparentColor) : findClosestColor(transparentColor);
		}
	}

	/**
	 * 写Netscape application extension.
	 */
	public void writeNetscapeExt() throws IOException {
		out.write(0x21); // extension introducer
		out.write(0xff); // app extension label
		out.write(11); // block size
		writeString("NETSCAPE" + "2.0"); // application extension 标识符
		out.write(3); // sub-block size
		out.write(1); // loop sub-block id
		writeShort(repeatCount); // loop count (extra iterations, 0=repeat forever)
		out.write(0); // block terminator
	}

	/**
	 * 写Graphic Control Extension.
	 */
	public void writeGraphicControlExt() throws IOException {
		out.write(0x21); // extension introducer
		out.write(0xf9); // graphic control label. GIF扩展块标签=F9
		out.write(4); // Block Size
		int transp, dispose;
		if (transparentColor == null) {
			transp = 0;
			dispose = 0; // dispose = no action
		} else {
			transp = 1;
			dispose = 2; // force clear if using transparent color
		}
		if (disposalCode >= 0) {
			// Only the low 3 bits are kept, so 9 acts as 1.
			dispose = disposalCode & 7; // user override
		}
		// Disposal sits in bits 2-4, so disposal 2 with transparency packs to 0x09.
		dispose <<= 2;
		// packed fields
		out.write(0 | // 1:3 reserved. Reserved=000
				dispose | // 4:6 (disposal code). 0 - 不处理图形；1 - 不处理图形；2 - 背景色覆盖图形；3 - 返回前一幅图形
				0 | // 7 user input - 0 = none
				transp); // 8 transparency flag. 各位定义 bit0
														// 为透明色索引是否有效的标志位；1=有效，0=无效
		writeShort(delay); // Delay Time (1/100 seconds)中延迟时间，单位为百分之一秒
		out.write(transparentIndex); // transparent color index
		out.write(0); // block terminator
	}

	/**
	 * Writes Image Descriptor
	 */
	public void writeImageDescriptor() throws IOException {
		out.write(0x2c); // image separator. Image Separator = 2C
		writeShort(0); // image position x,y = 0,0
		writeShort(0);
		writeShort(width); // image size
		writeShort(height);
		// packed fields
		if (firstFrame) {
			// no LCT - GCT is used for first (or only) frame
			out.write(0); // 无局部颜色表，使用全局颜色表
		} else {
			// specify normal LCT
			out.write(0x80 | // 1 local color table 1=yes 图像数据中使用局部颜色表。
					0 | // 2 interlace - 0=no
					0 | // 3 sorted - 0=no
					0 | // 4-5 reserved - Reserved=00
					paletteSizeBits); // 6-8 size of color table
		}
	}

	/**
	 * Writes Logical Screen Descriptor
	 */
	public void writeLogicalScreenDescriptor() throws IOException {
		// logical screen size
		writeShort(width);
		// The next byte packs to 0xF7: global table present, resolution 7, 256 entries.
		writeShort(height);
		// packed fields
		out.write((0x80 | // 1 : global color table flag = 1 (gct used)
				0x70 | // 2-4 : color resolution = 7
				0x00 | // 5 : gct sort flag = 0
				paletteSizeBits)); // 6-8 : gct size
		out.write(0); // background color index
		out.write(0); // pixel aspect ratio - assume 1:1
	}

	/**
	 * Writes color table
	 */
	public void writePalette() throws IOException {
		out.write(palette, 0, palette.length);
		// Palettes shorter than 256 colours are zero-padded to match the declared table size.
		int n = (3 * 256) - palette.length;
		// pad with zeros
		for (int i = 0; i < n; i++) {
			out.write(0);
		}
	}

	/**
	 * Encodes and writes pixel data
	 */
	public void writePixels() throws IOException {
		LzwEncoder encoder = new LzwEncoder(width, height, indexedPixels, pixelDepth);
		encoder.encode(out);
	}

	/**
	 * 将当前帧转换为指定尺寸的 TYPE_3BYTE_BGR 图像并取出其像素字节
	 */
	public void getImagePixels() {
		int w = image.getWidth();
		int h = image.getHeight();
		int type = image.getType();
		// Any other size or type is redrawn at 0,0 over fillColor without scaling, so larger
		// images are cropped and smaller ones padded.
		if ((w != width) || (h != height) || (type != BufferedImage.TYPE_3BYTE_BGR)) {
			// create new image with right size/format
			BufferedImage temp = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
			Graphics2D g2d = temp.createGraphics();
			g2d.setColor(fillColor);
			g2d.fillRect(0, 0, width, height);
			g2d.drawImage(image, 0, 0, null);
			image = temp;
		}
		// Three bytes per pixel, width*height*3 bytes in all.
		rgbPixels = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
	}

	// 查看指定的颜色是否在调色板中，如果存在返回对应的index,不存在返回-1
	public int findExactColor(Color color) {
		if (palette == null)
			return -1;
		int r = color.getRed();
		int g = color.getGreen();
		int b = color.getBlue();
		
		for (int i = 0, index = 0; i < palette.length/3; i++, index+=3) {
			if(usedColors[i] && r == (palette[index] & 0xff) && g == (palette[index + 1] & 0xff) && b == (palette[index + 2] & 0xff)){
				return i;
			}
		}
		return -1;
	}

	// 返回调色板中与指定颜色最接近的已用颜色的 index.
	public int findClosestColor(Color c) {
		if (palette == null)
			return -1;
		int r = c.getRed();
		int g = c.getGreen();
		int b = c.getBlue();
		int minpos = 0;
		// This starts above the largest possible distance, 3*255^2 = 195075. If no colour is used,
		// 0 is returned.
		int dmin = 256 * 256 * 256;
		int len = palette.length;
		for (int i = 0, index = 0; index < len;) {
			int dr = r - (palette[index++] & 0xff);
			int dg = g - (palette[index++] & 0xff);
			int db = b - (palette[index++] & 0xff);
			int d = dr * dr + dg * dg + db * db;
			if(usedColors[i] && d < dmin) {					
				dmin = d;
				minpos = i;
			}
			i = index/3;
		}
		return minpos;
	}

	/**
	 * Little-endian: 500 is written as 0xF4 then 0x01.
	 */
	public void writeShort(int value) throws IOException {
		out.write(value & 0xff);
		out.write((value >> 8) & 0xff);
	}

	/**
	 * Writes string to output stream
	 */
	public void writeString(String s) throws IOException {
		for (int i = 0; i < s.length(); i++) {
			// Each char is cut to its low byte, so only ASCII text is written unchanged.
			out.write((byte) s.charAt(i));
		}
	}

}
