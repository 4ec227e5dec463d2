package app.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

/**
 * {@link DataRewinder} 接口实现类，每次读取前将 ByteBuffer 的位置重置为 0。
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * The same buffer is handed to every caller, so position goes back to 0 before returning.
     * Limit is left unchanged, so only bytes up to the current limit can be read again.
     */
    @Override
    public ByteBuffer rewindAndGet() {
        // ByteBuffer：一个 byte 数组，提供了相对（relative）和绝对（absolute）的方法访问。
        // 在 ByteBuffer 中一般有几个重要的概念 capacity、position、limit。
        //      capacity：表示 ByteBuffer 的容量。当 ByteBuffer 被创建后不可修改。
        //      position：表示 ByteBuffer 当前操作的位置。初始值为 0，每次通过 get/put 方法访问一个字节，position = position + 1。
        //      limit：表示 ByteBuffer 中最多可以操作的位置。
        buffer.position(0);
        return buffer;
    }

    /**
     * Left empty, so the buffer stays usable after cleanup.
     */
    @Override
    public void cleanup() {
        // Do nothing.
    }

    /**
     * {@link DataRewinder.Factory}接口实现类，用于构建{@link ByteBufferRewinder}实例对象。
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            // Wraps the given buffer itself without copying it, so reads through the rewinder move
            // that buffer's position.
            return new ByteBufferRewinder(data);
        }
    }
}
