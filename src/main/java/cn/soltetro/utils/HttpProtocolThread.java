/*
 * Receives one HTTP-delivered radio stream for a PlaybackEngine. runTask opens a socket, either
 * directly or through a proxy CONNECT tunnel, sends a GET and reads the reply header byte by byte.
 * It then either hands back a redirect, resolves a PLS or M3U/HLS playlist into a URL or segment
 * list, or stays on the connection and turns ADTS AAC, ICY-framed MP3, FLV or ASF data into
 * payloads for the DataSupportLiveThread. State carries between calls in fields of that thread
 * (iM3uUrlItems, curM3U8Index, pls_Flag, hls_Flag, m_getInitPara) and of the engine
 * (m_shoutcastUrlIndex, audio parameters, timeStamp, capacity). runTask uses the helpers
 * sameDataM3u8 and readBytes.
 */
package cn.soltetro.utils;

import android.text.TextUtils;

import cn.soltetro.bean.SolteTro_ItemPayload;
import cn.soltetro.bean.SolteTro_M3u8List;
import cn.soltetro.manager.HttpDnsManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.util.Vector;

/**
 * Has only static members and no fields, so separate calls share state only through the engine,
 * data and thread objects passed to runTask.
 */
public class HttpProtocolThread {
    /**
     * Reports whether any stored entry has an M3u8FileID equal to the given playlist line. The
     * scan is linear and stops at the first match, and an empty list gives false. runTask uses it
     * when a live playlist is fetched again, so that only segments not yet listed are appended.
     */
    private static boolean sameDataM3u8(String m3u8FileTemp, Vector<SolteTro_M3u8List> iM3uUrlItems) {
        // Stays false unless a match is found, so the log line below always shows the final
        // answer.
        boolean ret = false;
        for (int i = 0; i < iM3uUrlItems.size(); i++) {
            SolteTro_M3u8List temp = iM3uUrlItems.get(i);
            if (temp.M3u8FileID.equals(m3u8FileTemp)) {
                ret = true;
                break;
            }
        }
        LogUtils.DebugLog("hls sameDataM3u8 ret " + ret);
        return ret;
    }

    /**
     * Returns a new array with bt1 followed by bt2, and neither input is modified. For {1, 2} and
     * {3} the result is {1, 2, 3}. A null argument throws NullPointerException at the length
     * access.
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * Reads exactly len bytes or throws EOFException, so callers never get a partial block. Up to
     * 8192 bytes go straight into one array through readFully. Larger lengths are collected in
     * 8192-byte pieces in a buffer that grows only as data arrives, so a large length read from
     * the network does not allocate its full size before any bytes exist. A len of 0 returns an
     * empty array.
     */
    private static byte[] readBytes(DataInputStream in, int len) throws IOException {
        if (len <= 8192) {
            byte[] data = new byte[len];
            in.readFully(data);
            return data;
        }
        // Starts at 8192 bytes and grows as pieces are written, so its final size matches the
        // bytes actually read.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);
        byte[] chunk = new byte[8192];
        int remaining = len;
        while (remaining > 0) {
            // Each request is capped by both the chunk and the bytes still owed. For len 20000 the
            // requests are at most 8192, 8192 and then 3616. A read may return fewer bytes, and
            // the loop simply continues until remaining reaches 0.
            int read = in.read(chunk, 0, Math.min(chunk.length, remaining));
            // A negative count means the stream ended before len bytes arrived.
            if (read < 0)
                throw new EOFException();
            // Only the bytes actually read are copied, since a read may fill just part of the
            // chunk.
            buffer.write(chunk, 0, read);
            remaining -= read;
        }
        return buffer.toByteArray();
    }

    /**
     * HTTP协议媒体数据接收过程
     */
    public static int runTask(PlaybackEngine playbackEngine, PlayEngineData playData, DataSupportLiveThread thread) {
        // Results produced below: 0 mostly after a stop request (the ADTS loop returns -1
        // instead). -1 on connection or parse failure and on any uncaught exception. -2 for a
        // content type or FLV codec this path does not play. -5 when the engine reports an error
        // during MP3 reception. 1003 after a Location reply, a resolved playlist URL or an HLS
        // segment pass. 1008 after choosing another PLS entry.
        LogUtils.x("PlayEngineManager hls HttpProtocolThread run begin ");
        playbackEngine.httpProtocol = 1;
        CommUtils.setThreadPrioritySecHigh();
        // Declared outside the try so the cleanup after the outer catch can close whatever was
        // opened. e keeps the last exception for the final log line.
        Socket socket = null;
        DataInputStream in = null;
        OutputStream out = null;
        Exception e = null;
        String sendM;
        try {
            // The socket is created unconnected so that connect can be given the 15-second timeout
            // below.
            socket = new Socket();
            // An empty item list means no playlist has been resolved on this thread yet. Only that
            // first connection reports the connecting state; later HLS refreshes skip it, and so
            // does a null list.
            if (thread.iM3uUrlItems != null && thread.iM3uUrlItems.size() == 0) {
                // 状态信息:连接中
                LogUtils.DebugLog("hls PlaybackEngine.MSG_ARG2_PLAY_STATE_CONNECTION");
                playbackEngine.DemandSendMsgToUI(1000, 1, 1);
            }
            // For stations not supplied by the server, the host name is swapped for the IP
            // returned by getIPbyServer, when it returns one. If getAddressbyName is 0, the Host
            // header value is rewritten too. It keeps a port suffix when the old value had a colon
            // after its first character, so "name:8000" with m_port "8000" becomes ip + ":8000".
            if (!playbackEngine.isFromSrvRadio()) {
                {
                    LogUtils.DebugLog("PlayEngineManager Http_Protocol 使用自定义电台 playData.m_address "
                            + playData.m_address + " getAddressbyName " + playbackEngine.getAddressbyName);
                    String ip = PlaybackEngine.getIPbyServer(playData.m_address);
                    if (!TextUtils.isEmpty(ip)) {
                        playData.m_address = ip;
                        boolean temp = playData.m_host.indexOf(":") > 0;
                        if (playbackEngine.getAddressbyName == 0) {
                            if (!temp)
                                playData.m_host = ip;
                            else
                                playData.m_host = ip + ":" + playData.m_port;
                        }
                    }
                }
            }
            InetSocketAddress isa = null;
            // Direct connection. The HttpDnsManager address is tried first, and plain system DNS
            // is used when it returns null. The connect and each later read are bounded by 15
            // seconds. A silent server therefore raises SocketTimeoutException, which reaches the
            // outer catch and gives -1.
            if (!SolteTroConfig.isAllow()) {
                LogUtils.DebugLog("hls PlayEngineManager Http_Protocol Domin " + playData.m_address
                        + " playData.m_port=" + playData.m_port + " playData.m_host " + playData.m_host + "playData.m_path " + playData.m_path);
                String ipAddress = HttpDnsManager.getInstance().getIpByHostAsync(playData.m_address);
                LogUtils.DebugLog("hls PlayEngineManager connect start HttpDnsManager ip : " + ipAddress);

                if (ipAddress != null) {
                    int portTcp = CommUtils.convert2int(playData.m_port);
                    isa = new InetSocketAddress(ipAddress, portTcp);
                } else {
                    String ipByDns = InetAddress.getByName(playData.m_address).getHostAddress();
                    int portTcp = CommUtils.convert2int(playData.m_port);
                    isa = new InetSocketAddress(ipByDns, portTcp);
                    LogUtils.DebugLog("hls PlayEngineManager connect start isa: " + isa);
                }
                // A failed or timed-out connect throws here, and the call ends with -1 from the
                // outer handler.
                socket.connect(isa, 15000);
                LogUtils.DebugLog("hls PlayEngineManager connect end");
                // 设置接收连接超时
                socket.setSoTimeout(15000);
                // 设置长连接
                socket.setKeepAlive(true);
            } else { //代理发送请求
                // Proxy connection. The socket goes to the configured proxy's TCP port. A CONNECT
                // request asks the proxy for a tunnel to m_address:m_port, with headerString
                // Base64-encoded as Basic credentials. The GET further down then travels through
                // that tunnel on the same socket.
                String tempString = SolteTroConfig.headerString;
                byte[] tempString2 = tempString.getBytes();
                String encoderString = BASE64Encoder.encode(tempString2);
                isa = new InetSocketAddress(SolteTroConfig.PROXY_HOST,
                        SolteTroConfig.PROXY_PORT_TCP);
                LogUtils.x("hls PlayEngineManager connect start isa: " + isa);
                socket.connect(isa, 15000);
                LogUtils.x("hls PlayEngineManager connect end");
                // 设置接收连接超时
                socket.setSoTimeout(15000);
                // 设置长连接
                socket.setKeepAlive(true);
                //建立代理连接
                LogUtils.x("hls 发送鉴权 PlayEngineManager Http_Protocol Domin " + playData.m_address
                        + " playData.m_port=" + playData.m_port + " playData.m_host " + playData.m_host + "playData.m_path " + playData.m_path);
                String ipByDns = InetAddress.getByName(playData.m_address).getHostAddress();
                int portTcp = CommUtils.convert2int(playData.m_port);
                isa = new InetSocketAddress(ipByDns, portTcp);
                sendM = "CONNECT " +
                        playData.m_address + ":" + playData.m_port + " HTTP/1.1\r\n"
                        + "Host: " + playData.m_address + ":" + playData.m_port + "\r\n"
                        + "Proxy-Connection: Keep-Alive\r\n"
                        + "Proxy-Authorization: Basic " + encoderString + "\r\n"
                        + "\r\n";
                LogUtils.DebugLog("hls sendM CONNECT " + playData.m_address + ":" + playData.m_port);
                // The streams are taken here because the CONNECT reply has to be read before the
                // GET is written.
                out = socket.getOutputStream();
                in = new DataInputStream(socket.getInputStream());

                // ****************************************发送请求************************************************
                out.write(sendM.getBytes());
                // The proxy reply is read one byte at a time and only logged. c0 is 1 when the
                // previous byte was a line feed. A carriage return seen then marks the blank line
                // that ends the header, and the one extra read consumes its closing line feed so
                // the GET reply starts clean.
                byte[] btWrite = new byte[1];
                StringBuffer proxyResponse = new StringBuffer(1024);
                int c0 = 0;
                while (true) {
                    // A stop request closes everything and returns 0; end of stream before the
                    // blank line returns -1.
                    if (thread.isStop()) {
                        socket.close();
                        in.close();
                        out.close();
                        return 0;
                    }
                    if (in.read(btWrite) < 0) {
                        socket.close();
                        in.close();
                        out.close();
                        return -1;
                    }
                    // Each byte is decoded on its own, which is enough for the ASCII control
                    // characters the loop compares against.
                    String strTemp = new String(btWrite);
                    proxyResponse = proxyResponse.append(strTemp);
                    if (c0 == 1 && strTemp.equals("\r")) {
                        in.read(btWrite);
                        LogUtils.x("hls PlayEngineManager response" + proxyResponse.append(new String(btWrite)));
                        break;
                    }
                    if (strTemp.equals("\n"))
                        c0 = 1;
                    else
                        c0 = 0;
                }
            }

            // ****************************************发送请求************************************************
            sendM = "GET /" + playData.m_path + " HTTP/1.1\r\n"
                    + "Accept: */*\r\n"
                    + "User-Agent: WINAMP\r\n"
                    + "Host: " + playData.m_host + "\r\n"
                    + "Referer: http://bfq.cnr.cn/bfq2010/zgzs.html\r\n"
                    + "Pragma: no-cache,rate=1.000000,stream-time=0,stream-offset=4294967295:4294967295,request-context=2,max-duration=0\r\n"
                    + "Pragma: xPlayStrm=1\r\n"
                    + "Pragma: xClientGUID={3300AD50-2C39-46c0-AE0A-EB8774A38239}\r\n"
                    + "icy-metadata:1\r\n"
                    + "Connection:Keep-Alive\r\n"
                    + "Pragma: stream-switch-count=1\r\n"
                    + "Pragma: stream-switch-entry=ffff:1:0 \r\n\r\n";
            // The GET goes over the same socket in both cases: the direct connection or the
            // tunnel. Its icy-metadata header requests in-band metadata, which is why the MP3 and
            // AAC paths skip metadata blocks when the reply carries icy-metaint.
            LogUtils.x("hls sendM" + sendM);
            // On the direct path out and in are still null here; on the proxy path these fetch the
            // same socket streams again.
            out = socket.getOutputStream();
            in = new DataInputStream(socket.getInputStream());
            out.write(sendM.getBytes());
            // A one-byte buffer reused by several byte-wise loops below: the reply header, the
            // first body line, the FLV signature scan and the ASF header scan.
            byte[] btReadPublic = new byte[1];
            StringBuffer readMes = new StringBuffer(1024);

            // Same first-connection test as above, so the interaction state is not resent once
            // playlist entries exist.
            if (thread.iM3uUrlItems != null && thread.iM3uUrlItems.size() == 0) {
                // 状态信息:交互中
                LogUtils.DebugLog("hls PlaybackEngine.MSG_ARG2_PLAY_STATE_INTERACTION");
                playbackEngine.DemandSendMsgToUI(1000, 1, 2);
            }
            // ****************************************接收响应************************************************
            int c = 0;
            // The header is read byte by byte so that no body bytes are buffered past it. Every
            // later reader uses the same stream and must start on the first body byte. c works
            // like c0 above, so the sequence \r\n\r\n ends the loop at its second carriage return.
            while (true) {
                if (thread.isStop()) {
                    socket.close();
                    in.close();
                    out.close();
                    return 0;
                }
                // With the 15-second read timeout, a stalled server throws here instead of
                // blocking forever.
                int read = in.read(btReadPublic);
                if (read < 0) {
                    socket.close();
                    in.close();
                    out.close();
                    return -1;
                }
                String strTemp = new String(btReadPublic);
                readMes.append(strTemp);
                if (c == 1 && strTemp.equals("\r")) { // 当连续接收到两个回车键响应信息已被接收完毕
                    break;
                }
                if (strTemp.equals("\n"))
                    c = 1;
                else
                    c = 0;
            }
            // Consumes the final line feed of the blank line, so the body starts at the next byte.
            in.read(btReadPublic);
            readMes.append(new String(btReadPublic));
            LogUtils.x("hls PlayEngineManager response" + readMes);

            // Becomes true only when a playlist appended new segments. It then sends control past
            // the single-stream decoders to the segment loop at the end.
            boolean isLive = false;
            // A reply counts as failed when the header text contains neither "200" nor a Location
            // header. Both checks are substring searches over the whole header.
            if (readMes.indexOf("200") < 0 && !CommUtils.existIgnoreCase(readMes.toString(), "location")) {

                if (thread.pls_Flag == 1) {
                    //修改地址重新连接
                    playbackEngine.m_shoutcastUrlIndex++;
                    if (thread.iM3uUrlItems.size() > playbackEngine.m_shoutcastUrlIndex) {
                        String realUrl = thread.iM3uUrlItems.get(playbackEngine.m_shoutcastUrlIndex).ShoucastURL;
                        LogUtils.DebugLog("hls m3u8的1级url: " + realUrl);
                        if (CommUtils.existIndexIgnoreCase(realUrl, "http://") < 0) {
                            socket.close();
                            in.close();
                            out.close();
                            LogUtils.DebugLog("hls 失败重新连接");
                            return -1;
                        }
                        playData.m_shoutcastUrl = realUrl;
                        socket.close();
                        in.close();
                        out.close();
                        return 1008;
                    }
                }
                socket.close();
                in.close();
                out.close();
                return -1;
            } else if (CommUtils.existIgnoreCase(readMes.toString(), "location")) {
                int pos = CommUtils.existIndexIgnoreCase(readMes.toString(), "location");
                String substre = readMes.toString().substring(pos, readMes.toString().length());
                String m3u8url = substre.substring(10, substre.indexOf("\r"));
                //需要重新拼接m_shoutcast。
                if (CommUtils.existIndexIgnoreCase(m3u8url, "http://") >= 0) {
                    playData.m_shoutcastUrl = m3u8url;
                    socket.close();
                    in.close();
                    out.close();
                    return 1003;
                } else {
                    socket.close();
                    in.close();
                    out.close();
                    return -1;
                }

            } else if (CommUtils.existIgnoreCase(readMes.toString(), "content-type")) {

                // Reached only for a 200 reply with no Location. The header is read again line by
                // line to find the Content-Type value. Splitting on ":" keeps only the text
                // between the first and second colon, which is enough for a media type, and the
                // last matching line wins.
                byte[] bt = readMes.toString().getBytes();
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                        bt);
                InputStreamReader isr = new InputStreamReader(
                        byteArrayInputStream);
                BufferedReader br = new BufferedReader(isr);
                String tempString2 = "";
                String line = "";
                while ((line = br.readLine()) != null) {
                    //非常简单的解析
                    if (line.indexOf(":") < 0)
                        continue;
                    // Lines with no colon, such as the status line, were skipped above, so array
                    // has at least one element here.
                    String[] array = line.split("\\:");
                    if (array.length >= 2) {
                        if (CommUtils.equalsIgnoreCase(array[0], "content-type")) {
                            tempString2 = array[1];
                        }
                    }
                }
                // Spaces are removed so that a value such as " audio/x-scpls" still matches the
                // substring tests below.
                String audioTypeTrim = tempString2.replaceAll(" ", "");

                //解析播放辅助定位URL
                if (CommUtils.existIgnoreCase(audioTypeTrim, "audio/x-scpls")) {
                    // pls_Flag stays set on the thread. Later failed replies, and replies with a
                    // Content-Length, then advance to the next PLS entry instead of ending at
                    // once.
                    thread.pls_Flag = 1;

                    String pls_content = "";
                    if (CommUtils.existIgnoreCase(readMes.toString(), "content-length")) {
                        // With Content-Length, the native header parser gives the exact body size
                        // and a negative result ends with -1. Without it, one read of up to 1024
                        // bytes is taken, however many bytes it returns.
                        int plsLen = playbackEngine.GetContentLengthJNI(readMes.toString().getBytes());
                        LogUtils.DebugLog("pls url_len" + plsLen);
                        if (plsLen < 0) {
                            socket.close();
                            in.close();
                            out.close();
                            return -1;
                        }
                        byte[] bt2 = readBytes(in, plsLen);
                        pls_content = new String(bt2);
                    } else {
                        byte bt2[] = new byte[1024];
                        in.read(bt2);
                        pls_content = new String(bt2);
                    }
                    //解析信息
                    byte[] bt2 = pls_content.getBytes();
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(
                            bt2);
                    InputStreamReader isr2 = new InputStreamReader(
                            inputStream);
                    BufferedReader br2 = new BufferedReader(isr2);

                    String line2 = "";

                    while ((line2 = br2.readLine()) != null) {
                        if (CommUtils.existIgnoreCase(line2, "File")) {
                            String[] plsPara = line2.split("=");
                            if (plsPara.length >= 2) {
                                SolteTro_M3u8List tmpItem = new SolteTro_M3u8List();
                                tmpItem.ShoucastURL = plsPara[1];
                                LogUtils.DebugLog("pls tmpItem.ShoucastURL" + tmpItem.ShoucastURL);
                                thread.iM3uUrlItems.add(tmpItem);
                            }
                        }
                    }

                    if (thread.iM3uUrlItems.size() > playbackEngine.m_shoutcastUrlIndex) {
                        String realUrl = thread.iM3uUrlItems.get(playbackEngine.m_shoutcastUrlIndex).ShoucastURL;
                        LogUtils.DebugLog("pls realUrl: " + realUrl);
                        if (CommUtils.existIndexIgnoreCase(realUrl, "http://") >= 0) {

                            playData.m_shoutcastUrl = realUrl;
                            socket.close();
                            in.close();
                            out.close();
                            return 1008;
                        } else {
                            socket.close();
                            in.close();
                            out.close();
                            LogUtils.DebugLog("hls 失败重新连接");
                            return -1;
                        }
                    }

                } else if (CommUtils.existIgnoreCase(audioTypeTrim, "mpegurl")
                        || CommUtils.existIgnoreCase(audioTypeTrim, "text/html")
                        || CommUtils.existIgnoreCase(audioTypeTrim, "octet-stream")) {
                    // M3U and HLS playlists, recognised by an mpegurl type or served as HTML or as
                    // an octet stream.
                    String url_Content = "";
                    // Without Content-Length only the first body line is read. For a chunked reply
                    // that line is the hex size of the chunk, and exactly that many bytes become
                    // the playlist, so "1a4" gives 420 bytes. For a non-chunked reply the first
                    // line itself is the playlist text.
                    if (!CommUtils.existIgnoreCase(readMes.toString(), "content-length")) {

                        //只读取个别字段的长度。
                        StringBuffer readMes2 = new StringBuffer(1024);
                        int c2 = 0;
                        while (true) {
                            if (thread.isStop()) {
                                socket.close();
                                in.close();
                                out.close();
                                return 0;
                            }
                            int read2 = in.read(btReadPublic);
                            // End of stream before any byte is a failure. After at least one byte
                            // it just ends the line.
                            if (read2 < 0 && c2 == 0) {
                                socket.close();
                                in.close();
                                out.close();
                                return -1;
                            }
                            if (read2 < 0 && c2 > 0) {
                                break;
                            }
                            // A carriage return or line feed ends the line and is not appended; c2
                            // counts the bytes seen, including that terminator.
                            String strTemp2 = new String(btReadPublic);
                            c2++;
                            if (strTemp2.equals("\r") || strTemp2.equals("\n")) {
                                break;
                            }
                            readMes2.append(strTemp2);
                        }
                        url_Content = readMes2.toString();
                        if (CommUtils.existIgnoreCase(readMes.toString(), "chunked")) {
                            int rangeSize = CommUtils.convert2int(url_Content.replaceAll(" ", ""), 16);
                            // A chunk size of zero or less ends with -1.
                            if (rangeSize <= 0) {
                                socket.close();
                                in.close();
                                out.close();
                                return -1;
                            }

                            // Only this first chunk is read; the playlist must fit in it.
                            byte data[] = readBytes(in, rangeSize);
                            url_Content = new String(data);
                        }

                    } else {
                        // A Content-Length that parses to zero or less also ends with -1.
                        int plsLen = playbackEngine.GetContentLengthJNI(readMes.toString().getBytes());
                        if (plsLen <= 0) {
                            socket.close();
                            in.close();
                            out.close();
                            return -1;
                        }
                        byte[] bt2 = readBytes(in, plsLen);
                        url_Content = new String(bt2);
                    }

                    // In HTML bodies each space becomes a line break, so space-separated entries
                    // are parsed as separate lines.
                    if (CommUtils.existIgnoreCase(audioTypeTrim, "text/html"))
                        url_Content = url_Content.replace(" ", "\r\n");

                    LogUtils.x("-----hls url_Content " + url_Content);

                    // Playlist text adds to the capacity figure shown in the UI by its character
                    // count.
                    playbackEngine.m_capacity += url_Content.length();
                    playbackEngine.sendCapacityToUI(playbackEngine.m_capacity);
                    byte[] bt2 = url_Content.toString().getBytes();
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(
                            bt2);
                    InputStreamReader isr2 = new InputStreamReader(inputStream);
                    BufferedReader br2 = new BufferedReader(isr2);
                    String line2 = "";
                    // Parser state. hasDataCount records that any usable line was seen.
                    // tsTimeStamp holds the last #EXTINF duration. timeStampPoint is 1 while the
                    // next line is expected to be that segment's URI. hasDataChange marks that at
                    // least one new segment was appended.
                    boolean hasDataCount = false;
                    double tsTimeStamp = 0;
                    int timeStampPoint = 0;
                    int hasDataChange = 0;
                    while ((line2 = br2.readLine()) != null) {
                        //如果存在，为直播
                        if (timeStampPoint == 1) {
                            // The line right after #EXTINF is taken as the segment URI. It is
                            // appended only if no stored entry has the same M3u8FileID, so
                            // fetching a live playlist again adds only new segments. Each addition
                            // sets the HLS flags on thread and engine and copies the duration,
                            // truncated to whole seconds, into hls_timeStamp.
                            if (!sameDataM3u8(line2, thread.iM3uUrlItems)) {
                                SolteTro_M3u8List tmpItem = new SolteTro_M3u8List();
                                tmpItem.M3u8FileID = line2;
                                tmpItem.timeStamp = tsTimeStamp;
                                thread.iM3uUrlItems.addElement(tmpItem);
                                thread.hls_Flag = 1;
                                playbackEngine.hls_flag = 1;
                                playbackEngine.hls_timeStamp = (int) tsTimeStamp;
                                LogUtils.x("hls tmpItem.M3u8FileID " + tmpItem.M3u8FileID + " playbackEngine.hls_timeStamp " + playbackEngine.hls_timeStamp);
                                hasDataChange = 1;
                            }
                            hasDataCount = true;
                            timeStampPoint = 0;
                        }

                        // Any line containing "#" counts as a tag; only #EXTINF is acted on, so
                        // other tags neither add entries nor set hasDataCount.
                        if (line2.indexOf("#") >= 0) {
                            if (CommUtils.existIgnoreCase(line2, "#EXTINF")) {
                                // The duration lies between the colon and the last character,
                                // which drops the trailing comma: "#EXTINF:9.984," gives "9.984".
                                // If that text parses to 0, the whole text after the colon is
                                // parsed as an integer instead.
                                String tsFileName = line2.substring(line2.indexOf(":") + 1, line2.length() - 1);
                                double doubleT = CommUtils.StringToDouble(tsFileName);
                                if (doubleT != 0) {
                                    tsTimeStamp = doubleT;
                                } else {
                                    int tempInt = CommUtils.convert2int(line2.substring(line2.indexOf(":") + 1, line2.length()));
                                    double tempdouble = tempInt;
                                    tsTimeStamp = tempdouble;
                                }
                                timeStampPoint = 1;
                                hasDataCount = true;
                                LogUtils.DebugLog("hls tsTimeStamp " + tsTimeStamp + " tempString2 " + line2);
                            }

                        } else if (CommUtils.existIndexIgnoreCase(line2, "http://") >= 0) {
                            playbackEngine.m_shoutcastUrlIndex = 0;
                            SolteTro_M3u8List tmpItem = new SolteTro_M3u8List();
                            tmpItem.ShoucastURL = line2;
                            thread.iM3uUrlItems.addElement(tmpItem);
                            hasDataCount = true;
                        } else if (CommUtils.existIgnoreCase(line2, "m3u8")) {
                            int count = playData.m_path.lastIndexOf("/");
                            String subpath = "";

                            if (count >= 0)
                                subpath = playData.m_path.substring(0, count);

                            subpath = subpath + "/" + line2;

                            String tempm3u8Url = "http://" + playData.m_host + "/" + subpath;
                            playbackEngine.m_shoutcastUrlIndex = 0;
                            SolteTro_M3u8List tmpItem = new SolteTro_M3u8List();
                            tmpItem.ShoucastURL = tempm3u8Url;
                            thread.iM3uUrlItems.addElement(tmpItem);
                            hasDataCount = true;
                        }
                    }

                    // A body with no recognised line ends with -1.
                    if (!hasDataCount) {
                        socket.close();
                        in.close();
                        out.close();
                        return -1;
                    }

                    String realUrl = "";

                    // There are three outcomes. New segments were added, so isLive sends control
                    // to the segment loop with this socket still open. Nothing is new on a list
                    // already marked HLS, so the thread waits in waitForHls and returns 1003 with
                    // m_shoutcastUrl unchanged. Otherwise the list holds stream URLs, and the one
                    // at m_shoutcastUrlIndex is handed back.
                    if (thread.iM3uUrlItems.size() >= 1) {
                        if (hasDataChange == 1) {
                            //重新取数据建立hls
                            isLive = true;
                        } else if (thread.hls_Flag == 1) {
                            socket.close();
                            in.close();
                            out.close();
                            //线程阻塞
                            playbackEngine.waitForHls();
                            LogUtils.DebugLog("hls 没有新的地址轮空 : ");
                            return 1003;
                        } else {
                            realUrl = thread.iM3uUrlItems.get(playbackEngine.m_shoutcastUrlIndex).ShoucastURL;
                        }
                    }

                    // Also reached with an empty list; realUrl then stays empty and the result is
                    // -1.
                    if (!isLive) {
                        if (CommUtils.existIndexIgnoreCase(realUrl, "http://") < 0) {
                            socket.close();
                            in.close();
                            out.close();
                            return -1;
                        }

                        // The chosen entry replaces m_shoutcastUrl, and 1003 is returned with this
                        // socket closed.
                        LogUtils.x("hls m_shoutcastUrl realUrl: " + realUrl);
                        //需要重新拼接m_shoutcast。
                        playData.m_shoutcastUrl = realUrl;
                        socket.close();
                        in.close();
                        out.close();
                        return 1003;
                    }
                }
            }

            // Single-stream path: the header is parsed again for Content-Type and icy-metaint.
            // When pls_Flag is set, any Content-Length header moves on to the next PLS entry, with
            // the same 1008 or -1 results as above.
            if (!isLive) {
                byte[] bt = readMes.toString().getBytes();
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                        bt);
                InputStreamReader isr = new InputStreamReader(
                        byteArrayInputStream);
                BufferedReader br = new BufferedReader(isr);
                String tempString2 = "";
                String metaint = "";
                boolean hasMetaint = false;
                String line = "";
                while ((line = br.readLine()) != null) {
                    //非常简单的解析
                    if (line.indexOf(":") < 0)
                        continue;
                    // Splitting on ":" keeps only the text up to the next colon, which is enough
                    // for these numeric and type values.
                    String[] array = line.split("\\:");
                    if (array.length >= 2) {
                        if (CommUtils.equalsIgnoreCase(array[0], "content-type")) {
                            tempString2 = array[1];
                        }
                        if (CommUtils.equalsIgnoreCase(array[0], "icy-metaint")) {
                            metaint = array[1];
                            hasMetaint = true;
                        }
                        if (CommUtils.equalsIgnoreCase(array[0], "content-length") && thread.pls_Flag == 1) {
                            //修改地址重新连接
                            playbackEngine.m_shoutcastUrlIndex++;
                            if (thread.iM3uUrlItems.size() > playbackEngine.m_shoutcastUrlIndex) {
                                String realUrl = thread.iM3uUrlItems.get(playbackEngine.m_shoutcastUrlIndex).ShoucastURL;
                                LogUtils.DebugLog("hls m3u8的1级url: " + realUrl);
                                if (CommUtils.existIndexIgnoreCase(realUrl, "http://") < 0) {
                                    socket.close();
                                    in.close();
                                    out.close();
                                    LogUtils.DebugLog("hls 失败重新连接");
                                    return -1;
                                }
                                playData.m_shoutcastUrl = realUrl;
                                socket.close();
                                in.close();
                                out.close();
                                return 1008;
                            }
                        }
                    }
                }
                // As in the playlist branch, spaces are removed before the substring tests on the
                // type.
                String audioTypeTrim = tempString2.replaceAll(" ", "");
                LogUtils.DebugLog("PlaybackEngine audioTypeTrim" + audioTypeTrim);

                // 裸AAC(ADTS)流
                if (CommUtils.existIgnoreCase(audioTypeTrim, "audio/aac")) {
                    // Raw ADTS AAC. When icy-metaint is present, in is replaced by a filter that
                    // removes the metadata blocks, so the frame parser below only sees audio
                    // bytes.
                    String metaintTrim = metaint.replaceAll(" ", "");
                    if (hasMetaint) {
                        // 跳过每 metaint 字节音频后的 icy 元数据，帧才不被打断
                        final int metaSize = CommUtils.convert2int(metaintTrim);
                        in = new DataInputStream(new FilterInputStream(in) {
                            // Counts the audio bytes left before the next metadata block. With
                            // metaSize 16000, after 16000 audio bytes the next read first consumes
                            // the length byte and the metadata, then resets left to 16000.
                            private int left = metaSize;

                            private void skipMeta() throws IOException {
                                if (left == 0) {
                                    // Inside this anonymous class, in is the inherited
                                    // FilterInputStream field, the unfiltered stream. The metadata
                                    // read therefore bypasses this filter and cannot call skipMeta
                                    // again. GetMetaLen turns the single length byte into the
                                    // number of bytes to discard.
                                    int len = playbackEngine.GetMetaLen(new byte[]{(byte) super.read()});
                                    new DataInputStream(in).readFully(new byte[len]);
                                    left = metaSize;
                                }
                            }

                            @Override
                            public int read() throws IOException {
                                skipMeta();
                                int b = super.read();
                                if (b >= 0)
                                    left--;
                                return b;
                            }

                            @Override
                            public int read(byte[] b, int off, int len) throws IOException {
                                skipMeta();
                                // A read never asks for more than left, so a metadata boundary
                                // never falls inside one read. readFully on the outer
                                // DataInputStream simply loops across it.
                                int n = super.read(b, off, Math.min(len, left));
                                if (n > 0)
                                    left -= n;
                                return n;
                            }
                        });
                    }
                    // Mode 1001 is the value paired with audio_Content "aac" here, in the FLV path
                    // and in the HLS path. The type is announced to the thread before any payload
                    // is queued.
                    playbackEngine.heartPara.audio_Content = "aac";
                    playbackEngine.m_audioMode = 1001;
                    //通知必须发出去
                    thread.notifyHaveDataType(playbackEngine.m_audioMode);
                    playbackEngine.DemandSendMsgToUI(1000, 1, 3);

                    // The inner loop spins until the mode is 1001 again and checks for a stop on
                    // each pass. A stop here returns -1.
                    while (true) {
                        do {
                            if (thread.isStop()) {
                                socket.close();
                                in.close();
                                out.close();
                                return -1;
                            }
                        } while (playbackEngine.m_audioMode != 1001);

                        // Each byte becomes an 8-character bit string so fields can be cut out by
                        // position. The first two bytes are tested for the 12-bit ADTS sync word.
                        // When they do not match, both bytes are dropped and the next pair is
                        // tried.
                        String byteValuebin = Integer.toBinaryString(in.read());
                        while (byteValuebin.length() < 8)
                            byteValuebin = "0" + byteValuebin;
                        String resbin2 = Integer.toBinaryString(in.read());
                        while (resbin2.length() < 8)
                            resbin2 = "0" + resbin2;

                        // ADTS 同步字
                        if ((byteValuebin + resbin2).substring(0, 12).equals("111111111111")) {
                            // In the next two header bytes, bit positions 2 to 5 hold the sampling
                            // frequency index and 7 to 9 the channel configuration. Bytes 0x50
                            // 0x80 give "0101000010000000", so index "0100" is 4 and channels
                            // "010" is 2. They are stored only on the thread's first frame,
                            // guarded by m_getInitPara.
                            String byteValuebin2 = Integer.toBinaryString(in.read());
                            while (byteValuebin2.length() < 8)
                                byteValuebin2 = "0" + byteValuebin2;
                            String resbin4_2 = Integer.toBinaryString(in.read());
                            while (resbin4_2.length() < 8)
                                resbin4_2 = "0" + resbin4_2;
                            String resbin4 = byteValuebin2 + resbin4_2;
                            int aacSample_Index_Read = Integer.valueOf(resbin4.substring(2, 6), 2);
                            String channel_config = resbin4.substring(7, 10);
                            if (thread.m_getInitPara == 0) {
                                thread.m_getInitPara = 1;
                                playbackEngine.nChannels = Integer.valueOf(channel_config, 2);
                                playbackEngine.aacSample_Index = aacSample_Index_Read;
                                playbackEngine.nChannels_decoder = playbackEngine.nChannels;
                                LogUtils.DebugLog("hls 音频参数nChannels: " + playbackEngine.nChannels
                                        + " aacSample_Index " + playbackEngine.aacSample_Index);
                            }
                            // The length is taken from the next byte plus the top three bits of
                            // the one after it, 11 bits in all. Subtracting the six header bytes
                            // already read gives how many bytes complete the frame. Bytes 0x32
                            // 0x20 give "00110010001" = 401, so 395 bytes are read.
                            String firstByte = Integer.toBinaryString(in.read());
                            while (firstByte.length() < 8)
                                firstByte = "0" + firstByte;
                            String secondByte = Integer.toBinaryString(in.read());
                            while (secondByte.length() < 8)
                                secondByte = "0" + secondByte;
                            int frameLen = Integer.valueOf((firstByte + secondByte).substring(0, 11), 2) - 6;
                            // A negative length leaves this loop.
                            if (frameLen < 0) {
                                LogUtils.DebugLog("hls frameLen < 0");
                                break;
                            }
                            byte[] data = new byte[frameLen];
                            in.readFully(data);
                            SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
                            payload.data = data;
                            payload.errorcode = 0;
                            payload.timeStamp = playbackEngine.timeStamp;
                            // Frames of 16 bytes or less are still read, which keeps the stream
                            // aligned, but they are not queued.
                            if (frameLen > 16) {
                                thread.addItemPayload(payload);
                            } else {
                                LogUtils.DebugLog("hls  frameLen " + frameLen);
                            }
                        }
                    }
                }

                //判断是否有音频内容
                if (CommUtils
                        .existIgnoreCase(audioTypeTrim, "audio/mpeg")
                        || CommUtils
                        .existIgnoreCase(audioTypeTrim, "audio/mp3")
                        || CommUtils.existIgnoreCase(readMes.toString(), "icy")) {

                    // MP3 streams, or any reply whose header text contains "icy". Audio arrives in
                    // blocks of icy-metaint bytes, each followed by a metadata block, or in fixed
                    // 48000-byte blocks when no metaint was sent.
                    String metaintTrim = metaint.replaceAll(" ", "");
                    int rangeSize;
                    if (hasMetaint)
                        rangeSize = CommUtils.convert2int(metaintTrim);
                    else
                        rangeSize = 48000;

                    playbackEngine.m_audioMode = 1002;
                    //通知必须发出去
                    thread.notifyHaveDataType(playbackEngine.m_audioMode);
                    playbackEngine.DemandSendMsgToUI(1000, 1, 3);

                    playbackEngine.heartPara.container = "shoutcast";
                    playbackEngine.heartPara.audio_Content = "mp3";

                    while (!thread.isStop()) {
                        // When GetErrorPara() returns 1, reception stops with -5 before the next
                        // block.
                        if (playbackEngine.GetErrorPara() == 1) {

                            socket.close();
                            in.close();
                            out.close();
                            return -5;
                        }

                        // Capacity grows by the block size before the block is read.
                        playbackEngine.m_capacity += rangeSize;
                        playbackEngine.sendCapacityToUI(playbackEngine.m_capacity);
                        // Each block is read in full; a stop request during the read discards it.
                        byte[] btReadPublicOld = readBytes(in, rangeSize);
                        if (thread.isStop())
                            break;
                        LogUtils.DebugLog("PlayEngineManager Buffering mtaint " + rangeSize);
                        SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
                        payload.data = btReadPublicOld;
                        payload.rangeSize = rangeSize;
                        payload.codeformat = playbackEngine.m_audioMode;
                        // MP3 blocks go to downloadCacheMgr with their size and codec mode, not to
                        // the payload queue the other formats use. Each stored block clears
                        // reconnectCount.
                        thread.downloadCacheMgr.addBuffer(payload);
                        playbackEngine.reconnectCount = 0;
                        if (thread.recordThread != null) {

                            // While recording is on, the raw audio block, without metadata, is
                            // appended to the file.
                            if (thread.recordThread.isRecord())
                                thread.recordThread.writeFile(btReadPublicOld);
                        }

                        // 跳过 icy 元数据
                        if (hasMetaint) {
                            // The length byte and the metadata it announces are consumed so the
                            // next block starts on audio. With metaint 8192 the stream reads: 8192
                            // audio bytes, 1 length byte, the metadata, then repeats.
                            byte[] metaLenBuf = new byte[1];
                            in.read(metaLenBuf);
                            int len = playbackEngine.GetMetaLen(metaLenBuf);
                            in.readFully(new byte[len]);
                        }
                    }
                }

                //判断是否有音频内容
                if (CommUtils.existIgnoreCase(audioTypeTrim, "flv")) {

                    // Resetting the last audio tag time makes the first audio tag below the
                    // reference for per-tag durations.
                    playbackEngine.AACTimeLastStamp = 0L;

                    c = 0;
                    // Scans for the "FLV" signature. c becomes 1 on an F and 2 on an L seen while
                    // it is 1, and a V while it is 2 ends the scan. The stream is then positioned
                    // just after the signature.
                    while (!thread.isStop()) {
                        int read2 = in.read(btReadPublic);
                        if (read2 < 0) {
                            socket.close();
                            in.close();
                            out.close();
                            return -1;
                        }
                        String strTemp2 = new String(btReadPublic);
                        if (strTemp2.equals("V") && c == 2) {
                            break;
                        }
                        if (strTemp2.equals("L") && c == 1) {
                            c = 2;
                        }
                        if (strTemp2.equals("F")) {
                            c = 1;
                        }
                    }
                    // The version byte is skipped. A flags byte of 5 means both audio and video
                    // tags are present, which enables skipping video tags below.
                    in.read();
                    int ch2 = in.read();

                    int videoAudio = 0;
                    if (ch2 == 5)
                        videoAudio = 1;
                    // These nine bytes are the header's data offset, the first previous-tag-size
                    // field and the first tag's type byte. The next three give that tag's data
                    // size: 00 01 2c makes 300. Adding 7 covers its timestamp and stream id, so
                    // the 4-byte read plus 307 bytes skip the whole first tag, including its
                    // trailing size.
                    byte[] mMediaHeader = new byte[9];
                    in.readFully(mMediaHeader);
                    String DataSize0 = Integer.toHexString(in.read());
                    while (DataSize0.length() < 2)
                        DataSize0 = "0" + DataSize0;
                    String DataSize1 = Integer.toHexString(in.read());
                    while (DataSize1.length() < 2)
                        DataSize1 = "0" + DataSize1;
                    String DataSize2 = Integer.toHexString(in.read());
                    while (DataSize2.length() < 2)
                        DataSize2 = "0" + DataSize2;

                    int mediasize = Integer.valueOf(DataSize0 + DataSize1
                            + DataSize2, 16);
                    mediasize += 7;
                    // A size that is not positive after the additions ends with -1.
                    if (mediasize + 4 <= 0) {

                        socket.close();
                        in.close();
                        out.close();
                        return -1;
                    }
                    // Zeroed after use and reused below as the four zero bytes written into
                    // audiopara in place of the first audio tag's timestamp.
                    byte[] tagSize = new byte[4];
                    in.readFully(tagSize);
                    tagSize[0] = 0x00;
                    tagSize[1] = 0x00;
                    tagSize[2] = 0x00;
                    tagSize[3] = 0x00;

                    mMediaHeader = new byte[mediasize];
                    in.readFully(mMediaHeader);

                    // For an AAC stream, audiopara collects a copy of the first audio tag while
                    // m_getInitPara is 0. It is copied into flvRealFile once the tag is complete.
                    byte[] audiopara = new byte[1000];
                    playbackEngine.DemandSendMsgToUI(1000, 1, 3);

                    int index = 0;
                    while (!thread.isStop()) {

                        // Handles one tag per pass. Type 18 (script) is skipped: the 3 size bytes,
                        // then size + 11 bytes. Type 9 (video) is skipped the same way when the
                        // flags announced video. Type 8 (audio) is decoded. Any other byte is
                        // dropped and the next one tried.
                        int aa0 = in.read();
                        if (aa0 == 18) {
                            String readlen0 = Integer.toHexString(in.read());
                            while (readlen0.length() < 2)
                                readlen0 = "0" + readlen0;

                            String readlen1 = Integer.toHexString(in.read());
                            while (readlen1.length() < 2)
                                readlen1 = "0" + readlen1;

                            String readlen2 = Integer.toHexString(in.read());
                            while (readlen2.length() < 2)
                                readlen2 = "0" + readlen2;

                            // The 3-byte size in hex, plus 4 for the trailing tag size and 7 for
                            // timestamp and stream id: size 0x000120 skips 299 bytes.
                            int len = Integer.valueOf(readlen0 + readlen1
                                    + readlen2, 16);

                            len += 4;
                            len += 7;
                            if (len <= 0) {

                                socket.close();
                                in.close();
                                out.close();
                                return -1;
                            }
                            byte[] scriptTag = new byte[len];
                            in.readFully(scriptTag);
                        } else {
                            if ((videoAudio == 1)
                                    && (aa0 == 9)) {
                                String readlen0 = Integer.toHexString(in.read());
                                while (readlen0.length() < 2)
                                    readlen0 = "0" + readlen0;

                                String readlen1 = Integer.toHexString(in.read());
                                while (readlen1.length() < 2)
                                    readlen1 = "0" + readlen1;

                                aa0 = in.read();
                                String readlen2 = Integer.toHexString(aa0);
                                while (readlen2.length() < 2)
                                    readlen2 = "0" + readlen2;

                                int len = Integer.valueOf(readlen0 + readlen1
                                        + readlen2, 16);
                                len += 4;
                                len += 7;
                                if (len <= 0) {

                                    socket.close();
                                    in.close();
                                    out.close();
                                    return -1;
                                }
                                byte[] videoTag = new byte[len];
                                in.readFully(videoTag);
                            }
                            // Audio tag. While m_getInitPara is 0, each header byte is also
                            // appended to audiopara to build the copy of the first audio tag.
                            if (aa0 == 8) {
                                if (thread.m_getInitPara == 0) {
                                    audiopara[index] = new Integer(aa0)
                                            .byteValue();
                                    index++;
                                }
                                int aa1 = in.read();
                                String DataSize00 = Integer.toHexString(aa1);
                                while (DataSize00.length() < 2)
                                    DataSize00 = "0" + DataSize00;
                                if (thread.m_getInitPara == 0) {
                                    audiopara[index] = new Integer(aa1)
                                            .byteValue();
                                    index++;
                                }

                                int bb1 = in.read();
                                String DataSize11 = Integer.toHexString(bb1);
                                while (DataSize11.length() < 2)
                                    DataSize11 = "0" + DataSize11;
                                if (thread.m_getInitPara == 0) {
                                    audiopara[index] = new Integer(bb1)
                                            .byteValue();
                                    index++;
                                }

                                int cc1 = in.read();
                                String DataSize22 = Integer.toHexString(cc1);
                                while (DataSize22.length() < 2)
                                    DataSize22 = "0" + DataSize22;
                                if (thread.m_getInitPara == 0) {
                                    audiopara[index] = new Integer(cc1)
                                            .byteValue();
                                    index++;
                                }

                                // Data size of this audio tag, from the three bytes just read.
                                int len = Integer.valueOf(DataSize00
                                        + DataSize11 + DataSize22, 16);

                                String time0 = Integer.toHexString(in.read());
                                while (time0.length() < 2)
                                    time0 = "0" + time0;

                                String time1 = Integer.toHexString(in.read());
                                while (time1.length() < 2)
                                    time1 = "0" + time1;

                                String time2 = Integer.toHexString(in.read());
                                while (time2.length() < 2)
                                    time2 = "0" + time2;

                                String time3 = Integer.toHexString(in.read());
                                while (time3.length() < 2)
                                    time3 = "0" + time3;

                                // The fourth timestamp byte is the extension and becomes the most
                                // significant byte: 00 01 f4 00 makes "000001f4" = 500. The first
                                // audio tag only sets the reference. Each later tag sets timeStamp
                                // to the gap since the previous one, so 500 then 523 gives 23.
                                playbackEngine.AACTimeStamp = Long.valueOf(time3
                                                + time0 + time1 + time2
                                        , 16);
                                if (playbackEngine.AACTimeLastStamp == 0) {
                                    playbackEngine.AACTimeLastStamp = playbackEngine.AACTimeStamp;
                                    playbackEngine.AACTimeStamp = 0;
                                } else {
                                    playbackEngine.timeStamp = (int) (playbackEngine.AACTimeStamp - playbackEngine.AACTimeLastStamp);
                                    playbackEngine.AACTimeLastStamp = playbackEngine.AACTimeStamp;
                                }

                                // Stream id bytes. For the first tag, audiopara gets four zero
                                // bytes and these three, so the copied tag header carries a zero
                                // timestamp.
                                byte[] mMediaHeader2 = new byte[3];
                                in.readFully(mMediaHeader2);
                                if (thread.m_getInitPara == 0) {
                                    tagSize[0] = 0x00;
                                    tagSize[1] = 0x00;
                                    tagSize[2] = 0x00;
                                    tagSize[3] = 0x00;

                                    System.arraycopy(tagSize, 0,
                                            audiopara, index, 4);
                                    index += 4;
                                    System.arraycopy(mMediaHeader2, 0,
                                            audiopara, index, 3);
                                    index += 3;
                                }

                                // A zero data size has no body. Otherwise the first body byte is
                                // the audio tag header, parsed once per thread for codec, rate,
                                // sample size and channels.
                                if (len != 0) {

                                    int cc = in.read();
                                    if (thread.m_getInitPara == 0) {
                                        audiopara[index] = new Integer(cc)
                                                .byteValue();
                                        index++;
                                    }

                                    if (thread.isStop())
                                        break;
                                    if (thread.m_getInitPara == 0) {
                                        thread.m_getInitPara = 1;
                                        String audiotag = Integer
                                                .toBinaryString(cc);
                                        //获取播放辅助信息
                                        while (audiotag.length() < 8) {
                                            audiotag = "0" + audiotag;
                                        }

                                        // The top four bits are the sound format. "0010" (MP3) and
                                        // "1010" (AAC) are accepted, and any other ends the stream
                                        // with -2. MP3 sets mode 1000 and AAC sets 1001.
                                        String sound_codec = audiotag
                                                .substring(0, 4);
                                        if (!sound_codec.equals("0010")
                                                && !sound_codec
                                                .equals("1010")) {
                                            socket.close();
                                            in.close();
                                            out.close();
                                            return -2;
                                        }
                                        playbackEngine.heartPara.container = "flv";
                                        if (sound_codec.equals("0010")) {
                                            playbackEngine.heartPara.audio_Content = "mp3";
                                            playbackEngine.m_audioMode = 1000;
                                        }
                                        if (sound_codec.equals("1010")) {
                                            playbackEngine.heartPara.audio_Content = "aac";
                                            playbackEngine.m_audioMode = 1001;

                                        }

                                        //通知必须发出去
                                        thread.notifyHaveDataType(playbackEngine.m_audioMode);

                                        // For AAC the next byte is the packet type, and the two
                                        // after it are read as the start of the
                                        // AudioSpecificConfig. With packet type 0, bits 5 to 8 are
                                        // the sampling index and 9 to 12 the channels: 0x12 0x10
                                        // gives index "0100" = 4 and "0010" = 2. Any other packet
                                        // type falls back to 1 channel and index 7.
                                        if (playbackEngine.m_audioMode == 1001) {
                                            int aac_packet_type = in.read();
                                            audiopara[index] = new Integer(aac_packet_type)
                                                    .byteValue();
                                            index++;

                                            int value0 = in.read();
                                            String byteValuebin = Integer.toBinaryString(value0);
                                            while (byteValuebin.length() < 8)
                                                byteValuebin = "0" + byteValuebin;

                                            audiopara[index] = new Integer(value0
                                            ).byteValue();
                                            index++;

                                            int value1 = in.read();
                                            String binary = Integer.toBinaryString(value1);
                                            while (binary.length() < 8)
                                                binary = "0" + binary;

                                            audiopara[index] = new Integer(value1
                                            ).byteValue();
                                            index++;

                                            String resbin3 = byteValuebin + binary;

                                            if (aac_packet_type == 0) {
                                                String smpRate = resbin3.substring(5, 9);
                                                int aacSample_Index_Read = Integer.valueOf(smpRate, 2);

                                                String audioobject_index = resbin3.substring(9, 13);
                                                int numChnl = Integer.valueOf(audioobject_index, 2);
                                                playbackEngine.nChannels = numChnl;

                                                playbackEngine.aacSample_Index = aacSample_Index_Read;
                                            } else  //为1时，解析失败
                                            {
                                                playbackEngine.nChannels = 1;
                                                playbackEngine.aacSample_Index = 7;
                                            }
                                            LogUtils.x(" playbackEngine.nChannels " + playbackEngine.nChannels + " playbackEngine.aacSample_Index " + playbackEngine.aacSample_Index);
                                            playbackEngine.nChannels_decoder = playbackEngine.nChannels;

                                            // Four body bytes have been consumed (tag header,
                                            // packet type, two config bytes), so len - 4 remain.
                                            // Those bytes and the 4-byte trailing size are
                                            // appended, and audiopara up to index becomes
                                            // flvRealFile. For a 4-byte sequence header the result
                                            // is 19 bytes: 11 header, 4 body, 4 trailer. continue
                                            // skips the data read below.
                                            len -= 4;
                                            if (len > 0) {
                                                byte[] aacleftTag = new byte[len];
                                                in.readFully(aacleftTag);

                                                System.arraycopy(aacleftTag, 0,
                                                        audiopara, index, len);
                                                index += len;
                                            }
                                            //偿试跳过后续的4个字节。
                                            byte[] tail = new byte[4];
                                            in.readFully(tail);

                                            System.arraycopy(tail, 0,
                                                    audiopara, index, 4);
                                            index += 4;

                                            playbackEngine.flvRealFile = new byte[index];

                                            System.arraycopy(audiopara, 0,
                                                    playbackEngine.flvRealFile, 0, index);
                                            continue;
                                        }

                                        // MP3 tag header. Bits 4 and 5 select the rate, and the
                                        // case labels 0, 1, 10 and 11 match the bit strings "00",
                                        // "01", "10" and "11" read as decimal numbers. Bit 6
                                        // selects 8 or 16 bits per sample, and bit 7 mono or
                                        // stereo.
                                        int id = CommUtils.convert2int(audiotag
                                                .substring(4, 6));

                                        switch (id) {
                                            case 0:
                                                playbackEngine.nSamplesPerSec = 5500;
                                                break;
                                            case 1:
                                                playbackEngine.nSamplesPerSec = 11025;
                                                break;
                                            case 10:
                                                playbackEngine.nSamplesPerSec = 22050;
                                                break;
                                            case 11:
                                                playbackEngine.nSamplesPerSec = 44100;
                                                break;
                                        }
                                        id = CommUtils.convert2int(audiotag
                                                .substring(6, 7));
                                        if (id == 0) {
                                            playbackEngine.wBitsPerSample = 8;
                                        } else {
                                            playbackEngine.wBitsPerSample = 16;
                                        }

                                        id = CommUtils.convert2int(audiotag
                                                .substring(7, 8));
                                        if (id == 0) {
                                            playbackEngine.nChannels = 1;
                                        } else {
                                            playbackEngine.nChannels = 2;
                                        }

                                        /*
                                         *audioType -->音频压缩格式
                                         *0：Linear PCM, platform endian
                                         *1： ADPCM
                                         *2: MP3
                                         *3: Linear PCM, little endian
                                         *4: Nellymoser 16 kHz mono
                                         *5: Nellymoser 8 kHz mono
                                         *6: Nellymoser
                                         *7: G.711 A-law logarithmic PCM
                                         *8: G.711 mu-law logarithmic PCM
                                         *9: reserved
                                         *10: AAC
                                         *11: Speex
                                         *14: MP3 8 kHz
                                         *15: Device-specific sound
                                         *
                                         *soundRate --取样频率
                                         *0: 5.5 kHz
                                         *1: 11 kHz
                                         *2: 22 kHz
                                         *3: 44 kHz

                                         *soundSize --取样精度
                                         *0: 8-bit samples
                                         *1: 16-bit samples

                                         *soundType --声道数
                                         */
                                    }

                                    // The body minus the tag header byte is the audio data. Empty
                                    // bodies and tags over 50000 bytes end the stream with -1.
                                    int dataLen = len - 1;
                                    if (dataLen <= 0) {
                                        socket.close();
                                        in.close();
                                        out.close();
                                        return -1;
                                    }
                                    if (len > 50000) {
                                        socket.close();
                                        in.close();
                                        out.close();
                                        return -1;
                                    }
                                    if (thread.isStop())
                                        break;

                                    byte[] audioData = new byte[dataLen];
                                    in.readFully(audioData);
                                    SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
                                    payload.data = audioData;
                                    payload.errorcode = 0;
                                    playbackEngine.m_capacity += len;
                                    playbackEngine.sendCapacityToUI(playbackEngine.m_capacity);
                                    // Payloads of 16 bytes or less are dropped. MP3 tags get a
                                    // fixed 26 ms duration. AAC tags use the gap computed from the
                                    // FLV timestamps when it is not negative. While recording, the
                                    // data, tag length, tag header byte and duration also go to
                                    // the record thread.
                                    if (payload.getLen() > 16) {
                                        if (thread.recordThread != null) {

                                            if (thread.recordThread.isRecord()) {
                                                if (playbackEngine.m_audioMode == 1000)
                                                    playbackEngine.timeStamp = 26;

                                                thread.recordThread.writeFile(audioData, len, cc, playbackEngine.timeStamp);
                                            }
                                        }

                                        if (playbackEngine.m_audioMode == 1000)
                                            payload.timeStamp = 26;
                                        //以服务器为准
                                        if (playbackEngine.m_audioMode == 1001 && playbackEngine.timeStamp >= 0)
                                            payload.timeStamp = playbackEngine.timeStamp;
                                        thread.addItemPayload(payload);
                                    }

                                    if (thread.isStop())
                                        break;

                                    // Skips the trailing previous-tag-size so the next pass starts
                                    // on a tag type byte.
                                    byte[] tempLen = new byte[4];
                                    in.readFully(tempLen);//跳过最后4个字节
                                }
                            }
                        }
                    }
                }

                // These three types are not played on this path, and each one ends with -2.
                if (CommUtils.existIgnoreCase(audioTypeTrim,
                        "text/html")) {
                    socket.close();
                    in.close();
                    out.close();
                    return -2;
                }
                if (CommUtils.existIgnoreCase(
                        audioTypeTrim, "video/x-ms-asf")) {
                    socket.close();
                    in.close();
                    out.close();
                    return -2;
                }
                if (CommUtils.existIgnoreCase(
                        audioTypeTrim, "audio/x-scpls")) {
                    socket.close();
                    in.close();
                    out.close();
                    return -2;
                }

                // 通用处理：查找 "$D" 作为 ASF 头结束标志
                boolean mFristComntent = false;
                // Every other type is treated as ASF. Bytes are stored into wmaHeader until a "$"
                // is followed by "D". The "$" is counted in wmaHeaderLen; the "D" is stored just
                // past it but not counted. A stop returns 0 and end of stream returns -1.
                byte[] wmaHeader = new byte[20000];
                int wmaHeaderLen = 0;
                while (true) {
                    if (thread.isStop()) {
                        socket.close();
                        in.close();
                        out.close();
                        return 0;
                    }
                    int read2 = in.read(btReadPublic);
                    if (read2 < 0) {
                        socket.close();
                        in.close();
                        out.close();
                        return -1;
                    }
                    wmaHeader[wmaHeaderLen] = btReadPublic[0];
                    String strTemp = new String(btReadPublic);
                    if (mFristComntent && strTemp.equals("D")) {
                        break;
                    }
                    if (strTemp.equals("$")) {
                        mFristComntent = true;
                    } else {
                        mFristComntent = false;
                    }
                    wmaHeaderLen++;
                }
                // The header is handed to the engine because the native calls below read it from
                // there.
                playbackEngine.wmaHeader = wmaHeader;
                playbackEngine.wmaHeaderLen = wmaHeaderLen;
                // The native call derives packetLen from the collected header. A negative result,
                // or a packet of three bytes or fewer, ends with -1.
                if (playbackEngine
                        .HttpGetPacketLen(
                                playbackEngine.wmaHeader,
                                playbackEngine.wmaHeaderLen) < 0) {
                    socket.close();
                    in.close();
                    out.close();
                    return -1;
                }

                LogUtils.DebugLog("PlayEngineManager playbackEngine.packetLen " + playbackEngine.packetLen);
                if (playbackEngine.packetLen - 3 <= 0) {
                    socket.close();
                    in.close();
                    out.close();
                    return -1;
                }
                byte[] contentBuff = new byte[playbackEngine.packetLen - 3];//因为最低为$MH或$HG所以跳过
                playbackEngine.DemandSendMsgToUI(1000, 1, 3);

                playbackEngine.heartPara.container = "asf";
                playbackEngine.heartPara.audio_Content = "wma";

                waveFormatEx mwf = new waveFormatEx();
                // Packets are found by the byte sequence 130, 0, 0. Each of the three reads checks
                // for end of stream, and any mismatch restarts the search at the next byte. After
                // a match, the remaining packetLen - 3 bytes are read into contentBuff.
                while (!thread.isStop()) {
                    int read2 = in.read();
                    if (read2 < 0) {
                        socket.close();
                        in.close();
                        out.close();
                        return -1;
                    }
                    if (read2 != 130) {
                        continue;
                    }
                    read2 = in.read();
                    if (read2 < 0) {
                        socket.close();
                        in.close();
                        out.close();
                        return -1;
                    }
                    if (read2 != 0) {
                        continue;
                    }
                    read2 = in.read();
                    if (read2 < 0) {
                        socket.close();
                        in.close();
                        out.close();
                        return -1;
                    }
                    if (read2 != 0) {
                        continue;
                    }
                    playbackEngine.m_capacity += playbackEngine.packetLen;
                    playbackEngine.sendCapacityToUI(playbackEngine.m_capacity);
                    in.readFully(contentBuff);
                    // The native parser returns the payload and sets payloadLen; packets that
                    // yield 0 are skipped.
                    byte[] rtp_payload_temp = playbackEngine
                            .AnalysePayloadJNI(contentBuff, playbackEngine.packetLen, 1);
                    if (playbackEngine.payloadLen == 0)
                        continue;
                    // On the first usable packet, the header is analysed with this payload length.
                    // The wave format fields the engine then holds are copied into mwf, and the
                    // format tag is announced. mwf is then shared by every later payload.
                    if (thread.m_getInitPara == 0) {
                        if (playbackEngine
                                .AnalyseFromHeaderJNI(
                                        playbackEngine.wmaHeader,
                                        playbackEngine.wmaHeaderLen,
                                        playbackEngine.payloadLen) < 0) {
                            socket.close();
                            in.close();
                            out.close();
                            return -1;
                        }
                        playbackEngine.m_recordPacketLen = playbackEngine.packetLen;

                        mwf.cbSize = playbackEngine.cbSize;
                        mwf.encoudOptPara = playbackEngine.encoudOptPara;
                        mwf.nAvgBytesPerSec = playbackEngine.nAvgBytesPerSec;
                        mwf.nBlockAlign = playbackEngine.nBlockAlign;
                        mwf.nChannels = playbackEngine.nChannels;
                        mwf.nSamplesPerSec = playbackEngine.nSamplesPerSec;
                        mwf.wBitsPerSample = playbackEngine.wBitsPerSample;
                        mwf.wFormatTag = playbackEngine.wFormatTag;

                        //通知必须发出去
                        thread.notifyHaveDataType(playbackEngine.wFormatTag);
                        if (thread.isStop())
                            break;
                        thread.m_getInitPara = 1;
                    }
                    SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
                    payload.data = rtp_payload_temp;
                    payload.errorcode = 0;
                    payload.wf = mwf;
                    // Recording writes the three marker bytes back ahead of contentBuff, so the
                    // file holds complete packets.
                    if (thread.recordThread != null) {

                        if (thread.recordThread.isRecord()) {
                            thread.recordThread.writeFile(130);
                            thread.recordThread.writeFile(0);
                            thread.recordThread.writeFile(0);
                            thread.recordThread.writeFile(contentBuff);
                        }
                    }
                    if (thread.isStop())
                        break;
                    payload.timeStamp = playbackEngine.timeStamp;
                    thread.addItemPayload(payload);
                }
                // Reached when the loop ends on a stop request, giving 0.
                socket.close();
                in.close();
                out.close();

                LogUtils.DebugLog("PlayEngineManager HttpProtocolThread run end ");
                return 0;
            }

            // hls：逐个下载 m3u8 中的分片
            int loop = thread.curM3U8Index;
            // Segment loop. It downloads entries from curM3U8Index onward, over the open socket or
            // a new connection, and queues their ADTS frames. Entries without an M3u8FileID
            // (stream URLs) are passed over. When the index reaches the end of the list, it is
            // saved, the thread waits in waitForHls, and 1003 is returned with the position kept.
            while (true) {
                //需要更新m3u8的内容
                if (loop >= thread.iM3uUrlItems.size()) {
                    thread.curM3U8Index = loop;
                    socket.close();
                    in.close();
                    out.close();
                    LogUtils.DebugLog("hls 需要更新m3u8的内容url: " + playData.m_shoutcastUrl);
                    playbackEngine.waitForHls();
                    return 1003;
                }
                SolteTro_M3u8List tmpItem = thread.iM3uUrlItems.get(loop);
                if (!TextUtils.isEmpty(tmpItem.M3u8FileID)) {
                    //发送HTTP请求
                    String totalUrlString2 = "";
                    boolean useSocket = false;
                    // Absolute segment URLs are fetched with HttpURLConnection; relative ones are
                    // resolved and fetched over the raw socket.
                    if (CommUtils.existIgnoreCase(tmpItem.M3u8FileID, "http://")) {
                        totalUrlString2 = tmpItem.M3u8FileID;
                    } else {
                        LogUtils.x("hls playData.m_shoutcastUrl " + playData.m_shoutcastUrl + " loop " + loop);
                        String subpath2 = "";
                        if (TextUtils.isEmpty(playData.m_shoutcastUrl)) {
                            int count = playData.m_path.lastIndexOf("/");
                            if (count >= 0)
                                subpath2 = playData.m_path.substring(0, count);

                            if (tmpItem.M3u8FileID.indexOf("/") == 0) {
                                totalUrlString2 = "http://" + playData.m_host + tmpItem.M3u8FileID;
                            } else {
                                subpath2 = subpath2 + "/" + tmpItem.M3u8FileID;
                                totalUrlString2 = "http://" + playData.m_host + "/" + subpath2;
                            }

                            LogUtils.x("hls totalUrlString 0" + totalUrlString2);
                        } else {
                            int count = playData.m_shoutcastUrl.lastIndexOf("/");
                            if (count >= 0)
                                subpath2 = playData.m_shoutcastUrl.substring(0, count);

                            totalUrlString2 = subpath2 + "/" + tmpItem.M3u8FileID;
                        }

                        useSocket = true;
                    }
                    int lastPos = totalUrlString2.lastIndexOf("/");
                    LogUtils.x("hls url解析 count " + lastPos);
                    if (lastPos >= 0) {
                        String subpath = totalUrlString2.substring(lastPos, totalUrlString2.length());
                        LogUtils.x("hls url解析 subpath " + subpath);
                        subpath.contains(".ts");
                    }
                    LogUtils.x("hls totalUrlString " + totalUrlString2 + " useSocket " + useSocket);

                    // Any exception while fetching or parsing this segment is caught below. That
                    // skips the segment instead of failing the whole call.
                    try {
                        InputStream inputStream = null;
                        DataInputStream d = null;
                        HttpURLConnection conn = null;
                        int rangeSize = 0;
                        if (!useSocket) {
                            URL mURL = new URL(totalUrlString2);
                            // Through the proxy, the connection uses the HTTP proxy port, with the
                            // same Basic credentials as the tunnel, sent as a request property.
                            if (SolteTroConfig.isAllow()) {
                                conn = (HttpURLConnection) mURL.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                                        SolteTroConfig.PROXY_HOST,
                                        SolteTroConfig.PROXY_PORT_HTTP)));

                                //使用代理认证头
                                String encoderString = BASE64Encoder.encode(SolteTroConfig.headerString.getBytes());
                                conn.setRequestProperty("Proxy-Authorization", "Basic " + encoderString);
                            } else
                                conn = (HttpURLConnection) mURL
                                        .openConnection();
                            //解决http的302错误。
                            conn.setInstanceFollowRedirects(true);
                            int code = conn.getResponseCode();
                            LogUtils.x("hls code " + code);

                            // Only 200 and 206 give a stream. Any other code leaves rangeSize at
                            // 0, which leads to 1003 with the index unchanged. A successful
                            // segment sets the HLS container and AAC mode 1001 and announces it
                            // while m_getInitPara is 0; the first parsed frame then sets it.
                            if (code == HttpURLConnection.HTTP_PARTIAL
                                    || code == HttpURLConnection.HTTP_OK) {
                                String range = conn.getHeaderField("Content-Range");
                                LogUtils.DebugLog("hls type " + conn.getContentType());
                                if (thread.m_getInitPara == 0) {
                                    playbackEngine.heartPara.container = "hls";
                                    playbackEngine.heartPara.audio_Content = "aac";
                                    playbackEngine.m_audioMode = 1001;
                                    //通知必须发出去
                                    thread.notifyHaveDataType(playbackEngine.m_audioMode);
                                    LogUtils.DebugLog("hls thread.hls_Flag " + thread.hls_Flag);
                                }
                                // Size comes from the total after "/" in Content-Range when
                                // present, otherwise from Content-Length: "bytes 0-999/1000" gives
                                // 1000. An unknown length (-1) or a range without "/" leaves
                                // rangeSize at 0 or below, which ends in the 1003 branch.
                                if (TextUtils.isEmpty(range)) {
                                    rangeSize = conn.getContentLength();
                                } else {
                                    String[] rangeArray = range.split("/");
                                    if (rangeArray.length >= 2) // 如果小于2，出错
                                    {
                                        String sSizes = rangeArray[1];
                                        rangeSize = CommUtils.convert2int(sSizes);
                                    }
                                }
                                playbackEngine.m_capacity += rangeSize;
                                playbackEngine.sendCapacityToUI(playbackEngine.m_capacity);
                                LogUtils.x("hls getContentLength " + rangeSize);
                                inputStream = conn.getInputStream();
                                d = new DataInputStream(inputStream);
                            }
                        } else //直接使用socket连接
                        {
                            // Raw-socket fetch. The first pass sends the GET on the socket used
                            // for the playlist request. After a Location reply, the loop opens a
                            // new socket to the redirect host and port, through a proxy tunnel
                            // when one is configured, and sends the GET again.
                            String dstrHost = "", dstrAddress = "", dstrPort = "80";
                            boolean redirected = false;
                            while (true) {
                                int pos = totalUrlString2.length();
                                String substring = totalUrlString2.substring(7, pos);
                                int pos2 = substring.indexOf("/");
                                String url_Temp = substring.substring(pos2 + 1, substring.length());

                                if (!redirected) {
                                    sendM = "GET /" + url_Temp + " HTTP/1.1\r\n"
                                            + "Accept: */*\r\n"
                                            + "User-Agent: Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/45.0.2454.93 Safari/537.36\r\n"
                                            + "Host: " + playData.m_host + "\r\n"
                                            + "Referer: http://bfq.cnr.cn/bfq2010/zgzs.html\r\n"
                                            + "Pragma: no-cache,rate=1.000000,stream-time=0,stream-offset=4294967295:4294967295,request-context=2,max-duration=0\r\n"
                                            + "Pragma: xPlayStrm=1\r\n"
                                            + "Pragma: xClientGUID={3300AD50-2C39-46c0-AE0A-EB8774A38239}\r\n"
                                            + "icy-metadata:1\r\n"
                                            + "Connection:Keep-Alive\r\n"
                                            + "Pragma: stream-switch-count=1\r\n"
                                            + "Pragma: stream-switch-entry=ffff:1:0 \r\n\r\n";
                                } else {
                                    // Replaces the socket closed at the redirect. The proxy branch
                                    // repeats the tunnel setup from the start of the call, aimed
                                    // at dstrAddress:dstrPort.
                                    socket = new Socket();

                                    if (SolteTroConfig.isAllow()) {
                                        String encoderString = BASE64Encoder.encode(SolteTroConfig.headerString.getBytes());
                                        isa = new InetSocketAddress(
                                                SolteTroConfig.PROXY_HOST,
                                                SolteTroConfig.PROXY_PORT_TCP);
                                        LogUtils.x("hls PlayEngineManager connect start isa: " + isa);
                                        socket.connect(isa, 15000);
                                        LogUtils.x("hls PlayEngineManager connect end");
                                        // 设置接收连接超时
                                        socket.setSoTimeout(15000);
                                        // 设置长连接
                                        socket.setKeepAlive(true);
                                        //建立代理连接
                                        LogUtils.x("hls 发送鉴权 PlayEngineManager Http_Protocol Domin " + playData.m_address
                                                + " playData.m_port=" + playData.m_port + " playData.m_host " + playData.m_host + "playData.m_path " + playData.m_path);
                                        String ipByDns = InetAddress.getByName(dstrAddress).getHostAddress();
                                        int portTcp = CommUtils.convert2int(dstrPort);
                                        isa = new InetSocketAddress(ipByDns, portTcp);
                                        String connectM = "CONNECT " +
                                                dstrAddress + ":" + dstrPort + " HTTP/1.1\r\n"
                                                + "Host: " + dstrAddress + ":" + dstrPort + "\r\n"
                                                + "Proxy-Connection: Keep-Alive\r\n"
                                                + "Proxy-Authorization: Basic " + encoderString + "\r\n"
                                                + "\r\n";
                                        LogUtils.x("hls sendM CONNECT " + playData.m_address + ":" + playData.m_port);
                                        out = socket.getOutputStream();
                                        in = new DataInputStream(socket.getInputStream());
                                        // ****************************************发送请求************************************************
                                        out.write(connectM.getBytes());
                                        byte[] btWrite = new byte[1];
                                        StringBuffer proxyResponse = new StringBuffer(1024);

                                        c = 0;
                                        while (true) {
                                            if (thread.isStop()) {
                                                socket.close();
                                                in.close();
                                                out.close();
                                                return 0;
                                            }
                                            if (in.read(btWrite) < 0) {
                                                socket.close();
                                                in.close();
                                                out.close();
                                                return -1;
                                            }
                                            String c1 = new String(btWrite);
                                            proxyResponse = proxyResponse.append(c1);
                                            if (c == 1 && c1.equals("\r")) {
                                                in.read(btWrite);
                                                LogUtils.x("hls PlayEngineManager response" + proxyResponse.append(new String(btWrite)));
                                                break;
                                            }
                                            if (c1.equals("\n"))
                                                c = 1;
                                            else
                                                c = 0;
                                        }
                                    } else {
                                        LogUtils.DebugLog("hls PlayEngineManager Http_Protocol Domin " + playData.m_address
                                                + " playData.m_port=" + playData.m_port + " playData.m_host " + playData.m_host + "playData.m_path " + playData.m_path);
                                        String ipByDns = InetAddress.getByName(dstrAddress).getHostAddress();
                                        int portTcp = CommUtils.convert2int(dstrPort);
                                        isa = new InetSocketAddress(ipByDns, portTcp);
                                        LogUtils.DebugLog("hls PlayEngineManager connect start isa: " + isa);
                                        socket.connect(isa, 15000);
                                        LogUtils.DebugLog("hls PlayEngineManager connect end");
                                        // 设置接收连接超时
                                        socket.setSoTimeout(15000);
                                        // 设置长连接
                                        socket.setKeepAlive(true);
                                    }
                                    // After a redirect, the Host header names dstrHost, including
                                    // any port, instead of m_host.
                                    sendM = "GET /" + url_Temp + " HTTP/1.1\r\n"
                                            + "Accept: */*\r\n"
                                            + "User-Agent: Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/45.0.2454.93 Safari/537.36\r\n"
                                            + "Host: " + dstrHost + "\r\n"
                                            + "Referer: http://bfq.cnr.cn/bfq2010/zgzs.html\r\n"
                                            + "Pragma: no-cache,rate=1.000000,stream-time=0,stream-offset=4294967295:4294967295,request-context=2,max-duration=0\r\n"
                                            + "Pragma: xPlayStrm=1\r\n"
                                            + "Pragma: xClientGUID={3300AD50-2C39-46c0-AE0A-EB8774A38239}\r\n"
                                            + "icy-metadata:1\r\n"
                                            + "Connection:Keep-Alive\r\n"
                                            + "Pragma: stream-switch-count=1\r\n"
                                            + "Pragma: stream-switch-entry=ffff:1:0 \r\n\r\n";
                                    out = socket.getOutputStream();
                                    in = new DataInputStream(socket.getInputStream());
                                }
                                LogUtils.DebugLog("hls aac sendM" + sendM);
                                out.write(sendM.getBytes());

                                byte[] btRead = new byte[1];
                                c = 0;

                                StringBuffer readMes2 = new StringBuffer(1024);

                                // The reply header is read as before. End of stream here keeps
                                // curM3U8Index on this segment and returns 1003.
                                while (true) {
                                    if (thread.isStop()) {
                                        socket.close();
                                        in.close();
                                        out.close();
                                        return 0;
                                    }
                                    int read2 = in.read(btRead);
                                    if (read2 < 0) {
                                        socket.close();
                                        in.close();
                                        out.close();
                                        LogUtils.DebugLog("hls b" + read2);
                                        thread.curM3U8Index = loop;
                                        return 1003;
                                    }
                                    String strTemp2 = new String(btRead);
                                    readMes2.append(strTemp2);
                                    if (c == 1 && strTemp2.equals("\r")) { // 当连续接收到两个回车键响应信息已被接收完毕
                                        break;
                                    }
                                    if (strTemp2.equals("\n"))
                                        c = 1;
                                    else
                                        c = 0;
                                }
                                in.read(btRead);
                                readMes2.append(new String(btRead));
                                LogUtils.DebugLog("hls aac response" + readMes2);

                                // Same HLS announcement as on the HttpURLConnection path, repeated
                                // while m_getInitPara is 0.
                                if (thread.m_getInitPara == 0) {
                                    playbackEngine.heartPara.container = "hls";
                                    playbackEngine.heartPara.audio_Content = "aac";
                                    playbackEngine.m_audioMode = 1001;
                                    //通知必须发出去
                                    thread.notifyHaveDataType(playbackEngine.m_audioMode);
                                    LogUtils.DebugLog("hls thread.hls_Flag " + thread.hls_Flag);
                                }
                                //重定位
                                if (CommUtils.existIgnoreCase(readMes2.toString(), "location")) {
                                    int pos3 = CommUtils.existIndexIgnoreCase(readMes2.toString(), "location");
                                    String substre = readMes2.toString().substring(pos3, readMes2.toString().length());
                                    String m3u8url = substre.substring(10, substre.indexOf("\r"));
                                    if (CommUtils.existIndexIgnoreCase(m3u8url, "http://") < 0) {
                                        socket.close();
                                        in.close();
                                        out.close();
                                        return -1;
                                    }
                                    totalUrlString2 = m3u8url.substring(7, m3u8url.length());
                                    dstrHost = totalUrlString2.substring(0, totalUrlString2.indexOf("/"));
                                    int portPos = dstrHost.indexOf(":");
                                    dstrAddress = portPos > 0 ? dstrHost.substring(0, portPos) : dstrHost;
                                    dstrPort = "80";
                                    if (portPos > 0) {
                                        portPos += 1;
                                        dstrPort = dstrHost.substring(portPos, dstrHost.length());
                                    }

                                    socket.close();
                                    in.close();
                                    out.close();
                                    redirected = true;
                                    continue;
                                }

                                // A reply without "200" keeps the index on this segment and
                                // returns 1003.
                                if (readMes2.indexOf("200") < 0) {
                                    thread.curM3U8Index = loop;
                                    LogUtils.DebugLog("hls response" + readMes2);
                                    return 1003;
                                }
                                // No Content-Length. For a chunked reply, the first line is the
                                // hex size of the first chunk, and only that chunk is parsed. A
                                // non-chunked reply gets rangeSize 0, which also ends in 1003.
                                if (!CommUtils.existIgnoreCase(readMes2
                                        .toString(), "content-length")) {
                                    //只读取个别字段的长度。
                                    StringBuffer readMes3 = new StringBuffer(1024);
                                    int c2 = 0;
                                    while (true) {
                                        if (thread.isStop()) {
                                            socket.close();
                                            in.close();
                                            out.close();
                                            return 0;
                                        }
                                        int read3 = in.read(btRead);
                                        if (read3 < 0 && c2 == 0) {
                                            socket.close();
                                            in.close();
                                            out.close();
                                            LogUtils.DebugLog("hls b<0 " + read3);
                                            return 1003;
                                        }
                                        if (read3 < 0 && c2 > 0) {
                                            break;
                                        }
                                        String strTemp3 = new String(btRead);
                                        c2++;
                                        if (strTemp3.equals("\r") || strTemp3.equals("\n")) {
                                            break;
                                        }
                                        readMes3.append(strTemp3);
                                    }
                                    String url_Content = readMes3.toString();
                                    if (CommUtils.existIgnoreCase(readMes2
                                            .toString(), "chunked")) {
                                        rangeSize = CommUtils.convert2int(url_Content.replaceAll(" ", ""), 16);
                                        if (rangeSize <= 0) {
                                            socket.close();
                                            in.close();
                                            out.close();
                                            thread.curM3U8Index = loop;
                                            LogUtils.DebugLog("hls rangeSize<0 " + rangeSize);
                                            return 1003;
                                        }
                                    } else {
                                        rangeSize = 0;
                                    }
                                } else {
                                    // Content-Length is parsed natively, and a negative value
                                    // keeps the index and returns 1003.
                                    rangeSize = playbackEngine.GetContentLengthJNI(readMes2
                                            .toString().getBytes());
                                    if (rangeSize < 0) {
                                        LogUtils.DebugLog("hls rangeSize<0 " + rangeSize);
                                        socket.close();
                                        in.close();
                                        out.close();
                                        thread.curM3U8Index = loop;
                                        return 1003;
                                    }
                                }
                                // The socket's stream becomes the segment reader d for the parser
                                // below.
                                d = in;
                                break;
                            }
                        }

                        // rangeSize bounds the parse; with 0 or less the segment is not read at
                        // all.
                        LogUtils.DebugLog("hls aac rangeSize" + rangeSize);
                        //获取数据连接
                        if (rangeSize > 0) {
                            // getSize counts bytes taken from the segment, and the parse ends once
                            // it reaches rangeSize. Frames are found by the ADTS sync word, "ID3"
                            // tags are skipped, and other byte pairs are discarded.
                            int getSize = 0;
                            while (true) {
                                if (playbackEngine.m_audioMode != 1001)
                                    continue;
                                if (getSize >= rangeSize) {
                                    LogUtils.DebugLog("hls getSize >= rangeSize " + getSize + " rangeSize " + rangeSize);
                                    break;
                                }
                                // Two bytes are read before each test, so getSize grows by two
                                // here whether or not they form a sync word.
                                int word0 = d.read();
                                getSize++;
                                String byteValuebin = Integer.toBinaryString(word0);
                                while (byteValuebin.length() < 8)
                                    byteValuebin = "0" + byteValuebin;

                                int word1 = d.read();
                                String resbin2 = Integer.toBinaryString(word1);
                                while (resbin2.length() < 8)
                                    resbin2 = "0" + resbin2;
                                String resbin3 = byteValuebin + resbin2;
                                String resbinSync = resbin3.substring(0, 12);
                                getSize++;
                                // Header fields are cut as in the raw ADTS path. The thread's
                                // first frame also stores channels and sampling index and builds
                                // flvRealFile: a 19-byte FLV audio tag holding an AAC sequence
                                // header, laid out like the tag the FLV path copies from the
                                // stream.
                                if (resbinSync.equals("111111111111")) {
                                    int word2 = d.read();
                                    String byteValuebin2 = Integer.toBinaryString(word2);
                                    while (byteValuebin2.length() < 8)
                                        byteValuebin2 = "0" + byteValuebin2;

                                    int word3 = d.read();
                                    String resbin4_2 = Integer.toBinaryString(word3);
                                    while (resbin4_2.length() < 8)
                                        resbin4_2 = "0" + resbin4_2;

                                    String resbin4 = byteValuebin2 + resbin4_2;
                                    String audioobject_index = resbin4.substring(2, 6);

                                    int aacSample_Index_Read = Integer.valueOf(audioobject_index, 2);

                                    String channel_config = resbin4.substring(7, 10);
                                    if (thread.m_getInitPara == 0) {
                                        thread.m_getInitPara = 1;
                                        playbackEngine.nChannels = Integer.valueOf(channel_config, 2);
                                        playbackEngine.aacSample_Index = aacSample_Index_Read;
                                        playbackEngine.nChannels_decoder = playbackEngine.nChannels;
                                        LogUtils.x("hls 音频参数nChannels: " + playbackEngine.nChannels
                                                + " aacSample_Index " + playbackEngine.aacSample_Index);
                                        // 构造 FLV 音频头（AAC 序列头）
                                        playbackEngine.flvRealFile = new byte[19];
                                        // Layout: type 8, a 3-byte data size of 4, seven zero
                                        // bytes for timestamp and stream id, then 0xAF and 0x00
                                        // (sequence header). Two AudioSpecificConfig bytes follow,
                                        // and last the 4-byte previous tag size 15 (11 + 4).
                                        playbackEngine.flvRealFile[0] = new Integer(0x08).byteValue();
                                        byte[] len = new byte[3];
                                        int value0 = 4;
                                        // Big-endian fill, lowest byte last: value 4 becomes 00 00
                                        // 04.
                                        for (int i = 2; i > -1; i--) {
                                            len[i] = new Integer(value0 & 0xff).byteValue();
                                            value0 = value0 >> 8;
                                        }
                                        playbackEngine.flvRealFile[1] = len[0];
                                        playbackEngine.flvRealFile[2] = len[1];
                                        playbackEngine.flvRealFile[3] = len[2];
                                        for (int i = 4; i < 11; i++) {
                                            playbackEngine.flvRealFile[i] = 0;
                                        }

                                        playbackEngine.flvRealFile[11] = new Integer(0xaf).byteValue();
                                        playbackEngine.flvRealFile[12] = new Integer(0x00).byteValue();

                                        String flvChannel = Integer.toBinaryString(playbackEngine.nChannels);
                                        while (flvChannel.length() < 4) {
                                            flvChannel = "0" + flvChannel;
                                        }

                                        while (audioobject_index.length() < 4) {
                                            audioobject_index = "0" + audioobject_index;
                                        }

                                        // The config bits are "00010" (object type 2), the 4-bit
                                        // sampling index, the 4-bit channel count and three zero
                                        // bits. Index "0100" with 2 channels gives
                                        // "0001001000010000", split into 0x12 and 0x10.
                                        String flvFlag = "00010" + audioobject_index + flvChannel + "000";

                                        LogUtils.DebugLog("hls sample_index " + audioobject_index + " flvChannel " + flvChannel + " flvFlag " + flvFlag);

                                        String second = flvFlag.substring(0, 8);
                                        String third = flvFlag.substring(8, 16);
                                        LogUtils.DebugLog("hls second " + second + " third " + third);

                                        int secondbyte = Integer.valueOf(second, 2);
                                        int thirdbyte = Integer.valueOf(third, 2);
                                        LogUtils.DebugLog("hls secondbyte " + secondbyte + " thirdbyte " + thirdbyte);

                                        playbackEngine.flvRealFile[13] = new Integer(secondbyte).byteValue();
                                        playbackEngine.flvRealFile[14] = new Integer(thirdbyte).byteValue();

                                        byte[] len1 = new byte[4];
                                        int value1 = 15;
                                        // Same fill over four bytes: 15 becomes 00 00 00 0f.
                                        for (int i = 3; i > -1; i--) {
                                            len1[i] = new Integer(value1 & 0xff).byteValue();
                                            value1 = value1 >> 8;
                                        }
                                        playbackEngine.flvRealFile[15] = len1[0];
                                        playbackEngine.flvRealFile[16] = len1[1];
                                        playbackEngine.flvRealFile[17] = len1[2];
                                        playbackEngine.flvRealFile[18] = len1[3];
                                    }
                                    word2 = d.read();
                                    String firstByte = Integer.toBinaryString(word2);
                                    while (firstByte.length() < 8)
                                        firstByte = "0" + firstByte;

                                    word3 = d.read();
                                    String secondByte = Integer.toBinaryString(word3);
                                    while (secondByte.length() < 8)
                                        secondByte = "0" + secondByte;

                                    String firstSecondByte = firstByte + secondByte;

                                    // The frame length is taken as in the raw ADTS path: 11 bits,
                                    // minus the six bytes read so far.
                                    String maxPacket = firstSecondByte.substring(0, 11);
                                    int frameLenOld = Integer.valueOf(maxPacket, 2);
                                    int frameLen = frameLenOld - 6;

                                    if (frameLen < 0) {
                                        LogUtils.DebugLog("hls frameLen < 0");
                                        break;
                                    }
                                    byte[] data = new byte[frameLen];
                                    d.readFully(data);
                                    if (frameLen >= 0) {
                                        SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
                                        payload.data = data;
                                        payload.errorcode = 0;
                                        payload.timeStamp = playbackEngine.timeStamp;
                                        // Adding frameLen + 4 to the two sync bytes already
                                        // counted advances getSize by exactly the frame's length
                                        // field, frameLen + 6.
                                        getSize += frameLen + 4;

                                        {
                                            // Estimates each frame's duration. The segment size
                                            // divided by the frame size gives a frame count, and
                                            // the #EXTINF duration in milliseconds is spread
                                            // across it. A 10 s segment of 160000 bytes in
                                            // 400-byte frames gives 400 frames and 25 ms. This
                                            // payload already copied the earlier value, so the new
                                            // one applies from the next frame.
                                            int count = rangeSize / (frameLen + 6);
                                            playbackEngine.timeStamp = (int) (tmpItem.timeStamp * 1000 / count);
                                        }

                                        // As in the raw ADTS path, frames of 16 bytes or less are
                                        // read but not queued.
                                        if (frameLen > 16) {
                                            thread.addItemPayload(payload);
                                        } else {
                                            LogUtils.DebugLog("hls  frameLen " + frameLen);
                                        }
                                        continue;
                                    }
                                    LogUtils.DebugLog("hls frameLen < 0");
                                    break;
                                } else {
                                    int word2 = d.read();
                                    getSize++;
                                    // Not a sync word. A third byte is read, and unless the three
                                    // bytes spell "ID3" (73, 68, 51), the scan moves on.
                                    if (word0 != 73 || word1 != 68 || word2 != 51) {
                                        continue;
                                    }
                                    LogUtils.DebugLog("hls 存在ID3");
                                    //7个跳过的字节数
                                    byte[] skip = new byte[7];
                                    // The seven remaining ID3 header bytes go to
                                    // GetTagLenFromFile. Its result minus 10 is skipped as the tag
                                    // body, and a result of 10 or less ends this segment.
                                    d.readFully(skip);
                                    getSize += 7;
                                    //解析长度
                                    int id3len = playbackEngine.GetTagLenFromFile(skip) - 10;
                                    LogUtils.DebugLog("hls id3len " + id3len);
                                    if (id3len > 0) {
                                        byte[] data = new byte[id3len];
                                        d.readFully(data);
                                        getSize += id3len;
                                        continue;
                                    }
                                    break;
                                }
                            }
                            // Only the HttpURLConnection path releases its stream here; the raw
                            // socket stays open for the next segment.
                            if (!useSocket) {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                if (d != null) {
                                    d.close();
                                }
                                d.close();

                                if (conn != null) {
                                    conn.disconnect();
                                }
                            }
                        } else {
                            // No usable length: the index stays on this segment and 1003 is
                            // returned.
                            thread.curM3U8Index = loop;
                            LogUtils.DebugLog("hls rangeSize 小于0 =" + rangeSize);
                            return 1003;
                        }
                    } catch (Exception e1) {
                        // A failure inside a segment closes the connection and moves curM3U8Index
                        // past that segment, so it is not fetched again. If closing itself throws,
                        // the loop is left and the call ends with -1.
                        int nextLoop = loop + 1;
                        try {
                            socket.close();
                            in.close();
                            out.close();
                            LogUtils.x("hls Exception e " + e1);
                            LogUtils.PST(e1);
                            thread.curM3U8Index = nextLoop;
                            return 1003;
                        } catch (Exception e2) {
                            e = e2;
                        }
                        break;
                    }
                }
                // Moves to the next entry after one is completed or passed over.
                loop++;
            }
        } catch (Exception e0) {
            // Exceptions outside a segment fetch land here, such as a DNS failure, a connect
            // timeout or a read timeout.
            e = e0;
        }
        // Shared ending for every path that reaches this point: the socket and whichever streams
        // exist are closed, and the call returns -1.
        if (socket != null) {
            try {
                socket.close();
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        LogUtils.DebugLog("PlayEngineManager Exception e " + e);
        return -1;

    }
}
