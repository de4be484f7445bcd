/*
 * Wraps one held message as an InputStream that produces bytes only when first needed. The first
 * read or writeTo drops the message, either after writing it out in one step or after moving the
 * array from f() into a ByteArrayInputStream that later reads drain; requireMessage works only
 * before that. With both fields null the stream reports end of data.
 */
package proto.stream;

import streaming.MessageStreamSource;
import streaming.MessageWriter;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.j0_2;
import com.google.protobuf.r0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ProtoInputStream extends InputStream implements MessageStreamSource, MessageWriter {
    private final r0_2 extensionRegistry;
    private j0_2 message;

    private ByteArrayInputStream buffer;

    ProtoInputStream(j0_2 message, r0_2 extensionRegistry) {
        this.message = message;
        this.extensionRegistry = extensionRegistry;
    }

    @Override
    public int read() {
        if (this.message != null) {
            this.buffer = new ByteArrayInputStream(this.message.f());
            this.message = null;
        }
        if (this.buffer != null) {
            return this.buffer.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        // A message whose a() is 0 ends the stream at once with -1. When length is at least a(),
        // the CodedOutputStream over bytes is bounded to a() bytes at offset, checkNoSpaceLeft
        // throws unless i() filled all of them, and a() is returned; e.g. a() of 100 with length
        // 30 instead buffers the array from f() and returns its first 30 bytes.
        if (this.message != null) {
            int size = this.message.a();
            if (size == 0) {
                this.message = null;
                this.buffer = null;
                return -1;
            } else if (length >= size) {
                // The whole message fits: serialize it straight into the caller's buffer
                CodedOutputStream stream = CodedOutputStream.newInstance(bytes, offset, size);
                this.message.i(stream);
                stream.flush();
                stream.checkNoSpaceLeft();
                this.message = null;
                this.buffer = null;
                return size;
            } else {
                this.buffer = new ByteArrayInputStream(this.message.f());
                this.message = null;
            }
        }
        if (this.buffer != null) {
            return this.buffer.read(bytes, offset, length);
        }
        return -1;
    }

    @Override
    public int available() {
        if (this.message != null) {
            return this.message.a();
        }
        if (this.buffer != null) {
            return this.buffer.available();
        }
        return 0;
    }

    j0_2 requireMessage() {
        if (this.message != null) {
            return this.message;
        }
        throw new IllegalStateException("message not available");
    }

    r0_2 getExtensionRegistry() {
        return this.extensionRegistry;
    }

    @Override
    public int writeTo(OutputStream outputStream) throws IOException {
        int size;
        if (this.message != null) {
            size = this.message.a();
            this.message.h(outputStream);
            this.message = null;
        } else if (this.buffer != null) {
            size = (int) StreamCopier.copy(this.buffer, outputStream);
            this.buffer = null;
        } else {
            size = 0;
        }
        return size;
    }
}
