package com.zenralix.mpsp.impl;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Locks a file so that different processes can coordinate access to the storage.
 */
public class LockFile {
    private File file;
    private RandomAccessFile randomAccessFile;
    private FileChannel channel;

    public LockFile(File file) {
        this.file = file;
        try {
            // Failures here are swallowed and leave the channel unset.
            this.randomAccessFile = new RandomAccessFile(file, "rw");
            this.channel = randomAccessFile.getChannel();
        } catch (Throwable e) {
        }
    }

    public LockHandle sharedLock() {
        return new LockHandle(false);
    }

    public LockHandle exclusiveLock() {
        return new LockHandle(true);
    }

    public class LockHandle {
        private FileLock lock;

        private LockHandle(boolean exclusive) {
            try {
                // The region 0 to Integer.MAX_VALUE covers the file whatever its current size,
                // because a lock may extend past the end of the file. The last argument asks for a
                // shared lock, so it is false for an exclusive one.
                lock = channel.lock(0, Integer.MAX_VALUE, !exclusive);
            } catch (Throwable e) {
            }
        }

        public void release() {
            try {
                lock.release();
            } catch (Throwable e) {
            }
        }

        /**
         * A handle that is never released explicitly is released when it is collected.
         */
        @Override
        protected void finalize() {
            release();
        }
    }
}
