/*
 * Streams one audio source, either a local file or an HTTP/HTTPS address, in chunks into
 * downloadCacheMgr, and can also copy it to a disk cache through DownloadMp3Manager. run() calls
 * getData() in a loop, and each pass returns a code: 1 means request again from
 * fileDataInfo.startPos, 2 means finished, 3 means stopped, and anything else counts as an error.
 * An error goes to errAndRepeatDelay(), which moves to the next address in playUrlList and waits
 * with a growing delay. For a network source, the first request only asks for bytes 0-4 to learn
 * the total size and check a four-byte marker; the next request then starts at the seek fraction
 * times that size. seek() and Stop() are called from other threads and work through the volatile
 * seekPending flag and the stop flag, which the read loops check before every read.
 */
package cn.soltetro.utils;

import android.text.TextUtils;

import cn.soltetro.bean.SolteTro_ItemPayload;
import cn.soltetro.manager.HttpDnsManager;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Shares fileDataInfo, seek and seekPending between the caller's thread and the download thread
 * that run() executes on.
 */
public class DownloadMp3Thread extends DataSupportDemandThread {

    /**
     * Upper bound, in seconds, on the wait between retries in errAndRepeatDelay().
     */
    private static final int MaxDelayTime = 30; // 最大延时时间秒
    /**
     * Largest chunk read from a network stream in one call, and the width of each local-file range
     * request.
     */
    private static final int DefaultReadBufferSize = 5000;
    private static final int ReadTimeOut = 15 * 1000;     // 设置读取超时时间
    private static final int ConnectTimeOut = 15 * 1000; // 设置请求超时时间 

    /**
     * Reused for every network read, so each chunk is copied out of it before the next read
     * overwrites it.
     */
    byte[] readBuf = new byte[DefaultReadBufferSize];
    /**
     * Counts full passes through every alternate URL that ended in failure; it sets the backoff
     * exponent and is reset by Pause, Resume and seek.
     */
    int errCount = 0;
    /**
     * Requested position as a fraction of the total size; -1 until set. Multiplying it by
     * totalSize gives a byte offset.
     */
    private double seek = -1;
    private FileDataInfo fileDataInfo;

    /**
     * Stays true until a network response has given a positive length, so the first request
     * fetches only the size and the marker bytes.
     */
    boolean onlyGetRangeSize = true;
    /**
     * Monitor that Stop() and seek() notify so that anything waiting on it wakes up.
     */
    private Object waitRestartObject;
    /**
     * Set by seek() on the caller's thread and cleared by restartAtSeek() on the download thread;
     * volatile so each read loop sees the change before its next read.
     */
    private volatile boolean seekPending = false;


    public DownloadMp3Thread(PlaybackEngine playbackEngine, PlayEngineData playEngineData) {
        super(playbackEngine, playEngineData);
        // 初始化对象
        fileDataInfo = new FileDataInfo();
        fileDataInfo.startPos = 0;
        fileDataInfo.totalSize = -1;
        onlyGetRangeSize = true;
        this.waitRestartObject = new Object();

        LogUtils.DebugLog("changeurl DownloadMp3Thread playData.playUrlList.size() " + playData.playUrlList.size());
        // Starts with the first address and moves playUrlIndex past it, so the first failure in
        // errAndRepeatDelay() switches to the second address.
        if (playData.playUrlList.size() > 0) {
            playEngineData.url_t = playData.playUrlList.get(0).url;
            playbackEngine.playUrlIndex++;
        }

        if (playbackEngine == null) {
            this.playbackEngine = new PlaybackEngine();
        } else {
            this.playbackEngine = playbackEngine;
        }
    }

    /**
     * Once the size is known, reports the real progress, e.g. startPos 250000 of totalSize 1000000
     * gives 0.25; before that it reports the requested fraction.
     */
    public double getCurSeek() {
        if (fileDataInfo.totalSize > 0) {
            return (double) fileDataInfo.startPos / fileDataInfo.totalSize;
        }
        return seek;
    }

    @Override
    public void Pause() {
        // Clearing errCount here means the next failure waits 2^0 = 1 second rather than a long
        // backoff.
        pause = true;
        errCount = 0;
    }

    @Override
    public void Resume() {
        pause = false;
        errCount = 0;
    }

    @Override
    public int getTotalSize() {
        return (int) (fileDataInfo.totalSize);
    }

    @Override
    public int getSeekPos() {
        // Only a byte offset when totalSize is known; while it is -1 the product has no meaning as
        // a position.
        return (int) (fileDataInfo.totalSize * seek);
    }

    @Override
    public boolean isStop() {
        return stop;
    }

    @Override
    public void Stop() {
        // The read loops see stop before their next read and return 3; the retry wait polls it
        // every 500 ms.
        stop = true;
        //释放wait
        ObjectUtils.NotifyAll(waitRestartObject);
    }

    //打断getData， 重新请求
    @Override
    public void seek(double seek) {
        Log("DownloadMp3Thread setSeek " + seek + " " + this.seek + " totalSize: " + fileDataInfo.totalSize);
            this.seek = seek;
        // With totalSize 2000000 and seek 0.5 this gives 1000000. If the size is not known yet,
        // the probe response later sets startPos again from this.seek.
        fileDataInfo.startPos = (int) (this.getTotalSize() * seek);
        errCount = 0;
        downloadCacheMgr.clearBuf();
        // The flag makes an ongoing network read loop leave with code 1, so run() issues a new
        // Range request from the new offset.
        seekPending = true;

        ObjectUtils.NotifyAll(waitRestartObject);
    }

    // A seek during a read: the stream is asked again from the new offset, with the buffer dropped.
    private void restartAtSeek() {
        // Computes startPos again from the latest fraction in case seek() was called more than
        // once before the loop noticed, and drops buffered data from the old position.
        seekPending = false;
        fileDataInfo.startPos = (int) (this.getTotalSize() * this.seek);
        downloadCacheMgr.clearBuf();
    }

    //外层读取对象
    @Override
    public synchronized SolteTro_ItemPayload getBuffer(int size) {
        // Synchronized so that callers reading from the player side take chunks one at a time from
        // the shared cache.
        return downloadCacheMgr.getArrayBuffer(size);
    }

    private boolean errAndRepeatDelay() {
        long delayTime = 0;
        // 线路切换
        boolean ret = false;
        // Tries each alternate address in turn. Only after the list is used up does errCount grow,
        // and the index goes back to 0, so the next failure takes the first address again.
        if (playData.playUrlList != null && playData.playUrlList.size() > 0) {
            if (playbackEngine.playUrlIndex < playData.playUrlList.size()) {
                playData.url_t = playData.playUrlList.get(playbackEngine.playUrlIndex).url;
                playbackEngine.playUrlIndex++;
            } else {
                //全部线路断开次数达到一个阶段
                errCount++;
                Log("DownloadMp3Thread errCount: " + errCount);
                //从头开始
                playbackEngine.playUrlIndex = 0;
            }
        }

        long sTime = System.currentTimeMillis() / 1000;
        // Delay doubles with each full failed pass: errCount 0,1,2,3,4 gives 1,2,4,8,16 seconds,
        // and 5 or more gives MaxDelayTime (30).
        delayTime = (errCount < 5)
                ? (long) Math.pow(2, errCount) : MaxDelayTime;
        delayTime = (delayTime > MaxDelayTime) ? MaxDelayTime
                : delayTime;
        Log("DownloadMp3Thread errCount: delayTime " + delayTime);
        // Tells the engine how long the wait will be, then reports the error state before waiting.
        playbackEngine.SendPlayInfo(1, (int) delayTime);
        //统一数据走向，断开后再刷新状态
        playbackEngine.SendPlayState(-1);

        // Waits in 500 ms steps instead of one long sleep so that Stop() can end the wait within
        // half a second.
        while (true) {
            if (stop) {
                ret = true;
                break;
            }

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                LogUtils.PST(e);
            }

            // Elapsed time is counted in whole seconds and must exceed delayTime, so a 1-second
            // delay ends only after the seconds counter has moved on by 2.
            if (System.currentTimeMillis() / 1000 - sTime > delayTime) {
                break;
            }
        }
        Log("DownloadMp3Thread errAndRepeatDelay out");

        return ret;
    }

    @Override
    public void run() {
        Log("DownloadMp3Thread run begin " + this);
        // Releases the disk-cache manager for this channel at start and at end, so each run works
        // with a fresh cache state.
        DownloadMp3Manager.getInstance(playData.live_Channel_ID).release();
        CommUtils.setThreadPrioritySecHigh();
        while (!stop) {

            // Records the address in use on every pass, because errAndRepeatDelay() may have
            // switched url_t.
            playbackEngine.heartPara.realUrl = playData.url_t;
            //获取数据
            int ret = getData();
            Log("DownloadMp3Thread getData ret: " + ret + " startPos: " + fileDataInfo.startPos + " totalSize: " + fileDataInfo.totalSize + " playData.live_Channel_ID " + playData.live_Channel_ID);
            // Code 1 closes the cache file and loops to request again; code 2 finalises the cached
            // file by renaming it and leaves the loop; code 3 closes the file, and the loop ends
            // because stop is set.
            if (ret == 1) {
                DownloadMp3Manager.getInstance(playData.live_Channel_ID).closeFile();
            } else if (ret == 2) {
                //正常结束播放
                DownloadMp3Manager.getInstance(playData.live_Channel_ID).renameFile();
                break;
            } else if (ret == 3) {
                //停止 不自动重试
                DownloadMp3Manager.getInstance(playData.live_Channel_ID).closeFile();
            } else {
                // Codes 0 or other values are failures; the loop ends only if Stop() came during
                // the wait, and otherwise retries with the next address.
                if (errAndRepeatDelay()) {
                    break;
                }
            }
        }

        DownloadMp3Manager.getInstance(playData.live_Channel_ID).release();
        Log("DownloadMp3Thread run end " + this);
    }

    /**
     * Only stores the fraction; unlike seek() it neither interrupts a read nor clears buffers, so
     * it only takes effect when the next request computes startPos.
     */
    public void setSeek(double seek) {
        this.seek = seek;
    }

    private int getData() {
        // 获取数据
        int ret = 2;
        if (CommUtils.isLocalFile(playData.url_t)) {
            ret = getFileData();
        } else {
            if (CommUtils.contianIgnoreCase(playData.url_t, "https://")) {
                ret = GetHttpsDataRange();
            } else
                ret = GetHttpDataRange();
        }

        return ret;
    }

    private int getFileData() {
        int ret = 0;
        File file = new File(playData.url_t);
        long fileLentgh = file.length();
        // For a local file the size is known at once, so no probe request is needed.
        fileDataInfo.totalSize = (int) fileLentgh;
        LogUtils.x2("getFileData " + "s: " + playData.url_t + " rangeStart: " + fileDataInfo.startPos + " totalSize " + fileLentgh + " fileDataInfo.totalSize " + fileDataInfo.totalSize);
        //刚开始，检测是否需要解密
        SolteTro_ItemPayload payload = FileUtils.GetFileDataRange(playData.url_t, 0, 4);
        if (payload != null && payload.data != null){
            if (payload.data[0] != 'e' || payload.data[1] != 'n' || payload.data[2] != 'c' || payload.data[3] != 'y') {
                playbackEngine.isEncypt = 0;
            } else {
                playbackEngine.isEncypt = 1;
            }
        }
        // Turns the seek fraction into a starting byte, e.g. 0.5 of 12000 bytes gives 6000.
        fileDataInfo.startPos = (int) (fileDataInfo.totalSize * this.seek);
        LogUtils.x2( "本地播放---playbackEngine.isEncypt " + playbackEngine.isEncypt);
        while (!stop) {
            if (fileDataInfo.totalSize > 0 && fileDataInfo.startPos >= fileDataInfo.totalSize) {
                //准备完成
                ret = 2;//完成
                return ret;
            }
            // Each request covers about one buffer width and is cut at the last byte. With
            // totalSize 12000 and startPos 10000, the end 15000 becomes 11999 and the block is
            // flagged as the last one.
            int rangeEnd = fileDataInfo.startPos + DefaultReadBufferSize;
            boolean lastBlock = false;
            if (fileDataInfo.totalSize > 0 && rangeEnd > (fileDataInfo.totalSize - 1)) {
                rangeEnd = fileDataInfo.totalSize - 1;
                lastBlock = true;
            }
            SolteTro_ItemPayload itemPayload = FileUtils.GetFileDataRange(playData.url_t, fileDataInfo.startPos, rangeEnd);
            if (itemPayload != null) {
                fileDataInfo.totalSize = itemPayload.rangeSize;
                // Handles a length that is unknown at first: once a payload reports the size, the
                // start offset is worked out again, and if it moved, code 1 makes run() request
                // again from there.
                if (fileLentgh < 0) {
                    fileLentgh = fileDataInfo.totalSize;
                    int tmpPos = (int) (this.getTotalSize() * this.seek);
                    if (tmpPos != fileDataInfo.startPos) {
                        fileDataInfo.startPos = tmpPos;
                        // 重新获取数据
                        ret = 1;
                        return ret;
                    }
                }
                itemPayload.lastBlock = lastBlock;
                downloadCacheMgr.addBuffer(itemPayload, fileDataInfo);
            } else {
                // A failed range read returns 0, which run() treats as an error and retries.
                return ret;
            }
        }
        // Reached only when the loop exits because stop is set; code 3 ends run() without retry.
        ret = 3;
        //未完成
        LogUtils.x2( "stop getlocal data");

        return ret;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////// HTTPS //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * 获取https 缓存区数据
     */
    public int GetHttpsDataRange() {
        int ret = 0;
        Log("GetHttpsDataRange s: " + playData.url_t + " rangeStart: " + fileDataInfo.startPos + " playbackEngine.getCacheMp3() " + playbackEngine.getCacheMp3() + " playData.live_Channel_ID " + playData.live_Channel_ID);

        // A disk copy is started only for a download from byte 0, so a stream that starts at a
        // seek offset is not written into a new cache file.
        if (fileDataInfo.startPos == 0 && playbackEngine.getCacheMp3()) {
            DownloadMp3Manager.getInstance(playData.live_Channel_ID).createFile();
        }

        String sRangeString = null;
        int ContentLength = 0;

        // While the size is unknown the engine gets the preparing state (1); after the probe it
        // gets state 3.
        if (fileDataInfo.totalSize < 0) {
            // 准备中
            playbackEngine.SendPlayState(1);
        }
        Log("fileDataInfo.totalSize " + fileDataInfo.totalSize);

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {

            URL url = new URL(playData.url_t);
            // The connection opened on the original address is replaced below when HttpDnsManager
            // returns an IP.
            connection = (HttpsURLConnection) url.openConnection();
            String ip = HttpDnsManager.getInstance().getIpByHostAsync(url.getHost());
            Log("GetHttpsDataRange getIpByHostAsync ip " + ip);

            // Replaces the first occurrence of the host name with the IP and sends the real name
            // in the Host header; the verifier set on it checks the certificate against that name,
            // not the IP.
            if (ip != null) {
                String newUrl = playData.url_t.replaceFirst(url.getHost(), ip);
                connection = (HttpsURLConnection) new URL(newUrl).openConnection();
                connection.setRequestProperty("Host", url.getHost());
                ((HttpsURLConnection) connection).setHostnameVerifier(new MyHostnameVerifier(url.getHost()));
            }
            // The probe asks for bytes 0-4, five bytes, which is enough for the four-byte marker;
            // later requests ask for everything from startPos onward.
            if (onlyGetRangeSize) {
                sRangeString = "bytes=0-" + 4;
            } else
                sRangeString = "bytes=" + fileDataInfo.startPos + "-";

            connection.setRequestProperty("Range", sRangeString);
            /* 设置连接超时时间 */
            connection.setConnectTimeout(ConnectTimeOut);
            /* 设置读取数据超时时间 */
            connection.setReadTimeout(ReadTimeOut);
            connection.setDoInput(true);
            connection.setInstanceFollowRedirects(true);
            // getResponseCode() sends the request; before it, the Range header and the timeouts
            // must already be set.
            int code = connection.getResponseCode();
            Log("code123: " + code + " onlyGetRangeSize " + onlyGetRangeSize);

            boolean redirect = false;
            // Only 302, 301 and 303 count as redirects, and only one manual hop is followed.
            if (code != 200)
                redirect = code == HttpURLConnection.HTTP_MOVED_TEMP || code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_SEE_OTHER;
            Log("https redirect: " + redirect);

            // The new connection goes straight to the Location address, so it uses neither the IP
            // substitution nor the custom verifier; Range and the timeouts are set again so the
            // same bytes are asked for.
            if (redirect) {

                // 获取重定向后的地址
                String newUrl = connection.getHeaderField("Location");
                Log("https newUrl " + newUrl);
                connection.disconnect();
                connection = (HttpURLConnection) new URL(newUrl).openConnection();
                connection.setRequestProperty("Range", sRangeString);
                connection.setConnectTimeout(ConnectTimeOut);
                connection.setReadTimeout(ReadTimeOut);
                code = connection.getResponseCode();
                Log("https Redirect to URL : " + newUrl + "  code " + code);
            }

            // Anything other than 200 or 206 leaves ret at 0, which run() treats as an error and
            // retries with the next address.
            if (code == 206 || code == 200) {
                ContentLength = 0;
                String rangeStr = connection.getHeaderField("Content-Range");
                // The total size comes from the part after the slash, e.g. "bytes 0-4/123456"
                // gives 123456. Without that header, the body length is used; it is -1 when
                // unknown.
                if (!TextUtils.isEmpty(rangeStr)) {
                    String[] tmpStr = rangeStr.split("/");
                    if (tmpStr.length >= 2) {
                        ContentLength = CommUtils.convert2int(tmpStr[1]);
                        Log("Content-Range rangeSize: " + ContentLength);
                    }
                } else {
                    //third get len
                    ContentLength = connection.getContentLength();
                    Log("getContentLength rangeSize: " + ContentLength);
                }
                // A length that cannot be parsed or is missing leaves ret at 0, so the attempt
                // counts as a failure.
                if (ContentLength > 0) {
                    fileDataInfo.totalSize = ContentLength;
                    if (onlyGetRangeSize) {
                        onlyGetRangeSize = false;
                        Log("fileDataInfo.totalSize: " + fileDataInfo.totalSize);
                        InputStream stream = connection.getInputStream();
                        // Reads the marker bytes into the engine's shared fourBytes array, which
                        // decides isEncypt for the whole stream.
                        int len = stream.read(playbackEngine.fourBytes, 0, playbackEngine.fourBytes.length);
                        Log("playbackEngine.fourBytes[0] " + playbackEngine.fourBytes[0] + " playbackEngine.fourBytes[1] " + playbackEngine.fourBytes[1] + " playbackEngine.fourBytes[2] " + playbackEngine.fourBytes[2] + " playbackEngine.fourBytes[3] " + playbackEngine.fourBytes[3] + " len " + len);

                        if (playbackEngine.fourBytes[0] != 'e' || playbackEngine.fourBytes[1] != 'n' || playbackEngine.fourBytes[2] != 'c' || playbackEngine.fourBytes[3] != 'y') {
                            playbackEngine.isEncypt = 0;
                        } else {
                            playbackEngine.isEncypt = 1;
                        }
                        // After the probe, startPos becomes seek times the length, e.g. 0.25 of
                        // 8000000 gives 2000000. Returning 1 makes run() request again with that
                        // Range.
                        playbackEngine.SendPlayState(3);
                        //第一次需要根据时间获取位置
                        fileDataInfo.startPos = (int) (ContentLength * this.seek);
                        ret = 1;//退出重新请求数据
                    } else {
                        inputStream = connection.getInputStream();
                        int readSize = 0;

                        while (true) {
                            // Checked before each read, so a seek is handled within one read of
                            // data at most.
                            if (seekPending) {
                                restartAtSeek();
                                ret = 1;
                                break;
                            }
                            if (stop) {
                                ret = 3;
                                break;
                            }
                            // Ends with code 2 once startPos reaches the size. startPos is handed
                            // to addBuffer with each chunk, and this loop does not move it itself.
                            if (fileDataInfo.totalSize > 0 && fileDataInfo.startPos >= fileDataInfo.totalSize) {
                                //准备完成
                                ret = 2;//完成
                                break;
                            }
                            // Blocks until data comes or the 15 s read timeout runs out. A timeout
                            // throws, and the catch below leaves ret as it was.
                            readSize = inputStream.read(readBuf, 0, readBuf.length);
                            if (readSize == -1) {
                                //连接断开
                                break;
                            }
                            // Copies exactly readSize bytes because the next read overwrites
                            // readBuf and the queued payload keeps its own array.
                            SolteTro_ItemPayload itemPayload = new SolteTro_ItemPayload();
                            if (readSize > 0) {
                                itemPayload.data = new byte[readSize];
                                System.arraycopy(readBuf, 0, itemPayload.data, 0, readSize);
                            }
                            itemPayload.rangeSize = fileDataInfo.totalSize;
                            // Marks the chunk that reaches the end, e.g. startPos 98000 plus 5000
                            // read against a totalSize of 100000.
                            if (fileDataInfo.startPos + readSize >= fileDataInfo.totalSize) {
                                itemPayload.lastBlock = true;
                            }

                            // Each chunk goes to the disk cache before it is queued, so the cached
                            // file gets the same bytes in the same order.
                            if (playbackEngine.getCacheMp3()) {
                                // 统一写入磁盘
                                DownloadMp3Manager.getInstance(playData.live_Channel_ID).loadData(itemPayload.data);

                            }
                            // A -1 from read ends the loop with ret still 0, so run() waits and
                            // retries, with the Range starting from startPos.
                            downloadCacheMgr.addBuffer(itemPayload, fileDataInfo);
                            playbackEngine.sendCapacityToUI(readSize);
                        }
                        if (inputStream != null) {
                            inputStream.close();
                            inputStream = null;
                        }
                    }
                }
            } else {
                // A code that is not handled is only logged; ret stays 0.
                Log("url " + " 过期啦 。。not supported code: " + -1);
            }
        } catch (Exception e) {
            // Any exception, from a bad URL to a timeout, is logged and returns the current ret,
            // which is 0 unless a code was set before the throw.
            LogUtils.x("getmp3Data--" + e.getMessage());
        } finally {
            if (connection != null) {
                // Runs on every exit path, so each attempt drops its connection before run()
                // starts the next.
                connection.disconnect();
                connection = null;
            }
        }
        return ret;
    }

    // 按原始主机名校验证书
    private class MyHostnameVerifier implements HostnameVerifier {
        /**
         * The host name from the original URL, kept for checking the certificate when the
         * connection goes to an IP.
         */
        private final String host;

        MyHostnameVerifier(String host) {
            this.host = host;
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Ignores the hostname argument, which is the IP in the connection address, and passes
            // the kept host name to the platform's default verifier.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////// HTTP //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    public int GetHttpDataRange() {
        // Same sequence as GetHttpsDataRange (probe, then a ranged stream, the same return codes,
        // the same disk caching), without a hostname verifier.
        int ret = 0;
        Log("GetHttpDataRange s: " + playData.url_t + " rangeStart: " + fileDataInfo.startPos + " playbackEngine.getCacheMp3() " + playbackEngine.getCacheMp3() + " playData.live_Channel_ID " + playData.live_Channel_ID);

        if (fileDataInfo.startPos == 0 && playbackEngine.getCacheMp3()) {
            DownloadMp3Manager.getInstance(playData.live_Channel_ID).createFile();
        }

        String sRangeString = null;
        int ContentLength = 0;

        if (fileDataInfo.totalSize < 0) {
            // 准备中
            playbackEngine.SendPlayState(1);
        }
        Log("fileDataInfo.totalSize " + fileDataInfo.totalSize);

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(playData.url_t);
            connection = (HttpURLConnection) url.openConnection();

            // If HttpDnsManager has an IP, the first occurrence of the host name in the address is
            // replaced by it and the name goes in the Host header.
            String ip = HttpDnsManager.getInstance().getIpByHostAsync(url.getHost());
            Log("GetHttpsDataRange getIpByHostAsync ip " + ip);
            if (ip != null) {
                String newUrl = playData.url_t.replaceFirst(url.getHost(), ip);
                connection = (HttpURLConnection) new URL(newUrl).openConnection();
                connection.setRequestProperty("Host", url.getHost());
            }

            // bytes=0-4 for the size probe; later an open range starting at startPos.
            if (onlyGetRangeSize) {
                sRangeString = "bytes=0-" + 4;
            } else {
                //access mp3
                sRangeString = "bytes=" + fileDataInfo.startPos + "-";
            }
            connection.setRequestProperty("Range", sRangeString);
            connection.setConnectTimeout(ConnectTimeOut);
            connection.setReadTimeout(ReadTimeOut);
            connection.setDoInput(true);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            Log("http code: " + code + " onlyGetRangeSize " + onlyGetRangeSize);

            boolean redirect = false;
            if (code != 200)
                redirect = code == HttpURLConnection.HTTP_MOVED_TEMP || code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_SEE_OTHER;
            Log("redirect: " + redirect);

            // The one manual hop uses the Location address and sets the Range header and the
            // timeouts again.
            if (redirect) {
                // 获取重定向后的地址
                String newUrl = connection.getHeaderField("Location");
                Log("http newUrl " + newUrl);
                connection.disconnect();
                connection = (HttpURLConnection) new URL(newUrl).openConnection();
                connection.setRequestProperty("Range", sRangeString);
                connection.setConnectTimeout(ConnectTimeOut);
                connection.setReadTimeout(ReadTimeOut);
                code = connection.getResponseCode();
                Log("http Redirect to URL : " + newUrl + "  code " + code);
            }

            if (code == 206 || code == 200) {
                ContentLength = 0;
                String rangeStr = connection.getHeaderField("Content-Range");

                if (!TextUtils.isEmpty(rangeStr)) {
                    String[] tmpStr = rangeStr.split("/");
                    if (tmpStr.length >= 2) {
                        ContentLength = CommUtils.convert2int(tmpStr[1]);
                        Log("http Content-Range rangeSize: " + ContentLength);
                    }
                } else {
                    //third get len
                    ContentLength = connection.getContentLength();
                    Log("http getContentLength rangeSize: " + ContentLength);
                }

                // A positive length from either header stores the total size; a probe response
                // then also reads the marker and returns 1.
                if (ContentLength > 0) {
                    //第一次
                    fileDataInfo.totalSize = ContentLength;
                    //首次获取数据tota大小，关闭重新来获取播放位置数据
                    if (onlyGetRangeSize) {
                        onlyGetRangeSize = false;
                        Log("fileDataInfo.totalSize: " + fileDataInfo.totalSize);
                        InputStream stream = connection.getInputStream();
                        int len = stream.read(playbackEngine.fourBytes, 0, playbackEngine.fourBytes.length);
                        Log("playbackEngine.fourBytes[0] " + playbackEngine.fourBytes[0] + " playbackEngine.fourBytes[1] " + playbackEngine.fourBytes[1] + " playbackEngine.fourBytes[2] " + playbackEngine.fourBytes[2] + " playbackEngine.fourBytes[3] " + playbackEngine.fourBytes[3] + " len " + len);

                        if (playbackEngine.fourBytes[0] != 'e' || playbackEngine.fourBytes[1] != 'n' || playbackEngine.fourBytes[2] != 'c' || playbackEngine.fourBytes[3] != 'y') {
                            playbackEngine.isEncypt = 0;
                        } else {
                            playbackEngine.isEncypt = 1;
                        }

                        playbackEngine.SendPlayState(3);
                        //第一次需要根据时间获取位置
                        fileDataInfo.startPos = (int) (ContentLength * this.seek);
                        ret = 1;//退出重新请求数据
                    } else {
                        inputStream = connection.getInputStream();

                        int readSize = 0;
                        while (true) {
                            // seek(), stop and end of data are checked in that order before each
                            // read, so a pending seek takes priority over finishing.
                            if (seekPending) {
                                restartAtSeek();
                                ret = 1;
                                break;
                            }
                            if (stop) {
                                ret = 3;
                                break;
                            }
                            if (fileDataInfo.totalSize > 0 && fileDataInfo.startPos >= fileDataInfo.totalSize) {
                                //准备完成
                                ret = 2;//完成
                                break;
                            }
                            readSize = inputStream.read(readBuf, 0, readBuf.length);
                            if (readSize == -1) {
                                //断开啦
                                break;
                            }
                            SolteTro_ItemPayload itemPayload = new SolteTro_ItemPayload();
                            if (readSize > 0) {
                                itemPayload.data = new byte[readSize];
                                System.arraycopy(readBuf, 0, itemPayload.data, 0, readSize);
                            }
                            itemPayload.rangeSize = fileDataInfo.totalSize;
                            if (fileDataInfo.startPos + readSize >= fileDataInfo.totalSize) {
                                itemPayload.lastBlock = true;
                            }

                            if (playbackEngine.getCacheMp3()) {
                                // 统一写入磁盘
                                DownloadMp3Manager.getInstance(playData.live_Channel_ID).loadData(itemPayload.data);
                            }
                            downloadCacheMgr.addBuffer(itemPayload, fileDataInfo);
                            playbackEngine.sendCapacityToUI(readSize);
                        }
                        if (inputStream != null) {
                            inputStream.close();
                            inputStream = null;
                        }
                    }
                }
            } else {
                Log("url " + "过期啦 。。not supported code: " + -1);
            }
        } catch (Exception e) {
            LogUtils.x("getmp3Data--" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
        return ret;
    }

    public static class FileDataInfo {
        /**
         * Byte offset of the next chunk to request; for the network paths it is set from seek
         * times the size.
         */
        public int startPos = 0;
        /**
         * -1 means the size is not known yet, and several checks require totalSize > 0 before
         * comparing offsets with it.
         */
        public int totalSize = -1;
    }

    @Override
    public int getDataType() {
        // Always 0 for this thread type.
        return 0;
    }

    private void Log(String txt) {
        // Messages are written, with a class prefix, only when LogUtils.LOG_ON is true.
        if (LogUtils.LOG_ON) {
            LogUtils.x2( "DownloadMp3Thread " + txt);
        }
    }
}
