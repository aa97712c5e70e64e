package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import org.junit.Test;

public class GifEncoderTest {

    static BufferedImage frame(Color color) {
        BufferedImage im = new BufferedImage(12, 9, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 12, 9);
        g.dispose();
        return im;
    }

    @Test
    public void framesAreReadBackByImageIo() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifEncoder encoder = new GifEncoder();
        encoder.delay(125);
        encoder.repeat(0);
        assertTrue(encoder.start(out));
        assertTrue(encoder.frame(frame(Color.RED)));
        assertTrue(encoder.frame(frame(Color.GREEN)));
        assertTrue(encoder.frame(frame(Color.BLUE)));
        assertTrue(encoder.finish());

        byte[] gif = out.toByteArray();
        assertEquals("GIF89a", new String(gif, 0, 6, StandardCharsets.US_ASCII));
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(gif))) {
            reader.setInput(in);
            assertEquals(3, reader.getNumImages(true));
            BufferedImage second = reader.read(1);
            assertEquals(12, second.getWidth());
            assertEquals(9, second.getHeight());
            Color c = new Color(second.getRGB(5, 5));
            assertTrue(c.toString(), c.getGreen() > 200 && c.getRed() < 60 && c.getBlue() < 60);
            // 125 ms is written as 13 hundredths of a second
            IIOMetadata meta = reader.getImageMetadata(0);
            IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(meta.getNativeMetadataFormatName());
            IIOMetadataNode gce = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
            assertEquals("13", gce.getAttribute("delayTime"));
        }
    }

    @Test
    public void laterFramesKeepTheFirstFramesSize() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GifEncoder encoder = new GifEncoder();
        encoder.start(out);
        encoder.frame(frame(Color.RED));
        encoder.frame(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB));
        encoder.finish();
        BufferedImage second = readFrame(out.toByteArray(), 1);
        assertEquals(12, second.getWidth());
        assertEquals(9, second.getHeight());
    }

    static BufferedImage readFrame(byte[] gif, int index) throws Exception {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(gif))) {
            reader.setInput(in);
            return reader.read(index);
        }
    }
}
