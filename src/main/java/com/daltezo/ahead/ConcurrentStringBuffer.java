/*
 * Collects strings from many threads in a lock-free queue and keeps a running character total
 * beside it. It then streams the contents to a Writer through a caller-supplied char buffer. The
 * queue and the counter are updated in separate steps, so during a concurrent append or clear the
 * reported length can briefly disagree with the queued strings.
 */
package com.daltezo.ahead;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 简单的多线程 StringBuffer
 */
public class ConcurrentStringBuffer implements Iterable<String> {

    public ConcurrentLinkedQueue<String> queue = null;
    public AtomicInteger length = null;

    public ConcurrentStringBuffer() {
        queue = new ConcurrentLinkedQueue<String>();
        length = new AtomicInteger(0);
    }

    /**
     * 清空内容
     */
    public void clear() {
        queue.clear();
        length.set(0);
    }

    /**
     * 合并字符串
     *
     * @return 当前合并后的长度
     */
    public int append(String str) {
        // A null str throws here, before anything is queued or counted. The returned total also
        // counts strings appended earlier by other threads.
        int s = str.length();
        queue.add(str);
        return length.addAndGet(s);
    }

    /**
     * 遍历：弱一致性的。提供迭代器遍历
     */
    @Override
    public Iterator<String> iterator() {
        return queue.iterator();
    }

    /**
     * 根据给定的控制块chars，把内容写入流writer
     */
    public void writeTo(Writer writer, char[] chars) throws IOException {
        // A missing writer or an empty buffer returns at once, without writing or flushing.
        if (writer == null || chars == null || chars.length == 0) {
            return;
        }

        // 可以填充的大小
        final int s = chars.length;
        int fill = s;
        // 已经填充的大小
        int filled = 0;

        try {

            // 遍历每个字符串,迭代器遍历方式
            int cLen;
            int cRead;
            int cFill;
            int curRead = 0;//当前拷贝的下标
            // Strings are copied in chunks that fit the free space. With a 4-char buffer and the
            // strings "ab" and "cde", "ab" fills 2 slots, then "cd" fills the rest and "abcd" is
            // written. "e" is left for the final partial write.
            for (String str : this) {
                cLen = str.length();
                // curRead is the offset into the current string and restarts at 0 for each one.
                curRead = 0;
                while (cLen > 0) {
                    // 当前行可读位数
                    cRead = (cLen > fill ? fill : cLen);

                    int readEnd = cRead + curRead;

                    // 拷贝字符串到控制块缓存中
                    str.getChars(curRead, readEnd, chars, filled);

                    fill -= cRead;
                    filled += cRead;
                    cLen -= cRead;

                    // 控制块满了
                    if (fill == 0) {
                        // 接着把控制块中的内容写入
                        writer.write(chars, 0, s);

                        fill = s;
                        filled = 0;
                    }
                    curRead = readEnd;
                }
            }

            // 把未填满的控制块中的部分数据写入到目标流
            if (filled > 0) {
                writer.write(chars, 0, filled);
            }

            writer.flush();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure is printed and swallowed. Write errors thrown by the writer reach
            // the caller.
            e.printStackTrace();
        }
    }

    public int getLength() {
        return length.get();
    }
}
