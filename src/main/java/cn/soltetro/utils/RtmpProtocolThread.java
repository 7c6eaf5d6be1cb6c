/*
 * Plays an RTMP audio stream over one TCP socket, either directly or through an HTTP CONNECT
 * proxy, and feeds audio bodies to the live-data thread. The single static method connects, does
 * the handshake and connect/createStream/play exchange, then loops over chunk headers, keeping a
 * per-chunk-stream cache of message length and type. It works on the PlaybackEngine passed in: it
 * reads and writes its handshake, AMF, timestamp, audio-format and capacity fields. Audio bodies
 * become SolteTro_ItemPayload objects handed to the DataSupportLiveThread, which also supplies the
 * stop flag checked between steps. Results are 0 when stopped, -1 on error or EOF, and -2 for an
 * unsupported audio format.
 */
package cn.soltetro.utils;

import android.text.TextUtils;

import cn.soltetro.bean.SolteTro_ItemPayload;
import cn.soltetro.bean.SolteTro_StreamID;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

/**
 * Rtmp协议
 *
 */
public class RtmpProtocolThread {
    /**
     * Flag shared by every call and thread. Each call that resolves an IP flips it, so only every
     * other such call also copies the IP into m_host.
     */
    private static int getAddressbyName = 0;

    /**
     * Blocks until the stream ends, an error occurs or spThread reports stop. Returns 0 on stop,
     * -1 on I/O, EOF, exception or an out-of-range length, and -2 when the first audio body is
     * neither MP3 nor AAC. The socket and both streams are closed on every return path.
     */
    public static int runTask(PlaybackEngine playbackEngine, PlayEngineData playData, DataSupportLiveThread spThread) {
        LogUtils.DebugLog("PlayEngineManager RTMPProtocolThread run begin ");
        playbackEngine.rtmpProtocol = 1;
        CommUtils.setThreadPrioritySecHigh();
        int ret = 0;
        Socket socket = null;
        OutputStream out = null;
        DataInputStream count = null;
        try {
            // Progress stage 1 of 3 sent to the UI; stage 2 follows the handshake and stage 3
            // follows the play request.
            playbackEngine.DemandSendMsgToUI(1000, 1, 1);
            // For non-server stations the address is replaced by the resolved IP; an empty result
            // leaves m_address as it was.
            if(!playbackEngine.isFromSrvRadio()) {
                LogUtils.DebugLog("PlayEngineManager Rtmp_Protocol 使用自定义电台");
                String ip = PlaybackEngine.getIPbyServer(playData.m_address);
                if (!TextUtils.isEmpty(ip)) {
                    playData.m_address = ip;
                    if (getAddressbyName == 0){
                        getAddressbyName=1;
                        playData.m_host=ip;
                    } else {
                        getAddressbyName=0;
                    }
                }
            }
            InetAddress address_v6;
            byte[] shakeMsg = null;
            socket = new Socket();
            InetSocketAddress isa = null;
            // Without the proxy setting the socket goes straight to m_address:m_port; with it, the
            // socket goes to the proxy and a CONNECT tunnel is opened first.
            if (SolteTroConfig.isAllow() == false) {
                LogUtils.DebugLog("hls PlayEngineManager Http_Protocol Domin " + playData.m_address + " playData.m_port="
                        + playData.m_port + " playData.m_host " + playData.m_host + "playData.m_path "
                        + playData.m_path);

                address_v6 = InetAddress.getByName(playData.m_address);
                InetSocketAddress endpoint = new InetSocketAddress(address_v6.getHostAddress(), CommUtils.convert2int(playData.m_port));
                LogUtils.DebugLog("hls PlayEngineManager connect start isa: " + endpoint);
                // Connect waits at most 15 s; the 15 s read timeout then makes any stalled
                // blocking read throw, which lands in the catch and returns -1.
                socket.connect(endpoint, 15 * 1000);
                LogUtils.DebugLog("hls PlayEngineManager connect end");

                socket.setSoTimeout(15 * 1000);
                socket.setKeepAlive(true);
            } else {
                    // Credential for the Proxy-Authorization Basic header, Base64 of the
                    // configured header string.
                    String headerString = BASE64Encoder.encode(SolteTroConfig.headerString.getBytes());
                    isa = new InetSocketAddress(SolteTroConfig.PROXY_HOST, SolteTroConfig.PROXY_PORT_TCP);
                    LogUtils.x("hls PlayEngineManager connect start isa: " + isa);
                    socket.connect(isa, 15 * 1000);
                    LogUtils.x("hls PlayEngineManager connect end");

                    socket.setSoTimeout(15 * 1000);
                    socket.setKeepAlive(true);
                    LogUtils.x("hls 发送鉴权 PlayEngineManager Http_Protocol Domin " + playData.m_address + " playData.m_port="
                            + playData.m_port + " playData.m_host " + playData.m_host + "playData.m_path "
                            + playData.m_path);
                    address_v6 = InetAddress.getByName(playData.m_address);
                    InetSocketAddress endpoint = new InetSocketAddress(address_v6.getHostAddress(), CommUtils.convert2int(playData.m_port));

                    // HTTP CONNECT request asking the proxy to tunnel to the target host and port;
                    // a blank line ends the request.
                    String msg = "CONNECT " + playData.m_address + ":" + playData.m_port + " HTTP/1.1\r\n";
                    msg += "Host: " + playData.m_address + ":" + playData.m_port + "\r\n";
                    msg += "Proxy-Connection: Keep-Alive\r\n";
                    msg += "Proxy-Authorization: Basic " + headerString + "\r\n";
                    msg += "\r\n";
                    // 不记录代理鉴权信息
                    LogUtils.x("hls sendM" + "CONNECT " + playData.m_address + ":" + playData.m_port);
                    out = socket.getOutputStream();
                    count = new DataInputStream(socket.getInputStream());
                    out.write(msg.getBytes());

                    // The proxy reply is read one byte at a time so that no byte of the RTMP
                    // stream after the reply's blank line is consumed here.
                    int b = 0;
                    byte bytes[] = new byte[1];
                    StringBuffer response = new StringBuffer(1024);
                    boolean globalCrlf = false;

                    // 读取代理应答，直到空行
                    while (true) {
                        // Every stop check in this method closes the socket and both streams and
                        // returns 0.
                        if (spThread.isStop()) {
                            ret = 0;
                            socket.close();
                            count.close();
                            out.close();
                            return ret;
                        }
                        b = count.read(bytes);
                        // EOF before the blank line means the proxy closed the tunnel, so -1 is
                        // returned.
                        if (b < 0) {
                            socket.close();
                            count.close();
                            out.close();
                            return -1;
                        }
                        String s = new String(bytes);
                        response = response.append(s);

                        // The header ends at "\n\r\n". globalCrlf is set after a "\n" and cleared
                        // by any other byte. When a "\r" follows directly, one more byte (the
                        // final "\n") is read and the loop ends; the reply status is logged only.
                        if (globalCrlf && s.equals("\r")) {
                            b = count.read(bytes);
                            response = response.append(new String(bytes));
                            LogUtils.x("hls PlayEngineManager response" + response);
                            break;
                        } else if (s.equals("\n")) {
                            globalCrlf = true;
                        } else {
                            globalCrlf = false;
                        }

                    }
            }

            // Both paths (re)wrap the socket streams here, so the handshake code uses the same out
            // and count whether or not a proxy was used.
            out = socket.getOutputStream();
            count = new DataInputStream(socket.getInputStream());
            if (spThread.isStop()) {
                ret = 0;
                socket.close();
                count.close();
                out.close();
                return ret;
            }
            LogUtils.DebugLog("PlayEngineManager RTMPProtocol handshake");
            // GetHandShakeMsg supplies the client's opening handshake bytes; the engine keeps the
            // state that later calls rely on.
            shakeMsg = playbackEngine.GetHandShakeMsg();
            out.write(shakeMsg);
            // 服务器返回的版本字节
            count.read();
            byte[] serverData1536 = new byte[1536];
            // Two 1536-byte server blocks follow; readFully blocks until each is complete or
            // throws at EOF.
            count.readFully(serverData1536);
            byte[] serverTime1536 = new byte[1536];
            count.readFully(serverTime1536);
            playbackEngine.DemandSendMsgToUI(1000, 1, 2);
            // The AMF connect body is built before GetHandShakeServerData is given the server
            // blocks; the first server block is then echoed back to finish the handshake.
            byte[] amfConnectionMsg = playbackEngine.GetAMFConnection(playData.m_tcUrl, playData.m_appPath);
            playbackEngine.GetHandShakeServerData(serverData1536, serverTime1536);
            //握手
            out.write(serverData1536);
            //连接
            out.write(playbackEngine.GetSendConnectionHeader());
            // GetAMFConPart writes the next slice of the connect body and updates rtmpBodySize.
            // While bytes remain, a continuation chunk header is sent before the next slice, so
            // the loop ends only when rtmpBodySize reaches 0.
            while (true) {
                if (spThread.isStop()) {
                    ret = 0;
                    socket.close();
                    count.close();
                    out.close();
                    return ret;
                }
                out.write(playbackEngine.GetAMFConPart(amfConnectionMsg));
                if (playbackEngine.rtmpBodySize == 0) {
                    break;
                } else {
                    out.write(playbackEngine.GetAMFConPartHeader());
                }
            }
            // The server's replies to connect are not parsed. Reads of up to 1024 bytes repeat
            // until one returns fewer, which is taken as the end of what the server has sent.
            byte[] tempcontent = new byte[1024];
            while (true) {
                if (spThread.isStop()) {
                    ret = 0;
                    socket.close();
                    count.close();
                    out.close();
                    return ret;
                }
                int valueOf = count.read(tempcontent);
                // A read of exactly 1024 bytes means more may be waiting, so the loop reads again;
                // EOF (-1) also ends it.
                if (valueOf < 1024) {
                    break;
                }
            }

            if (spThread.isStop()) {
                ret = 0;
                socket.close();
                count.close();
                out.close();
                return ret;
            }

            // Each message is written as its chunk header followed by its body: server bandwidth,
            // createStream, then a ping.
            byte[] ServerBw = playbackEngine.GetSendServerBW();
            out.write(playbackEngine.GetSendServerBWHeader());
            out.write(ServerBw);
            byte[] aMFCreateStream = playbackEngine.GetAMFCreateStream();
            out.write(playbackEngine.GetSendStreamHeader());
            out.write(aMFCreateStream);
            //ping
            byte[] ping = playbackEngine.GetSendPing();
            out.write(playbackEngine.GetSendPingHeader());
            out.write(ping);

            if (spThread.isStop()) {
                ret = 0;
                socket.close();
                count.close();
                out.close();
                return ret;
            }
            // The first byte of the reply is the chunk basic header; it is zero-padded to eight
            // binary digits so its top two bits give the header format.
            String tag = Integer.toBinaryString(count.read());
            while (tag.length() < 8) {
                tag = "0" + tag;
            }
            // 读取服务器的应答消息
            String firstType = tag.substring(0, 2);
            int headerLen = 0;
            // Format "00" is followed by timestamp, length, a type byte and a 4-byte stream id, so
            // 5 bytes follow the length; format "01" carries only the type byte after the length.
            // Any other format leaves headerLen at 0.
            if (firstType.equals("00")) {
                headerLen = 5;
            }
            if (firstType.equals("01")) {
                headerLen = 1;
            }
            // Skips the 3-byte timestamp; the next three bytes are the big-endian body length.
            count.readFully(new byte[3]);
            String tmph = Integer.toHexString(count.read());
            while (tmph.length() < 2) {
                tmph = "0" + tmph;
            }
            String tmpm = Integer.toHexString(count.read());
            while (tmpm.length() < 2) {
                tmpm = "0" + tmpm;
            }
            String tmpl = Integer.toHexString(count.read());
            while (tmpl.length() < 2) {
                tmpl = "0" + tmpl;
            }
            // Each byte is turned into two hex digits and joined. Bytes 00 01 2C give "00012c",
            // which is 300.
            int length = Integer.valueOf(tmph + tmpm + tmpl, 16);
            count.readFully(new byte[headerLen]);
            // The body of the createStream reply is discarded unread.
            discardFully(count, length);

            //play
            byte[] play = playbackEngine.GetSendPlay(playData.m_playPara);
            byte[] playHeader = playbackEngine.GetSendPlayHeader();
            byte[] playHeader2 = playbackEngine.GetSendPlayHeader2();
            out.write(playHeader);
            out.write(play);
            out.write(playHeader2);
            byte[] stuff = new byte[3];
            // Reset so that timestamps from the new stream start from zero.
            playbackEngine.AACTimeLastStamp = 0L;
            // Cache of message length and type per chunk stream id, keyed by the low six bits of
            // the basic header as a binary string. Format 2 and 3 headers omit these fields and
            // reuse the cached values.
            Vector<SolteTro_StreamID> streamIDArray = new Vector<>();
            playbackEngine.DemandSendMsgToUI(1000, 1, 3);
            int tsBufferLen = 0;
            int type;

            // One chunk per pass: a header is parsed, then the body is handled by message type (22
            // aggregate, 8 audio, anything else is skipped or answered as a ping).
            while (true) {
                if (spThread.isStop()) {
                    break;
                }
                type = count.read();
                tag = Integer.toBinaryString(type);
                while (tag.length() < 8) {
                    tag = "0" + tag;
                }
                // temp holds the two format bits; temp1 holds the six chunk stream id bits, for
                // example 0x44 gives "01" and "000100".
                String temp = tag.substring(0, 2);
                String temp1 = tag.substring(2, 8);
                // Only format 0 carries the 4-byte message stream id after the type byte;
                // tsBufferLen records how many of these bytes must still be skipped before the
                // body.
                if (temp.equals("00")) {
                    tsBufferLen = 4;
                }
                if (temp.equals("01")) {
                    tsBufferLen = 0;
                }
                boolean hasStreamIDFlag = false;
                // Format 2: only a 3-byte timestamp. In AAC mode (1001) it is parsed into
                // AACTimeStamp; otherwise it is skipped. Length and type then come from the cache
                // for this chunk stream.
                if (temp.equals("10")) {
                    if (playbackEngine.m_audioMode == 1001) {
                        tmph = Integer.toHexString(count.read());
                        while (tmph.length() < 2) {
                            tmph = "0" + tmph;
                        }
                        tmpm = Integer.toHexString(count.read());
                        while (tmpm.length() < 2) {
                            tmpm = "0" + tmpm;
                        }
                        type = count.read();
                        tmpl = Integer.toHexString(type);
                        while (tmpl.length() < 2) {
                            tmpl = "0" + tmpl;
                        }
                        playbackEngine.AACTimeStamp = Long.valueOf(tmph + tmpm + tmpl, 16);
                    } else {
                        count.readFully(stuff);
                    }
                    for (int i = 0; i < streamIDArray.size(); i++) {
                        if (streamIDArray.get(i).StreamID.equals(temp1)) {
                            length = streamIDArray.get(i).metaLen;
                            type = streamIDArray.get(i).type;
                        }

                    }
                    // Audio timestamps below 500 become the engine's timeStamp, which is later
                    // stamped on AAC payloads.
                    if (type == 8 && playbackEngine.AACTimeStamp < 500) {
                        playbackEngine.timeStamp = (int) playbackEngine.AACTimeStamp;
                    }
                    hasStreamIDFlag = true;
                    tsBufferLen = 0;
                }
                // Format 3 has no header fields after the basic header; length and type come only
                // from the cache.
                if (temp.equals("11")) {
                    for (int i = 0; i < streamIDArray.size(); i++) {
                        if (streamIDArray.get(i).StreamID.equals(temp1)) {
                            length = streamIDArray.get(i).metaLen;
                            type = streamIDArray.get(i).type;
                        }

                    }
                    hasStreamIDFlag = true;
                    tsBufferLen = 0;
                }
                // Formats 0 and 1 carry a timestamp, a 3-byte length and a type byte, which are
                // read here and then stored in the cache.
                if (!hasStreamIDFlag) {
                    if (playbackEngine.m_audioMode == 1001) {
                        tmph = Integer.toHexString(count.read());
                        while (tmph.length() < 2) {
                            tmph = "0" + tmph;
                        }
                        tmpm = Integer.toHexString(count.read());
                        while (tmpm.length() < 2) {
                            tmpm = "0" + tmpm;
                        }
                        tmpl = Integer.toHexString(count.read());
                        while (tmpl.length() < 2) {
                            tmpl = "0" + tmpl;
                        }
                        playbackEngine.AACTimeStamp = Long.valueOf(tmph + tmpm + tmpl, 16);
                    } else {
                        count.readFully(stuff);
                    }
                    tmph = Integer.toHexString(count.read());
                    while (tmph.length() < 2) {
                        tmph = "0" + tmph;
                    }
                    tmpm = Integer.toHexString(count.read());
                    while (tmpm.length() < 2) {
                        tmpm = "0" + tmpm;
                    }
                    tmpl = Integer.toHexString(count.read());
                    while (tmpl.length() < 2) {
                        tmpl = "0" + tmpl;
                    }
                    // Same hex-join decoding as above: 00 02 00 gives 512.
                    length = Integer.valueOf(tmph + tmpm + tmpl, 16);
                    type = count.read();

                    if (type == 8 && playbackEngine.AACTimeStamp < 500) {
                        playbackEngine.timeStamp = (int) playbackEngine.AACTimeStamp;
                    }

                    // An existing entry for this chunk stream id is overwritten; a new id gets a
                    // new entry.
                    boolean arrayFlag = false;
                    for (int i = 0; i < streamIDArray.size(); i++) {
                        if (streamIDArray.get(i).StreamID.equals(temp1)) {
                            streamIDArray.get(i).metaLen = length;
                            streamIDArray.get(i).type = type;
                            arrayFlag = true;
                        }
                    }
                    if (!arrayFlag) {
                        SolteTro_StreamID stream = new SolteTro_StreamID();
                        stream.StreamID = temp1;
                        stream.metaLen = length;
                        stream.type = type;
                        streamIDArray.add(stream);
                    }
                }
                // Type 22 skips this block and goes to the aggregate parser below; type 8 is
                // treated as audio; every other type is skipped or answered.
                if (type != 22) {
                    if (type != 8) {
                        if (spThread.isStop()) {
                            ret = 0;
                            socket.close();
                            count.close();
                            out.close();
                            LogUtils.DebugLog("PlayEngineManager RTMPProtocolThread run end ");
                            return ret;
                        }
                        // Any pending 4-byte stream id is consumed before the body.
                        if (tsBufferLen > 0) {
                            byte[] xxxx = new byte[tsBufferLen];
                            count.readFully(xxxx);
                        }
                        if (length == 0) {
                            continue;
                        }
                        // Bodies over 50000 bytes end the session with -1 instead of being read.
                        if (length > 50000) {
                            socket.close();
                            count.close();
                            out.close();
                            return -1;
                        }
                        if (spThread.isStop()) {
                            ret = 0;
                            socket.close();
                            count.close();
                            out.close();
                            LogUtils.DebugLog("PlayEngineManager RTMPProtocolThread run end ");
                            return ret;
                        }
                        // A 6-byte type-4 message is read as a 2-byte event type and 4 bytes of
                        // data. The data is echoed back unless it is 00 00 00 01.
                        if (type == 4 && length == 6) {
                            count.readFully(new byte[2]);
                            byte[] pingData = new byte[4];
                            count.readFully(pingData);
                            if (!(pingData[0] == 0 && pingData[1] == 0 && pingData[2] == 0 && pingData[3] == 1)) {
                                LogUtils.DebugLog("PlayEngineManager sendPing 0x42 00");
                                // Reply bytes: 0x42 (format 1, chunk stream 2), a 3-byte zero
                                // timestamp, length 6, type 4, event 00 07, then the four data
                                // bytes.
                                out.write(66);
                                out.write(0);
                                out.write(0);
                                out.write(0);
                                out.write(0);
                                out.write(0);
                                out.write(6);
                                out.write(4);
                                out.write(0);
                                out.write(7);
                                out.write(pingData);
                            }
                        } else {
                            // Any other non-audio body is read and discarded so the next read
                            // starts on a chunk header.
                            LogUtils.DebugLog("PlayEngineManager sendPing metaLen " + length);
                            count.readFully(new byte[length]);
                        }
                        continue;
                    }

                    // For format 0 audio headers, the 4-byte stream id is skipped here before the
                    // body.
                    if (!hasStreamIDFlag && tsBufferLen > 0) {
                        byte[] xxxx = new byte[tsBufferLen];
                        count.readFully(xxxx);
                    }
                    if (length == 0) {
                        continue;
                    }
                    if (length > 50000) {
                        socket.close();
                        count.close();
                        out.close();
                        return -1;
                    }
                    // The first body byte is the FLV-style audio header: 4 bits of sound format, 2
                    // of rate, 1 of sample size and 1 of channels. It is not part of the payload
                    // that is queued.
                    int bcdInteger = count.read();
                    if (spThread.isStop()) {
                        ret = 0;
                        socket.close();
                        count.close();
                        out.close();
                        LogUtils.DebugLog("PlayEngineManager RTMPProtocolThread run end ");
                        return ret;
                    }
                    //第一次读取时判断音频类型并设置采样参数，aac 时写 flv 头部
                    if (spThread.m_getInitPara == 0) {
                        spThread.m_getInitPara = 1;
                        String bcd = Integer.toBinaryString(bcdInteger);
                        while (bcd.length() < 8) {
                            bcd = "0" + bcd;
                        }
                        // Format "0010" is MP3 (mode 1000) and "1010" is AAC (mode 1001); any
                        // other value ends the session with -2.
                        String audioId = bcd.substring(0, 4);
                        if (audioId.equals("0010") || audioId.equals("1010")) {
                            playbackEngine.heartPara.container = "amf";
                        } else {
                            socket.close();
                            count.close();
                            out.close();
                            return -2;
                        }
                        if (audioId.equals("0010")) {
                            playbackEngine.heartPara.audio_Content = "mp3";
                            playbackEngine.m_audioMode = 1000;
                        }
                        if (audioId.equals("1010")) {
                            playbackEngine.heartPara.audio_Content = "aac";
                            playbackEngine.m_audioMode = 1001;
                        }

                        spThread.notifyHaveDataType(playbackEngine.m_audioMode);

                        LogUtils.DebugLog("PlayEngineManager playbackEngine.m_audioMode  " + playbackEngine.m_audioMode);

                        //包含两个bit位表示采样率
                        String sparrow = bcd.substring(4, 6);
                        int samplingParameter = CommUtils.convert2int(sparrow);
                        switch (samplingParameter) {
                            case 0:
                                 /*
									samplingRate=0, 5.5 kHz
									*/
                                playbackEngine.nSamplesPerSec = 5500;
                                break;
                            case 1:
                                /*
									samplingRate=1, 11 kHz
									*/
                                playbackEngine.nSamplesPerSec = 11025;
                                break;
                            case 10:
                            /*
									samplingRate=2, 22 kHz
									*/
                                playbackEngine.nSamplesPerSec = 22050;
                                break;
                            case 11:
                            /*
									samplingRate=3, 44 kHz
									*/
                                playbackEngine.nSamplesPerSec = 44100;
                                break;
                        }

                        //采样点位数 bcd
                        if (CommUtils.convert2int(bcd.substring(6, 7)) == 0) {
                            playbackEngine.wBitsPerSample = 8;
                        } else {
                            playbackEngine.wBitsPerSample = 16;
                        }
                        //channel
                        if (CommUtils.convert2int(bcd.substring(7, 8)) == 0) {
                            playbackEngine.nChannels = 1;
                        } else {
                            playbackEngine.nChannels = 2;
                        }
                        // For AAC the first message holds the packet-type byte (ei) and two config
                        // bytes. The 16 config bits are split into a 5-bit object type, a 4-bit
                        // sample-rate index and a 4-bit channel count.
                        if (playbackEngine.m_audioMode == 1001) {
                            int ei = count.read();
                            int er = count.read();
                            String bcdNum = Integer.toBinaryString(er);
                            while (bcdNum.length() < 8) {
                                bcdNum = "0" + bcdNum;
                            }
                            int bcd2 = count.read();
                            String bcdNum2 = Integer.toBinaryString(bcd2);
                            while (bcdNum2.length() < 8) {
                                bcdNum2 = "0" + bcdNum2;
                            }
                            bcdNum = bcdNum + bcdNum2;
                            //sampleRate index
                            int sampleIndex = Integer.valueOf(bcdNum.substring(5, 9), 2);

                            playbackEngine.nChannels = Integer.valueOf(bcdNum.substring(9, 13), 2);
                            playbackEngine.aacSample_Index = sampleIndex;
                            playbackEngine.nChannels_decoder = playbackEngine.nChannels;

                            //写flv 格式头部
                            //flv realtime 文件头
                            playbackEngine.flvRealFile = new byte[length + 15];
                            playbackEngine.flvRealFile[0] = 8;
                            int byteLength = length;

                            byte[] arrLength = new byte[3];
                            // Stores the low three bytes of length big-endian; 300 gives 00 01 2C.
                            for (int i = 2; i > -1; i--) {
                                int temInt = byteLength & 0xFF;
                                Integer temInt1 = new Integer(temInt);
                                arrLength[i] = temInt1.byteValue();
                                byteLength = byteLength >> 8;
                            }
                            playbackEngine.flvRealFile[1] = arrLength[0];
                            playbackEngine.flvRealFile[2] = arrLength[1];
                            playbackEngine.flvRealFile[3] = arrLength[2];
                            //ts前七个字节
                            for (int i = 4; i < 11; i++) {
                                playbackEngine.flvRealFile[i] = 0;
                            }
                            //file data 第一个字节
                            Integer theInt = new Integer(bcdInteger);
                            playbackEngine.flvRealFile[11] = theInt.byteValue();
                            //file data 第2个字节
                            Integer theInt2 = new Integer(ei);
                            playbackEngine.flvRealFile[12] = theInt2.byteValue();
                            //file data 第三个字节
                            Integer theInt3 = new Integer(er);
                            playbackEngine.flvRealFile[13] = theInt3.byteValue();
                            //file data 第4个字节
                            Integer theInt4 = new Integer(bcd2);
                            playbackEngine.flvRealFile[14] = theInt4.byteValue();
                            // Four body bytes were read already, so length − 4 remain and fill
                            // offsets 15 up to length + 11.
                            int yyy = length - 1 - 3;
                            if (yyy > 0) {
                                byte[] zzz = new byte[yyy];
                                count.readFully(zzz);
                                System.arraycopy(zzz, 0, playbackEngine.flvRealFile, 15, yyy);
                            }
                            byte[] tsEndFile = new byte[4];
                            // The tag size (length + 11) goes in the last four bytes. For length 7
                            // the array is 22 bytes and 18 is written at offset 18.
                            int ts = length + 11;
                            int rrr = ts;
                            for (int i = 3; i > -1; i--) {
                                int temInt = ts & 0xFF;
                                Integer theIntxxx = new Integer(temInt);
                                tsEndFile[i] = theIntxxx.byteValue();
                                ts = ts >> 8;
                            }
                            //ts尾四个字节
                            System.arraycopy(tsEndFile, 0, playbackEngine.flvRealFile, rrr, tsEndFile.length);

                            // The AAC config message is kept only in flvRealFile and is not queued
                            // as a payload.
                            continue;
                        }
                    }

                    // A body of just the header byte, or less, ends the session with -1.
                    if (length - 1 <= 0) {
                        socket.close();
                        count.close();
                        out.close();
                        return -1;
                    }
                    if (spThread.isStop()) {
                        ret = 0;
                        socket.close();
                        count.close();
                        out.close();
                        LogUtils.DebugLog("PlayEngineManager RTMPProtocolThread run end ");
                        return ret;
                    }
                    // The rest of the body, after the header byte, is the payload.
                    byte[] content = new byte[length - 1];
                    count.readFully(content);
                    SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
                    payload.data = content;
                    payload.errorcode = 0;
                    //统计流量
                    playbackEngine.m_capacity += (length);
                    playbackEngine.sendCapacityToUI(playbackEngine.m_capacity);

                    // Only payloads over 16 bytes are recorded or queued; shorter ones are counted
                    // and dropped.
                    if (payload.getLen() > 16) {
                        if (spThread.recordThread != null) {
                            if (spThread.recordThread.isRecord()) {
                                if (playbackEngine.m_audioMode == 1000) {
                                    playbackEngine.timeStamp = 26;
                                }

                                // MP3 recording always uses timestamp 26; AAC uses the last
                                // timestamp below 500 taken from a header.
                                spThread.recordThread.writeFile(content, length, bcdInteger, playbackEngine.timeStamp);
                            }
                        }
                        // MP3 payloads get a fixed timestamp of 26; AAC payloads get timeStamp
                        // only when it is not negative.
                        if (playbackEngine.m_audioMode == 1000)
                            payload.timeStamp = 26L;
                        if (playbackEngine.m_audioMode == 1001 && playbackEngine.timeStamp >= 0)
                            payload.timeStamp = playbackEngine.timeStamp;
                        spThread.addItemPayload(payload);
                    }

                    if (spThread.isStop()) {
                        ret = 0;
                        socket.close();
                        count.close();
                        out.close();
                        LogUtils.DebugLog("PlayEngineManager RTMPProtocolThread run end ");
                        return ret;
                    } else {
                        continue;
                    }
                }
                // 聚合消息
                if (playbackEngine.timeStamp == 0) {
                    playbackEngine.timeStamp = 23;
                }
                byte[] xxxx = new byte[7];
                byte mmmm[] = new byte[3];
                int n = 0;
                int eushu = 0;
                int a = 0;
                while (true) {
                    // n counts how far into the aggregate body has been read, and the loop runs
                    // while n < length. Example: with dataLen 20 one tag takes n from 0 to 11,
                    // then 31, then 35.
                    if (n < length) {
                        if (spThread.isStop()) {
                            break;
                        }
                        //查找音频 tag
                        while (!spThread.isStop()) {
                            a = count.readUnsignedByte();
                            if (a == 8) {
                                break;
                            }
                        }
                        n += 1;
                        tmph = Integer.toHexString(count.read());
                        while (tmph.length() < 2) {
                            tmph = "0" + tmph;
                        }
                        tmpm = Integer.toHexString(count.read());
                        while (tmpm.length() < 2) {
                            tmpm = "0" + tmpm;
                        }
                        tmpl = Integer.toHexString(count.read());
                        while (tmpl.length() < 2) {
                            tmpl = "0" + tmpl;
                        }
                        // 3-byte tag data size, read with the same hex-join decoding; the 7 bytes
                        // that follow (timestamp and stream id) are skipped.
                        int dataLen = Integer.valueOf(tmph + tmpm + tmpl, 16);
                        count.readFully(xxxx);
                        n = n + 3 + 7;
                        int audiototal = count.read();
                        if (dataLen < 0) {
                            return -1;
                        }
                        // A tag with no data is skipped past its 3 trailing bytes, and n advances
                        // by 4.
                        if (dataLen == 0) {
                            count.readFully(mmmm);
                            n += 4;
                            continue;
                        }
                        if (dataLen > 50000) {
                            socket.close();
                            count.close();
                            out.close();
                            return -1;
                        }
                        // The first data byte was already read into audiototal, so dataLen − 1
                        // bytes remain and form the payload.
                        byte[] zzz = new byte[dataLen - 1];
                        count.readFully(zzz);
                        eushu = n + dataLen;
                        if (a == 8) {
                            playbackEngine.m_capacity += (dataLen - 1);
                            playbackEngine.sendCapacityToUI(playbackEngine.m_capacity);

                            SolteTro_ItemPayload payload = new SolteTro_ItemPayload();
                            payload.data = zzz;
                            payload.errorcode = 0;

                            if (payload.getLen() > 16) {
                                if (spThread.recordThread != null) {
                                    if (spThread.recordThread.isRecord()) {
                                        if (playbackEngine.m_audioMode == 1000) {
                                            playbackEngine.timeStamp = 26;
                                        }

                                        spThread.recordThread.writeFile(zzz, (dataLen), audiototal, playbackEngine.timeStamp);
                                    }
                                }

                                if (playbackEngine.m_audioMode == 1000)
                                    payload.timeStamp = 26L;
                                if (playbackEngine.m_audioMode == 1001 && playbackEngine.timeStamp >= 0)
                                    payload.timeStamp = playbackEngine.timeStamp;
                                spThread.addItemPayload(payload);
                            }
                            if (spThread.isStop()) {
                                break;
                            }
                        }
                        // After the tag data, bytes are read until a zero byte is found, then
                        // three more bytes are read into mmmm, which are not used.
                        for (int b = count.readUnsignedByte(); b != 0; b = count.readUnsignedByte()) {
                        }
                        count.readFully(mmmm);
                        // n is set from eushu, the position at the end of the tag data, plus 4 for
                        // the trailing size bytes.
                        n = eushu;
                        n += 4;
                    } else {
                        break;
                    }
                }
                if (spThread.isStop()) {
                    ret = 0;
                    socket.close();
                    count.close();
                    out.close();
                    return ret;
                }
                continue;
            }
            // Reached only when a stop request broke the main loop.
            ret = 0;
            socket.close();
            count.close();
            out.close();
            return ret;
        } catch (Exception e2) {
            if (socket != null) {
                try {
                    socket.close();
                    if (count != null) count.close();
                    if (out != null)
                        out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            LogUtils.PST(e2);
            return -1;
        }
    }

    /**
     * Reads and drops len bytes in blocks of at most 1024: 2500 is read as 1024, 1024 and 452. A
     * len of 0 or less reads nothing, and EOF throws EOFException.
     */
    private static void discardFully(DataInputStream in, int len) throws IOException {
        byte[] buf = new byte[1024];
        while (len > 0) {
            int n = Math.min(len, buf.length);
            in.readFully(buf, 0, n);
            len -= n;
        }
    }
}
