package cn.soltetro.utils;

import cn.soltetro.bean.SolteTro_ItemPayload;

import java.util.LinkedList;

/**
 * The queue of blocks between a data thread and the decoder. A full queue makes the data thread
 * wait, so a paused player stops reading its source.
 */
public class DownloadCacheMgr {
    private static final int MAX_BLOCKS = 32;
    private final LinkedList<SolteTro_ItemPayload> blocks = new LinkedList<>();
    private final DataSupportBaseThread owner;

    public DownloadCacheMgr(DataSupportBaseThread owner) {
        this.owner = owner;
    }

    /** Queues a block, waiting while the queue is full; dropped once the source is stopped. */
    public synchronized void addBuffer(SolteTro_ItemPayload payload) {
        try {
            while (blocks.size() >= MAX_BLOCKS && !owner.isStop()) {
                wait(200);
            }
        } catch (InterruptedException e) {
            return;
        }
        if (!owner.isStop()) {
            blocks.add(payload);
            notifyAll();
        }
    }

    /** Queues a block of a file and moves the read position past it. */
    public void addBuffer(SolteTro_ItemPayload payload, DownloadMp3Thread.FileDataInfo info) {
        addBuffer(payload);
        info.startPos += payload.getLen();
    }

    public synchronized SolteTro_ItemPayload getArrayBuffer(int timeoutMs) {
        if (blocks.isEmpty()) {
            try {
                wait(timeoutMs);
            } catch (InterruptedException e) {
                return null;
            }
        }
        SolteTro_ItemPayload payload = blocks.poll();
        notifyAll();
        return payload;
    }

    public synchronized void clearBuf() {
        blocks.clear();
        notifyAll();
    }
}
