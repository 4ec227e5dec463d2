package app.buffer;

import c3.k_2;

import i2.v_2;

/**
 * v_2接口实现类，用于封装资源对象。
 * <p>
 * byte数组
 */
public class ByteArrayResource implements v_2<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = k_2.d(bytes);
    }

    @Override
    public Class<byte[]> e() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    /**
     * Reports the array length, e.g. 4096 for a 4096-byte array.
     */
    @Override
    public int c() {
        return bytes.length;
    }

    /**
     * Empty: the array is neither cleared nor released.
     */
    @Override
    public void a() {
    }
}
